/*
 * Second stage of the theme picker. It shows a grid of six app-view pictures, loads a banner ad,
 * and saves the tapped tile's position through SharedPrefences.funWriteAppView. It then opens
 * SelectSecondPage. If the save or the navigation throws, the user gets a short failure toast and
 * stays on this screen.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SelectAppsTheme extends AppCompatActivity {
    GridView gridAppTheme;
    SharedPrefences sharedPrefences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_apps_theme);
        loadBannerAd();
        gridAppTheme = findViewById(R.id.gridAppTheme);

        // The order of this list fixes the index each tile reports. Tapping the first picture
        // stores 0 and tapping the last (appsix) stores 5. The text label is the same for every
        // entry.
        ArrayList<ModelHomePage> arrayList = new ArrayList<>();
        arrayList.add(new ModelHomePage(R.drawable.appone, "One"));
        arrayList.add(new ModelHomePage(R.drawable.apptwo, "One"));
        arrayList.add(new ModelHomePage(R.drawable.appthree, "One"));
        arrayList.add(new ModelHomePage(R.drawable.appfour, "One"));
        arrayList.add(new ModelHomePage(R.drawable.appfive, "One"));
        arrayList.add(new ModelHomePage(R.drawable.appsix, "One"));

        AdapterThemeSelection adapterGrideSelectHome = new AdapterThemeSelection(R.layout.gridselecthomepage, this, arrayList);
        gridAppTheme.setAdapter(adapterGrideSelectHome);

        // Created after the adapter but before the listener, because only the click handler below
        // uses it.
        sharedPrefences = new SharedPrefences(getApplicationContext());
        gridAppTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dimming marks the tapped tile. Nothing restores the alpha, so returning to this
                // screen can show several dimmed tiles while only the last tap is stored.
                view.setAlpha(0.5f);
                try {
                    // The save happens before startActivity, so the next screen starts after the
                    // value has been committed.
                    sharedPrefences.funWriteAppView(position);
                    startActivity(new Intent(getApplicationContext(), SelectSecondPage.class));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Failed to Select Theme", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Requests a banner ad for the adView declared in this activity's layout. The banner is filled
     * when the request completes.
     */
    private void loadBannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
