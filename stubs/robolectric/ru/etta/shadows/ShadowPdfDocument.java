// Stands in for android.graphics.pdf.PdfDocument's native PDF writer (absent under Robolectric): pages draw on bitmaps, PDFBox writes them.
package ru.etta.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each page gets a white bitmap of the page size (1 point = 1 pixel) and a canvas on it that also notes the
 * text drawn; writeTo puts each page's image into a PDF page of the same size, with the noted text as an
 * invisible layer (as a scanned page with recognised text), so the text can be searched and extracted.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument realDocument;

    private final List<TextCanvas> pages = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        checkOpen();
        if (currentPage != null) {
            throw new IllegalStateException("current page not finished!");
        }
        // Pages become ARGB bitmaps at one pixel per point and are written as images, where
        // Android's PdfDocument writes vector content, so the PDF looks coarser when zoomed.
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        TextCanvas canvas = new TextCanvas(bitmap);
        Rect content = pageInfo.getContentRect();
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        checkOpen();
        // A null page throws IllegalStateException here, where Android's PdfDocument throws
        // IllegalArgumentException.
        if (page == null || page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add((TextCanvas) page.getCanvas());
        List<PdfDocument.PageInfo> infos = ReflectionHelpers.getField(realDocument, "mPages");
        infos.add(page.getInfo());
        ReflectionHelpers.setField(page, "mCanvas", null);
        currentPage = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        checkOpen();
        if (currentPage != null) {
            throw new IllegalStateException("current page not finished!");
        }
        try (PDDocument pdf = new PDDocument()) {
            PDType0Font font = null;
            for (TextCanvas canvas : pages) {
                Bitmap bitmap = canvas.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                PDPage pdfPage = new PDPage(new PDRectangle(width, height));
                pdf.addPage(pdfPage);
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, width, height);
                    if (!canvas.texts.isEmpty() && font == null) {
                        // All noted text is set in the bundled Roboto Regular at its mapped size,
                        // whatever typeface, style or colour the Paint had.
                        try (InputStream fontFile = ShadowPdfDocument.class.getClassLoader()
                                .getResourceAsStream("fonts/Roboto-Regular.ttf")) {
                            font = PDType0Font.load(pdf, fontFile);
                        }
                    }
                    for (TextRun run : canvas.texts) {
                        content.beginText();
                        content.setRenderingMode(RenderingMode.NEITHER);
                        content.setFont(font, run.size);
                        content.newLineAtOffset(run.x, height - run.y);
                        content.showText(run.text);
                        content.endText();
                    }
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void close() {
        if (currentPage != null) {
            throw new IllegalStateException("current page not finished!");
        }
        pages.clear();
        closed = true;
        ReflectionHelpers.<dalvik.system.CloseGuard>getField(realDocument, "mCloseGuard").close();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    private static final class TextRun {
        final String text;
        final float x;
        final float y;
        final float size;

        TextRun(String text, float x, float y, float size) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    /** A bitmap canvas that notes each text it draws, at its place on the page. */
    private static final class TextCanvas extends Canvas {
        final Bitmap bitmap;
        final List<TextRun> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
        }

        /**
         * Only the drawText and drawTextRun overloads below are noted; drawTextOnPath is not
         * overridden, so text along a path stays in the image only.
         */
        private void note(CharSequence text, float x, float y, Paint paint) {
            String line = text.toString().replaceAll("[\\p{Cntrl}\\s]+", " ").trim();
            if (line.isEmpty()) {
                return;
            }
            Matrix matrix = getMatrix();
            float[] point = {x, y};
            matrix.mapPoints(point);
            // Only the start point is mapped, so under a rotated or skewed canvas the invisible
            // run is still laid out horizontally.
            texts.add(new TextRun(line, point[0], point[1], matrix.mapRadius(paint.getTextSize())));
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            note(new String(text, index, count), x, y, paint);
            super.drawText(text, index, count, x, y, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            note(text, x, y, paint);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            note(text.substring(start, end), x, y, paint);
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            note(text.subSequence(start, end), x, y, paint);
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
                boolean isRtl, Paint paint) {
            note(new String(text, index, count), x, y, paint);
            super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
                boolean isRtl, Paint paint) {
            note(text.subSequence(start, end), x, y, paint);
            super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }
    }
}
