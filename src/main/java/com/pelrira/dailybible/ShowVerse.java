/*
 * Detail screen for one list item: onCreate reads five string extras from its launching intent,
 * puts date, title, content and link into four TextViews, and asks Picasso to load the image
 * address into the ImageView.
 */
package com.pelrira.dailybible;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Shows one list item in full from the string extras the list screens put: date, title, content,
 * the picture named by image, and the link.
 */
public class ShowVerse extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_verse);

        ((TextView) findViewById(R.id.txt_date)).setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.txt_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.textView)).setText(getIntent().getStringExtra("link"));
        // Picasso loads in the background and sets the drawable later, so the picture can appear
        // after the texts.
        Picasso.get().load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.img_today));
    }
}
