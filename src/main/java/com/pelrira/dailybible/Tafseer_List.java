/*
 * Fetches a list of entries from a backend with Volley and shows them as cards in a ListView under
 * a banner ad. onCreate shows a progress dialog and queues a single GET request. A successful
 * response goes to processResponse, which builds a ListModelItem for each element of the "verses"
 * array, adds it to ListHighlights and hands that list to the inner adapter. The success handler,
 * the error handler, onPause and onDestroy all use the one dialog field and guard it with null
 * checks, since any of them may have cleared it. A card tap opens ShowVerse with the entry's
 * fields, and the share button sends its text through a chooser.
 */
package com.pelrira.dailybible;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tafseer_List extends AppCompatActivity {

    /**
     * Only processResponse adds to this list and nothing clears it, so it holds the results of the
     * one request made in onCreate. The adapter reads this same object.
     */
    ArrayList<ListModelItem> ListHighlights = new ArrayList<>();

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    ImageView imgV;
    ListView listView;
    ProgressDialog pDialog;
    int status;
    String username;
    String encodimg;
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);
        // The completion callback does nothing, and the banner request below is sent at once
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        listView = findViewById(R.id.listview);
        setTitle("تفسير اليوم");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("جاري التحميل...");
        // The dialog is shown before the request is queued. processResponse or the error
        // listener hides or dismisses it, and onDestroy dismisses whatever is left.
        pDialog.show();

        requestQueue = Volley.newRequestQueue(this);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "https://app-backend.example/admin/api/tafseer_api.php"
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Volley calls this on the main thread, so processResponse may update views
                // directly.
                processResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("ERROR","Error occurred ",error);
                Toast.makeText(getApplicationContext(), "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                // The dialog can already be null here if onPause dismissed it while the activity
                // was finishing.
                if (pDialog != null) {
                    pDialog.hide();
                }
            }
        });


        //     لاعاده المحاوله لو فيه مشكله فى النت الرسمه وصفر دى تعنى ميعاودش يحمل
        request.setRetryPolicy(new DefaultRetryPolicy(500000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The policy above sets a 500000 ms (500 s) timeout and zero retries. A failed request is
        // never repeated, and the error listener hides the dialog and shows the toast.
        requestQueue.add(request);

    }

    /**
     * A missing or non-array "verses" value throws JSONException, which is only logged, and the
     * dialog is then hidden with no toast. An empty array dismisses and clears the dialog and
     * shows the error toast, so the closing hide is skipped. For example, four valid elements give
     * four ListModelItem entries and four adapter rebuilds, and the last rebuild shows all four.
     */
    private void processResponse(JSONObject response) {

        try {
            // getting JSON array from URL
            JSONArray data = response.getJSONArray("verses");

            // Looping through the array elements
            if(data != null && data.length() > 0) {


                for (int i = 0; i < data.length(); i++) {

                    JSONObject jsonObject = data.getJSONObject(i);

                    // getString throws on a missing key, so every element must contain all six of
                    // these keys.
                    String id = jsonObject.getString("id");
                    String title = jsonObject.getString("title");
                    String content = jsonObject.getString("content");
                    String image = jsonObject.getString("pic_link");
                    String date = jsonObject.getString("date");
                    String link = jsonObject.getString("link");

                    ListHighlights.add(new ListModelItem(id, title, content, image, date,link));
                    // The adapter is rebuilt after each addition. If element 3 lacks a key, the
                    // loop stops with an exception, but entries 0 to 2 are already visible.
                    listAllItem();


                }
            }else {
                if (pDialog != null) {

                    pDialog.dismiss();
                    pDialog = null;
                    Toast.makeText(this, "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
        // hide leaves the dialog object in place, so onPause or onDestroy can still dismiss it
        // afterwards.
        if (pDialog != null) {
            pDialog.hide();
        }
    }
    /**
     * Each call wraps ListHighlights in a new adapter and sets it on the ListView, so every row is
     * redrawn.
     */
    public void listAllItem() {

        listAdapter listAdapter = new listAdapter(ListHighlights);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue that onCreate created, so it stops working once the activity is
        // destroyed.
        requestQueue.stop();
        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // A finishing activity dismisses the dialog here. Setting the field to null prevents
        // onDestroy and the request handlers from using it again.
        if(isFinishing()){
            if (pDialog != null) {

                pDialog.dismiss();
                pDialog = null;
            }
        }
    }


    /**
     * The adapter keeps the list it was given, which is ListHighlights itself, so getCount tracks
     * that list's size.
     */
    class listAdapter extends BaseAdapter {

        ArrayList <ListModelItem> listA = new ArrayList<>();

        public listAdapter(ArrayList <ListModelItem> a ){
            this.listA = a;

        }
        @Override
        public int getCount() {
            return listA.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives back the entry's ID string, not the model, while getItemId gives the position.
            return listA.get(position).ID;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Every call inflates a new row and ignores convertView, so listeners and images never
            // carry over from another row.
            convertView = getLayoutInflater().inflate(R.layout.item_model, null);

            TextView txt_date =convertView.findViewById(R.id.txt_date_item);
            final TextView txt_Content =convertView.findViewById(R.id.txt_content_item);
            TextView txt_title =convertView.findViewById(R.id.txt_title_item);
            final ImageView imgV_cov =convertView.findViewById(R.id.imageView_row_item);
            CardView card_item =convertView.findViewById(R.id.card_item);
            ImageButton share_item =convertView.findViewById(R.id.btn_item_share);

            txt_date.setText(listA.get(position).date);
            txt_title.setText(listA.get(position).title);
            txt_Content.setText(listA.get(position).content);
            // Picasso fetches the pic_link image into this row asynchronously.
            Picasso.get().load(listA.get(position).image).into(imgV_cov);




            card_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ShowVerse.class);
                    // The captured position is read from the list when the card is tapped, so the
                    // extras describe whichever entry is at that index at that moment.
                    intent.putExtra("id", listA.get(position).ID);
                    intent.putExtra("title", listA.get(position).title) ;
                    intent.putExtra("content", listA.get(position).content);
                    intent.putExtra("image", listA.get(position).image) ;
                    intent.putExtra("date", listA.get(position).date);
                    intent.putExtra("link", listA.get(position).link);
                    startActivity(intent);

                }
            });

            share_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ContentValues", "onClick: clicked on:" + listA.get(position).ID);
                    String mtitle = listA.get(position).title ;
                    String mcontent =listA.get(position).content;

                    // The shared text is a fixed header, the title, the content, the app name and
                    // a store address, each on its own line.
                    String shareBody = "تفسير اليوم"+ "\n"+mtitle+"\n"+ mcontent +"\n"+"تطبيق الانجيل اليومي"+"\n"+"https://play.google.com/store/apps/details?id=com.pelrira.dailybible";
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.setType("text/plain");
                    Tafseer_List.this.startActivity(Intent.createChooser(sharingIntent, "تطبيق الانجيل اليومي"));

                }
            });


            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
