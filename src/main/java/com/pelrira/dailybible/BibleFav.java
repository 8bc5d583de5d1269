/*
 * Lists the titles saved in the favorite_bible table of DB_Sqlit and lets the user act on them.
 * import_from_favorite reads every row and installs a fresh listAdapter, or a null adapter when no
 * rows are left. A tap on a row starts Bible with that row's page_id. A long press asks for
 * confirmation, deletes the row by id and calls import_from_favorite again, so the list and the
 * positions captured by the listeners keep matching the table.
 */
package com.pelrira.dailybible;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BibleFav extends AppCompatActivity {
    /**
     * Constructing the helper only stores the context; SQLiteOpenHelper opens or creates mdata.db
     * on the first getReadableDatabase call, which happens here during onCreate.
     */
    DB_Sqlit db_fav = new DB_Sqlit(this);
    ListView listView_main;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.versefrag_layout);
        listView_main = findViewById(R.id.verse_list);
        // Must run after listView_main is found, since import_from_favorite sets the adapter on
        // it.
        import_from_favorite();

        TextView str =  findViewById(R.id.fav_text);
        str.setText("المفضلة الخاصة بالكتاب المقدس");
    }

    /**
     * Rebuilds the adapter from the table on each call. An empty table shows a toast and empties
     * the list.
     */
    private void import_from_favorite() {
        ArrayList<List_bible_Index> arrayList = db_fav.getAllList_Favorite_bible();
        if (arrayList.size()==0){
            Toast.makeText(this,R.string.favorite_is_Empty,Toast.LENGTH_SHORT).show();
            // A null adapter clears rows still shown from an earlier load, for example after the
            // last favorite is deleted.
            listView_main.setAdapter(null);
        }else {
            listAdapter listAdapter = new listAdapter(arrayList);
            listView_main.setAdapter(listAdapter);
        }

    }
    class listAdapter extends BaseAdapter {
        ArrayList<List_bible_Index> mlistItmes = new ArrayList<>();

        listAdapter(ArrayList<List_bible_Index> list) {
            mlistItmes = list;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so each row gets its own listeners bound to
            // this position.
            View view = View.inflate(getApplicationContext(), R.layout.row_item, null);
            TextView textview = view.findViewById(R.id.textView_row_item);
            textview.setText(mlistItmes.get(position).getMain_Title());
            textview.setMaxLines(3);
            textview.setEllipsize(TextUtils.TruncateAt.END);

            // Read once at bind time; the click listener sends this value rather than looking the
            // row up again.
            final String page_id = mlistItmes.get(position).getPage_id();
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BibleFav.this, Bible.class);
                    intent.putExtra("page_id", page_id);
                    startActivity(intent);
                }
            });

            textview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(BibleFav.this)
                            .setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                            // Deletes by the row's id column, not by its list position; the
                            // captured position stays valid because the adapter is rebuilt after
                            // every delete.
                            db_fav.Delete(mlistItmes.get(position).getId(),"favorite_bible");
                            import_from_favorite();
                                }
                            })
                            .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {}
                            })
                            .show();
                    // Returning true consumes the long press, so the tap listener does not also
                    // start Bible.
                    return true;
                }
            });

            return view;
        }
    }
}
