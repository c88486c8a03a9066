/*
 * Does the same as the urine report callable, but for a uroflowmeter analysis and with its own
 * file-name string resource. It creates the empty file under acme_pdf in external files, hands it
 * to the media scanner and returns it.
 */
package app.export;

import android.content.Context;

import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import ru.etta.R;

final class UroflowReportCallable implements Callable<File> {

    final UroflowmeterAnalyse analyze;
    final Context context;

    @Override
    public final File call() throws IOException {
        String date = UroflowmeterAnalyseKt.dbInsertionDate(analyze, context);
        String fileName = context.getString(R.string.uroflowmeter_file_name, date);

        File dir = context.getExternalFilesDir(null);
        File reportDir = new File(dir, "acme_pdf");
        if (!reportDir.exists()) {
            // The result of mkdirs is not checked; if the folder still doesn't exist,
            // createNewFile below throws IOException, which becomes the Single's error.
            reportDir.mkdirs();
        }
        File file = new File(reportDir, fileName);
        // createNewFile returns false without touching an existing file, so two exports that
        // resolve to the same date-based name share one file.
        file.createNewFile();
        ReportExporter.INSTANCE.scanMedia(context, file);
        return file;
    }

    UroflowReportCallable(UroflowmeterAnalyse analyse, Context context) {
        this.analyze = analyse;
        this.context = context;
    }
}
