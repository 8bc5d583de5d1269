/*
 * Shows one "verse of the day" picked from local database rows by an index stored in
 * SharedPreferences, with a bottom navigation bar to share, copy or favorite it. onCreate prepares
 * the database with createDB, starts loading an interstitial ad, loads a banner, fills arrayList
 * through viewData and displays the entry at the saved index. That displayed text is kept in
 * title, which share, copy and add_fav all use. Adding a favorite may first go through the
 * interstitial ad, and the ad's callbacks decide when add_fav runs and when another ad is
 * requested.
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

public class Verse extends AppCompatActivity  {
    TextView txt_content ,txt_title ;
    /**
     * Holds column 2 of each daily row in cursor order, and currentIndex selects from it.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    private DBHelper db;
    DB_Sqlit db_fav = new DB_Sqlit(this);
    /**
     * Read from the "index" key of the "savefile" preferences, defaulting to 0. This class only
     * reads the key and never writes it.
     */
    private int currentIndex;
    /**
     * Holds the displayed verse text, not a heading. It is the value shared, copied and stored as
     * a favorite.
     */
    String title;
    Animation click;
    //admob
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    //admob
    private ActionBar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse);

        txt_content = findViewById(R.id.txt_content);
        txt_title = findViewById(R.id.txt_title);
        click = AnimationUtils.loadAnimation(this, R.anim.click);
        txt_title.setText("آية اليوم");

        db = new DBHelper(this.getApplicationContext());

        try {
            // createDB may throw IOException. The error is only printed, and viewData still
            // queries the database afterward.
            db.createDB();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // Requested early so an ad has time to load before the user first taps the favorite
        // button.
        loadInterstitial();

        //admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
//ADMOB
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//ADMOB
        SharedPreferences prefs = getSharedPreferences("savefile", MODE_PRIVATE);
        currentIndex = prefs.getInt("index", 0);

        viewData();
        // Requires currentIndex < arrayList.size(). With no rows, even the default index 0 is out
        // of range and get throws.
        txt_content.setText(arrayList.get(currentIndex));
        // Copied back from the TextView so every later action uses exactly the text on screen.
        title = String.valueOf(txt_content.getText());
        toolbar =getSupportActionBar();
        BottomNavigationView navigation = findViewById(R.id.navigationView);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returns true for the three handled items so the selection is shown, and false for
            // any other item.
            switch (item.getItemId()) {
                case R.id.share:
                    share();
                    return true;
                case R.id.fav:
                    // With an ad loaded, the favorite is added after the ad is dismissed, or at
                    // once if the ad fails to show. Either way the used ad's reference is cleared,
                    // so the next tap takes the no-ad branch until a new ad loads.
                    if(mInterstitialAd != null){
                        mInterstitialAd.show(Verse.this);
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
                                // A new ad is requested only after a dismissal.
                                loadInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mInterstitialAd = null;
                                // No reload happens on this failure path, so mInterstitialAd stays
                                // null and later taps in this activity instance add favorites
                                // directly.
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
                    }else{
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        add_fav();
                    }
                    return true;
                case R.id.copy:
                    copy();
                    return true;
            }
            return false;
        }
    };


    public void share(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the "verse of the day" prefix plus the verse, then the signature and
        // the link, each on its own line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "آية اليوم: "+ title +"\n"+ getString(R.string.signature)+"\n"+getString(R.string.signature_link));
        // If no installed app handles plain-text ACTION_SEND, nothing happens and no message is
        // shown.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "مشاركة "));
        }

    }
    public void copy(){
        ClipboardManager clipboard = (ClipboardManager) getSystemService((Context.CLIPBOARD_SERVICE));
        // Copies the same lines as share, but without the prefix.
        clipboard.setText(title +"\n"+getString(R.string.signature)+"\n"+getString(R.string.signature_link));
        Toast.makeText(this, getString(R.string.copy_text_to_clipboard), Toast.LENGTH_SHORT).show();
    }
    public void add_fav(){
        // A count of 0 means the text is not yet stored, so the verse text itself serves as the
        // duplicate key. A second tap on the same verse only shows the "already exists" toast.
        if(db_fav.get_check_List_Favorite(title) == 0){
            db_fav.Insert_to_favorite(title);
            Toast.makeText(this, getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, getString(R.string.Title_exists_in_the_Favorites), Toast.LENGTH_SHORT).show();
        }
    }


    public void viewData(){

        // An empty cursor shows a toast and leaves arrayList empty.
        Cursor cursor = db.viewDataDaily();
        if (cursor.getCount() == 0) {
            Toast.makeText(getBaseContext(), "No Data", Toast.LENGTH_SHORT).show();

        } else {
            while (cursor.moveToNext()) {
                // moveToNext starts before the first row, so every row is read, and column index 2
                // is taken from each.
                arrayList.add(cursor.getString(2));
            }

        }
        // The cursor is closed on both the empty and non-empty paths.
        cursor.close();


    }

    public void loadInterstitial(){
        MobileAds.initialize(Verse.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //admob
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously. Only the callbacks below set or clear mInterstitialAd, so it is
        // null until an ad arrives.
        InterstitialAd.load(Verse.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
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
