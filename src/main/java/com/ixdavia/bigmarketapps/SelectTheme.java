/*
 * First stage of the theme picker. It shows sixteen theme pictures, saves the tapped position as
 * the home-page theme, then opens SelectAppsTheme. An interstitial ad is requested at start. If
 * that ad is ready when a tile is tapped, the position is parked in position2, and the save and
 * navigation move to the ad's close callback. Without a ready ad, both happen at once. A banner ad
 * also loads on this screen.
 */
package com.ixdavia.bigmarketapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ixdavia.bigmarketapps.model.ModelHomePage;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SelectTheme extends AppCompatActivity {
    GridView gridHomePage;
    SharedPrefences sharedPrefences;
    private InterstitialAd mInterstitialAd;
    /**
     * Carries the tapped position from the click handler to onAdClosed. It holds a value only
     * between showing the ad and closing it.
     */
    private int position2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        gridHomePage = findViewById(R.id.gridHomePage);

        loadBannerAd();
        // Has to run before the listener setup below, because both the click handler and
        // setAdListener use mInterstitialAd, which this call creates.
        intiGoogleAds();

        // Tiles map to indexes by list order. Tapping the third picture (themethreee) writes 2
        // under HomeTheme.
        ArrayList<ModelHomePage> arrayList = new ArrayList<>();
        arrayList.add(new ModelHomePage(R.drawable.themeone, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themetwo, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themethreee, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themefour, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themefive, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themesix, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themeseven, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themeeight, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themenine, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themeten, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themeeleven, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themetweleve, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themethirteen, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themefifteen, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themesixteen, "One"));
        arrayList.add(new ModelHomePage(R.drawable.themeseventeen, "One"));

        AdapterThemeSelection adapterGrideSelectHome = new AdapterThemeSelection(R.layout.gridselecthomepage, this, arrayList);
        gridHomePage.setAdapter(adapterGrideSelectHome);

        sharedPrefences = new SharedPrefences(getApplicationContext());
        gridHomePage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setAlpha(0.5f);

                // If the ad is not loaded yet, for example right after the screen opens, the tap
                // takes the direct path below and shows no ad.
                if (mInterstitialAd.isLoaded()) {
                    position2 = position;
                    mInterstitialAd.show();
                } else {
                    try {
                        sharedPrefences.funWriteHomePageTheme(position);
                        startActivity(new Intent(getApplicationContext(), SelectAppsTheme.class));
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Failed to Select Theme", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Fires when the user dismisses the interstitial. This is where a tap made while the ad
        // was ready gets saved and acted on.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a fresh ad straight away, because a shown interstitial cannot be shown
                // again. The next tap then takes the ad path only once this new load finishes.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                try {
                    sharedPrefences.funWriteHomePageTheme(position2);
                    // Reads the value back from preferences, so the toast shows what was actually
                    // stored, for example "Home Theme Selected 2".
                    Toast.makeText(getApplicationContext(), "Home Theme Selected " + sharedPrefences.funReadHomePageTheme(), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), SelectAppsTheme.class));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Failed to Select Theme", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void loadBannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Creates the interstitial, sets its ad unit and starts the first load.
     */
    private void intiGoogleAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes a View argument, the form a layout onClick attribute calls. Tapping it does nothing.
     */
    public void funJustChilll(View view) {

    }
}
