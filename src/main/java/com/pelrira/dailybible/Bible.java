/*
 * Shows one web page: onCreate inflates the layout, finds its WebView and has it load the address
 * carried as the page_id string extra of the intent that started this activity.
 */
package com.pelrira.dailybible;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the Bible page whose address BibleFav passes as the page_id extra.
 */
public class Bible extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible);

        WebView web = findViewById(R.id.web);
        web.loadUrl(getIntent().getStringExtra("page_id"));
    }
}
