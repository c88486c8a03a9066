/*
 * Turns a urine analysis into a one-page PDF. createPdf defers all the work until subscription,
 * then inflates the report layout and copies each result from the analysis into its text view. The
 * filled view is handed to the base renderViewToPdf, and the Single emits the resulting document,
 * which is still open. That document is meant to go to saveToFile, which writes and closes it.
 */
package app.pdf.report;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UrineAnalyzeKt;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import ru.etta.R;

public final class UrineAnalyzePdfCreator extends BasePdfCreator {
    /**
     * Static bridge the callable uses to reach the private inflateReport.
     */
    public static final View buildView(UrineAnalyzePdfCreator creator, UrineAnalyze analyse, LayoutInflater inflater) {
        return creator.inflateReport(analyse, inflater);
    }

    public final Single<PdfDocument> createPdf(final Context context, final UrineAnalyze analyse) {
        // The view is inflated and drawn on the subscriber's thread, since no scheduler is set
        // here; LayoutInflater.from needs a context whose theme fits the layout.
        final Single<PdfDocument> result = Single.fromCallable(new Callable<PdfDocument>() {
            @Override
            public final PdfDocument call() {
                View view;
                LayoutInflater inflater = LayoutInflater.from(context);
                view = UrineAnalyzePdfCreator.buildView(UrineAnalyzePdfCreator.this, analyse, inflater);
                return UrineAnalyzePdfCreator.this.renderViewToPdf(view);
            }
        });
        return result;
    }

    private final View inflateReport(UrineAnalyze analyse, LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params are dropped and
        // renderViewToPdf's exact measure sets the size instead.
        View view = inflater.inflate(R.layout.pdf_urine_analyzer, null);
        TextView titleTextView = view.findViewById(ViewIds.pdfUrineAnalyzerTitleTextView);
        // The title resource is formatted with the analysis's showable id as its argument.
        titleTextView.setText(view.getContext().getString(R.string.urine_analyzer_pdf_title, UrineAnalyzeKt.getShowableUid(analyse)));
        TextView analysisDateTextView = view.findViewById(ViewIds.pdfUrineAnalyzerAnalysisDateTextView);
        Context context = view.getContext();
        // The date text is built from the analysis with the view's context.
        analysisDateTextView.setText(UrineAnalyzeKt.analyseDate(analyse, context));
        TextView urobilinogenTextView = view.findViewById(ViewIds.pdfUrineAnalyzerUrobilinogenTextView);
        // These results are passed to setText exactly as the entity's getters return them, with no
        // formatting or units added.
        urobilinogenTextView.setText(analyse.getUrobilinogen());
        TextView bloodInUrineTextView = view.findViewById(ViewIds.pdfUrineAnalyzerBloodInUrineTextView);
        bloodInUrineTextView.setText(analyse.getBloodInUrine());
        TextView bilirubinTextView = view.findViewById(ViewIds.pdfUrineAnalyzerBilirubinTextView);
        bilirubinTextView.setText(analyse.getBilirubin());
        TextView ketoneBodiesTextView = view.findViewById(ViewIds.pdfUrineAnalyzerKetoneBodiesTextView);
        ketoneBodiesTextView.setText(analyse.getKetoneBodies());
        TextView leukocyteTextView = view.findViewById(ViewIds.pdfUrineAnalyzerLeukocyteTextView);
        leukocyteTextView.setText(analyse.getLeukocyte());
        TextView glucoseTextView = view.findViewById(ViewIds.pdfUrineAnalyzerGlucoseTextView);
        glucoseTextView.setText(analyse.getGlucose());
        TextView proteinTextView = view.findViewById(ViewIds.pdfUrineAnalyzerProteinTextView);
        proteinTextView.setText(analyse.getProtein());
        TextView urinePhTextView = view.findViewById(ViewIds.pdfUrineAnalyzerUrinePhTextView);
        // pH is the only value converted with String.valueOf before display.
        urinePhTextView.setText(String.valueOf(analyse.getUrinePh()));
        TextView nitritesTextView = view.findViewById(ViewIds.pdfUrineAnalyzerNitritesTextView);
        nitritesTextView.setText(analyse.getNitrites());
        TextView relativeDensityTextView = view.findViewById(ViewIds.pdfUrineAnalyzerRelativeDensityTextView);
        relativeDensityTextView.setText(analyse.getRelativeDensity());
        TextView ascorbicAcidTextView = view.findViewById(ViewIds.pdfUrineAnalyzerAscorbicAcidTextView);
        ascorbicAcidTextView.setText(analyse.getAscorbicAcid());
        // The view is returned unmeasured; it gets its size and position only inside
        // renderViewToPdf.
        return view;
    }
}
