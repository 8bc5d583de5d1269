/*
 * Downloads a list of daily entries as JSON with Volley, turns each element of its verses array
 * into a ListModelItem and shows the entries as cards. onCreate starts the banner ad, shows a
 * progress dialog and queues one GET request. The success path goes through processResponse, which
 * fills ListHighlights and rebinds the list; the error path shows a toast. Each card opens
 * ShowVerse with all six fields as extras, and its share button sends the title and content as
 * plain text. The callbacks and lifecycle methods share pDialog and null it after dismissing, so
 * later checks skip it.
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

public class Bible_List extends AppCompatActivity {

    RequestQueue requestQueue;
    ProgressDialog pDialog;
    ListView listView;
    int status;
    String username;
    String encodimg;
    ImageView imgV;
    /**
     * Backing list for the adapter; processResponse appends to it, and listAllItem passes this
     * same list to each new adapter.
     */
    ArrayList<ListModelItem> ListHighlights = new ArrayList<ListModelItem>();
    private AdView mAdView;

    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);
        // The completion callback is empty, so the ad request below is built without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        listView = findViewById(R.id.listview);
        setTitle("انجيل اليوم");
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("جاري التحميل...");
        // The dialog stays up until processResponse or the error listener dismisses or hides it.
        pDialog.show();
        requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(
                com.android.volley.Request.Method.GET,
                "https://api-host.example/admin/api/bible_api.php",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        processResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("ERROR","Error occurred ",error);
                        Toast.makeText(getApplicationContext(),"يوجد خطأ بالانترنت...",Toast.LENGTH_SHORT).show();
                        if (pDialog != null) {
                            // hide keeps the dialog object, unlike the empty-array path in
                            // processResponse, which dismisses and nulls it.
                            pDialog.hide();
                        }
                    }
                });

        // Volley's DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a backoff
        // multiplier. 500000 ms is 500 seconds, and with 0 retries a failed or timed-out request
        // goes straight to the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsonObjectRequest);


    }

    private void processResponse(JSONObject response)
    {
        try {
            // getJSONArray throws JSONException when the key is missing or is not an array; the
            // catch below prints the exception, and the dialog is still hidden afterwards.
            JSONArray jsonArray=response.getJSONArray("verses");
            if (jsonArray !=null && jsonArray.length() > 0) {
                JSONObject jsonObject;
                for (int i=0; i < jsonArray.length(); ++i)
                {
                    jsonObject=jsonArray.getJSONObject(i);

                    // getString throws on a missing key, so one incomplete element ends the loop
                    // and only the elements before it are shown.
                    String id =jsonObject.getString("id");
                    String title =jsonObject.getString("title");
                    String content =jsonObject.getString("content");
                    String image_link =jsonObject.getString("pic_link");
                    String date =jsonObject.getString("date");
                    String bible_link =jsonObject.getString("link");

                    ListHighlights.add(new ListModelItem(id,title,content,image_link,date,bible_link));
                    // Runs inside the loop, so the adapter is rebuilt once per element. With three
                    // elements, three adapters are set, and the last one holds all three rows.
                    listAllItem();

                }

            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    // Nulling the dialog makes the hide check at the end of this method, and the
                    // checks in onPause and onDestroy, skip it.
                    pDialog = null;
                    Toast.makeText(this,"يوجد خطأ بالانترنت...",Toast.LENGTH_SHORT).show();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pDialog != null) {
            pDialog.hide();
        }

    }
    public void listAllItem() {

        listAdapter listAdapter= new listAdapter(ListHighlights);
        listView.setAdapter(listAdapter);

    }
    class listAdapter extends BaseAdapter {

        ArrayList<ListModelItem> listA = new ArrayList<ListModelItem>();

        public listAdapter(ArrayList<ListModelItem> listA) {
            this.listA = listA;
        }

        @Override
        public int getCount() {
            return listA.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the item's ID string, not the ListModelItem itself.
            return listA.get(position).ID;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a new card for every position instead of reusing convertView.
            convertView = getLayoutInflater().inflate(R.layout.item_model, null);

            TextView txt_date_item = convertView.findViewById(R.id.txt_date_item);
            TextView txt_content_item = convertView.findViewById(R.id.txt_content_item);
            TextView txt_title_item = convertView.findViewById(R.id.txt_title_item);
            ImageView imageView_row_item = convertView.findViewById(R.id.imageView_row_item);
            CardView card_item = convertView.findViewById(R.id.card_item);
            ImageButton btn_item_share = convertView.findViewById(R.id.btn_item_share);

            txt_date_item.setText(listA.get(position).date);
            txt_title_item.setText(listA.get(position).title);
            txt_content_item.setText(listA.get(position).content);

                    // Picasso loads the image asynchronously and sets it on this card's ImageView
                    // once it arrives.
                    Picasso.get()
                            .load(listA.get(position).image)
                            .into(imageView_row_item);

            btn_item_share.setOnClickListener(new View.OnClickListener() {
                String textToBeShared;

                @Override
                public void onClick(View v) {

                    Log.d("ContentValues", "onClick: clicked on:" + listA.get(position).ID);
                    String title_share = listA.get(position).title;
                    String content_share = listA.get(position).content;

                    // The shared text puts a header, the title, the content, an app line and the
                    // store address on separate lines.
                    textToBeShared = "انجيل اليوم" + "\n"+title_share+"\n"+content_share
                             +"\nتطبيق الانجيل اليومي"
                            + "\n" + "https://play.google.com/store/apps/details?id=com.pelrira.dailybible";

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, textToBeShared);
                    sharingIntent.setType("text/plain");
                    // createChooser lets the user pick which app receives the ACTION_SEND intent.
                    startActivity(Intent.createChooser(sharingIntent, "تطبيق الانجيل اليومي"));
                }
            });
            card_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ShowVerse.class);
                    // ShowVerse receives every field under its own key: id, title, content, image,
                    // date and link.
                    intent.putExtra("id", listA.get(position).ID);
                    intent.putExtra("title", listA.get(position).title);
                    intent.putExtra("content", listA.get(position).content);
                    intent.putExtra("image", listA.get(position).image);
                    intent.putExtra("date", listA.get(position).date);
                    intent.putExtra("link", listA.get(position).link);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's cache and network dispatchers, so queued requests are no longer
        // processed.
        requestQueue.stop();
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null ;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Acts only when the activity is finishing; a pause for any other reason leaves the dialog
        // in place.
        if (isFinishing() && pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

}
