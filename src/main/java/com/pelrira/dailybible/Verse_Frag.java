/*
 * A fragment that shows the saved favorite verses and lets a long press delete one after
 * confirmation; a tap on a row does nothing. The fragment's onCreate creates db_fav, and
 * onCreateView finds the ListView. Both call import_from_favorite, which binds rows only once the
 * ListView exists. After a deletion, the same method re-queries the database and replaces the
 * adapter.
 */
package com.pelrira.dailybible;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class Verse_Frag extends Fragment {
    ListView listView_main ;
    Context mContext ;
    /**
     * Assigned in onCreate, which runs before onCreateView, so it is ready when the list is first
     * bound.
     */
    DB_Sqlit db_fav ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(
                R.layout.versefrag_layout, container, false);
        listView_main = layout.findViewById(R.id.verse_list);
        // This is the first call that actually binds rows, because listView_main has just been
        // assigned.
        import_from_favorite();
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db_fav = new DB_Sqlit(getActivity());
        // On first creation listView_main is still null here, so this call only runs the query and
        // binds nothing.
        import_from_favorite();
    }

    class listAdapter extends BaseAdapter {
        ArrayList<List_itme_Index> mlistItmes = new ArrayList<>();

        listAdapter(ArrayList<List_itme_Index> mlistItmes) {
            this.mlistItmes=mlistItmes ;
        }

        @Override
        public int getCount() {
            return mlistItmes.size();
        }

        @Override
        public Object getItem(int i) {
            return mlistItmes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i ;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // Inflates a new row from the activity's context on every call and ignores the
            // recycled view.
            View v = View.inflate(getActivity(), R.layout.row_item, null);

            TextView titleTXT = v.findViewById(R.id.textView_row_item);
            titleTXT.setText(mlistItmes.get(position).getMain_Title());
            // The click handler is empty, so a tap on a row has no effect here.
            titleTXT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            titleTXT.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The dialog is built on the fragment's context, so it needs the fragment to
                    // be attached when a row is long-pressed.
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.Delete_MessagText)
                            .setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.Delete_dilogTitle)
                            .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletes by the item's stored id from "verse_favorite" and
                                    // then rebuilds the list from a new query.
                                    db_fav.Delete(mlistItmes.get(position).getId(),"verse_favorite");
                                    import_from_favorite();

                                }
                            })
                            .setNegativeButton(R.string.dilog_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();

                    // Returning true consumes the long press so it does not also count as a tap.
                    return true;
                }
            });

            return v;
        }


    }
    /**
     * An empty result empties the list.
     */
    private void import_from_favorite(){

        // Runs the query on every call, even when there is no list view to fill yet.
        ArrayList<List_itme_Index> list_itme_indices = db_fav.getAllList_Favorite();
        // onCreate runs before the list view exists
        if(list_itme_indices.size() != 0 && listView_main != null){
            listAdapter listAdapter = new listAdapter(list_itme_indices);
            listView_main.setAdapter(listAdapter);

        } else if (listView_main != null) {
            // An empty result unbinds the adapter so deleted rows disappear.
            listView_main.setAdapter(null);
        }


    }
}
