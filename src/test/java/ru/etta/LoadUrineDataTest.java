/*
 * End-to-end Robolectric tests of loading from the urine analyser. With a default device stored in
 * the app's database, pressing Load data opens the loading dialog. That dialog must reach its
 * complete panel, store the converted records, clear the device and offer to open My analyses. An
 * empty device must show its empty panel, and without a default device only a toast appears.
 * Background work runs on real threads, so the helpers poll with short sleeps and main-looper
 * idling under fixed time limits.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.ids.ViewIds;
import data.db.EttaDataBase;
import domain.models.entities.BtDevice;
import domain.models.entities.UrineAnalyze;
import domain.models.values.Analyzer;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import presentation.screens.main.MainActivity;
import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import ru.etta.devices.ShadowUrineAnalyserDevice;
import ru.etta.devices.UrineAnalyserSimulator;

/** Main > Load data with a stored default urine analyser, played by its stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUrineAnalyserDevice.class)
public class LoadUrineDataTest {
    /**
     * Shared by the analyser started in each test and the device row stored in the database, so
     * the app connects to that analyser.
     */
    static final String MAC = "00:11:22:33:44:66";
    /**
     * Set by loadData and read by dialog and the final intent check.
     */
    MainActivity activity;

    @Before
    public void bluetoothOnAndPermissionsGranted() {
        // Location and the newer Bluetooth runtime permissions are granted up front, so the flow
        // never stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        // Bluetooth is on and the adapter has its own address before any screen starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:00:00:00:00:01");
    }

    @Test
    public void loadsConvertsAndStoresTheRecordsThenClearsTheDevice() {
        UrineAnalyserSimulator analyser = new UrineAnalyserSimulator(MAC).switchOn();
        analyser.addRecord(0, 24, 3, 15, 10, 25, 30, 1, 0, 0, 0, 2, 1, 2, 0, 1, 3, 0);
        analyser.addRecord(1, 24, 12, 31, 23, 59, 58, 0, 4, 3, 3, 5, 4, 4, 1, 4, 5, 4);
        storeDefaultDevice();
        Dialog dialog = loadData();
        waitFor(dialog, ViewIds.stateViewProgressComplete);

        assertEquals("Данные загружены. Открыть мои анализы?", text(dialog, ViewIds.stateViewCompleteTextView));
        // The device memory is empty after a successful load.
        assertEquals(0, analyser.recordCount());
        List<UrineAnalyze> stored = storedAnalyzes(2);
        // Storage order is not assumed; the row with analyse id 1 is taken as the first.
        UrineAnalyze first = stored.get(0).getAnalyseId() == 1 ? stored.get(0) : stored.get(1);
        UrineAnalyze second = first == stored.get(0) ? stored.get(1) : stored.get(0);
        assertEquals("A + Отр. Отр. Отр. + ± 7 Отр. ± 1.020 Отр.", labels(first));
        assertEquals("B Норма +++ +++ +++ ++++ +++ 9 Пол. +++ 1.030 +++", labels(second));
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.MARCH, 15, 10, 25, 30);
        // The expected time is cut to whole seconds, since set leaves the current milliseconds in
        // the Calendar.
        assertEquals(date.getTimeInMillis() / 1000 * 1000, first.getAnalyseDateInMillis());

        dialog.findViewById(ViewIds.stateViewCompleteYesButton).performClick();
        // The Yes button must start MyAnalyzesActivity from the main screen.
        assertEquals(MyAnalyzesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyDeviceShowsItsMessage() {
        new UrineAnalyserSimulator(MAC).switchOn();
        storeDefaultDevice();
        Dialog dialog = loadData();
        // The empty container becomes visible instead of the complete panel.
        waitFor(dialog, ViewIds.stateViewEmptyContainer);
        assertEquals("В памяти устройства нет анализов", text(dialog, ViewIds.stateViewCompleteTextView));
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.stateViewEmptyCloseButton).getVisibility());
    }

    @Test
    public void noDefaultDeviceShowsTheToast() {
        // With no device stored, loadData stops on the toast, finds no dialog and returns null.
        assertEquals(null, loadData());
        assertEquals("Основное устройство не выбрано", ShadowToast.getTextOfLatestToast());
    }

    private Dialog loadData() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.mainLoadDataButton).performClick();
        // Polls for up to 10 seconds until either the loading dialog or a toast shows, which
        // covers both outcomes of the button.
        long end = System.currentTimeMillis() + 10000;
        while (dialog() == null && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            idle();
        }
        return dialog();
    }

    private Dialog dialog() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("DataLoadingDialog");
        // The dialog of the DialogFragment found by its tag, or null while that fragment is
        // absent.
        return fragment == null ? null : ((androidx.fragment.app.DialogFragment) fragment).getDialog();
    }

    private static void waitFor(Dialog dialog, int panelId) {
        long end = System.currentTimeMillis() + 20000;
        // Waits up to 20 seconds for the panel; the assertion after the loop turns a timeout into
        // a failure.
        while (dialog.findViewById(panelId).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(View.VISIBLE, dialog.findViewById(panelId).getVisibility());
        // The dialog must still be open on the final panel.
        assertTrue(dialog.isShowing());
    }

    private static void idle() {
        try {
            // The pause gives background threads time; idling the main looper then runs what they
            // posted.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String labels(UrineAnalyze a) {
        // Joins the stored fields in a fixed order, so one string checks a whole record.
        return a.getUser() + " " + a.getUrobilinogen() + " " + a.getBloodInUrine() + " " + a.getBilirubin() + " " + a.getKetoneBodies()
                + " " + a.getGlucose() + " " + a.getProtein() + " " + a.getUrinePh() + " " + a.getNitrites() + " " + a.getLeukocyte()
                + " " + a.getRelativeDensity() + " " + a.getAscorbicAcid();
    }

    static void storeDefaultDevice() {
        // Runs on the io scheduler and blocks, because Room refuses database work on the main
        // thread.
        Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                return database().deviceDao().insertDevice(new BtDevice(MAC, "UA-0042", Analyzer.URINE_ANALYZER, true));
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The saving runs beside the clearing of the device, so it may end a moment after the dialog. */
    static List<UrineAnalyze> storedAnalyzes(int expected) {
        // Rereads every row until the expected count appears or 10 seconds pass, then asserts the
        // exact count.
        long end = System.currentTimeMillis() + 10000;
        List<UrineAnalyze> stored;
        do {
            stored = Single.fromCallable(new Callable<List<UrineAnalyze>>() {
                @Override
                public List<UrineAnalyze> call() {
                    return database().urineDao().getAll();
                }
            }).subscribeOn(Schedulers.io()).blockingGet();
        } while (stored.size() < expected && System.currentTimeMillis() < end);
        assertEquals(expected, stored.size());
        return stored;
    }

    static EttaDataBase database() {
        // Resolves the database from the app's Koin context, the same instance the app writes to.
        return (EttaDataBase) ComponentCallbacksExtKt.context().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, ParameterListKt.emptyParameterDefinition()));
    }
}
