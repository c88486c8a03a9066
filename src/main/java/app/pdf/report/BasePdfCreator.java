/*
 * Shared base for the report creators: it draws an already-filled view onto a single A4 PDF page
 * and writes the document to a file. Subclasses inflate their layout and pass it to
 * renderViewToPdf, and the caller then hands the still-open document to saveToFile, whose write
 * closes it.
 */
package app.pdf.report;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import io.reactivex.Single;

import java.io.File;

public abstract class BasePdfCreator {

    static {
        new Companion();
    }

    /**
     * Page size is A4 with minimum margins of 5 mils per side, and the canvas covers the printable
     * area inside them.
     */
    public final PdfDocument renderViewToPdf(View view) {
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(new PrintAttributes.Margins(5, 5, 5, 5))
                .build();
        final PrintedPdfDocument document = new PrintedPdfDocument(view.getContext(), attributes);
        // Only page 1 is ever started, so a report's whole content has to fit on one page.
        PdfDocument.Page page = document.startPage(1);
        Canvas canvas = page.getCanvas();
        // Lay the view out to exactly fill the page canvas before drawing it
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        view.draw(canvas);
        document.finishPage(page);
        // Returned still open; it is closed only once it has been written through saveToFile.
        return document;
    }

    public final Single<File> saveToFile(final PdfDocument document, final File file) {
        // Writing is deferred until subscription and runs on the subscriber's thread; the Single
        // emits the same File it was given.
        Single<File> result = Single.fromCallable(new PdfFileWriteCallable(document, file));
        return result;
    }

    private static final class Companion {
        private Companion() {}
    }
}
