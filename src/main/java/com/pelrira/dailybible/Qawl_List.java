/*
 * Fetches a list of sayings as JSON from a remote endpoint with Volley and shows each one as a
 * card with a date, title, text and picture, above a banner ad. onCreate shows a progress dialog
 * and queues one GET request. processResponse parses the "verses" array into ListHighlights and
 * sets a listAdapter over it, while the error listener and the lifecycle methods take the dialog
 * down. Tapping a card opens ShowVerse with all six fields as extras, and the share button sends
 * the title and text as plain text.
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

public class Qawl_List extends AppCompatActivity {
    ListView listView;
    String encodimg;
    ProgressDialog pDialog;
    RequestQueue requestQueue;
    /**
     * Grows as processResponse parses entries; the adapter holds this same list, so its contents
     * are exactly what the list view shows.
     */
    ArrayList<ListModelItem> ListHighlights = new ArrayList<>();
    String username;
    ImageView imgV;
    int status;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // end Admob

        listView=findViewById(R.id.listview);

        setTitle("قول اليوم");
        // The progress dialog stays up until processResponse or the error listener hides or
        // dismisses it, or the activity finishes or is destroyed.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("جاري التحميل...");
        pDialog.show();
        // Kept in a field so onDestroy can stop the queue.
        requestQueue = Volley.newRequestQueue(this);
        String url = "https://app.example/admin/api/qawl_api.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                processResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("ERROR", "Error occurred ", error);
                Toast.makeText(getApplicationContext(),"يوجد خطأ بالانترنت...",Toast.LENGTH_SHORT).show();
                if (pDialog != null) {
                    // hide keeps the dialog object, so onDestroy or onPause can still dismiss it
                    // later.
                    pDialog.hide();
                }
            }
        });
        // A timeout of 500000 ms, about 8.3 minutes, with 0 retries: a slow server gets one long
        // attempt, and a failure goes straight to the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Each entry must carry all six string keys. A missing key throws JSONException, which is
     * printed and ends the loop; the entries parsed before it stay in the list.
     */
    private void processResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray( "verses");
            // getJSONArray throws rather than returning null when "verses" is absent or is not an
            // array, so that case goes to the catch block, and only an empty array reaches the
            // else branch.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    String ID = obj.getString("id");
                    String title = obj.getString("title");
                    String content = obj.getString("content");
                    String image = obj.getString("pic_link");
                    String date = obj.getString("date");
                    String link = obj.getString("link");

                    ListHighlights.add(new ListModelItem(ID, title, content, image, date, link));
                    // Runs once per entry, so three entries create three adapters in turn, and the
                    // last one covers all of them.
                    listAllItem();
                }
            }
            else {
                if (pDialog != null) {
                    // With an empty array the dialog is dismissed and cleared here, so the hide at
                    // the end is skipped; the toast shows only when the dialog was still set.
                    pDialog.dismiss();
                    pDialog = null;
                    Toast.makeText(this, "يوجد خطأ بالانترنت...", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a JSONException, so the dialog never stays on screen after a
        // response; hide keeps the object for onDestroy to dismiss.
        if (pDialog != null) {
            pDialog.hide();
        }
    }

    public  void  listAllItem(){
        listAdapter listAdapter=new listAdapter(ListHighlights);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatching when the activity goes away, and dismissing the dialog
        // here keeps its window from outliving the activity.
        requestQueue.stop();
        if(pDialog !=null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the dialog is dismissed already at pause, and setting it
        // to null makes the check in onDestroy skip a second dismiss.
        if( isFinishing() && null != pDialog) {pDialog.dismiss();pDialog = null;}
    }
    class listAdapter extends BaseAdapter {
        ArrayList<ListModelItem>listA=new ArrayList<>();
        public listAdapter(ArrayList<ListModelItem>listA){
            this.listA=listA;
        }
        @Override
        public int getCount() {
            return this.listA.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the entry's ID string rather than the ListModelItem itself.
            return this.listA.get(position).ID;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A new row is inflated on each call without a parent, and all its views are filled
            // from the entry at this position.
            View convertView= getLayoutInflater().inflate(R.layout.item_model,null);

            TextView txt_date=convertView.findViewById(R.id.txt_date_item);
            TextView txt= convertView.findViewById(R.id.txt_content_item);
            TextView txt_title=convertView.findViewById(R.id.txt_title_item);
            ImageView pic_iv=convertView.findViewById(R.id.imageView_row_item);
            CardView card=convertView.findViewById(R.id.card_item);


            txt_date.setText(this.listA.get(position).date);
            txt_title.setText(this.listA.get(position).title);
            txt.setText(this.listA.get(position).content);
            // Picasso loads the picture link asynchronously into the row's ImageView.
            Picasso.get().load(this.listA.get(position).image).into(pic_iv);

            ImageButton ShareBTN=convertView.findViewById(R.id.btn_item_share);
            ShareBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ContentValues", "onClick: clicked on:" + listA.get(position).ID);
                    String Title_item = listA.get(position).title;
                    String Content_item = listA.get(position).content;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The text has a label line, then the title, the content, the app name and the
                    // store address, each on its own line.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"قول اليوم\n"+Title_item+"\n"+Content_item+"\nتطبيق الانجيل اليومي\nhttps://play.google.com/store/apps/details?id=com.pelrira.dailybible");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "تطبيق الانجيل اليومي"));
                }
            });
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ShowVerse.class);
                    // Passes all six fields of the entry as string extras, each under its own
                    // name.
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

}
