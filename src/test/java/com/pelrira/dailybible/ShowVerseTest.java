package com.pelrira.dailybible;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowVerseTest {

    @Test
    public void showsTheWholeItem() throws Exception {
        Host.picasso();
        Host.startApi(Host.content);
        Intent item = new Intent(RuntimeEnvironment.getApplication(), ShowVerse.class)
                .putExtra("id", "2").putExtra("title", "قول عن الصبر").putExtra("content", "بالصبر تقتنى النفوس")
                .putExtra("image", "https://app.example/pics/qawl.png").putExtra("date", "2026-12-16")
                .putExtra("link", "https://app.example/qawl/2");
        ShowVerse show = Robolectric.buildActivity(ShowVerse.class, item).setup().get();

        assertEquals("2026-12-16", ((TextView) show.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("قول عن الصبر", ((TextView) show.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("بالصبر تقتنى النفوس", ((TextView) show.findViewById(R.id.txt_content)).getText().toString());
        assertEquals("https://app.example/qawl/2", ((TextView) show.findViewById(R.id.textView)).getText().toString());
        ImageView picture = show.findViewById(R.id.img_today);
        Host.idleUntil(() -> picture.getDrawable() != null);
    }
}
