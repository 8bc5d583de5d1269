/*
 * Entry screen: onCreate first records which row of the bundled daily table belongs to today, then
 * fills a ListView with names and starts the activity at the same position in screens when an
 * entry is tapped. save_index opens DBHelper, has createDB put the database in place, counts the
 * daily rows and writes the day's offset into a private preferences file that other screens read.
 */
package com.pelrira.dailybible;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Calendar;

/**
 * The launcher: saves today's row of the daily table, then lists the screens; a tap opens one.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to names: entry i of names opens screens[i], so both arrays must keep the same
     * length and order.
     */
    static final Class<?>[] screens = {Verse.class, Sala.class, Qawl.class, Verses.class, Bible_List.class,
            Today_List.class, Ta2mol_List.class, Tafseer_List.class, Qawl_List.class,
            VerseFav.class, QawlFav.class, SalaFav.class, TaFav.class, BibleFav.class, FavActivity.class};
    static final String[] names = {"آية اليوم", "صلاة اليوم", "قول اليوم", "آيات اليوم", "انجيل اليوم",
            "نصيب اليوم", "تأمل اليوم", "تفسير اليوم", "أقوال اليوم",
            "مفضلة الآيات", "مفضلة الأقوال", "مفضلة الصلوات", "مفضلة التأملات", "مفضلة الكتاب المقدس", "المفضلة"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the list exists, so the index is already written by the time any daily
        // screen can be opened from here.
        save_index();

        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }

    /**
     * Verse, Sala and Qawl show the row saved under "index" in "savefile": one row a day, from the
     * first row on the first day of the year, starting again after the last row.
     */
    private void save_index() {
        DBHelper db = new DBHelper(getApplicationContext());
        try {
            // An IOException here is only printed; the daily query below still runs.
            db.createDB();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Cursor cursor = db.viewDataDaily();
        int rows = cursor.getCount();
        cursor.close();
        db.close();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // DAY_OF_YEAR starts at 1, so day 1 gives index 0; with 5 rows, day 6 gives (6 - 1) % 5 =
        // 0 again and day 33 gives 32 % 5 = 2. apply writes in the background.
        getSharedPreferences("savefile", MODE_PRIVATE).edit().putInt("index", (day - 1) % rows).apply();
    }
}
