package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerseFavTest {

    @Test
    public void listsTheSavedVerses() {
        VerseFav empty = Robolectric.setupActivity(VerseFav.class);
        assertTrue(ShadowToast.showedToast(empty.getString(R.string.favorite_is_Empty)));

        DB_Sqlit db = new DB_Sqlit(RuntimeEnvironment.getApplication());
        db.Insert_to_favorite("الرب راعي");
        db.Insert_to_favorite("المحبة تتأنى");
        VerseFav activity = Robolectric.setupActivity(VerseFav.class);
        ListView list = activity.findViewById(R.id.verse_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("الرب راعي", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("المحبة تتأنى", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }
}
