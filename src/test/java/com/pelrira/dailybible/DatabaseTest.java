/*
 * Robolectric tests of the two database helpers. DBHelper must copy its bundled database on the
 * first createDB only, so later edits survive, and must read articles by title. DB_Sqlit must keep
 * a settings row whose font size and text color survive closing and reopening.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Opens a new DBHelper on each call, so each count comes from a newly opened helper and not an
     * earlier cursor.
     */
    private int days() {
        Cursor daily = new DBHelper(app).viewDataDaily();
        int count = daily.getCount();
        daily.close();
        return count;
    }

    @Test
    public void copiesTheAssetOnFirstUseOnly() throws IOException {
        DBHelper first = new DBHelper(app);
        first.createDB();
        // The bundled table has 5 daily rows; deleting ids above 2 leaves 2, and the second
        // createDB must not copy the asset again, or the count would be back at 5.
        assertEquals(5, days());
        first.getWritableDatabase().execSQL("delete from daily where id > ?", new Object[]{2});
        first.close();

        new DBHelper(app).createDB();
        assertEquals(2, days());
    }

    @Test
    public void readsArticlesByTitle() throws IOException {
        DBHelper db = new DBHelper(app);
        db.createDB();
        // get_full_maqal returns the stored HTML body for an exact title; viewDatatitle lists the
        // 3 titles, with المحبة first.
        assertEquals("<p>الصلاة حديث القلب مع الله.</p>", db.get_full_maqal("الصلاة"));
        Cursor titles = db.viewDatatitle();
        assertEquals(3, titles.getCount());
        titles.moveToFirst();
        assertEquals("المحبة", titles.getString(titles.getColumnIndex("title")));
        titles.close();
    }

    @Test
    public void keepsTheSettingsRow() {
        DB_Sqlit db = new DB_Sqlit(app);
        // Defaults before any update: font size 110 and color -9109599, both kept as strings.
        assertEquals("110", db.get_fontsize());
        assertEquals("-9109599", db.get_text_color());
        db.update_setting_fontsize("130");
        db.update_setting_text_color("-16777216");
        db.close();

        // A new instance after close shows that the updates were written to the database and not
        // just held in the old object.
        DB_Sqlit reopened = new DB_Sqlit(app);
        assertEquals("130", reopened.get_fontsize());
        assertEquals("-16777216", reopened.get_text_color());
    }
}
