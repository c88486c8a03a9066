package ru.etta;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

/** The resources that aapt builds reach Robolectric, with the view ids the code hard-codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {

    @Test
    public void resourcesResolveWithPinnedIds() {
        Application context = RuntimeEnvironment.getApplication();
        assertEquals("Основное устройство не выбрано", context.getString(R.string.no_default_device));
        assertEquals(ViewIds.mainLoadDataButton, R.id.mainLoadDataButton);
        assertEquals("mainLoadDataButton", context.getResources().getResourceEntryName(ViewIds.mainLoadDataButton));
    }
}
