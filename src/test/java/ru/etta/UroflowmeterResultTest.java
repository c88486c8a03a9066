/*
 * Checks the uroflowmeter result screen. It stores a six-second recording, opens the screen by row
 * id, and waits until the date appears, because the screen fills in its views after loading the
 * row. It then compares the six figures with values derived from the same entity by the app's
 * extension functions, checks that the chart draws blue, sends the PDF through UrineResultTest's
 * helper and taps the toolbar's button. toImage and bluePixels turn a laid-out view and a rendered
 * PDF page into the same kind of image, so one colour test serves both.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import app.ids.ViewIds;
import data.db.EttaDataBase;
import domain.models.entities.UroflowmeterAnalyse;
import domain.models.entities.UroflowmeterAnalyseKt;
import presentation.screens.main.MainActivity;
import presentation.screens.uroflowmeterResult.UroflowmeterResultActivity;

/** A stored uroflowmeter analysis shows its figures and chart; Send writes the one-page PDF with both and opens it. */
@RunWith(RobolectricTestRunner.class)
public class UroflowmeterResultTest {

    @Test
    public void storedAnalysisIsShownAndSentAsPdf() throws Exception {
        // Ten samples a second: six seconds of rising volume.
        int[] data = new int[60];
        int[] seconds = {0, 0, 40, 140, 240, 250};
        for (int i = 0; i < data.length; i++) {
            // Each level repeats for ten samples: i / 10 picks the second, so sample 35 gets
            // seconds[3] = 140, and the 60 samples give the levels 0, 0, 40, 140, 240, 250 for the
            // six seconds.
            data[i] = seconds[i / 10];
        }
        EttaDataBase db = UrineResultTest.database();
        // The screen shows 12 as the maximum and 7 as the average speed, and 1699990000000L as the
        // analysis date.
        UroflowmeterAnalyse stored = new UroflowmeterAnalyse(false, 1699990000000L, 1700000000000L, null, 7, 12, data);
        // Only the id is passed to the screen, which loads the row itself, so the id is read back
        // after the insert.
        long id = UrineResultTest.offMain(() -> {
            db.uroflowmeterDao().insert(stored);
            return db.uroflowmeterDao().getAll().get(0).getId();
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UroflowmeterResultActivity.Companion.start(main, id);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        UroflowmeterResultActivity activity = Robolectric.buildActivity(UroflowmeterResultActivity.class, intent).setup().get();
        TextView date = activity.findViewById(ViewIds.uroflowmeterResultDateOfAnalyseTextView);
        // Waits up to 400 rounds of 25 ms; an empty date means the row is not yet on screen, and
        // the figure checks below would then compare against empty text.
        for (int i = 0; i < 400 && date.getText().length() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        String[] labels = {"Максимальная скорость", "Средняя скорость", "Объём", "Начало мочеиспускания",
                "Время мочеиспускания", "Общее время"};
        // The last four figures come from the app's own derivations, and the assertion below pins
        // them for this data: volume 250 (the final level), start 1 s, duration 4 s, and 6 chart
        // points for 60 samples.
        String[] figures = {"12 мл/с", "7 мл/с", UroflowmeterAnalyseKt.getCommonVolume(stored) + " мл",
                UroflowmeterAnalyseKt.getPeeStartTime(stored) + " с", UroflowmeterAnalyseKt.getPeeDuration(stored) + " с",
                UroflowmeterAnalyseKt.getChartData(stored).size() + " с"};
        int[] ids = {ViewIds.uroflowmeterResultMaxSpeedTextView, ViewIds.uroflowmeterResultAverageSpeedTextView,
                ViewIds.uroflowmeterResultCommonVolumeTextView, ViewIds.uroflowmeterResultPeeStartTimeTextView,
                ViewIds.uroflowmeterResultPeeDurationTextView, ViewIds.uroflowmeterResultPeeCommonDurationTextView};
        assertEquals(Arrays.asList("250 мл", "1 с", "4 с", "6 с"), Arrays.asList(figures[2], figures[3], figures[4], figures[5]));
        String analyseDate = "Дата анализа: " + new SimpleDateFormat("dd.MM.yyyy HH.mm").format(1699990000000L);
        assertEquals(analyseDate, date.getText().toString());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        FrameLayout chart = activity.findViewById(ViewIds.uroflowmeterResultChart);
        // More than 200 blue pixels shows that the chart drew its curve and is not an empty frame.
        assertTrue(bluePixels(toImage(chart)) > 200);

        try (PDDocument pdf = UrineResultTest.sendAndOpenReport(activity, ViewIds.uroflowmeterResultSendButton)) {
            String text = UrineResultTest.text(pdf);
            assertTrue(text, text.contains(analyseDate));
            for (int i = 0; i < labels.length; i++) {
                assertTrue(text, text.contains(labels[i] + " " + figures[i] + "\n"));
            }
            // The chart is drawn in the app's primary blue; nothing else on the page is blue.
            assertTrue(bluePixels(new PDFRenderer(pdf).renderImage(0)) > 200);
        }
        // The back button is found by type rather than by id, so every ImageButton in the toolbar
        // is clicked; the screen must then be finishing.
        android.view.ViewGroup toolbar = activity.findViewById(ViewIds.uroflowmeterResultToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private static BufferedImage toImage(FrameLayout chart) {
        // Relies on setup() having laid the view out; with a zero width or height, createBitmap
        // would fail.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        chart.draw(new android.graphics.Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Both ARGB_8888 pixels from getPixels and TYPE_INT_ARGB pack a pixel as 0xAARRGGBB in one
        // int, so the array copies across unchanged.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
        return image;
    }

    private static int bluePixels(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                // A pixel counts when alpha is over 128, blue is over 150 and red is under 120;
                // green is not tested. For example, 0xFF3050E0 counts (red 48, blue 224), while
                // opaque white fails on red. The unsigned shift keeps alpha between 0 and 255.
                if ((rgb >>> 24) > 128 && (rgb & 0xff) > 150 && ((rgb >> 16) & 0xff) < 120) {
                    count++;
                }
            }
        }
        return count;
    }
}
