/*
 * Starts the app as Robolectric does and checks that the Application in use is the app's own
 * class. It then checks the four main-screen buttons by their Russian labels and that start-up
 * requests fine location.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import app.ids.ViewIds;
import application.EttaApplication;
import presentation.screens.main.MainActivity;

/** The app starts through its Application and the main screen shows its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainScreenShowsItsButtonsAndAsksPermissions() {
        // RuntimeEnvironment.getApplication() is the Application Robolectric created for this test
        // run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof EttaApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ViewIds constant must equal the generated resource id, or lookups through ViewIds
        // would miss the views.
        assertEquals(ViewIds.mainLoadDataButton, R.id.mainLoadDataButton);
        assertEquals("Загрузить данные", ((Button) activity.findViewById(ViewIds.mainLoadDataButton)).getText().toString());
        assertEquals("Мои анализы", ((Button) activity.findViewById(ViewIds.mainMyAnalyzesButton)).getText().toString());
        assertEquals("Мои устройства", ((Button) activity.findViewById(ViewIds.mainMyDevicesButton)).getText().toString());
        assertEquals("Помощь", ((Button) activity.findViewById(ViewIds.mainHelpButton)).getText().toString());
        // The shadow keeps the activity's last permission request, so the requested names can be
        // read without any dialog.
        String[] asked = Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains("android.permission.ACCESS_FINE_LOCATION"));
    }
}
