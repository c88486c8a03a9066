/*
 * Writes a PDF document to a file when called and returns that file, closing the document whether
 * the write succeeds or fails.
 */
package app.pdf.report;

import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

final class PdfFileWriteCallable implements Callable<File> {
    final PdfDocument document;
    final File file;

    @Override
    public final File call() throws IOException {
        // The stream is closed before the outer finally runs, and the document is closed after it,
        // so a failed write still releases both. The IOException reaches the Single as an error.
        try {
            try (FileOutputStream output = new FileOutputStream(this.file)) {
                this.document.writeTo(output);
            } catch (IOException e) {
                throw e;
            }
        } finally {
            // A second call on a closed document cannot write it again.
            this.document.close();
        }
        return this.file;
    }

    PdfFileWriteCallable(PdfDocument pdfDocument, File file) {
        this.document = pdfDocument;
        this.file = file;
    }
}
