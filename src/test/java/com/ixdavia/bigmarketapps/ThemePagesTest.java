/*
 * Runs each of the sixteen saved home-theme indexes as homePage's first page and checks it against
 * two tables. LOOKS gives each widget's view id, with 0 meaning the theme has no such widget.
 * SHORTCUTS pairs each tappable view with what it must open. The APPS marker means the tap must
 * instead turn the pager to the app page. A second test destroys homePage for every index and
 * checks that no thread running the app's classes and no battery receiver from that activity
 * remains. The text and colour helpers read views and drawables for both tests.
 */
package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The sixteen theme pages, with the widget fragments that the last six host, each as homePage's
 * first page: clock, date, battery, quote, background and every shortcut.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePagesTest {
    private static final String APPS = "page 1";
    /**
     * The value Device.opened() must report for shortcuts that open this app's own store listing.
     */
    private static final String MARKET = "market://details?id=com.ixdavia.bigmarketapps";
    /**
     * The value Device.opened() must report for shortcuts that open a publisher page on the store.
     */
    private static final String PUBLISHER = "https://play.google.com/store/apps/dev?id=0000000000000000000";

    /** Per saved index: background, clock, date, battery text (%d the level), battery icon, quote tap, quote text, first quote. */
    private static final Object[][] LOOKS = {
            {R.id.imgThemeBack, R.id.txtTimeTOne, R.id.txtDate, 0, null, 0, R.id.mlNext, R.id.txtCodeBody, 2},
            {0, R.id.txtWindowTime, R.id.txtWindowDate, 0, null, 0, 0, 0, 0},
            {R.id.imgThemeThreeB, R.id.txtTThreeTime, 0, R.id.txtBatteryTThree, "Battery %d%%", 0, R.id.rpTThreeWords, R.id.txtTThreeWords, 2},
            {R.id.imgTFGallary, R.id.txtTFourTime, R.id.txtTFourDate, R.id.txtTFBattery, "%d%%", R.id.imgBatteryTFour, R.id.llTFCode, R.id.txtTFourWords, 4},
            {R.id.imgTFBack, R.id.tvTFTime, R.id.tvTFDate, R.id.tvTFWCondtion, "%d%% Battery Left in Phone", 0, R.id.llTFCodeFive, R.id.tvTFCode, 1},
            {R.id.imgTSBack, 0, 0, 0, null, 0, 0, 0, 0},
            {R.id.imgTSEBack, R.id.tvTSETime, R.id.tvTSEDate, 0, null, 0, 0, 0, 0},
            {R.id.imgTEBack, R.id.txtTEightTime, 0, R.id.tvTEWeatherCon, "Battery Left %d%%", R.id.imgTEWeatIcon, 0, 0, 0},
            {R.id.imgTNBack, R.id.txtTNine, 0, R.id.txtTNWeather, "Battery left in your phone is %d%%", 0, 0, 0, 0},
            {R.id.imgTTenBack, R.id.txtTTen, R.id.tvTTenDate, 0, null, 0, 0, 0, 0},
            {R.id.imgTEleBack, R.id.tvTEleTime, R.id.txtTElevenDate, 0, null, 0, R.id.fragmentTileMCodes, R.id.texFTileWords, 1},
            {R.id.imgTTweBack, R.id.fragmentDateTime, R.id.fragmentDateCom, R.id.fragmentDateBattery, "%d%% Battery", 0, 0, 0, 0},
            {R.id.imgOThemeOne, R.id.txtTFragTime, R.id.fTimeTwoMonthD, R.id.fTimeTwoWeather, "Phone have %d%% Battery Left", 0, 0, 0, 0},
            {R.id.fTOTBack, R.id.fTOTCardtBTime, R.id.txtFBarDate, 0, null, 0, 0, 0, 0},
            {R.id.imgTFifteenBack, 0, 0, 0, null, 0, 0, 0, 0},
            {R.id.imgTSixteenBack, 0, 0, 0, null, 0, 0, 0, 0},
    };

    /** Per saved index: each shortcut's view and what it opens. */
    private static final Object[][][] SHORTCUTS = {
            {{R.id.txtTimeTOne, "Clock"}, {R.id.txtDate, "Calendar"}, {R.id.txtDay, "Calendar"}, {R.id.btnTOAllApps, APPS}},
            {{R.id.rlDailer, "Phone"}, {R.id.imgCamera, "Camera"}, {R.id.imgFacebook, "Facebook"}, {R.id.imgGallary, "Gallery"},
                    {R.id.imgInternt, "Chrome"}, {R.id.imgWhatsapp, "WhatsApp"}, {R.id.imgWindowLock, "LockScreenOne"},
                    {R.id.imgWindowMusic, "Music"}, {R.id.imgWindowPlayStore, "Play Store"}, {R.id.imgWindowWeather, "MoreInstallApps"},
                    {R.id.imgWindowYoutube, "YouTube"}, {R.id.rlWindowMessage, "Messaging"}, {R.id.rlWindowFileManger, "ES File Explorer"},
                    {R.id.rlKid, "Gallery"}},
            {{R.id.imgTTCamera, "Camera"}, {R.id.imgTTWeather, "Settings"}, {R.id.imgTTGallary, "Gallery"}, {R.id.imgTTApps, APPS},
                    {R.id.imgTTKid, "Clock"}},
            {{R.id.llTFClock, "Clock"}, {R.id.llTFBattery, "Settings"}},
            {{R.id.btnFancyDialer, "Phone"}, {R.id.btnFancyLock, "LockScreenOne"}, {R.id.btnFancyTwiter, "Twitter"},
                    {R.id.btnFancyIntergram, "Instagram"}, {R.id.btnFancyGoogle, "Google"}, {R.id.btnApps, APPS}, {R.id.ripleApps, APPS}},
            {{R.id.imgTSDailer, "Phone"}, {R.id.imgTSRDailer, "Phone"}, {R.id.imgTSMaps, "Maps"}, {R.id.imgTSGallary, "Gallery"},
                    {R.id.imgTSCalander, "Calendar"}, {R.id.imgTSCamera, "Camera"}, {R.id.imgTHelath, PUBLISHER}, {R.id.imgTSNews, "News"},
                    {R.id.imgTSREmail, "Messaging"}, {R.id.imgTSStar, MARKET}, {R.id.imgTSTV, "YouTube"}, {R.id.imgTSClock, "Clock"},
                    {R.id.imgTSMail, "Messaging"}, {R.id.imgTSSetting, "Settings"}, {R.id.imgTSRSetting, "Settings"},
                    {R.id.imgTSGraphic, "Music"}, {R.id.imgTSWeather, "MoreInstallApps"}, {R.id.imgTSStore, "Play Store"},
                    {R.id.imgTSRAppStore, "Play Store"}},
            {{R.id.rlTSSetting, "Settings"}, {R.id.rlTSApps, APPS}, {R.id.rlTSDailer, "Phone"}, {R.id.rlTSLock, "LockScreenOne"},
                    {R.id.tvTSETime, "Clock"}, {R.id.tvTSEDay, "Clock"}, {R.id.tvTSEDate, "Clock"}},
            {{R.id.rlTEDialer, "Phone"}, {R.id.rlTELock, "LockScreenOne"}, {R.id.rlTETwiter, "Twitter"}, {R.id.rlTEApps, APPS},
                    {R.id.rlTEGoogleIcon, "Google"}, {R.id.rlTEMessage, "Messaging"}, {R.id.rlTESetting, "Settings"},
                    {R.id.rlTEBatterTime, "Clock"}},
            {{R.id.imgTNStar, MARKET}, {R.id.imgTNTwitter, "Twitter"}, {R.id.imgTNGoogle, "Google"}, {R.id.imgTNFacebook, "Facebook"},
                    {R.id.imgTNSetting, "Settings"}, {R.id.imgTNNews, "News"}, {R.id.imgTNDialer, "Phone"}, {R.id.btnFSetting, "Settings"},
                    {R.id.btnFApps, APPS}},
            {{R.id.btnTTenGoogleS, "Google"}, {R.id.rlTTDialer, "Phone"}, {R.id.rlTTMessage, "Messaging"}, {R.id.rlTTGoogle, "Google"},
                    {R.id.rkTTTwitter, "Twitter"}, {R.id.rlTTSetting, "Settings"}, {R.id.rlTTTime, "Clock"},
                    {R.id.rlTTLocker, "LockScreenOne"}, {R.id.rlTTApps, APPS}},
            {{R.id.txtTElevenDate, "Clock"}, {R.id.tvTEleTime, "Clock"}, {R.id.fragmentTileApps, APPS},
                    {R.id.fragmentTilePhotos, "Gallery"}, {R.id.fragmentTileCamera, "Camera"}},
            {{R.id.fragmentDateCom, "Clock"}, {R.id.fragmentDateTime, "Clock"}, {R.id.fragmentDateBattery, "Settings"},
                    {R.id.fGridIconFB, "Facebook"}, {R.id.fGridIconMessage, "Messaging"}, {R.id.fGridIconMenu, APPS},
                    {R.id.fGridIconTwitter, "Twitter"}, {R.id.fGridIconIntegram, "Instagram"}, {R.id.fGridIconPhone, "Phone"},
                    {R.id.fGridIconGoogle, "Google"}, {R.id.fGridIconMusic, "Music"}, {R.id.fGridIconByCupCoffie, "AboutUs"},
                    {R.id.fGridIconTheme, "SelectTheme"}},
            {{R.id.rlFCardIconMessage, "Messaging"}, {R.id.imgFCardIconMes, "Phone"}, {R.id.imgFCITheme, "SelectTheme"},
                    {R.id.imgFCISearch, "Settings"}, {R.id.llFCIApps, APPS}, {R.id.fTimeTwoMonthD, "Calendar"},
                    {R.id.fTimeTwoYear, "Calendar"}, {R.id.txtTFragTime, "Clock"}},
            {{R.id.rlMoreApps, PUBLISHER}, {R.id.fTimepBarPlaystor, "Play Store"}, {R.id.fTimepBarWifi, Settings.ACTION_WIFI_SETTINGS},
                    {R.id.fTimepBarMoreApps, "MoreInstallApps"}, {R.id.fTimepBarRateUs, MARKET}, {R.id.fTimepBarContacts, "Contacts"},
                    {R.id.fTimepBarSettings, "Settings"}, {R.id.fTimepBarCamera, "Camera"}, {R.id.fTimepBarVideoPlayer, "Videos"},
                    {R.id.fTimepBarByCofee, "AboutUs"}, {R.id.fTimepBarApps, APPS}, {R.id.txtFBarDate, "Calendar"},
                    {R.id.fTOTCardtBTime, "Clock"}},
            {{R.id.fThreeIconMusic, "Music"}, {R.id.fThreeIconTwitter, "Twitter"}, {R.id.fThreeIconMessages, "Messaging"}},
            {{R.id.imgFragBIconD, "Phone"}, {R.id.imgFragBIconC, "Clock"}, {R.id.imgFragBIconM, PUBLISHER},
                    {R.id.imgFragBIconSetting, "Settings"}},
    };

    @Test
    public void everyThemePageShowsItsWidgetsAndOpensItsShortcuts() throws Exception {
        // Installs the test's full set of launcher apps once, before any home page is built.
        Device.installAll();
        SharedPrefences saved = new SharedPrefences(RuntimeEnvironment.getApplication());
        // Column 8 of LOOKS indexes into this array; for example, theme index 3 must first show
        // quotes.get(4).
        List<String> quotes = Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.qoutes));
        // Sixteen indexes, one for each row of LOOKS and SHORTCUTS.
        for (int index = 0; index < 16; index++) {
            String name = "theme index " + index;
            Object[] look = LOOKS[index];
            // The index is written before Device.home() builds homePage, since the test expects
            // the built home to show that theme on page 0.
            saved.funWriteHomePageTheme(index);
            // Read before the page is built, so a minute that rolls over during the build still
            // passes: for example, 10:59 before and 11:00 on screen matches the second read.
            String before = Time.Time();
            homePage home = Device.home();
            View page = Device.pages(home).getItem(0).getView();
            // A 0 in a LOOKS column means this theme has no such view, and that check is skipped.
            if ((int) look[1] != 0) {
                String clock = text(page, (int) look[1]);
                assertTrue(name + " clock " + clock, clock.equals(before) || clock.equals(Time.Time()));
            }
            if ((int) look[2] != 0) {
                // The check uses contains and not equals, so a date view may hold more text around
                // the date.
                assertTrue(name, text(page, (int) look[2]).contains(Time.date()));
            }
            if ((int) look[3] != 0) {
                // A sticky battery broadcast at level 57; with a format such as "Battery %d%%" the
                // view must then read "Battery 57%".
                home.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
                Device.settle();
                assertEquals(name, String.format((String) look[4], 57), text(page, (int) look[3]));
            }
            if ((int) look[5] != 0) {
                ImageView icon = page.findViewById((int) look[5]);
                // The icon for level 57 must become batteryhalf, known by its top-left pixel; the
                // check polls because the update need not be immediate.
                assertTrue(name + " battery icon", Device.waitFor(() -> colour(icon) == colour(R.drawable.batteryhalf)));
            }
            if ((int) look[6] != 0) {
                assertEquals(name, quotes.get((int) look[8]), text(page, (int) look[7]));
                boolean changed = false;
                // A tap may show the same quote again, so up to 40 taps are tried, stopping at the
                // first different quote; every quote shown must come from the array.
                for (int tap = 0; tap < 40 && !changed; tap++) {
                    Device.tap(page.findViewById((int) look[6]));
                    String quote = text(page, (int) look[7]);
                    assertTrue(name, quotes.contains(quote));
                    changed = !quote.equals(quotes.get((int) look[8]));
                }
                assertTrue(name + " quote never changed", changed);
            }
            if ((int) look[0] != 0) {
                ImageView background = page.findViewById((int) look[0]);
                // The picture is cleared first, so a non-null drawable after the tap can only come
                // from the tap.
                background.setImageDrawable(null);
                Device.tap(background);
                assertTrue(name + " background", Device.waitFor(() -> background.getDrawable() != null));
            }
            ViewPager pager = home.findViewById(R.id.viewPager);
            for (Object[] shortcut : SHORTCUTS[index]) {
                String what = name + " view " + home.getResources().getResourceEntryName((int) shortcut[0]);
                Device.tap(page.findViewById((int) shortcut[0]));
                // An APPS shortcut must move the pager to page 1; the pager is then put back on
                // page 0 without animation, so the next shortcut starts from the theme page.
                if (shortcut[1] == APPS) {
                    assertEquals(what, 1, pager.getCurrentItem());
                    pager.setCurrentItem(0, false);
                } else {
                    assertEquals(what, shortcut[1], Device.opened());
                }
            }
        }
    }

    @Test
    public void closingHomeStopsEveryClockAndBatteryWatch() {
        SharedPrefences saved = new SharedPrefences(RuntimeEnvironment.getApplication());
        // The app page stays at view 2, so only the home theme varies between rounds.
        saved.funWriteAppView(2);
        for (int index = 0; index < 16; index++) {
            String name = "theme index " + index;
            saved.funWriteHomePageTheme(index);
            // A snapshot of live threads, so that only threads started by this round are judged.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            ActivityController<homePage> home = Robolectric.buildActivity(homePage.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
            Device.settle();
            // Kept so that receivers registered by this activity can be told apart from those of
            // earlier rounds.
            Context context = home.get().getBaseContext();
            home.pause().stop().destroy();
            // Polls until no thread outside the snapshot has any stack frame from a class under
            // com.ixdavia, that is, until every clock or battery thread started here has ended.
            assertTrue(name, Device.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> !before.contains(thread)
                    && Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith("com.ixdavia")))));
            for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                // A receiver for ACTION_BATTERY_CHANGED that is still registered on this destroyed
                // activity's context fails the round.
                assertFalse(name, receiver.getContext() == context && receiver.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED));
            }
        }
    }

    static String text(View page, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the page lacks it.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The placeholder pictures are one colour each, so a picture is known by its colour. */
    static int colour(int drawable) {
        // Decodes the resource and returns its top-left pixel, which the javadoc above says stands
        // for the whole one-colour picture.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    static int colour(ImageView view) {
        // Expects a BitmapDrawable; any other drawable type throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
