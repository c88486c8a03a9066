/*
 * Run of J3 (the host's part only): a new user loads data from the urine analyser, played by
 * ru.etta.devices.UrineAnalyserSimulator, through the app's own Application, MainActivity and DI.
 * Prints each screen state. Run it with: mvn -q test -Dtest=LoadUrineData
 */
package ru.etta.run;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import app.ids.ViewIds;
import data.db.EttaDataBase;
import domain.models.entities.BtDevice;
import domain.models.entities.UrineAnalyze;
import domain.models.values.Analyzer;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import presentation.screens.main.MainActivity;
import presentation.share.EttaStateCheckView;
import ru.etta.devices.ShadowUrineAnalyserDevice;
import ru.etta.devices.UrineAnalyserSimulator;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUrineAnalyserDevice.class)
public class LoadUrineData {
    static final String MAC = "00:15:83:0C:BF:EB";
    MainActivity activity;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        System.out.println("== Main screen; the user allows: " + String.join(", ", asked));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:01");

        System.out.println("== Load data, Bluetooth off");
        tap(activity.findViewById(ViewIds.mainLoadDataButton));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("  asks: " + request.intent.getAction() + "; the user switches Bluetooth on");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10);
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());

        System.out.println("== A urine analyser is stored as default (" + MAC + "), switched off; Load data");
        onIo(() -> database().deviceDao().insertDevice(new BtDevice(MAC, "UA-0042", Analyzer.URINE_ANALYZER, true)));
        Dialog dialog = loadData();
        waitUntil(() -> visible(dialog, ViewIds.stateViewErrorContainer), 30);
        printDialog(dialog);

        UrineAnalyserSimulator analyser = new UrineAnalyserSimulator(MAC).switchOn();
        System.out.println("== The user switches the analyser on (memory empty) and taps Retry");
        tap(dialog.findViewById(ViewIds.stateViewErrorRetryButton));
        waitUntil(() -> visible(dialog, ViewIds.stateViewEmptyContainer), 30);
        printDialog(dialog);
        System.out.println("  commands the analyser got: " + analyser.commandsReceived() + "; its clock set to (yy, MM, dd, HH, mm) "
                + java.util.Arrays.toString(analyser.clock()));
        tap(dialog.findViewById(ViewIds.stateViewEmptyCloseButton));
        System.out.println("  Close: dialog showing = " + dialog.isShowing());

        System.out.println("== Two analyses measured on the analyser (one record per chunk); the link drops on the read; Load data");
        analyser.recordsPerChunk = 1;
        analyser.addRecord(0, 24, 3, 15, 10, 25, 30, 1, 0, 0, 0, 2, 1, 2, 0, 1, 3, 0);
        analyser.addRecord(1, 24, 12, 31, 23, 59, 58, 0, 4, 3, 3, 5, 4, 4, 1, 4, 5, 4);
        analyser.dropLinkOn = 5;
        Dialog dialog2 = loadData();
        waitUntil(() -> visible(dialog2, ViewIds.stateViewErrorContainer), 30);
        printDialog(dialog2);
        tap(dialog2.findViewById(ViewIds.stateViewErrorNoButton));
        System.out.println("  Close: dialog showing = " + dialog2.isShowing());

        System.out.println("== Load data again; this time the link drops on the delete");
        analyser.dropLinkOn = 6;
        Dialog dialog3 = loadData();
        waitUntil(() -> visible(dialog3, ViewIds.stateViewProgressComplete), 30);
        printDialog(dialog3);
        System.out.println("  records still on the analyser: " + analyser.recordCount());
        printStored();
        tap(dialog3.findViewById(ViewIds.stateViewCompleteNoButton));

        System.out.println("== Load data again; the analyser leaves the read unanswered");
        analyser.dropLinkOn = -1;
        analyser.silentOn = 5;
        Dialog dialog4 = loadData();
        waitUntil(() -> visible(dialog4, ViewIds.stateViewErrorContainer), 30);
        printDialog(dialog4);

        tap(dialog4.findViewById(ViewIds.stateViewErrorNoButton));
        System.out.println("  Close: dialog showing = " + dialog4.isShowing() + "; records left on the analyser: " + analyser.recordCount());
        analyser.silentOn = -1;

        System.out.println("== Two new analyses measured; Load data, the link holds");
        analyser.addRecord(2, 25, 1, 9, 8, 0, 5, 3, 1, 1, 1, 1, 2, 0, 0, 2, 0, 1);
        analyser.addRecord(5, 25, 1, 9, 8, 7, 41, 2, 2, 2, 2, 3, 3, 1, 1, 3, 2, 2);
        Dialog dialog5 = loadData();
        waitUntil(() -> visible(dialog5, ViewIds.stateViewProgressComplete), 30);
        printDialog(dialog5);
        System.out.println("  commands the analyser got: " + analyser.commandsReceived());
        System.out.println("  records left on the analyser: " + analyser.recordCount());
        Thread.sleep(500);
        printStored();
        tap(dialog5.findViewById(ViewIds.stateViewCompleteYesButton));
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("  Yes opens: " + next.getComponent().getClassName() + "; dialog showing = " + dialog5.isShowing());
    }

    private Dialog loadData() throws InterruptedException {
        tap(activity.findViewById(ViewIds.mainLoadDataButton));
        waitUntil(() -> dialogFragment() != null && dialogFragment().getDialog() != null, 10);
        return dialogFragment().getDialog();
    }

    private DialogFragment dialogFragment() {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DataLoadingDialog");
    }

    private static void printStored() throws Exception {
        List<UrineAnalyze> stored = onIo(() -> database().urineDao().getAll());
        System.out.println("  analyses in the database: " + stored.size());
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        for (UrineAnalyze a : stored) {
            System.out.println("    #" + a.getAnalyseId() + " " + a.getUser() + " " + format.format(a.getAnalyseDateInMillis())
                    + ": URO " + a.getUrobilinogen() + ", BLD " + a.getBloodInUrine() + ", BIL " + a.getBilirubin()
                    + ", KET " + a.getKetoneBodies() + ", GLU " + a.getGlucose() + ", PRO " + a.getProtein() + ", pH " + a.getUrinePh()
                    + ", NIT " + a.getNitrites() + ", LEU " + a.getLeukocyte() + ", SG " + a.getRelativeDensity()
                    + ", VC " + a.getAscorbicAcid() + ", items " + Integer.toHexString(a.getItem()));
        }
    }

    private static void printDialog(Dialog dialog) {
        System.out.println("  dialog:");
        print(dialog.getWindow().getDecorView(), "    ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EttaStateCheckView) {
            System.out.println(indent + "[" + ((EttaStateCheckView) view).getState() + "] " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof android.widget.ProgressBar) {
            System.out.println(indent + "[ProgressBar]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static boolean visible(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A user's tap: not within the 500 ms in which the main screen drops repeated clicks. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    interface Condition {
        boolean holds();
    }

    private static void waitUntil(Condition condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T> T onIo(Callable<T> call) {
        return Single.fromCallable(call).subscribeOn(Schedulers.io()).blockingGet();
    }

    static EttaDataBase database() {
        return (EttaDataBase) k.a.a.a.a.a_2.context().a().resolve(new k.a.c.e.g_2("", i.t.d.q.a(EttaDataBase.class), null, k.a.c.f.b_2.a()));
    }
}
