/*
 * Parameterized over the six list screens, each with the heading its share text starts with and
 * the title, content and link of its first item. setUp resets Picasso and starts the server on
 * Host.content. The first test waits until both rows are laid out and the row picture has loaded,
 * then checks the row texts, the share text and the intent that opens ShowVerse. The second stops
 * the server to exercise the error path.
 */
package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Each list screen against the content API stand-in. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListsTest {
    @Parameters(name = "{0}")
    public static List<Object[]> lists() {
        // Title, content and link belong to the first item each screen gets from the content file;
        // the heading is that screen's own prefix for shared text.
        return Arrays.asList(new Object[][]{
                {Verses.class, "آية اليوم", "آية اليوم الأولى", "الرب نوري وخلاصي ممن أخاف", "https://api.example/verses/1"},
                {Bible_List.class, "انجيل اليوم", "إنجيل متى 5", "طوبى للمساكين بالروح", "https://api-host.example/bible/1"},
                {Today_List.class, "نصيب اليوم", "نصيب اليوم", "اطلبوا أولا ملكوت الله وبره", "https://verses-api.example/today/1"},
                {Ta2mol_List.class, "تأمل اليوم", "تأمل في المحبة", "المحبة تستر كثرة من الخطايا", "https://app-backend.example/ta2mol/1"},
                {Tafseer_List.class, "تفسير اليوم", "تفسير المزمور 23", "الراعي يقود خرافه إلى المراعي الخضر", "https://app-backend.example/tafseer/1"},
                {Qawl_List.class, "قول اليوم", "قول عن الصلاة", "الصلاة نور النفس", "https://app.example/qawl/1"},
        });
    }

    private final Class<? extends Activity> list;
    private final String heading, title, content, link;

    public ListsTest(Class<? extends Activity> list, String heading, String title, String content, String link) {
        this.list = list;
        this.heading = heading;
        this.title = title;
        this.content = content;
        this.link = link;
    }

    @Before
    public void setUp() throws Exception {
        Host.picasso();
        // The server must be up before setupActivity, because each screen starts its request while
        // being set up.
        Host.startApi(Host.content);
    }

    @Test
    public void showsSharesAndOpensTheServersItems() throws Exception {
        Activity activity = Robolectric.setupActivity(list);
        ListView listView = activity.findViewById(R.id.listview);
        // Waits for the adapter, its two items and at least one laid-out child, since row views
        // exist only after layout.
        Host.idleUntil(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 2
                && listView.getChildCount() > 0);

        View row = listView.getChildAt(0);
        assertEquals("2026-12-15", ((TextView) row.findViewById(R.id.txt_date_item)).getText().toString());
        assertEquals(title, ((TextView) row.findViewById(R.id.txt_title_item)).getText().toString());
        assertEquals(content, ((TextView) row.findViewById(R.id.txt_content_item)).getText().toString());
        ImageView picture = row.findViewById(R.id.imageView_row_item);
        // Picasso decodes in the background and delivers on the main looper, so idleUntil keeps
        // pumping until the drawable is set.
        Host.idleUntil(() -> picture.getDrawable() != null);

        row.findViewById(R.id.btn_item_share).performClick();
        // Only the prefix is compared: heading, title and content, each followed by a newline;
        // whatever comes after is not checked.
        assertTrue(Host.shared(activity).startsWith(heading + "\n" + title + "\n" + content + "\n"));

        row.findViewById(R.id.card_item).performClick();
        // Tapping the card starts ShowVerse with the item's strings as extras; title and link are
        // checked here.
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowVerse.class.getName(), show.getComponent().getClassName());
        assertEquals(title, show.getStringExtra("title"));
        assertEquals(link, show.getStringExtra("link"));
    }

    @Test
    public void unreachableServerShowsTheErrorAndClosesTheDialog() throws Exception {
        // Up in setUp, so that its certificate exists, then gone.
        Host.stopApi();
        // With nothing listening the request fails, and the screen must show the same error toast
        // and dismiss its progress dialog.
        Robolectric.setupActivity(list);
        Dialog progress = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> ShadowToast.showedToast(ListBranchesTest.error));
        assertFalse(progress.isShowing());
    }
}
