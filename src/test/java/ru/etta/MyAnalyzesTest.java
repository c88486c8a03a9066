/*
 * Drives the analyses list screen under Robolectric against the app's database, which setUp seeds
 * with two urine analyses and one uroflowmeter analysis at fixed day offsets. The UI test reaches
 * the screen as a user would, through the main screen's button via openFromMain. It then polls the
 * RecyclerView with MyDevicesTest.waitFor, because loading and saving finish later than the call
 * that starts them. rows flattens each row into its device text plus a " new" marker, so order and
 * unseen state can be asserted as strings, and swipeLeft feeds a synthetic drag that deletes a
 * row. A second test checks the date comparator and the view holder's new-label rule directly,
 * with no activity.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import java.util.List;

import app.ids.ViewIds;
import data.db.EttaDataBase;
import domain.models.entities.UrineAnalyze;
import domain.models.entities.UroflowmeterAnalyse;
import presentation.screens.main.MainActivity;
import presentation.screens.myAnalyzes.AnalyseAction;
import presentation.screens.myAnalyzes.AnalyseDateComparator;
import presentation.screens.myAnalyzes.AnalyseViewHolder;
import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultActivity;

/** My analyses lists the stored analyses newest first, marks new ones, opens them and deletes with undo. */
@RunWith(RobolectricTestRunner.class)
public class MyAnalyzesTest {
    /**
     * One day in milliseconds, so test dates read as day offsets from the epoch; 10 * DAY is
     * 864,000,000 ms.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Taken from AppWiring in setUp and read again by the helper queries to check what the screen
     * stored.
     */
    private EttaDataBase database;

    @Before
    public void setUp() {
        // The main screen requests this permission when it starts (see StartTest), so granting it
        // first keeps the request from standing in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new MainActivity();
        // The block runs through AppWiring.onBackground, which hands back its return value; null
        // here because only the inserts matter.
        database = AppWiring.database();
        AppWiring.onBackground(() -> {
            // Urine 11 is dated day 10 and never seen (null see date); urine 12 is dated day 30
            // and seen on day 31. With the uroflowmeter on day 20, every date differs, so the
            // newest-first order is fixed as 12, uroflowmeter, 11.
            database.urineDao().insertAll(urine(11, 10 * DAY, null), urine(12, 30 * DAY, 31 * DAY));
            database.uroflowmeterDao().insert(new UroflowmeterAnalyse(false, 20 * DAY, 20 * DAY, null, 4, 9, new int[]{1, 2}));
            return null;
        });
    }

    /**
     * Insertion date and analysis date are both the given date and the user is 'A'; only id, date
     * and see date vary. The row assertions expect the id padded to three digits before the user,
     * so id 11 shows as "011 A".
     */
    static UrineAnalyze urine(int analyseId, long date, Long seeDate) {
        return new UrineAnalyze(false, analyseId, date, seeDate, 'A', date, "н", "н", "н", "н", "н", "н", (byte) 6, "н", "н", "1.010", "н", 2047);
    }

    @Test
    public void listsOpensAndDeletesWithUndo() {
        MyAnalyzesActivity activity = openFromMain();
        RecyclerView list = activity.findViewById(ViewIds.myAnalyzesRecyclerView);
        // Rows appear only after the stored analyses load, so the test polls instead of asserting
        // at once.
        MyDevicesTest.waitFor(() -> rows(list).size() == 3);
        // newest first: urine 12 (seen), uroflowmeter, urine 11
        List<String> rows = rows(list);
        // Passing the row text as the message shows the actual row when the check fails.
        assertTrue(rows.get(0), rows.get(0).startsWith(activity.getString(R.string.data_from_urine_analyzer, "012 A")));
        assertTrue(rows.get(1).startsWith(activity.getString(R.string.data_from_uroflowmeter) + " new"));
        assertTrue(rows.get(2).startsWith(activity.getString(R.string.data_from_urine_analyzer, "011 A") + " new"));
        // startsWith would still pass if row 0 carried a trailing marker, so its absence is
        // checked separately.
        assertTrue(!rows.get(0).contains(" new"));

        // a tap opens the result and marks the analysis seen
        list.getChildAt(2).performClick();
        // The shadow records the started intent instead of launching it, so the test can read
        // which screen the tap opened.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrineAnalyzerResultActivity.class.getName(), result.getComponent().getClassName());
        // The seen date is written after the click returns, so it is polled from the database
        // through seeDateOf.
        MyDevicesTest.waitFor(() -> seeDateOf(11) != null);
        activity.finish();
        // A fresh screen reloads from the database, so the missing marker proves the seen date was
        // stored and not only drawn.
        activity = openFromMain();
        RecyclerView reopened = activity.findViewById(ViewIds.myAnalyzesRecyclerView);
        MyDevicesTest.waitFor(() -> rows(reopened).size() == 3);
        assertTrue(!rows(reopened).get(2).contains(" new"));

        // a swipe removes the row and marks the analysis deleted; Cancel brings it back in place
        swipeLeft(reopened, 1);
        // Row 1 is the uroflowmeter; the test waits until both the row is gone and its stored
        // deleted flag is set.
        MyDevicesTest.waitFor(() -> rows(reopened).size() == 2 && uroflowmeterDeleted());
        // A second variable is needed because activity is reassigned, and lambdas may only capture
        // effectively final locals.
        MyAnalyzesActivity shown = activity;
        // The Snackbar's action button comes from the Material library's ids and appears after the
        // swipe finishes, hence the poll.
        MyDevicesTest.waitFor(() -> shown.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        shown.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Cancel must both restore the row and clear the deleted flag. The next line checks that
        // the row returns to index 1, its place by date.
        MyDevicesTest.waitFor(() -> rows(reopened).size() == 3 && !uroflowmeterDeleted());
        assertTrue(rows(reopened).get(1).startsWith(activity.getString(R.string.data_from_uroflowmeter)));

        // deleted without undo, it stays out after reopening the screen
        swipeLeft(reopened, 0);
        // Row 0 is urine 12; no Cancel follows, so this deletion stands.
        MyDevicesTest.waitFor(() -> rows(reopened).size() == 2);
        activity.finish();
        activity = openFromMain();
        RecyclerView third = activity.findViewById(ViewIds.myAnalyzesRecyclerView);
        // With urine 12 gone, the uroflowmeter (day 20) is newest, ahead of urine 11 (day 10).
        MyDevicesTest.waitFor(() -> rows(third).size() == 2);
        assertTrue(rows(third).get(0).startsWith(activity.getString(R.string.data_from_uroflowmeter)));
    }

    @Test
    public void newestFirstAndNewUntilSeenAfterInsertion() {
        // The comparator orders by date alone, newest first, so day 20 sorts before day 10 across
        // analysis types.
        AnalyseDateComparator<AnalyseAction> comparator = new AnalyseDateComparator<>();
        AnalyseAction older = new AnalyseAction.UrineAnalyzeAction(urine(1, 10 * DAY, null));
        AnalyseAction newer = new AnalyseAction.UroflowmeterAnalyzeAction(new UroflowmeterAnalyse(false, 20 * DAY, 0L, null, 0, 0, new int[0]));
        List<AnalyseAction> actions = new ArrayList<>(java.util.Arrays.asList(older, newer));
        actions.sort(comparator);
        assertEquals(java.util.Arrays.asList(newer, older), actions);
        // Equal dates compare as 0 even when id and see date differ. List.sort is stable, so such
        // analyses keep their incoming order.
        assertEquals(0, comparator.compare(older, new AnalyseAction.UrineAnalyzeAction(urine(2, 10 * DAY, 5L))));

        // Inflated through a wrapper carrying AppTheme, so the layout resolves the app's theme
        // attributes without an activity.
        View row = android.view.LayoutInflater.from(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.item_my_analyzes, null);
        // Both collaborators are null; binding never reaches them, so only what bind sets on the
        // row is tested.
        AnalyseViewHolder holder = new AnalyseViewHolder(row, null, null);
        // A see date equal to the insertion date (both day 10) still counts as new, so the label
        // shows.
        holder.bindUrineAnalyze(urine(3, 10 * DAY, 10 * DAY));
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.myAnalyzesNewRecordTextView).getVisibility());
        // One millisecond after insertion is the first see date that hides the label.
        holder.bindUrineAnalyze(urine(3, 10 * DAY, 10 * DAY + 1));
        assertEquals(View.GONE, row.findViewById(ViewIds.myAnalyzesNewRecordTextView).getVisibility());
    }

    /**
     * Scans every stored urine analysis for the id. It returns that analysis's see date, or null
     * when it is unseen or no id matches.
     */
    private Long seeDateOf(int analyseId) {
        return AppWiring.onBackground(() -> {
            for (UrineAnalyze each : database.urineDao().getAll()) {
                if (each.getAnalyseId() == analyseId) {
                    return each.getSeeDateInMillis();
                }
            }
            return null;
        });
    }

    private boolean uroflowmeterDeleted() {
        // setUp stores exactly one uroflowmeter analysis, so the first row is that one.
        return AppWiring.onBackground(() -> database.uroflowmeterDao().getAll().get(0).isDeleted());
    }

    /**
     * Starts the list screen with the exact intent the main screen recorded, so any extras the
     * main screen adds reach it.
     */
    static MyAnalyzesActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.mainMyAnalyzesButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MyAnalyzesActivity.class, intent).setup().get();
    }

    /** Each row as its device text, " new" when its label shows. */
    static List<String> rows(RecyclerView list) {
        // Reads only the attached child views in display order, with no forced layout, unlike
        // MyDevicesTest.rows.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String text = ((TextView) row.findViewById(ViewIds.myAnalyzesTypeOfDeviceTextView)).getText().toString();
            rows.add(row.findViewById(ViewIds.myAnalyzesNewRecordTextView).getVisibility() == View.VISIBLE ? text + " new" : text);
        }
        return rows;
    }

    /** Drags a row to the left across the list, as a finger would. */
    static void swipeLeft(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // The touch runs along the row's vertical centre so the drag stays inside the row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts at 90% of the width; for a 1000 px list, DOWN is at x 900.
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each step idles the main looper 10 ms before the next move, so the touch events
            // arrive spread over time as real ones would.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Ten moves of 9% of the width each; for 1000 px: 810, 720 … 0.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - step * list.getWidth() * 0.09f, y, 0));
        }
        // UP lands at 0.9w − 0.9w = 0, the left edge.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - list.getWidth() * 0.9f, y, 0));
        // One second of looper time lets the swipe settle and its removal callbacks run before the
        // caller polls.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }
}
