/*
 * Parameterized Robolectric test run once each for Verse, Qawl and Sala. Each run stores index 3
 * in savefile, registers an app that accepts shared text and opens the screen. It then checks the
 * shown text and layout heights, followed by the share, copy and favorite items of the bottom
 * navigation bar. It ends by reading the favorites table whose number the run was given.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The verse, prayer and saying of the day, each from its column of the bundled daily table. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DailyTest {
    /**
     * Each row holds the screen, the heading put in front of shared text only, the text expected
     * at index 3, and the Host.favourites table number that screen saves to; {0} names each run
     * after its screen class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {Verse.class, "آية اليوم: ", "المحبة تتأنى وترفق", 0},
                {Qawl.class, "قول اليوم: ", "الصبر طريق السلام", 1},
                {Sala.class, "صلاة اليوم: ", "علمني يا رب أن أحب الآخرين كما أحببتني", 2},
        });
    }

    private final Class<? extends Activity> screen;
    private final String heading, text;
    private final int table;

    public DailyTest(Class<? extends Activity> screen, String heading, String text, int table) {
        this.screen = screen;
        this.heading = heading;
        this.text = text;
        this.table = table;
    }

    @Test
    public void showsSharesCopiesAndSavesTheSavedDaysRow() {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the activity starts, so the screen shows row 3 rather than the row
        // MainActivity would compute for today.
        app.getSharedPreferences("savefile", Context.MODE_PRIVATE).edit().putInt("index", 3).apply();
        Host.shareTarget();
        // Shared and copied text carry the two signature lines; the favorite row stores the bare
        // text.
        String signed = text + "\n" + app.getString(R.string.signature) + "\n" + app.getString(R.string.signature_link);

        Robolectric.setupActivity(screen);
        Activity activity = Robolectric.setupActivity(screen);
        TextView shown = activity.findViewById(R.id.txt_content);
        assertEquals(text, shown.getText().toString());
        // The height checks catch a layout where the content collapses to nothing or the bar is
        // pushed below the window.
        assertTrue(((View) shown.getParent()).getHeight() > 0);
        BottomNavigationView bar = activity.findViewById(R.id.navigationView);
        assertTrue(bar.getBottom() <= activity.findViewById(android.R.id.content).getHeight());

        // Selecting a bar item runs its action; share must open a chooser whose text starts with
        // the heading.
        bar.setSelectedItemId(R.id.share);
        assertEquals(heading + signed, Host.shared(activity));

        bar.setSelectedItemId(R.id.copy);
        assertEquals(signed, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(app.getString(R.string.copy_text_to_clipboard), ShadowToast.getTextOfLatestToast());

        // A second press must not add a duplicate: the toast changes to the already-exists message
        // and the table still holds exactly one row.
        bar.setSelectedItemId(R.id.fav);
        assertEquals(app.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        bar.setSelectedItemId(R.id.fav);
        assertEquals(app.getString(R.string.Title_exists_in_the_Favorites), ShadowToast.getTextOfLatestToast());
        List<List_itme_Index> saved = Host.favourites(table);
        assertEquals(1, saved.size());
        assertEquals(text, saved.get(0).getMain_Title());
    }
}
