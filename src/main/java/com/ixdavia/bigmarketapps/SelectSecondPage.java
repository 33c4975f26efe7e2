/*
 * Final stage of the theme picker. It shows sixteen theme pictures, stores the tapped position as
 * the second-page theme, and restarts the app when the user applies the choice. A rewarded video
 * ad is created and requested as soon as the activity starts. funapplay shows that video if it has
 * loaded. The restart waits for the video to complete, or happens at once when no video is ready.
 * Each creation also registers the AppRate rating prompt.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import hotchemi.android.rate.AppRate;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class SelectSecondPage extends AppCompatActivity {
    GridView gridHomePage;
    SharedPrefences sharedPrefences;
    FancyButton btnTOAllAppsss;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_second_page);

        btnTOAllAppsss = findViewById(R.id.btnTOAllAppsss);

        // Must run before the listener is attached further down, because that call uses
        // mRewardedVideoAd, which this method creates.
        intilaGoogleVideoAds();


        // AppRate counts launches across sessions. With zero install days and three launches, the
        // rating dialog becomes eligible from the third launch. The later button lets the user
        // postpone it, with a one-day reminder interval.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);


        gridHomePage = findViewById(R.id.gridAppThemee);

        // List position is the stored index. The fourteenth tile (themefifteen) stores 13, because
        // the list has no themefourteen entry.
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
                try {
                    // Only saves the index. The theme is applied after funapplay restarts the app.
                    sharedPrefences.funWriteSecondPageTheme(position);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Failed to Select Theme", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Attached after the ad was requested in intilaGoogleVideoAds. Callbacks for that request
        // arrive only once this listener is in place.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Hides the button whenever the video is closed, whether or not it played to the
                // end.
                btnTOAllAppsss.setVisibility(View.GONE);

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {


            }

            // The restart follows only a completed video. Closing the video early leaves the user
            // on this screen with the choice already stored.
            @Override
            public void onRewardedVideoCompleted() {

                Toast.makeText(getApplicationContext(), "Applying and Restarting", Toast.LENGTH_LONG).show();
                // Uses this package's own launch intent. FLAG_ACTIVITY_CLEAR_TOP makes the entry
                // activity come back on top, clearing any activities above it in the task.
                Intent mStartActivity = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            }
        });

    }

    /**
     * Gets the shared rewarded-video instance bound to this activity, then starts loading right
     * away so a video may be ready by the time the user taps apply.
     */
    private void intilaGoogleVideoAds() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    /**
     * Takes a View argument, the form a layout onClick attribute calls. When a video is loaded,
     * the restart is deferred to onRewardedVideoCompleted. Otherwise the restart happens
     * immediately with the same intent.
     */
    public void funapplay(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {

            Toast.makeText(getApplicationContext(), "Applying and Restarting", Toast.LENGTH_LONG).show();

            Intent mStartActivity = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
        }
    }
}
