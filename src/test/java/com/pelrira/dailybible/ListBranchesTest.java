/*
 * Robolectric tests of the list screens against a server fed api-edge.tsv. Verses gets an empty
 * list and must toast the error, close its progress dialog and set no adapter. Bible_List gets an
 * item lacking a key and must still show the item parsed before it.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the lists do with an empty list and a broken item (api-edge.tsv). */
@RunWith(RobolectricTestRunner.class)
public class ListBranchesTest {
    /**
     * The exact toast the list screens show on failure; ListsTest reuses it.
     */
    static final String error = "يوجد خطأ بالانترنت...";

    @Before
    public void setUp() throws Exception {
        // Each test starts with a new Picasso so image requests from earlier tests cannot delay
        // this one.
        Host.picasso();
    }

    @Test
    public void emptyListShowsTheToastAndClosesTheDialog() throws Exception {
        Host.startApi("src/test/resources/api-edge.tsv");
        Verses verses = Robolectric.setupActivity(Verses.class);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is up right after setup, before any reply has arrived.
        assertTrue(progress.isShowing());
        Host.idleUntil(() -> ShadowToast.showedToast(error));
        assertFalse(progress.isShowing());
        assertNull(((ListView) verses.findViewById(R.id.listview)).getAdapter());
    }

    @Test
    public void anItemMissingAKeyKeepsTheItemsBeforeIt() throws Exception {
        Host.startApi("src/test/resources/api-edge.tsv");
        Bible_List bible = Robolectric.setupActivity(Bible_List.class);
        ListView listView = bible.findViewById(R.id.listview);
        Host.idleUntil(() -> listView.getAdapter() != null);
        assertEquals(1, listView.getAdapter().getCount());
        // Only the item before the broken one is kept; assertEquals on a String passes only if the
        // adapter's item is that same string.
        assertEquals("1", listView.getAdapter().getItem(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
