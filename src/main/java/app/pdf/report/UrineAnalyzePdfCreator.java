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

/**
 * Builds a one-page PDF report for a single urine analysis.
 */
public final class UrineAnalyzePdfCreator extends BasePdfCreator {
    /**
     * Static bridge that lets the anonymous callable reach the private inflateReport.
     */
    public static final View buildView(UrineAnalyzePdfCreator creator, UrineAnalyze analyse, LayoutInflater inflater) {
        return creator.inflateReport(analyse, inflater);
    }

    /**
     * Inflation and rendering run only on subscription. No scheduler is applied here, so they run
     * on whichever thread subscribes.
     */
    public final Single<PdfDocument> createPdf(final Context context, final UrineAnalyze analyse) {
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
        // Inflating with no parent drops the root layout params. renderViewToPdf sizes the view to
        // the page instead.
        View view = inflater.inflate(R.layout.pdf_urine_analyzer, null);
        // Every id below must exist in this layout. A missing one gives null, and the setText call
        // after it throws.
        TextView textView1 = view.findViewById(ViewIds.pdfUrineAnalyzerTitleTextView);
        // The title is the string resource with the analysis's showable uid filled in.
        textView1.setText(view.getContext().getString(R.string.urine_analyzer_pdf_title, UrineAnalyzeKt.getShowableUid(analyse)));
        TextView textView2 = view.findViewById(ViewIds.pdfUrineAnalyzerAnalysisDateTextView);
        Context context = view.getContext();
        textView2.setText(UrineAnalyzeKt.analyseDate(analyse, context));
        TextView textView3 = view.findViewById(ViewIds.pdfUrineAnalyzerUrobilinogenTextView);
        textView3.setText(analyse.getUrobilinogen());
        TextView textView4 = view.findViewById(ViewIds.pdfUrineAnalyzerBloodInUrineTextView);
        textView4.setText(analyse.getBloodInUrine());
        TextView textView5 = view.findViewById(ViewIds.pdfUrineAnalyzerBilirubinTextView);
        textView5.setText(analyse.getBilirubin());
        TextView textView6 = view.findViewById(ViewIds.pdfUrineAnalyzerKetoneBodiesTextView);
        textView6.setText(analyse.getKetoneBodies());
        TextView textView7 = view.findViewById(ViewIds.pdfUrineAnalyzerLeukocyteTextView);
        textView7.setText(analyse.getLeukocyte());
        TextView textView8 = view.findViewById(ViewIds.pdfUrineAnalyzerGlucoseTextView);
        textView8.setText(analyse.getGlucose());
        TextView textView9 = view.findViewById(ViewIds.pdfUrineAnalyzerProteinTextView);
        textView9.setText(analyse.getProtein());
        TextView textView10 = view.findViewById(ViewIds.pdfUrineAnalyzerUrinePhTextView);
        // The pH is converted to text first. If it were an int, passing it straight to setText
        // would look it up as a string resource id.
        textView10.setText(String.valueOf(analyse.getUrinePh()));
        TextView textView11 = view.findViewById(ViewIds.pdfUrineAnalyzerNitritesTextView);
        textView11.setText(analyse.getNitrites());
        TextView textView12 = view.findViewById(ViewIds.pdfUrineAnalyzerRelativeDensityTextView);
        textView12.setText(analyse.getRelativeDensity());
        TextView textView13 = view.findViewById(ViewIds.pdfUrineAnalyzerAscorbicAcidTextView);
        textView13.setText(analyse.getAscorbicAcid());
        return view;
    }
}
