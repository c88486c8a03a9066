/*
 * Builds a one-page uroflowmetry PDF from an analysis and a chart bitmap supplied by the caller.
 * The layout is filled with flow speeds, volume and timings, each formatted through a unit string
 * resource, and the bitmap is placed in an image view. The base renderViewToPdf then draws the
 * view. As with the other creators, the emitted document stays open until saveToFile writes and
 * closes it.
 */
package app.pdf.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import ru.etta.R;

public final class UroflowmeterPdfCreator extends BasePdfCreator {
    /**
     * Static bridge the callable uses to reach the private inflateReport.
     */
    public static final View buildView(UroflowmeterPdfCreator creator, UroflowmeterAnalyse analyse, LayoutInflater inflater, Bitmap bitmap) {
        return creator.inflateReport(analyse, inflater, bitmap);
    }

    public final Single<PdfDocument> createPdf(final Context context, final UroflowmeterAnalyse analyse, final Bitmap chartImage) {
        // The analysis and bitmap are captured now but used only on subscription, so the bitmap
        // must stay valid until then.
        final Single<PdfDocument> result = Single.fromCallable(new Callable<PdfDocument>() {
            @Override
            public final PdfDocument call() {
                View view;
                LayoutInflater inflater = LayoutInflater.from(context);
                view = UroflowmeterPdfCreator.buildView(UroflowmeterPdfCreator.this, analyse, inflater, chartImage);
                return UroflowmeterPdfCreator.this.renderViewToPdf(view);
            }
        });
        return result;
    }

    private final View inflateReport(UroflowmeterAnalyse analyse, LayoutInflater inflater,Bitmap bitmap) {
        View view = inflater.inflate(R.layout.pdf_uroflowmeter, null);
        TextView analysisDateTextView = view.findViewById(ViewIds.pdfUroflowmeterAnalysisDateTextView);
        Context context = view.getContext();
        analysisDateTextView.setText(UroflowmeterAnalyseKt.analyseDate(analyse, context));
        TextView averageSpeedTextView = view.findViewById(ViewIds.pdfUroflowmeterAverageSpeedTextView);
        // The average and maximum speeds share the ml/sec resource, each number turned into text
        // with String.valueOf.
        averageSpeedTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_ml_sec, String.valueOf(analyse.getAverageSpeed())));
        TextView maxSpeedTextView = view.findViewById(ViewIds.pdfUroflowmeterMaxSpeedTextView);
        maxSpeedTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_ml_sec, String.valueOf(analyse.getMaxSpeed())));
        TextView volumeTextView = view.findViewById(ViewIds.pdfUroflowmeterVolumeTextView);
        // Volume comes from the getCommonVolume helper, not from a getter on the entity.
        volumeTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_ml, String.valueOf(UroflowmeterAnalyseKt.getCommonVolume(analyse))));
        TextView startTimeTextView = view.findViewById(ViewIds.pdfUroflowmeterStartTimeTextView);
        // Start time and duration both come from helper functions and are shown with the seconds
        // resource.
        startTimeTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getPeeStartTime(analyse))));
        TextView timeTextView = view.findViewById(ViewIds.pdfUroflowmeterTimeTextView);
        timeTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getPeeDuration(analyse))));
        TextView commonTimeTextView = view.findViewById(ViewIds.pdfUroflowmeterCommonTimeTextView);
        // Total time is the number of chart data points shown under the seconds label; 42 points
        // display as 42.
        commonTimeTextView.setText(view.getContext().getString(R.string.uroflowmeter_file_seconds, String.valueOf(UroflowmeterAnalyseKt.getChartData(analyse).size())));
        ImageView  graph = view.findViewById(ViewIds.pdfUroflowmeterGraphImageView);
        // The bitmap is scaled into the image view's laid-out bounds when the page is drawn; null
        // leaves the view empty.
        graph.setImageBitmap(bitmap);
        return view;
    }
}
