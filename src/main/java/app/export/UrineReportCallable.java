/*
 * On call, creates an empty file in an acme_pdf folder under the app's external files directory.
 * Its name is a string resource formatted with the analysis's database insertion date. It then
 * asks the media scanner to index the file and returns it.
 */
package app.export;

import android.content.Context;

import domain.models.entities.UrineAnalyze;
import domain.models.entities.UrineAnalyzeKt;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import ru.etta.R;

final class UrineReportCallable implements Callable<File> {

    final UrineAnalyze analyze;
    final Context context;

    @Override
    public final File call() throws IOException {
        String date = UrineAnalyzeKt.dbInsertionDate(analyze, context);
        String fileName = context.getString(R.string.urine_analyse_file_name, date);
        // getExternalFilesDir(null) may return null when shared storage is unavailable; new
        // File(null, name) then resolves relative to the working directory.
        File dir = context.getExternalFilesDir(null);

        File reportDir = new File(dir, "acme_pdf");
        if (!reportDir.exists()) {
            reportDir.mkdirs();
        }
        File file = new File(reportDir, fileName);
        // If a file with this name already exists, createNewFile returns false and leaves it as it
        // is, so a second export on the same date returns that file.
        file.createNewFile();
        ReportExporter.INSTANCE.scanMedia(context, file);
        return file;
    }

    UrineReportCallable(UrineAnalyze analyze, Context context) {
        this.analyze = analyze;
        this.context = context;
    }
}
