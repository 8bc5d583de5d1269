/*
 * Shows the favourites returned by DB_Sqlit's getAllList_Favorite_ta as a list of titles.
 * import_from_favorite queries every row and sets a new adapter, or clears the list when there are
 * none. Tapping a title shares it with two signature strings. A long press asks for confirmation,
 * deletes that row's id from the ta_favorite table, and calls import_from_favorite again so the
 * list matches the database.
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

public class TaFav extends AppCompatActivity {


    ListView listView_main;
    /**
     * Built with the activity as context when the instance is created, before onCreate runs. The
     * loader and the delete handler both use this one instance.
     */
    DB_Sqlit db_fav = new DB_Sqlit(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versefrag_layout);
        listView_main = findViewById(R.id.verse_list);
        import_from_favorite();

        TextView txt = findViewById(R.id.fav_text);
        txt.setText("المفضلة الخاصة بالتأملات");
        Toast.makeText(getApplicationContext(),"اضغط على النص للمشاركة",Toast.LENGTH_SHORT).show();

    }
    private void import_from_favorite() {

        //خد كل البيانات من الداتا بيز ضعها فى مصفوقة
        ArrayList<List_itme_Index> allList = db_fav.getAllList_Favorite_ta();

        // With no favourites a toast is shown and the list is emptied.
        if (allList.size() == 0 ){
            Toast.makeText(this, R.string.favorite_is_Empty, Toast.LENGTH_SHORT).show();
            // Without this, deleting the last favourite would leave the old adapter on screen
            // still showing the removed row.
            listView_main.setAdapter(null);
        }else {

            // A new adapter is built on each reload so that it wraps the freshly queried list.
            listAdapter adapter = new listAdapter(allList);
            listView_main.setAdapter(adapter);


        }
    }

    class  listAdapter extends BaseAdapter{

        ArrayList<List_itme_Index> mlistItmes = new ArrayList<List_itme_Index>();

        listAdapter(ArrayList <List_itme_Index> list_itme_indices){

            mlistItmes = list_itme_indices;
        }

        @Override
        public int getCount() {
            return mlistItmes.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the whole model, while getItemId returns only the position.
            return mlistItmes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Each row is inflated anew with the application context, and convertView is ignored.
            View view = View.inflate(getApplicationContext(),R.layout.row_item,null);

            TextView txt = view.findViewById(R.id.textView_row_item);
            txt.setText(mlistItmes.get(position).getMain_Title());

            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the title, then the signature and signature_link strings,
                    // each on its own line.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,mlistItmes.get(position).getMain_Title()+"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));

                    // The chooser is started only when some app can handle ACTION_SEND; otherwise
                    // the tap does nothing.
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(sendIntent,"مشاركة "));
                    }                }
            });

            txt.setOnLongClickListener(new View.OnLongClickListener() {
                // The dialog is built on TaFav.this because an alert dialog needs an activity
                // window. The position captured for this row picks the id that is deleted.
                @Override
                public boolean onLongClick(View v) {
                    //قم بعمل ديلوج سريع
                    new AlertDialog.Builder(TaFav.this).setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener(){
                                // Deletes the row's id from the ta_favorite table, then reloads
                                // the list with a fresh query and adapter.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    //قم بمسح ال id من الداتا بيز
                                    db_fav.Delete(mlistItmes.get(position).getId(),"ta_favorite");
                                    //قم بالمناداة على احنويت المفضلة تانى بعد ماتعدل
                                    import_from_favorite();


                                }
                            })
                            .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                                // The no button has no action, and the dialog closes by itself
                                // when it is pressed.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    // Returning true consumes the long press, so lifting the finger does not also
                    // fire the share click above.
                    return true;
                }
            });

            return view;
        }
    }
}
