/*
 * Exercises discovery and management of devices on the devices screen. setUp grants location,
 * enables the GPS provider, gives the default Bluetooth adapter an address and resets the static
 * UroflowmeterSimulator under the name "BLE DEVICE". The main test bonds a urine analyser and an
 * unrelated band, opens the screen from main, and first sees Find ask for Bluetooth to be enabled.
 * With Bluetooth on, it sends the discovery broadcasts by hand and checks the listed rows, stored
 * types, one default label, and the options dialog's make-default and delete actions. A separate
 * test checks name-and-type classification directly, and rows and waitFor are also used by
 * MyAnalyzesTest.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import com.polidea.rxandroidble2.UroflowmeterSimulator;
import data.db.EttaDataBase;
import devices.AnalyzerMatcher;
import domain.models.values.Analyzer;
import presentation.screens.main.MainActivity;
import presentation.screens.myDevices.MyDevicesActivity;

/** My devices finds the supported devices, stores them with one default, and makes default / deletes. */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesTest {
    /**
     * Address of the bonded urine analyser; FOUND_MAC is the one delivered only through a
     * discovery broadcast.
     */
    static final String ANALYSER_MAC = "00:00:00:00:00:0A";
    static final String FOUND_MAC = "00:00:00:00:00:0D";

    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the screen's permission checks pass without a
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is reported as enabled, so checks on location state pass.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setAddress("00:00:00:00:00:01");
        // The simulator's state is static and shared between tests, so it is reset first. Its name
        // is then set to the one the matcher test shows is classified as a uroflowmeter for an LE
        // device.
        UroflowmeterSimulator.reset();
        UroflowmeterSimulator.name = "BLE DEVICE";
    }

    @Test
    public void findsStoresAndManagesDevices() {
        BluetoothDevice analyser = adapter.getRemoteDevice(ANALYSER_MAC);
        // The bonded analyser gets a name but no type, and is expected to list and store as a
        // urine analyser.
        shadowOf(analyser).setName("ANA00042");
        BluetoothDevice band = adapter.getRemoteDevice("00:00:00:00:00:0B");
        // An LE device named "Band" is rejected by the matcher, so it must not be listed or
        // stored.
        shadowOf(band).setName("Band");
        shadowOf(band).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(analyser, band)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.mainMyDevicesButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyDevicesActivity activity = Robolectric.buildActivity(MyDevicesActivity.class, intent).setup().get();
        // Idling lets the screen's first load post its results before the button is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.myDevicesFindDevicesButton).getVisibility());

        // Bluetooth off: Find asks to enable it
        activity.findViewById(ViewIds.myDevicesFindDevicesButton).performClick();
        // Bluetooth is not yet enabled, so Find starts the system enable request for a result
        // instead of searching.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(adapter).setEnabled(true);
        activity.findViewById(ViewIds.myDevicesFindDevicesButton).performClick();
        // the adapter reports discovery as it runs (Robolectric's adapter broadcasts nothing itself)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(BluetoothDevice.ACTION_FOUND)));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        BluetoothDevice found = adapter.getRemoteDevice(FOUND_MAC);
        shadowOf(found).setName("ANA00077");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        RecyclerView list = activity.findViewById(ViewIds.myDevicesRecyclerView);
        // Expects three rows (the bonded analyser, the discovered one and the simulated
        // uroflowmeter, with the band left out) and exactly one default label.
        waitFor(() -> rows(list).size() == 3 && rows(list).stream().filter(r -> r.endsWith("*")).count() == 1);
        // The progress dialog stays up while discovery runs and closes only after
        // DISCOVERY_FINISHED.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);

        EttaDataBase database = AppWiring.database();
        // The band was filtered out before storage, and each kept device is stored with its type.
        assertNull(AppWiring.onBackground(() -> database.deviceDao().findByMacAddr("00:00:00:00:00:0B")));
        assertEquals(Analyzer.UROFLOWMETER, AppWiring.onBackground(() -> database.deviceDao().findByMacAddr(UroflowmeterSimulator.DEFAULT_MAC)).getType());
        assertEquals(Analyzer.URINE_ANALYZER, AppWiring.onBackground(() -> database.deviceDao().findByMacAddr(FOUND_MAC)).getType());
        // rows are sorted by address: the bonded analyser, the discovered one, the uroflowmeter
        assertEquals(activity.getString(R.string.urine_analyzer_name, "00042"), rows(list).get(0).replace(" *", ""));

        // Make default moves the label
        int target = rows(list).get(0).endsWith("*") ? 1 : 0;
        list.getChildAt(target).performClick();
        // Runs the pending fragment transaction now, so the options dialog exists before
        // dialogView looks it up.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialogView(activity).findViewById(ViewIds.dialogDefaultDeviceTextView).performClick();
        // The label must now sit on the target row and still appear only once.
        waitFor(() -> rows(list).get(target).endsWith("*") && rows(list).stream().filter(r -> r.endsWith("*")).count() == 1);

        // Delete removes the row and the stored device
        list.getChildAt(2).performClick();
        // Row 2 is the uroflowmeter, last by address, so its stored entry is the one checked after
        // deletion.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialogView(activity).findViewById(ViewIds.dialogDeleteDeviceTextView).performClick();
        waitFor(() -> rows(list).size() == 2);
        assertNull(AppWiring.onBackground(() -> database.deviceDao().findByMacAddr(UroflowmeterSimulator.DEFAULT_MAC)));
    }

    @Test
    public void matcherTellsSupportedDevicesByNameAndType() {
        BluetoothDevice device = adapter.getRemoteDevice("00:00:00:00:00:0C");
        // A device with no name set matches nothing.
        assertNull(AnalyzerMatcher.analyzerOf(device));
        shadowOf(device).setName("BLE DEVICE");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        assertEquals(Analyzer.UROFLOWMETER, AnalyzerMatcher.analyzerOf(device));
        shadowOf(device).setName("Band");
        assertNull(AnalyzerMatcher.analyzerOf(device));
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        // With the type switched to classic, the four-character name "Band" is classified as a
        // urine analyser.
        assertEquals(Analyzer.URINE_ANALYZER, AnalyzerMatcher.analyzerOf(device));
        assertTrue(AnalyzerMatcher.isSupported(device));
        // a urine analyser carries its UID after the first three characters
        shadowOf(device).setName("ANA");
        assertNull(AnalyzerMatcher.analyzerOf(device));
    }

    /**
     * Finds the options dialog by its factory's tag. It reaches the dialog's root view through one
     * known child, so both option views can be found from it.
     */
    private static View dialogView(MyDevicesActivity activity) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(presentation.screens.myDevices.DeviceOptionsDialogFragment.FACTORY.getTag());
        return dialog.getDialog().findViewById(ViewIds.dialogDefaultDeviceTextView).getRootView();
    }

    /** Each row as "name" or "name *" when its default label shows, sorted as listed. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // measure(0, 0) is an UNSPECIFIED spec. Laying out into 1000 × 2000 px makes the
        // RecyclerView attach its children even without a real window.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(ViewIds.myDevicesDeviceNameTextView)).getText().toString();
            boolean isDefault = row.findViewById(ViewIds.myDevicesDefaultDeviceTextView).getVisibility() == View.VISIBLE;
            rows.add(isDefault ? name + " *" : name);
        }
        return rows;
    }

    /** Lets the io threads and the main looper run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Callbacks posted from other threads run only when the main looper is idled, so it is
            // idled before every check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // Sleeps 20 ms between rounds to let other threads make progress; an interrupt
                // ends the wait as a failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
