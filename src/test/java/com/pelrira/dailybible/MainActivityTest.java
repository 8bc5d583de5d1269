/*
 * Robolectric tests of the launcher. Every list entry must start the matching activity, and that
 * activity must be declared so the package manager resolves it. Starting the launcher must also
 * store today's daily-table offset in savefile.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensEachScreenItNames() {
        // Kept as a separate copy rather than reading MainActivity.screens, so any reorder or
        // omission there fails here.
        Class<?>[] screens = {Verse.class, Sala.class, Qawl.class, Verses.class, Bible_List.class, Today_List.class,
                Ta2mol_List.class, Tafseer_List.class, Qawl_List.class, VerseFav.class, QawlFav.class,
                SalaFav.class, TaFav.class, BibleFav.class, FavActivity.class};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.listview);
        assertEquals(screens.length, list.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Each click starts one intent, read back at once by getNextStartedActivity.
            list.performItemClick(list.getChildAt(i), i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertNotNull(main.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void savesTodaysRowOfTheDailyTable() {
        Robolectric.setupActivity(MainActivity.class);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // 5 is the bundled daily row count, and the default of -1 makes a missing write fail; on
        // day 100 the expected index is 99 % 5 = 4.
        assertEquals((day - 1) % 5, RuntimeEnvironment.getApplication()
                .getSharedPreferences("savefile", Context.MODE_PRIVATE).getInt("index", -1));
    }
}
