/*
 * Robolectric test of the Bible favorites flow: an empty table makes BibleFav toast, two rows
 * inserted through DB_Sqlit are listed in insertion order, a tap starts Bible with the saved
 * address, and the long-press dialog deletes a row only on the positive answer. The intent
 * BibleFav starts is replayed into a real Bible activity to check what its WebView loaded.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BibleFavTest {

    @Test
    public void reopensAndDeletesSavedPages() {
        Context app = RuntimeEnvironment.getApplication();
        // This launch comes before any insert, so favorite_bible is still empty and only the toast
        // is checked.
        Robolectric.setupActivity(BibleFav.class);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.favorite_is_Empty)));

        DB_Sqlit db = new DB_Sqlit(app);
        db.Insert_to_favorite_bible("يوحنا 3", "https://bible.example/john/3");
        db.Insert_to_favorite_bible("مزمور 23", "https://bible.example/psalm/23");
        BibleFav fav = Robolectric.setupActivity(BibleFav.class);
        ListView list = fav.findViewById(R.id.verse_list);
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("يوحنا 3", first.getText().toString());

        first.performClick();
        Intent page = shadowOf(fav).getNextStartedActivity();
        // Feeding the started intent to Bible shows that the extra name and value match what Bible
        // reads.
        Bible bible = Robolectric.buildActivity(Bible.class, page).setup().get();
        assertEquals("https://bible.example/john/3", shadowOf((WebView) bible.findViewById(R.id.web)).getLastLoadedUrl());

        // The negative answer keeps both rows; the positive one then removes the first, and the
        // adapter shrinks without the screen being reopened.
        Host.answer(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getAllList_Favorite_bible().size());
        Host.answer(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("مزمور 23", ((List_bible_Index) db.getAllList_Favorite_bible().get(0)).getMain_Title());
        // After the first delete, child 0 holds the remaining row, which is removed next.
        Host.answer(list.getChildAt(0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getCount());
    }
}
