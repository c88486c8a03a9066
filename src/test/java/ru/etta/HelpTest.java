/*
 * Drives the help screens under Robolectric. A click on the main screen's help button must start
 * HelpActivity, and each of its three buttons must start its guide. Every guide page text must be
 * long, free of raw tags and styled, and the toolbar back button must finish each screen. Each
 * started intent is read from the shadow activity and used to build the next activity, since
 * Robolectric does not launch activities by itself.
 */
package ru.etta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ids.ViewIds;
import presentation.screens.help.HelpActivity;
import presentation.screens.help.HowToAnalyseActivity;
import presentation.screens.help.HowToConnectActivity;
import presentation.screens.help.HowToLoadActivity;
import presentation.screens.main.MainActivity;

/** Main > Help opens the three guides; every page shows its text with the markup rendered; back closes. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpOpensEachGuideWithRenderedPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.mainHelpButton).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent from its own click.
        Intent helpIntent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), helpIntent.getComponent().getClassName());
        // Built from the captured intent, so HelpActivity receives whatever extras the main screen
        // attached.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, helpIntent).setup().get();

        checkGuide(help, ViewIds.howToAnalyseAppButton, HowToAnalyseActivity.class, ViewIds.howToAnalyseFirstPageInfoTextView,
                ViewIds.howToAnalyseSecondPageInfoTextView, ViewIds.howToAnalyseThirdPageInfoTextView, ViewIds.howToAnalyseFourthPageInfoTextView);
        checkGuide(help, ViewIds.howToConnectAnalyserToPhone, HowToConnectActivity.class, ViewIds.howToConnectFirstPageInfoTextView,
                ViewIds.howToConnectSecondPageInfoTextView, ViewIds.howToConnectThirdPageInfoTextView, ViewIds.howToConnectFourthPageInfoTextView);
        checkGuide(help, ViewIds.howToLoadAnalysesInApp, HowToLoadActivity.class, ViewIds.howToLoadFirstPageInfoTextView,
                ViewIds.howToLoadSecondPageInfoTextView, ViewIds.howToLoadThirdPageInfoTextView);

        clickBack(help.findViewById(ViewIds.helpToolbar));
        // isFinishing turns true once finish has run, which the toolbar's navigation listener is
        // expected to call.
        assertTrue(help.isFinishing());
    }

    /** Clicks the toolbar's navigation (back) button. */
    static void clickBack(Toolbar toolbar) {
        // The navigation icon is an ImageButton child of the Toolbar; every such child is clicked,
        // so any other ImageButton would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static void checkGuide(HelpActivity help, int buttonId, Class<? extends Activity> guide, int... pageIds) {
        help.findViewById(buttonId).performClick();
        // Read after the click, which only queues the intent in the shadow.
        Intent intent = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(guide.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(guide, intent).setup().get();
        for (int pageId : pageIds) {
            CharSequence text = ((TextView) activity.findViewById(pageId)).getText();
            // More than 20 characters rules out an empty or near-empty page.
            assertTrue(text.length() > 20);
            // A leftover angle bracket means the markup was shown raw; the text itself becomes the
            // failure message.
            assertFalse(text.toString(), text.toString().contains("<"));
            // At least one StyleSpan shows that bold or italic markup was turned into spans.
            assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
        }
        // The guides use the same helpToolbar id as the help screen.
        clickBack(activity.findViewById(ViewIds.helpToolbar));
        assertTrue(activity.isFinishing());
    }
}
