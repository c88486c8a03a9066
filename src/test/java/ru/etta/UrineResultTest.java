/*
 * Checks the urine result screen end to end under Robolectric. A record is inserted into the Room
 * database taken from Koin, the screen is built from the intent that MainActivity's start call
 * records, each value view is compared with the stored strings, and then Send is tapped.
 * sendAndOpenReport and text are static so that UroflowmeterResultTest can reuse them. The first
 * drives the click, the permission grant and the looper until a view intent appears, then reads
 * the PDF back through the content resolver; the second extracts its text in reading order for
 * substring checks.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.ids.ViewIds;
import data.db.EttaDataBase;
import domain.models.entities.UrineAnalyze;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import presentation.screens.main.MainActivity;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultActivity;

/** A stored urine analysis shows its values; Send writes the PDF report and opens it through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UrineResultTest {

    static EttaDataBase database() {
        // Resolves the EttaDataBase from the Koin context by its Kotlin class with no parameters,
        // so the test writes into the same instance the app's screens read.
        return (EttaDataBase) ComponentCallbacksExtKt.context().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, ParameterListKt.emptyParameterDefinition()));
    }

    /** Room refuses the main thread, so database work runs on another one. */
    static <T> T offMain(Callable<T> work) throws Exception {
        // get() blocks the test thread until the work ends and rethrows any failure wrapped in an
        // ExecutionException, so a Room error fails the test at the call site.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Taps Send, grants a permission the screen asks for as the user would, then waits (idling the main looper) for
     * the intent that opens the report, and loads the PDF through the FileProvider URI it carries.
     */
    static PDDocument sendAndOpenReport(Activity activity, int sendButton) throws Exception {
        // FileProvider keeps its roots in a static cache, which outlives the files dir of an earlier test in this JVM.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Idling runs whatever the click posted to the main looper, so a permission request it
        // leads to is recorded before it is looked up.
        activity.findViewById(sendButton).performClick();
        ShadowLooper.idleMainLooper();
        // The request is null when the screen asks for nothing, and then the grant is skipped;
        // otherwise the requested permissions are granted on the application shadow and the result
        // callback is called as a user's approval would call it.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent view = null;
        // Polls up to 400 times at 25 ms, about 10 s in all: the sleep gives other threads time
        // and the idle delivers what they posted. Started intents that are not ACTION_VIEW are
        // consumed and skipped. If none arrives, view stays null or holds another action and the
        // assertions below fail.
        for (int i = 0; i < 400 && (view == null || !Intent.ACTION_VIEW.equals(view.getAction())); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            view = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        // The first 39 characters are exactly the provider authority and the reports/ path (10 +
        // 20 + 9), so any file name under that path passes.
        assertEquals("content://ru.etta.fileprovider/reports/", uri.toString().substring(0, 39));
        // Without the read-grant flag, the app that receives the view intent could not open the
        // content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The stream is closed when the block ends, but PDFBox has already read it into a memory
        // buffer, so the returned PDDocument stays usable and the caller must close it.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            PDDocument pdf = Loader.loadPDF(new RandomAccessReadBuffer(in));
            assertEquals(1, pdf.getNumberOfPages());
            return pdf;
        }
    }

    static String text(PDDocument pdf) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        // Sorting by position puts each label and its value on one text line, the form the tests
        // match as substrings.
        stripper.setSortByPosition(true);
        return stripper.getText(pdf);
    }

    @Test
    public void storedAnalysisIsShownAndSentAsPdf() throws Exception {
        EttaDataBase db = database();
        // The 7 and 'A' are what the title shows as "007 A", and 1699990000000L is the date shown.
        // The field order differs from the screen's: the second "++" here ends up in the leukocyte
        // view and the "+" before "0,3 г/л" in the glucose view, as the values array below
        // records.
        UrineAnalyze stored = new UrineAnalyze(false, 7, 1700000000000L, null, 'A', 1699990000000L, "++", "±", "+++",
                "Отр.", "+", "0,3 г/л", (byte) 6, "Пол.", "++", "1,025", "0,6 ммоль/л", 3);
        // The row read back, not the local object, is passed on, so it carries what the database
        // set on insert; get(0) relies on this being the only row.
        List<UrineAnalyze> all = offMain(() -> {
            db.urineDao().insert(stored);
            return db.urineDao().getAll();
        });
        UrineAnalyze analyze = all.get(0);

        // MainActivity only launches here: start records an intent on main's shadow, and that
        // intent builds the result screen, so the screen receives its argument the way the app
        // passes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrineAnalyzerResultActivity.Companion.start(main, analyze);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        UrineAnalyzerResultActivity activity = Robolectric.buildActivity(UrineAnalyzerResultActivity.class, intent).setup().get();

        int[] ids = {ViewIds.uroTextView, ViewIds.bldTextView, ViewIds.bilTextView, ViewIds.ketTextView,
                ViewIds.leuTextView, ViewIds.gluTextView, ViewIds.proTextView, ViewIds.phTextView, ViewIds.nitTextView,
                ViewIds.sgTextView, ViewIds.vcTextView};
        String[] values = {"++", "±", "+++", "Отр.", "++", "+", "0,3 г/л", "6", "Пол.", "1,025", "0,6 ммоль/л"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        assertEquals("Анализатор мочи 007 A", ((TextView) activity.findViewById(ViewIds.analyzerResultTitleTextView)).getText().toString());
        // SimpleDateFormat uses the JVM's default zone and locale, so the assertion holds only if
        // the screen formats the date the same way, with a dot between hours and minutes.
        String date = "Дата анализа: " + new SimpleDateFormat("dd.MM.yyyy HH.mm").format(1699990000000L);
        assertEquals(date, ((TextView) activity.findViewById(ViewIds.analyzerResultDate)).getText().toString());

        String text;
        try (PDDocument pdf = sendAndOpenReport(activity, ViewIds.analyzerResultSendButton)) {
            text = text(pdf);
        }
        // The request stays recorded after the grant, which shows that Send asked for fine
        // location on the way to writing the report.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The PDF title reads "Анализ мочи", where the screen title reads "Анализатор мочи"; both
        // carry the padded number and the letter.
        assertTrue(text, text.contains("Анализ мочи 007 A"));
        assertTrue(text, text.contains(date));
        String[] labels = {"Уробилиноген (URO)", "Кровь (BLD)", "Билирубин (BIL)", "Кетоны (KET)", "Лейкоциты (LEU)",
                "Глюкоза (GLU)", "Белок (PRO)", "pH", "Нитриты (NIT)", "Плотность (SG)", "Аскорбиновая кислота (VC)"};
        for (int i = 0; i < labels.length; i++) {
            // The trailing newline makes each value match whole, so "+" cannot pass inside "+++"
            // and "++" cannot pass inside "+++".
            assertTrue(text, text.contains(labels[i] + " " + values[i] + "\n"));
        }
    }
}
