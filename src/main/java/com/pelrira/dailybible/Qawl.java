/*
 * Shows one saying from the local daily database and lets the user share it, copy it or save it as
 * a favorite through a bottom navigation bar. onCreate prepares the database and starts loading a
 * full-screen ad and a banner. viewData reads column index 6 of every row into arrayList, and
 * onCreate then shows the entry at the position stored under "index" in the "savefile"
 * preferences. The shown text is copied into title, and share, copy and add_fav all work from that
 * field rather than from the view. mInterstitialAd is shared between loadInterstitial's callbacks
 * and the favorite handler, which shows the ad once and then requests a replacement.
 */
package com.pelrira.dailybible;

import android.content.ClipboardManager;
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

public class Qawl extends AppCompatActivity {
    String title;
    /**
     * Position in arrayList of the saying on screen; it is read once from preferences in onCreate
     * and is not written back anywhere in this class.
     */
    private int currentIndex;
    /**
     * Filled by viewData in cursor order; its size bounds the valid values of currentIndex.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    Animation click;
    TextView txt_content;
    TextView txt_title;
    /**
     * db supplies the sayings to display, while db_fav holds the favorites that add_fav checks and
     * inserts.
     */
    private DBHelper db;
    DB_Sqlit db_fav;

    private ActionBar toolbar;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    public Qawl() {
        // Built in the constructor, before onCreate runs, with the activity as its context; it is
        // only queried later from add_fav.
        db_fav= new DB_Sqlit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse);
        txt_content = findViewById(R.id.txt_content);
        txt_title = findViewById(R.id.txt_title);
        click = AnimationUtils.loadAnimation(this, R.anim.click);

        txt_title.setText("قول اليوم");

        db = new DBHelper(getApplicationContext());
        // createDB must run before viewData queries db. An IOException is only printed, so
        // onCreate carries on and viewData reads whatever the database holds.
        try {
            db.createDB();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Loading starts when the screen opens so the ad may be ready by the time the favorite
        // button is pressed; until the load callback fires, mInterstitialAd stays null and add_fav
        // runs without an ad.
        loadInterstitial();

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

        //Get last Index
        SharedPreferences prefs = getSharedPreferences("savefile", MODE_PRIVATE);
        // Defaults to 0 when nothing has been saved, which shows the first saying; a stored 4
        // shows the fifth row read by viewData.
        currentIndex = (prefs.getInt("index", 0));
        viewData();

        // viewData must have filled arrayList before this line, and currentIndex is used as is, so
        // it has to be below arrayList.size().
        txt_content.setText(arrayList.get(currentIndex));
        // title is read back from the view, so share, copy and add_fav all use exactly the text
        // that is displayed.
        title = String.valueOf(txt_content.getText());

        toolbar = getSupportActionBar();
        BottomNavigationView navigation = findViewById(R.id.navigationView);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each handled item returns true so the bar marks it as selected; any other id falls
            // through to return false.
            switch (item.getItemId()) {
                case R.id.share:
                    share();
                    return true;
                case R.id.copy:
                    copy();
                    return true;
                case R.id.fav:

                    // With an ad loaded, the favorite is saved after the ad is dismissed, or at
                    // once if it fails to show. On dismissal a new ad is requested, since each
                    // loaded interstitial is used for one showing.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Qawl.this);
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                add_fav();
                                // Only the dismissal path requests a new ad. After a show failure
                                // mInterstitialAd stays null until loadInterstitial runs again, so
                                // later favorites are saved at once.
                                loadInterstitial();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                add_fav();
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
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

    /**
     * Builds a plain-text message with a fixed label, the title and the two signature strings on
     * separate lines. The chooser is started only when some activity can handle ACTION_SEND, so
     * startActivity is not reached when no app can take it.
     */
    public void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"قول اليوم: " + title + "\n" + getString(R.string.signature) + "\n" +getString(R.string.signature_link) );
        if (sharingIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sharingIntent, "مشاركة "));
        }
    }

    public void copy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the same lines as share but without the leading label, replacing whatever the
        // clipboard held.
        clipboard.setText(title + "\n" + getString(R.string.signature) + "\n" +getString(R.string.signature_link));
        Toast.makeText(this, getString(R.string.copy_text_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public void add_fav() {
        // The check matches on the exact text. A count of 0 means the saying is not stored yet, so
        // it is inserted; any other count only shows the already-exists toast, so pressing the
        // button twice adds the saying once.
        if (db_fav.get_check_List_Favorite_qawl(title) == 0) {
            db_fav.Insert_to_favorite_qawl(title);
            Toast.makeText(this, getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, getString(R.string.Title_exists_in_the_Favorites), Toast.LENGTH_SHORT).show();
    }


    public void viewData() {
        // Walks every row the cursor returns and keeps only column index 6 as text. With zero rows
        // a toast is shown and arrayList stays empty; the cursor is closed on both paths.
        Cursor cursor = db.viewDataDaily();
        if (cursor.getCount() == 0) {
            Toast.makeText(getBaseContext(), "No Data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(6));
            }
        }
        cursor.close();
    }

    /**
     * Initializes the ads SDK and requests one interstitial. The result arrives asynchronously, so
     * the field is set later by the callbacks below rather than when this method returns.
     */
    public void loadInterstitial() {
        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // end Admob

        //Admob-FullScreen
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the favorite button then saves
                        // directly without showing an ad.
                        mInterstitialAd = null;
                    }
                });
    }
}
