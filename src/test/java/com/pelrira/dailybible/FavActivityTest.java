/*
 * Checks FavActivity's tabs and its verse list. Two verse favorites are inserted, then the tabs
 * are visited from last to first. For each tab the test checks its text, the pager position and
 * the class of the single resumed fragment. The first fragment's list is then read and emptied
 * through two confirmed deletes.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    @Test
    public void showsEachFragmentInItsTab() {
        DB_Sqlit db = new DB_Sqlit(RuntimeEnvironment.getApplication());
        db.Insert_to_favorite("الرب راعي");
        db.Insert_to_favorite("المحبة تتأنى");
        FavActivity fav = Robolectric.setupActivity(FavActivity.class);
        assertEquals(fav.getString(R.string.title_activity_fav), fav.getTitle().toString());
        TabLayout tabs = fav.findViewById(R.id.tabs);
        ViewPager pager = fav.findViewById(R.id.view_pager);
        int[] names = {R.string.frag1, R.string.frag2, R.string.frag3};
        Class<?>[] fragments = {Verse_Frag.class, Bible_Frag.class, Ta_Frag.class};
        assertEquals(3, tabs.getTabCount());
        // Going 2, 1, 0 makes every select a real page change; selecting tab 0 first would change
        // nothing, since page 0 is already current.
        for (int i = 2; i >= 0; i--) {
            assertEquals(fav.getString(names[i]), tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Tab selection posts the pager's work to the main looper; idling runs it before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = null;
            for (Fragment f : fav.getSupportFragmentManager().getFragments()) {
                // With only the current page resumed, the resumed fragment found here is the one
                // on screen.
                if (f.isResumed()) {
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }

        // Fragment 0 is taken to be the Verse_Frag, added when page 0 was built at startup.
        ListView verses = fav.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.verse_list);
        assertEquals("الرب راعي", ((TextView) verses.getChildAt(0)).getText().toString());
        assertEquals("المحبة تتأنى", ((TextView) verses.getChildAt(1)).getText().toString());
        // Each positive answer removes the current first row from both the table and the adapter;
        // after two the list is empty.
        Host.answer(verses.getChildAt(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.getAllList_Favorite().size());
        assertEquals(1, verses.getAdapter().getCount());
        Host.answer(verses.getChildAt(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, verses.getCount());
    }
}
