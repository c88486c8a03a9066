/*
 * Builds deferred RxJava Singles that, once subscribed, create an empty report file for a urine or
 * uroflow analysis and have the media scanner index it. The factory methods only wrap a callable,
 * so no disk work happens when they are called. The callables later reach back into scanMedia
 * through the shared INSTANCE.
 */
package app.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;

import io.reactivex.Single;

import java.io.File;

public final class ReportExporter {

    /**
     * fromCallable runs the callable again on every subscription, on whichever scheduler the
     * subscriber chooses, and any IOException it throws arrives as onError.
     */
    public final Single<File> createUrineReport(Context context, UrineAnalyze analyse) {
        Single<File> single =
                Single.fromCallable(new UrineReportCallable(analyse, context));
        return single;
    }

    public final Single<File> createUroflowReport(Context context, UroflowmeterAnalyse analyse) {
        Single<File> single =
                Single.fromCallable(new UroflowReportCallable(analyse, context));
        return single;
    }

    void scanMedia(Context context, File file) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");

        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);

        context.sendBroadcast(mediaScanIntent);
    }

    private ReportExporter() {
    }

    public static final ReportExporter INSTANCE = new ReportExporter();
}
