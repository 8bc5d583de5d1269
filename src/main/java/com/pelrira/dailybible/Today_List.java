/*
 * Fetches a list of verse entries from a remote JSON endpoint with Volley and shows them as cards
 * in a ListView, each opening a detail screen or a share chooser. onCreate shows a progress dialog
 * and queues one GET request. The success listener passes the JSON to processResponse, which
 * parses the "verses" array into ListModelItem objects and rebinds the adapter, while the error
 * listener shows a toast. The progress dialog is shared state that the response path, the error
 * path, onPause and onDestroy each hide or dismiss. A banner ad is also loaded into the layout.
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

public class Today_List extends AppCompatActivity {
    /**
     * Parsed items are appended here and never cleared. The adapter receives this same list
     * reference, so rows reflect whatever has been added so far.
     */
    ArrayList<ListModelItem> ListHighlights = new ArrayList<>();
    ListView listView ;
    ImageView imgV ;

    ProgressDialog pDialog;
    RequestQueue requestQueue ;
    int status ;
    String encodimg ,username ;

    //admob
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    //admob

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);

        //admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
//ADMOB
        mAdView = findViewById(R.id.adView);
        // A default ad request with no targeting, loaded into the banner view from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//ADMOB


        listView = findViewById(R.id.listview);
        this.setTitle("نصيب اليوم");
        // The dialog is shown before the request is queued, so it stays visible for the whole
        // fetch. processResponse or the error listener hides or dismisses it.
        pDialog = new ProgressDialog(Today_List.this);
        pDialog.setMessage("جاري التحميل...");
        pDialog.show();

        requestQueue = Volley.newRequestQueue(this);
        // GET with a null body. Volley delivers both listeners on the main thread, so they can
        // touch views and the dialog directly.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, "https://verses-api.example/admin/api/today_api.php", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                processResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("ERROR", "Error occurred ", e);
                    Toast.makeText(getApplicationContext(), "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                if (pDialog != null) {
                    // The error path only hides the dialog and keeps the reference, so onPause or
                    // onDestroy can still dismiss it later.
                    pDialog.hide();
                }

            }
        });
        // The timeout is 50 * 10000 = 500,000 ms (500 seconds) with zero retries, so one slow
        // attempt either succeeds or fails once. The backoff multiplier has no effect when there
        // are no retries.
        req.setRetryPolicy(new DefaultRetryPolicy(50 * 10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(req);
    }


    private void processResponse(JSONObject response) {
        try {
            // getJSONArray throws JSONException when "verses" is missing or is not an array. The
            // catch below handles that case, and the dialog is then hidden at the end of the
            // method.
            JSONArray jsonArray = response.getJSONArray("verses");
            if (jsonArray != null && jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mObj = jsonArray.getJSONObject(i);
                    // Each of the six fields is read with getString, which throws if the key is
                    // absent. The loop then stops at that entry, and entries added before it stay
                    // in the list and stay shown.
                    String id = mObj.getString("id");
                    String title = mObj.getString("title");
                    String content = mObj.getString("content");
                    String pic_link = mObj.getString("pic_link");
                    String date = mObj.getString("date");
                    String link = mObj.getString("link");

                    ListHighlights.add(new ListModelItem(id, title, content, pic_link, date,link));
                    // Called inside the loop, so a fresh adapter is bound after every item. With
                    // three entries, three adapters are created, and the last one shows all three.
                    listAllItem();

                }
            } else {
                // An empty array dismisses the dialog and nulls it, so the hide at the end of the
                // method is skipped. The toast shows only if the dialog was still present.
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                    Toast.makeText(Today_List.this, "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a successful parse and after a JSONException, so the dialog never stays on
        // screen in either case.
        if (pDialog != null) {
            pDialog.hide();
        }
    }



    public void listAllItem(){
      // Wraps the shared ListHighlights list without copying it.
      listAdapter  listAdapter = new listAdapter(ListHighlights);
        listView.setAdapter(listAdapter);
    }

    class listAdapter extends BaseAdapter{
        ArrayList<ListModelItem> listA = new ArrayList<>();
        public listAdapter(ArrayList<ListModelItem> listA) {
            this.listA=listA ;
        }

        @Override
        public int getCount() {
            return listA.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the item's ID string rather than the ListModelItem itself.
            return listA.get(i).ID;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view argument is ignored.
            // Inflating with a null parent means the row's root layout parameters are not applied
            // against the list.
            View v = getLayoutInflater().inflate(R.layout.item_model,null);
            TextView date = v.findViewById(R.id.txt_date_item);
            TextView content = v.findViewById(R.id.txt_content_item);
            TextView title = v.findViewById(R.id.txt_title_item);
            ImageView image = v.findViewById(R.id.imageView_row_item);
            CardView cardView = v.findViewById(R.id.card_item);

            ImageButton share = v.findViewById(R.id.btn_item_share);
            // The listener captures position i, which stays valid because each rebind creates a
            // new adapter over the same growing list.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {

                    Log.d("ContentValues", "onClick: clicked on:" + listA.get(i).ID);
                    String title_share = listA.get(i).title;
                    String content_share = listA.get(i).content;

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is built as lines: the header, the entry title, the content,
                    // the app name and the store link.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "نصيب اليوم"+"\n"+title_share +"\n"+ content_share+'\n'+"تطبيق الانجيل اليومي"+"\n"+"https://play.google.com/store/apps/details?id=com.pelrira.dailybible");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "تطبيق الانجيل اليومي"));
                }
            });


            date.setText(listA.get(i).date);
            title.setText(listA.get(i).title);
            content.setText(listA.get(i).content);
            // Picasso loads the image URL asynchronously into this row's ImageView.
            Picasso.get().load(listA.get(i).image).into(image);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View views) {
                   	// All six fields travel as string extras, so ShowVerse can render the entry
                   	// without fetching it again.
                   	Intent mIntent = new Intent(getApplicationContext(), ShowVerse.class);
                    mIntent.putExtra("id", listA.get(i).ID);
                    mIntent.putExtra("title", listA.get(i).title);
                    mIntent.putExtra("content", listA.get(i).content);
                    mIntent.putExtra("image", listA.get(i).image);
                    mIntent.putExtra("date", listA.get(i).date);
                    mIntent.putExtra("link", listA.get(i).link);
                   startActivity(mIntent);
                }
            });





            return v;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no further queued requests are processed after the
        // activity is gone.
        requestQueue.stop();
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed only when the activity is finishing, so it survives an ordinary
        // pause such as switching apps.
        if (isFinishing()) {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }
        }
    }


}
