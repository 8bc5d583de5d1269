/*
 * Shows one daily text from the local database, chosen by an index saved in shared preferences,
 * with a banner ad, an interstitial ad and a bottom bar for sharing, copying and saving to
 * favourites. onCreate must create the database before viewData reads it; viewData fills arrayList
 * from column 4 of each row, and the entry at the saved index becomes title, which share, copy and
 * add_fav all read. loadInterstitial fills mInterstitialAd asynchronously, and the favourite
 * action uses it up and reloads another after a dismissal.
 */
package com.pelrira.dailybible;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.ArrayList;

public class Sala extends AppCompatActivity {
    String title;
    TextView txt_content,txt_title;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    Animation click;
    private DBHelper db;
    private ActionBar toolbar;
    /**
     * Read from key "index" in the "savefile" preferences; it must be less than the number of rows
     * viewData loaded, since it is used directly as a list position.
     */
    private int currentIndex;
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Built at construction with the activity as its context; add_fav uses it for the favourite
     * lookup and insert.
     */
    DB_Sqlit db_fav = new DB_Sqlit(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse);
        txt_content=findViewById(R.id.txt_content);
        txt_title=findViewById(R.id.txt_title);
        click = AnimationUtils.loadAnimation(this, R.anim.click);
        txt_title.setText("صلاة اليوم");
        db = new DBHelper(getApplicationContext());
        // If createDB throws IOException, the trace is printed and onCreate carries on, so
        // viewData then reads whatever database is already present.
        try {
            db.createDB();
        } catch (IOException e) {
            e.printStackTrace();
        }

        loadInterstitial();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // save value index
        SharedPreferences prefs = getSharedPreferences("savefile", Context.MODE_PRIVATE);
        currentIndex = prefs.getInt("index", 0);


        viewData();
        // The saved index picks the row, e.g. index 2 shows the third row in viewDataDaily order.
        txt_content.setText(arrayList.get(currentIndex));

        // Snapshot of the displayed text; share, copy and add_fav use this string rather than
        // re-reading the view.
        title = String.valueOf(txt_content.getText());
        toolbar = getSupportActionBar();

        BottomNavigationView navigation = findViewById(R.id.navigationView);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Handled items return true so the bottom bar marks them selected; any other id
            // returns false.
            switch (item.getItemId()) {
                case R.id.share:
                    share();
                    return true;
                case R.id.copy:
                    copy();
                    return true;
                case R.id.fav:
                    // With a loaded ad, the favourite is added after the ad is dismissed, or when
                    // it fails to show. With no ad ready, it is added at once.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Sala.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                mInterstitialAd = null;
                                add_fav();
                                loadInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null;
                                add_fav();
                            }


                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                            }
                        });
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        add_fav();
                    }
                    return true;
            }
            return false;
        }
    };

    public void share( ) {
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a fixed prefix, the title, the signature and the signature link,
        // joined by newlines.
        intent.putExtra(Intent.EXTRA_TEXT,"صلاة اليوم: "+title+"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));
        // The chooser opens only when some app handles plain-text ACTION_SEND; otherwise the tap
        // does nothing.
        if(intent.resolveActivity(getPackageManager())!=null){
            startActivity(Intent.createChooser(intent,"مشاركة "));
        }
    }
    public void copy(){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Same content as share but without the prefix.
        clipboard.setText(title+"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));
        Toast.makeText(Sala.this, getString(R.string.copy_text_to_clipboard), Toast.LENGTH_SHORT).show();

    }
    public void add_fav( ){

        // A result of 0 means the title is not stored yet, so it is inserted; any other result
        // shows the already-exists toast, so duplicates are never inserted.
        if (db_fav.get_check_List_Favorite_sala(title)==0){
            db_fav.Insert_to_favorite_sala(title);
            Toast.makeText(this, getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();

        }else {
            Toast.makeText(this,getString(R.string.Title_exists_in_the_Favorites), Toast.LENGTH_SHORT).show();
        }

    }
    public void viewData() {
        // Rows are appended in cursor order, so the saved index counts rows in the order
        // viewDataDaily returns them. If the table is empty, arrayList stays empty.
        Cursor cursor = db.viewDataDaily();
        if (cursor.getCount() == 0) {
            Toast.makeText(getBaseContext(), "No Data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                // Only column 4 of each row is kept.
                arrayList.add(cursor.getString(4));


            }
        }
        cursor.close();
    }
    public void loadInterstitial(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; mInterstitialAd is set only when a callback below runs, so an
        // early favourite tap sees null and adds at once.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

}
