/*
 * Lists the saved favorite sayings from DB_Sqlit. A tap on a row shares its text, and a long press
 * asks for confirmation and then deletes it. import_from_favorite reads the whole favorites list
 * and builds a fresh listAdapter over it, both on start and after every delete. Each row keeps its
 * position, and both handlers look up their entry in the adapter's list by that position.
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

public class QawlFav extends AppCompatActivity {

    ListView listView_main;
    /**
     * Created during field initialization, before onCreate runs, with the activity as its context;
     * it is used for both reading and deleting favorites.
     */
    DB_Sqlit db_fav = new DB_Sqlit(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versefrag_layout);
        listView_main = findViewById(R.id.verse_list);

        // Must follow the findViewById above, since import_from_favorite sets the adapter on
        // listView_main.
        import_from_favorite();
        //Title Favorite
        TextView Fav_text=findViewById(R.id.fav_text);
        Fav_text.setText("المفضلة الخاصة بالأقوال");

        //Toast
        Toast.makeText(getApplicationContext(),"اضغط على النص للمشاركة",Toast.LENGTH_SHORT).show();
    }

    private void import_from_favorite() {
        ArrayList<List_itme_Index> allList = db_fav.getAllList_Favorite_qawl();
        // With no favorites a toast is shown and the list is emptied.
        if (allList.size() == 0){
            Toast.makeText(QawlFav.this, R.string.favorite_is_Empty, Toast.LENGTH_SHORT).show();
            listView_main.setAdapter(null);
        }
        else {
            // A new adapter replaces the old one, so after a delete the rows and their positions
            // come from the fresh query.
            listAdapter listAdapter=new listAdapter(allList);
            listView_main.setAdapter(listAdapter);
        }
    }
    class listAdapter extends BaseAdapter{
        ArrayList<List_itme_Index>mlistItmes=new ArrayList<>();
        listAdapter(ArrayList<List_itme_Index>mlistItmes){
            // Keeps a reference to the caller's list instead of copying it, so the initial empty
            // list is replaced right away.
            this.mlistItmes=mlistItmes;
        }
        @Override
        public int getCount() {
            return this.mlistItmes.size();
        }

        @Override
        public Object getItem(int position) {
            return this.mlistItmes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; the database id for deleting is read from the item
            // itself.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row is inflated on every call, and fresh listeners bound to this position are
            // attached to it.
            View convertView= View.inflate(getApplicationContext(), R.layout.row_item,null);

            TextView txt= convertView.findViewById(R.id.textView_row_item);
            // Shows the stored text of the favorite, the same string that the click handler
            // shares.
            txt.setText(this.mlistItmes.get(position).getMain_Title());
            txt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(QawlFav.this).setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes by the stored row id from "qawl_favorite", then
                                    // reloads from the database so positions match the remaining
                                    // rows.
                                    db_fav.Delete(mlistItmes.get(position).getId(),"qawl_favorite");
                                    import_from_favorite();
                                }
                            })
                            .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                                // Choosing no only closes the dialog and leaves the row and the
                                // database unchanged.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text is the favorite followed by the two signature strings, one
                    // per line; the chooser opens only when some activity accepts plain-text
                    // ACTION_SEND.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,mlistItmes.get(position).getMain_Title()+"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));

                    if (sharingIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(sharingIntent, "مشاركة "));
                    }
                }
            });
            return convertView;
        }

    }
}
