/*
 * Home screen of the launcher. onCreate reads three theme indices and a JSON list of chosen apps
 * through SharedPrefences. From these it builds a ViewPager of up to three fragments and a grid of
 * chosen apps that launches each by package name. Two interstitial ads sit in front of SelectTheme
 * and SelectionOfApps: if an ad is loaded it is shown, and its close listener reloads it and
 * starts the activity; otherwise the activity starts directly. The order in onCreate matters,
 * because the ads must exist before their listeners are set and the preferences must be read
 * before the pages are built.
 */
package com.ixdavia.bigmarketapps;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixdavia.bigmarketapps.apps.AdapterSelectionApps;
import com.ixdavia.bigmarketapps.apps.AppCirular;
import com.ixdavia.bigmarketapps.apps.AppFancyButtonIcon;
import com.ixdavia.bigmarketapps.apps.AppRoundIcon;
import com.ixdavia.bigmarketapps.apps.AppWindowOneLine;
import com.ixdavia.bigmarketapps.apps.AppsWindowColors;
import com.ixdavia.bigmarketapps.apps.AppsWindows;
import com.ixdavia.bigmarketapps.apps.ModelSelectionApps;
import com.ixdavia.bigmarketapps.apps.Opener;
import com.ixdavia.bigmarketapps.apps.SelectionOfApps;
import com.ixdavia.bigmarketapps.apps.TestClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class homePage extends AppCompatActivity {

    DrawerLayout drawerLayout;

    /**
     * Apps shown in the grid. The grid's click position indexes this list directly, so it must
     * stay the same list that funLoadMyAppGrid hands to the adapter.
     */
    ArrayList<ModelSelectionApps> alSelected;
    GridView gridMyApps;
    String data;
    /**
     * Created in onCreate before the grid and pages are built, since both read their settings
     * through it.
     */
    SharedPrefences sharedPrefences;

    View bottomSheet;
    BottomSheetBehavior behavior;
    CoordinatorLayout main;

    ViewPager viewPager;
    FaragmentManger fragmentMangerClass;
    NavigationView navigationView;
    /**
     * Stored indices that choose the first, middle and last ViewPager pages; a value with no
     * matching case adds no page for that slot.
     */
    int themeHome, AppTheme, themeSecond;
    View txtClick;

    /**
     * Interstitial shown before opening SelectTheme; its listener starts that activity once the ad
     * is closed.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Same role as mInterstitialAd, but for opening SelectionOfApps from funHotspot.
     */
    private InterstitialAd mInterstitialAd2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later, FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen
        // bounds, so content can draw under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        setContentView(R.layout.activity_home_page);

        // The Mobile Ads SDK is initialized before intilizeGoogleADs creates and loads the
        // interstitials.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");


        // Must run before setAdListener below, which dereferences mInterstitialAd; in the other
        // order that call throws a NullPointerException.
        intilizeGoogleADs();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();


                // An interstitial is shown only once, so a new load starts on close to have one
                // ready for the next tap on funThemes.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // When an ad was shown, navigation happens here rather than in funThemes, so
                // SelectTheme opens only after the user dismisses the ad.
                Intent i = new Intent(getApplicationContext(), SelectTheme.class);

                startActivity(i);

            }
        });
        // Must exist before funLoadMyAppGrid and initilizFragmentClasses, which both read from it.
        sharedPrefences = new SharedPrefences(getApplicationContext());
        themeHome = sharedPrefences.funReadHomePageTheme();
        AppTheme = sharedPrefences.funReadAppView();
        themeSecond = sharedPrefences.funReadSecondPageTheme();
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        gridMyApps = findViewById(R.id.gridMyApps);
        bottomSheet = findViewById(R.id.bottomSheet);
        main = findViewById(R.id.main);
        txtClick = findViewById(R.id.txtClick);


        // Tapping txtClick opens SelectionOfApps directly, with no ad.
        txtClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funGotoFApps();
            }
        });


        funLoadMyAppGrid();


        // Kept in a field because onBackPressed reads and changes the sheet's state.
        behavior = BottomSheetBehavior.from(bottomSheet);


        // Dims the pages slightly while the sheet is dragged and restores full opacity once it
        // settles collapsed; the other named states leave the alpha unchanged. viewPager is
        // assigned later in onCreate by initilizFragmentClasses, and the callback reads it only
        // when a state change is reported.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case -1:
                        viewPager.setAlpha(1.0f);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;

                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        viewPager.setAlpha(1.0f);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        viewPager.setAlpha(0.9f);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        final NavigationDrawer drawer = (NavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.rlHeader);


        // Needs themeHome, AppTheme and themeSecond, which are read from preferences above.
        initilizFragmentClasses();


        initilizing();

       TestClass selectonClass = new TestClass();
        selectonClass.selectionSort();

        // position matches the adapter built from alSelected, so each cell launches the package
        // stored as that entry's AppManger name.
        gridMyApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                ModelSelectionApps selectedApps = alSelected.get(position);

                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity, for example an app removed after it was chosen.
                Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(selectedApps.getAppMangerName());
                if (launchIntent != null) {
                    getApplicationContext().startActivity(launchIntent);//null pointer check in case package name was not found
                }
            }
        });


        // Mirrors the first listener: reload the ad, then open SelectionOfApps once the ad is
        // closed.
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                Intent i = new Intent(getApplicationContext(), SelectionOfApps.class);

                startActivity(i);
            }
        });
    }

    /**
     * Creates both interstitials and starts their loads. Loading is asynchronous, so until it
     * finishes isLoaded returns false, and funThemes and funHotspot skip the ad and navigate
     * directly.
     */
    private void intilizeGoogleADs() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Rebuilds alSelected from the stored JSON string. The string is expected to hold an object
     * whose "Apps" array contains entries with AppName, AppManger and AppIcon strings. Any
     * JSONException, from an unparsable string or a missing key, stops the loop but keeps the
     * entries already added; if the third entry lacks AppManger, only the first two appear. The
     * adapter is set either way, so an empty list gives an empty grid.
     */
    private void funLoadMyAppGrid() {
        alSelected = new ArrayList<>();
        data = sharedPrefences.funReadSelectionApps();
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray arr = obj.getJSONArray("Apps");
            for (int i = 0; i < arr.length(); i++) {

                ModelSelectionApps MSApps = new ModelSelectionApps();
                JSONObject appsObj = arr.getJSONObject(i);

                String AppName = appsObj.getString("AppName");
                String AppManger = appsObj.getString("AppManger");
                // the icon is not used, but a missing key still fails the read
                appsObj.getString("AppIcon");

                MSApps.setAppMangerName(AppManger);
                MSApps.setAppName(AppName);
                MSApps.setAppIcon(null);
                alSelected.add(MSApps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Adnan", "Jason reading error form data");
        }

        AdapterSelectionApps adapterSelectionApps = new AdapterSelectionApps(alSelected, getApplicationContext(), 1, R.layout.listappselected);
        gridMyApps.setAdapter(adapterSelectionApps);


    }

    /**
     * Adds up to three pages in a fixed order: the home theme at index 0, then the app view, then
     * the second theme. A switch adds nothing when its index has no case. For example, themeHome
     * 2, AppTheme 9 and themeSecond 0 give two pages, themeThree then themeOne. Every case makes a
     * new fragment instance, so the same theme class can fill both theme slots.
     */
    private void initilizFragmentClasses() {

        viewPager = findViewById(R.id.viewPager);
        fragmentMangerClass = new FaragmentManger(getSupportFragmentManager());
        switch (themeHome) {

            case 0: {
                fragmentMangerClass.addFragment(new themeOne(), "ThemeOne");
            }
            break;
            case 1: {
                fragmentMangerClass.addFragment(new themeTwo(), "ThemeOne");
            }
            break;
            case 2: {
                fragmentMangerClass.addFragment(new themeThree(), "ThemeOne");
            }
            break;
            case 3: {
                fragmentMangerClass.addFragment(new themeFour(), "ThemeOne");
            }
            break;
            case 4: {
                fragmentMangerClass.addFragment(new themeFive(), "ThemeOne");
            }
            break;
            case 5: {
                fragmentMangerClass.addFragment(new themeSixIOS(), "ThemeOne");
            }
            break;
            case 6: {
                fragmentMangerClass.addFragment(new themeSeven(), "ThemeOne");
            }
            break;
            case 7: {
                fragmentMangerClass.addFragment(new themeEight(), "ThemeOne");
            }
            break;
            case 8: {
                fragmentMangerClass.addFragment(new themeNine(), "ThemeOne");
            }
            break;
            case 9: {
                fragmentMangerClass.addFragment(new themeTen(), "ThemeOne");
            }
            break;
            case 10: {
                fragmentMangerClass.addFragment(new themeEleven(), "ThemeOne");
            }
            break;
            case 11: {
                fragmentMangerClass.addFragment(new themeTweleve(), "ThemeOne");
            }
            break;
            case 12: {
                fragmentMangerClass.addFragment(new themeThirteen(), "ThemeOne");
            }
            break;
            case 13: {
                fragmentMangerClass.addFragment(new themeFourteen(), "ThemeOne");
            }
            break;
            case 14: {
                fragmentMangerClass.addFragment(new themeFifteen(), "ThemeOne");
            }
            break;
            case 15: {
                fragmentMangerClass.addFragment(new themeSixteen(), "ThemeOne");
            }
            break;
        }

        // AppTheme chooses among six app-list layouts, indices 0 to 5.
        switch (AppTheme) {
            case 0: {
                fragmentMangerClass.addFragment(new AppRoundIcon(), "Round Icon");
            }
            break;
            case 1: {
                fragmentMangerClass.addFragment(new AppWindowOneLine(), "OneLIne");
            }
            break;
            case 2: {
                fragmentMangerClass.addFragment(new AppsWindowColors(), "ThemeOne");
            }
            break;
            case 3: {
                fragmentMangerClass.addFragment(new AppsWindows(), "ThemeOne");
            }
            break;
            case 4: {
                fragmentMangerClass.addFragment(new AppCirular(), "Circular");
            }
            break;
            case 5: {
                fragmentMangerClass.addFragment(new AppFancyButtonIcon(), "FancyIcon");
            }
            break;
        }
        // The same sixteen cases as themeHome, read from a separate setting.
        switch (themeSecond) {
            case 0: {
                fragmentMangerClass.addFragment(new themeOne(), "ThemeOne");
            }
            break;
            case 1: {
                fragmentMangerClass.addFragment(new themeTwo(), "ThemeOne");
            }
            break;
            case 2: {
                fragmentMangerClass.addFragment(new themeThree(), "ThemeOne");
            }
            break;
            case 3: {
                fragmentMangerClass.addFragment(new themeFour(), "ThemeOne");
            }
            break;
            case 4: {
                fragmentMangerClass.addFragment(new themeFive(), "ThemeOne");
            }
            break;
            case 5: {
                fragmentMangerClass.addFragment(new themeSixIOS(), "ThemeOne");
            }
            break;
            case 6: {
                fragmentMangerClass.addFragment(new themeSeven(), "ThemeOne");
            }
            break;
            case 7: {
                fragmentMangerClass.addFragment(new themeEight(), "ThemeOne");
            }
            break;
            case 8: {
                fragmentMangerClass.addFragment(new themeNine(), "ThemeOne");
            }
            break;
            case 9: {
                fragmentMangerClass.addFragment(new themeTen(), "ThemeOne");
            }
            break;
            case 10: {
                fragmentMangerClass.addFragment(new themeEleven(), "ThemeOne");
            }
            break;
            case 11: {
                fragmentMangerClass.addFragment(new themeTweleve(), "ThemeOne");
            }
            break;
            case 12: {
                fragmentMangerClass.addFragment(new themeThirteen(), "ThemeOne");
            }
            break;
            case 13: {
                fragmentMangerClass.addFragment(new themeFourteen(), "ThemeOne");
            }
            break;
            case 14: {
                fragmentMangerClass.addFragment(new themeFifteen(), "ThemeOne");
            }
            break;
            case 15: {
                fragmentMangerClass.addFragment(new themeSixteen(), "ThemeOne");
            }
            break;
        }
        // With at most three pages, a limit of 4 keeps every page created while the user swipes,
        // so the theme fragments' clock threads and receivers are not torn down by swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(fragmentMangerClass);

    }

    private void initilizing() {


    }

    /**
     * Asks for READ_EXTERNAL_STORAGE through Dexter and calls initilizing once the permission is
     * granted; a denial does nothing.
     */
    public void getPermissions() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        initilizing();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system dialog instead of showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    public void funDonothing(View view) {
    }

    /**
     * Shows the first interstitial if one is ready, and the listener set in onCreate then opens
     * SelectTheme; otherwise SelectTheme opens at once.
     */
    public void funThemes(View view) {


        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(getApplicationContext(), SelectTheme.class);
            startActivity(i);

        }

    }

    public void funsample(View view) {

        Opener.funOpner(getApplicationContext(), SaveIntents.Music);

    }

    /**
     * Never calls super.onBackPressed, so Back does not close this screen. Instead it toggles the
     * sheet, expanding it from collapsed and collapsing it from any other state.
     */
    @Override
    public void onBackPressed() {


        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // In both branches the pager jumps to its first page without animation.
            viewPager.setCurrentItem(0, false);


        } else {

            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            viewPager.setCurrentItem(0, false);


        }
    }

    /**
     * Public so that other code holding this activity can change the shown page.
     */
    public void setCurrentItem(int i, boolean smothScrolling) {

        viewPager.setCurrentItem(i, smothScrolling);

    }

    public void funSetting(View view) {

        Opener.funOpner(getApplicationContext(), SaveIntents.Settings);

    }

    public void funByCupCoffee(View view) {
        Intent i = new Intent(getApplicationContext(), AboutUs.class);
        startActivity(i);

    }


    /**
     * Same ad-or-direct pattern as funThemes, but with the second interstitial and opening
     * SelectionOfApps.
     */
    public void funHotspot(View view) {

        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        } else {
            Intent i = new Intent(getApplicationContext(), SelectionOfApps.class);
            startActivity(i);

        }


    }

    public void funWifi(View view) {

        Opener.MyIntent(this, new Intent(Settings.ACTION_WIFI_SETTINGS));

    }

    public void funMoreApps(View view) {

        Intent i = new Intent(getApplicationContext(), MoreInstallApps.class);
        startActivity(i);

    }

    public void funLockScreen(View view) {

        Intent i = new Intent(getApplicationContext(), LockScreenOne.class);
        startActivity(i);

    }

    public void funFeedBack(View view) {

        Opener.gmailOpener(this);

    }

    public void funShare(View view) {
        // The text ends with a store link built from this app's own package name.
        String shareBody = "This Launcher Contains the beautiful themes that make your phone stylish. click on the following link to download http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Opener.Share(this, "Download beautiful Launcher for free", shareBody);

    }

    /**
     * ACTION_HOME_SETTINGS opens the system screen for choosing the default home app.
     */
    public void funHomeSetting(View view) {
        Opener.MyIntent(this, new Intent(Settings.ACTION_HOME_SETTINGS));
    }


    /**
     * Unlike funHotspot, opens SelectionOfApps without an ad.
     */
    public void funGotoFApps() {
        Intent i = new Intent(getApplicationContext(), SelectionOfApps.class);
        startActivity(i);
    }

}
