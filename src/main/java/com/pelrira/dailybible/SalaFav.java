/*
 * Lists the saved prayer favourites, sharing a text when it is tapped and deleting it after a
 * confirmation when it is long-pressed. import_from_favorite reads the full list from DB_Sqlit and
 * installs a new adapter; it runs at creation and again after each delete, so the screen always
 * mirrors the table. The adapter keeps the list it was given and maps each row position to that
 * list's item.
 */
package com.pelrira.dailybible;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SalaFav extends AppCompatActivity {
    ListView listView_main;
    DB_Sqlit db_fav = new DB_Sqlit(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versefrag_layout);

        listView_main = findViewById(R.id.verse_list);
        TextView fav_text=findViewById(R.id.fav_text);
        import_from_favorite();
        fav_text.setText("المفضلة الخاصة بالصلوات");
        Toast.makeText(getApplicationContext(), "اضغط على النص للمشاركة", Toast.LENGTH_SHORT).show();




    }



    private void import_from_favorite() {

        ArrayList<List_itme_Index> mlistItmes;
        mlistItmes = db_fav.getAllList_Favorite_sala();

        // When there are no favourites, a toast is shown and the list is emptied.
        if (mlistItmes.size() == 0) {
            Toast.makeText(this, R.string.favorite_is_Empty, Toast.LENGTH_SHORT).show();
            // Clearing the adapter also removes rows left from an earlier load, e.g. after the
            // last favourite is deleted.
            listView_main.setAdapter(null);


        } else {


            // A fresh adapter is built on every reload instead of updating the old one.
            listAdapter adapter = new listAdapter(mlistItmes);
            listView_main.setAdapter(adapter);

        }


    }

    class listAdapter extends BaseAdapter {
        ArrayList<List_itme_Index> mlistItmes;

        listAdapter(ArrayList<List_itme_Index> listItmes) {
            mlistItmes = listItmes;
        }

        @Override
        public int getCount() {
            return mlistItmes.size();
        }

        @Override
        public Object getItem(int position) {
            return mlistItmes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id; database ids come from getId on the item.
            return position;

        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call and the recycled view is ignored, so the
            // listeners below always capture this call's position.
            view = View.inflate(getApplicationContext(), R.layout.row_item, null);
            TextView textView_show_Text = view.findViewById(R.id.textView_row_item);
            textView_show_Text.setText(mlistItmes.get(position).getMain_Title());
            textView_show_Text.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            // Shares the title, signature and link, newline-separated; nothing
                            // happens if no app accepts plain-text ACTION_SEND.
                            intent.putExtra(Intent.EXTRA_TEXT, mlistItmes.get(position).getMain_Title()+"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(intent, "مشاركة "));
                            }
                        }
                    });

             textView_show_Text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    new AlertDialog.Builder(SalaFav.this)
                            .setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                            // Deletes by the item's database id from the
                                            // "sala_favorite" table, then reloads so the list and
                                            // positions match the table again.
                                            db_fav.Delete(mlistItmes.get(position).getId(), "sala_favorite");
                                            import_from_favorite();


                                        }
                                    }
                            ).setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                        }
                    }).show();

                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            return view;

        }
    }
}
