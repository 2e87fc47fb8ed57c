/*
 * Drives the app from its launcher entry through a language button to the English or Telugu list.
 * It checks the eight row images, that a row click starts the player with its 1-based number, and
 * that Back finishes the list. The player tests reuse clickText and nextStarted.
 */
package com.cyvefen.ncpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher, the two lists and the rows that open the players. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Searches the whole window for views showing the text and requires exactly one, so a missing
     * or duplicated label fails, with the text as message, before any click.
     */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    /**
     * Takes the next intent the activity started from the shadow's queue, or null when none is
     * left.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app as the launcher does, presses a language and checks the list that opens. */
    private void checkList(String language, Class<?> listClass, int[] rows, Class<?> playerClass) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvefen.ncpl");
        assertEquals(Mainscreen.class.getName(), launch.getComponent().getClassName());
        Mainscreen screen = Robolectric.buildActivity(Mainscreen.class, launch).setup().get();

        clickText(screen, language);
        Intent opened = nextStarted(screen);
        assertEquals(listClass.getName(), opened.getComponent().getClassName());

        // asSubclass lets one call build both List and List1, handing on the intent the language
        // button sent.
        List list = Robolectric.buildActivity(listClass.asSubclass(List.class), opened).setup().get();
        ListView lv = list.findViewById(R.id.list);
        assertEquals(8, lv.getAdapter().getCount());
        for (int k = 0; k < 8; k++) {
            // With no view to recycle, getView inflates row k; its txt3 image must come from the
            // k-th expected drawable.
            ImageView row = lv.getAdapter().getView(k, null, lv).findViewById(R.id.txt3);
            assertEquals(rows[k], shadowOf(row.getDrawable()).getCreatedFromResId());
        }
        for (int k : new int[] {1, 6}) {
            // Positions 0 and 5 must send numbers 1 and 6, so the extra is the position plus one,
            // and the default 0 catches a missing extra.
            lv.performItemClick(null, k - 1, k - 1);
            Intent row = nextStarted(list);
            assertEquals(playerClass.getName(), row.getComponent().getClassName());
            assertEquals(k, row.getIntExtra("numbers", 0));
        }
        clickText(list, "Back");
        assertTrue(list.isFinishing());
    }

    @Test
    public void englishListOpensMain() {
        checkList("English", List.class, new int[] {R.drawable.baa1, R.drawable.baa2, R.drawable.baa3,
                R.drawable.baa4, R.drawable.baa5, R.drawable.baa6, R.drawable.baa7, R.drawable.baa8}, Main.class);
    }

    @Test
    public void teluguListOpensMain1() {
        checkList("Telugu", List1.class, new int[] {R.drawable.tl1, R.drawable.tl2, R.drawable.tl3,
                R.drawable.tl4, R.drawable.tl5, R.drawable.tl6, R.drawable.tl7, R.drawable.tl8}, Main1.class);
    }
}
