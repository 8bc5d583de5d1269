/*
 * Lists the saved favorite verse texts from DB_Sqlit in a ListView. A tap on a row opens a share
 * chooser, and a long press asks for confirmation and then deletes the entry. import_from_favorite
 * is the single refresh path: it runs once on create and again after each deletion, each time
 * rebuilding the adapter from a fresh query.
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

public class VerseFav extends AppCompatActivity {
    ListView listView_main;
    DB_Sqlit db_fav = new DB_Sqlit(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versefrag_layout);
        listView_main = findViewById(R.id.verse_list);
        // Must run after listView_main is assigned, because import_from_favorite binds the adapter
        // to it.
        import_from_favorite();
        TextView textView = findViewById(R.id.fav_text);
        textView.setText("المفضلة الخاصة بالآيات");
        Toast.makeText(getApplicationContext(), "اضغط على النص للمشاركة", Toast.LENGTH_SHORT).show();
    }

    class listAdapter extends BaseAdapter {
        ArrayList<List_itme_Index> mlistItmes = new ArrayList<>();

        listAdapter(ArrayList<List_itme_Index> mlistItmes) {
            this.mlistItmes = mlistItmes;
        }

        @Override
        public int getCount() {
            return mlistItmes.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the whole List_itme_Index, so callers can read both its id and its title.
            return mlistItmes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A new row is inflated with the application context on every call, and the recycled
            // view is ignored.
            View v = View.inflate(getApplicationContext(), R.layout.row_item, null);

            TextView titleTXT = v.findViewById(R.id.textView_row_item);
            titleTXT.setText(mlistItmes.get(position).getMain_Title());

            titleTXT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the favorite's text, then the signature and the link,
                    // separated by newlines.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mlistItmes.get(position).getMain_Title() + "\n" + getString(R.string.signature) + "\n" + getString(R.string.signature_link));
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(sendIntent, "مشاركة "));
                    }

                }
            });

            titleTXT.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new AlertDialog.Builder(VerseFav.this)
                            .setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletes by the stored row id from the "verse_favorite" table
                                    // and then reloads. The reload replaces the adapter, so
                                    // positions captured by the old rows are never reused.
                                    db_fav.Delete(mlistItmes.get(position).getId(),"verse_favorite");
                                    import_from_favorite();
                                }
                            })
                            .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }).show();
                    // Returning true consumes the long press, so the tap-to-share listener does
                    // not also fire.
                    return true;
                }
            });
            return v;
        }
    }

    /**
     * When no favorites exist, a toast is shown and the list is emptied.
     */
    private void import_from_favorite() {

        // Queries all favorites each time, so the list always matches the database after a
        // deletion.
        ArrayList<List_itme_Index> list_itme_indices = db_fav.getAllList_Favorite();
        if(list_itme_indices.size() == 0){
            Toast.makeText(this, R.string.favorite_is_Empty, Toast.LENGTH_SHORT).show();
            // A null adapter clears any remaining rows, for example after the last favorite is
            // deleted.
            listView_main.setAdapter(null);
        }else {
            listAdapter listAdapter = new listAdapter(list_itme_indices);
            listView_main.setAdapter(listAdapter);
        }

    }

}
