/*
 * Drives the uroflowmeter screen against UroflowmeterSimulator. setUp grants the Bluetooth and
 * location permissions, turns on the shadow adapter and stores the simulator's MAC as the default
 * uroflowmeter, so Load data on the main screen leads to UroflowmeterActivity. The single test
 * then runs four steps in order on one activity, each relying on the device and database state the
 * step before left: loading two stored measurements, a Start/Stop recording, loading from the now
 * empty memory, and a refused reconnect. settle pumps the main looper while background work
 * finishes, and the dialog helpers read views inside DataLoadingDialog.
 */
package ru.etta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ids.ViewIds;
import com.polidea.rxandroidble2.UroflowmeterSimulator;
import data.db.EttaDataBase;
import domain.models.entities.BtDevice;
import domain.models.entities.UroflowmeterAnalyse;
import domain.models.values.Analyzer;
import presentation.screens.main.MainActivity;
import presentation.screens.uroflowmeter.ReconnectDialog;
import presentation.screens.uroflowmeter.UroflowmeterActivity;
import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import presentation.share.DataLoadingDialog;
import presentation.share.EttaStateCheckView;

/** Main > Load data with a default uroflowmeter; load from memory, Start/Stop, empty device, refused connection. */
@RunWith(RobolectricTestRunner.class)
public class UroflowmeterTest {
    private EttaDataBase db;

    @Before
    public void setUp() {
        // The simulator's state is static and outlives a test, so it is reset first; the name set
        // next matches the BtDevice row stored below.
        UroflowmeterSimulator.reset();
        UroflowmeterSimulator.name = "BLE DEVICE";
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        // Gives the shadow adapter an address and turns it on, so the app sees Bluetooth as
        // available.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("01:02:03:04:05:06");
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        db = AppWiring.database();
        AppWiring.onBackground(() -> db.deviceDao().insertDevice(new BtDevice(UroflowmeterSimulator.DEFAULT_MAC, "BLE DEVICE", Analyzer.UROFLOWMETER, true)));
    }

    @Test
    public void loadFromMemoryMeasureEmptyAndRefusedConnection() throws InterruptedException {
        // The asserted rows show the argument layout: 1600000000 seconds becomes 1600000000000 ms,
        // 12 is the average speed, 25 the maximum, and the rest is the data array; the second call
        // gives speeds 8 and 19 and the data {3, 5}.
        UroflowmeterSimulator.addMeasurement(1600000000L, 12, 25, 0, 12, 40, 300, 7, 0);
        UroflowmeterSimulator.addMeasurement(1600000600L, 8, 19, 3, 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.mainLoadDataButton).performClick();
        Intent[] next = new Intent[1];
        // Polls for the next started intent that names a component and keeps it in next[0] once
        // found; intents without a component are consumed and replaced on the next round.
        assertTrue(settle(() -> next[0] != null && next[0].getComponent() != null || (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null));
        assertEquals(UroflowmeterActivity.class.getName(), next[0].getComponent().getClassName());
        UroflowmeterActivity activity = Robolectric.buildActivity(UroflowmeterActivity.class, next[0]).setup().get();
        // The screen connects by itself once created; buttons are pressed only after the simulator
        // reports a link.
        assertTrue(settle(UroflowmeterSimulator::isConnected));

        // Load from memory: both measurements stored as sent, device cleared, My analyses offered
        activity.findViewById(ViewIds.uroflowmeterLoadFromMemButton).performClick();
        // Waits until the loading dialog's complete view is visible; only then are the database
        // and the device memory checked.
        assertTrue(settle(() -> visible(activity, ViewIds.stateViewProgressComplete)));
        List<UroflowmeterAnalyse> stored = AppWiring.onBackground(() -> db.uroflowmeterDao().getAll());
        assertEquals(2, stored.size());
        assertEquals(1600000000000L, stored.get(0).getAnalyseDateInMillis());
        assertEquals(12, stored.get(0).getAverageSpeed());
        assertEquals(25, stored.get(0).getMaxSpeed());
        assertArrayEquals(new int[] {0, 12, 40, 300, 7, 0}, stored.get(0).getData());
        assertEquals(1600000600000L, stored.get(1).getAnalyseDateInMillis());
        assertArrayEquals(new int[] {3, 5}, stored.get(1).getData());
        assertTrue(UroflowmeterSimulator.storedMeasurements().isEmpty());
        assertEquals("Данные загружены. Открыть мои анализы?", text(activity, ViewIds.stateViewCompleteTextView));
        assertEquals(EttaStateCheckView.State.COMPLETE, ((EttaStateCheckView) dialogView(activity, ViewIds.stateViewStateDeleteData)).getState());
        // No closes the dialog without leaving the screen, so the same activity serves the next
        // step.
        dialogView(activity, ViewIds.stateViewCompleteNoButton).performClick();

        // Start, then Stop: the new measurement is read, stored and removed from the device
        UroflowmeterSimulator.setFlowProfile(9, 21, 0, 4, 9, 2);
        // Truncated to whole seconds so that a date stored with second precision in the same
        // second still passes the lower bound; for example, 1700000000123 becomes 1700000000000.
        long before = System.currentTimeMillis() / 1000L * 1000L;
        activity.findViewById(ViewIds.uroflowmeterStartButton).performClick();
        // The Stop button becomes visible only once the screen has started recording.
        assertTrue(settle(() -> activity.findViewById(ViewIds.uroflowmeterStopButton).getVisibility() == View.VISIBLE));
        assertTrue(UroflowmeterSimulator.isRecording());
        activity.findViewById(ViewIds.uroflowmeterStopButton).performClick();
        assertTrue(settle(() -> visible(activity, ViewIds.stateViewProgressComplete)));
        stored = AppWiring.onBackground(() -> db.uroflowmeterDao().getAll());
        assertEquals(3, stored.size());
        // The live measurement is appended after the two loaded ones, so it is the third row.
        UroflowmeterAnalyse measured = stored.get(2);
        assertTrue(measured.getAnalyseDateInMillis() >= before && measured.getAnalyseDateInMillis() <= System.currentTimeMillis());
        assertEquals(9, measured.getAverageSpeed());
        assertEquals(21, measured.getMaxSpeed());
        assertArrayEquals(new int[] {0, 4, 9, 2}, measured.getData());
        assertTrue(UroflowmeterSimulator.storedMeasurements().isEmpty());
        dialogView(activity, ViewIds.stateViewCompleteYesButton).performClick();
        // Yes in the complete dialog opens My analyses.
        assertEquals(MyAnalyzesActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Load from memory of an empty device: its message and Close
        activity.findViewById(ViewIds.uroflowmeterLoadFromMemButton).performClick();
        assertTrue(settle(() -> visible(activity, ViewIds.stateViewEmptyContainer)));
        assertEquals("В памяти устройства нет анализов", text(activity, ViewIds.stateViewCompleteTextView));
        dialogView(activity, ViewIds.stateViewEmptyCloseButton).performClick();
        // Still three rows: an empty device adds nothing, and Close stores nothing.
        assertEquals(3, AppWiring.onBackground(() -> db.uroflowmeterDao().getAll()).size());

        // The device drops the link and refuses to connect: Start offers to reconnect
        UroflowmeterSimulator.failConnect = true;
        // failConnect makes every later connection attempt fail, and disconnect drops the current
        // link; idling lets the screen see the drop before Start is pressed.
        UroflowmeterSimulator.disconnect();
        ShadowLooper.idleMainLooper();
        activity.findViewById(ViewIds.uroflowmeterStartButton).performClick();
        // Start on a lost link shows the reconnect dialog instead of starting a recording.
        assertTrue(settle(() -> activity.getSupportFragmentManager().findFragmentByTag(ReconnectDialog.Companion.getTag()) != null));
    }

    /**
     * Runs up to 100 rounds. Each round idles the looper, sleeps 50 ms so background threads can
     * post, then idles again while advancing the looper clock by one second so delayed tasks run.
     * That is about 5 s of real time and 100 s of looper time at most, and the result is the
     * condition after the last round.
     */
    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return done.getAsBoolean();
    }

    private static View dialogView(FragmentActivity activity, int id) {
        // Returns null while DataLoadingDialog is not shown or its Dialog is not yet created, so
        // visible() simply gives false and text() fails its assertNotNull.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DataLoadingDialog.Companion.getTag());
        if (dialog == null || dialog.getDialog() == null) {
            return null;
        }
        return dialog.getDialog().findViewById(id);
    }

    private static boolean visible(FragmentActivity activity, int id) {
        View view = dialogView(activity, id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static String text(FragmentActivity activity, int id) {
        View view = dialogView(activity, id);
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
