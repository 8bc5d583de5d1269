/*
 * Shows a scrolling list of verse cards fetched as JSON from a remote endpoint, alongside a banner
 * ad. onCreate builds the views, shows a loading dialog and queues one Volley GET. processResponse
 * parses the reply into ListModelItem records and appends them to ListHighlights, which the inner
 * adapter reads by reference to fill each row. Each card can be shared as plain text or opened in
 * ShowVerse with all of its fields passed as extras. The loading dialog is shared state that
 * several paths hide, dismiss or null, so each use after creation checks it for null first.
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

public class Verses extends AppCompatActivity {
    ProgressDialog pDialog;
    String username;
    int status;
    RequestQueue requestQueue;
    ImageView imgV;
    String encodimg;
    ListView listView;
    /**
     * Filled only by processResponse and handed to the adapter as the same instance, so the
     * adapter sees whatever has been appended by the time it renders.
     */
    ArrayList<ListModelItem> ListHighlights = new ArrayList<>();

    // ad banner start
    private AdView mAdView;
    // ad banner end

    //ad interstial start
    private InterstitialAd mInterstitialAd;
    //ad interstial end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);

        //ad banner start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner load starts right after initialization is requested, without waiting for the
        // empty completion callback.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //ad banner end

        listView = findViewById(R.id.listview);

        setTitle("آية اليوم");


        //progression dialog
        pDialog =new ProgressDialog(this);
        pDialog.setMessage("جاري التحميل...");
        // Shown before the request is queued so it covers the whole fetch. It is closed by the
        // error listener or by processResponse, or by onPause or onDestroy if the screen goes away
        // first.
        pDialog.show();

        // Instantiate the RequestQueue.
         requestQueue = Volley.newRequestQueue(this);


        // The request to this endpoint waits up to 500000 ms, that is 500 seconds, for a reply and
        // is sent once. The retry count is 0, and the backoff multiplier only matters between
        // retries.
        String url ="https://api.example/admin/api/verses_api.php";
        // Request a JSON object response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley delivers responses on the main thread, so processResponse can
                        // touch views directly.
                        processResponse(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle error
                Log.e("ERROR", "Error occurred ", error);
                // Uses the application context because inside this anonymous listener this is the
                // listener, not the activity. The dialog is only hidden here, not nulled, so
                // onDestroy still dismisses it later.
                Toast.makeText(getApplicationContext(), "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                if (pDialog != null) {
                    pDialog.hide();
                }

            }
        });

        // long timeout, no retries
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Expects an object with a "verses" array whose elements each carry id, title, content,
     * pic_link, date and link. A missing key makes the JSON call throw; the exception is caught
     * and only printed, rows already added stay in place, and the dialog is hidden at the end. An
     * empty array takes the else branch instead, which dismisses and nulls the dialog and shows
     * the network error toast, so the final hide is skipped.
     */
    private void processResponse(JSONObject jsonObject)
    {
        try {
            // Parsing json object response
            // response will be a json object
            JSONArray jsonarray = jsonObject.getJSONArray("verses");

            if((jsonarray!=null) && jsonarray.length()>0){
                for(int i=0; i < jsonarray.length(); i++)
                {
                    JSONObject object = jsonarray.getJSONObject(i);

                    String ID  = object.getString("id");
                    String title = object.getString("title");
                    String content = object.getString("content");
                    String image =  object.getString("pic_link");
                    String date = object.getString("date");
                    String link = object.getString("link");

                    // Constructor arguments go in the order id, title, content, image, date, link,
                    // matching the fields the adapter reads back.
                    ListHighlights.add(new ListModelItem(ID,title,content,image,date,link));

                    listAllItem();

                }
            }else{
                //close progression dialog if no data in server
                if (pDialog != null){
                    pDialog.dismiss();
                    // Nulling the field makes the null checks at the end of this method, in
                    // onPause and in onDestroy skip the dialog.
                    pDialog= null;
                    Toast.makeText(this, "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (pDialog != null) {
            pDialog.hide();
        }
    }

    /**
     * Builds a new adapter over ListHighlights and attaches it, so the list view redraws from the
     * list's current contents.
     */
    public void listAllItem(){
        listAdapter listAdapter = new listAdapter(this.ListHighlights);
        listView.setAdapter(listAdapter);
    }

    /**
     * Adapter over the shared verse list; rows are built per position, and each row's listeners
     * read from listA when clicked.
     */
    class listAdapter extends BaseAdapter{

        ArrayList<ListModelItem> listA = new ArrayList<>();
        public listAdapter(ArrayList<ListModelItem> list){
            this.listA = list;
        }

        @Override
        public int getCount() {
            return listA.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the verse id string rather than the model object, so callers of getItem get
            // only the id.
            return listA.get(position).ID;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call, and the recycled view passed in is replaced
            // rather than reused.
            view = getLayoutInflater().inflate(R.layout.item_model,null);
            final TextView date = view.findViewById(R.id.txt_date_item);
            final TextView content = view.findViewById(R.id.txt_content_item);
            final TextView title = view.findViewById(R.id.txt_title_item);
            final ImageView image = view.findViewById(R.id.imageView_row_item);
            CardView cardV = view.findViewById(R.id.card_item);

            //share btn start
            ImageButton shareBtn = view.findViewById(R.id.btn_item_share);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is built, so the click acts on whatever
                    // item sits at that index of listA at click time.
                    Log.d("ContentValues", "onClick: clicked on:" + listA.get(position).ID);

                    String title_share = listA.get(position).title;
                    String content_share = listA.get(position).content;
                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The shared text is a fixed heading, then the title, the content, and a fixed
                    // app name and store page, separated by newlines.
                    i.putExtra(Intent.EXTRA_TEXT, "آية اليوم"+ "\n" +title_share + "\n" + content_share + "\n" + "تطبيق الانجيل اليومي"  +  "\n" + "https://play.google.com/store/apps/details?id=com.pelrira.dailybible");
                    i.setType("text/plain");
                    // Wraps the send intent in a chooser so the user picks the target app each
                    // time.
                    startActivity(Intent.createChooser(i, "تطبيق الانجيل اليومي"));

                }
            });
            //share btn end



            date.setText(listA.get(position).date);
            title.setText(listA.get(position).title);
            content.setText(listA.get(position).content);

            //download image using picasso library
            Picasso.get().load(listA.get(position).image)
                    .into(image);

            cardV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes every field of the row as a string extra under the keys id, title,
                    // content, image, date and link, so a receiver reads them by those names.
                    Intent i = new Intent(getApplicationContext(), ShowVerse.class);
                    i.putExtra("id",listA.get(position).ID);
                    i.putExtra("title",listA.get(position).title);
                    i.putExtra("content",listA.get(position).content);
                    i.putExtra("image",listA.get(position).image);
                    i.putExtra("date",listA.get(position).date);
                    i.putExtra("link",listA.get(position).link);
                    startActivity(i);
                }
            });


            return view;

        }
    }

    //hide dialog if it is open to fix window leaked error
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no further queued work runs for this activity once it
        // is destroyed.
        requestQueue.stop();
        if (pDialog != null){
            pDialog.dismiss();
            pDialog= null;
        }
    }

    //hide dialog if it is open to fix window leaked error
    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses only when the activity is finishing, so the dialog survives an ordinary pause,
        // such as switching apps, and is still open on return.
        if(isFinishing()){
            if(pDialog != null){
                pDialog.dismiss();
                pDialog= null;
            }
        }
    }

}
