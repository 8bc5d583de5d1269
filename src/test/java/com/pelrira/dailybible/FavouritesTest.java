/*
 * Parameterized over VerseFav, QawlFav, SalaFav and TaFav, each with its table number. Each run
 * first checks the empty toast. It then inserts two rows into the screen's own table and one into
 * each of the other three. The screen must list only its own two rows, share a tapped row with the
 * signature lines, and delete a row only after a positive answer, leaving the other tables
 * untouched.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Each favourites screen lists its own table, shares a row on a tap, deletes it after a yes. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FavouritesTest {
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Table numbers follow the same 0 to 3 order as Host.favourites and insert below.
        return Arrays.asList(new Object[][]{{VerseFav.class, 0}, {QawlFav.class, 1}, {SalaFav.class, 2}, {TaFav.class, 3}});
    }

    private final Class<? extends Activity> screen;
    private final int table;

    public FavouritesTest(Class<? extends Activity> screen, int table) {
        this.screen = screen;
        this.table = table;
    }

    /**
     * Maps table numbers to the DB_Sqlit inserts in the same order as Host.favourites maps reads;
     * 3 and any other number go to the ta table.
     */
    private static boolean insert(DB_Sqlit db, int table, String text) {
        switch (table) {
            case 0:
                return db.Insert_to_favorite(text);
            case 1:
                return db.Insert_to_favorite_qawl(text);
            case 2:
                return db.Insert_to_favorite_sala(text);
            default:
                return db.Insert_to_favorite_ta(text);
        }
    }

    /**
     * Has the adapter build the row view with no recycled view instead of reading list children,
     * so it works for any adapter position.
     */
    private static String text(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void listsSharesAndDeletesItsOwnRows() {
        Context app = RuntimeEnvironment.getApplication();
        Host.shareTarget();
        Robolectric.setupActivity(screen);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.favorite_is_Empty)));

        DB_Sqlit db = new DB_Sqlit(app);
        insert(db, table, "الرب راعي");
        insert(db, table, "المحبة تتأنى");
        // One filler row in each other table shows that a screen reads only its own table.
        for (int other = 0; other < 4; other++) {
            if (other != table) {
                insert(db, other, "غيره");
            }
        }
        Activity activity = Robolectric.setupActivity(screen);
        ListView list = activity.findViewById(R.id.verse_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("الرب راعي", text(list, 0));
        assertEquals("المحبة تتأنى", text(list, 1));

        TextView first = (TextView) list.getChildAt(0);
        first.performClick();
        assertEquals("الرب راعي\n" + app.getString(R.string.signature) + "\n" + app.getString(R.string.signature_link),
                Host.shared(activity));

        // The negative answer keeps both rows; the positive one removes the first and the adapter
        // updates in place.
        Host.answer(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, Host.favourites(table).size());
        Host.answer(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("المحبة تتأنى", text(list, 0));
        // The first row of every table after the delete: the screen's own table now starts with
        // its second row, and the others still hold their filler.
        for (int t = 0; t < 4; t++) {
            assertEquals(t == table ? "المحبة تتأنى" : "غيره", Host.favourites(t).get(0).getMain_Title());
        }
        Host.answer(list.getChildAt(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
    }
}
