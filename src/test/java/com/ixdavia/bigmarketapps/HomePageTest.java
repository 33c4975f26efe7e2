/*
 * Drives the launcher's home screen under Robolectric through Device. The tests check which pages
 * the saved choices build, how back moves the bottom sheet and the pager, and whether the
 * favourite grid and drawer entries start the right activities or toasts. They also check that the
 * storage permission request goes through Dexter. Each test writes its preferences first and then
 * builds a fresh homePage with Device.home().
 */
package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.AppFancyButtonIcon;
import com.ixdavia.bigmarketapps.apps.AppRoundIcon;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Writes the same preferences that homePage reads. Robolectric gives each test a new
     * application, so values saved in one test do not reach the next; static SaveIntents is the
     * exception that Device.forgetMatches clears.
     */
    private final SharedPrefences saved = new SharedPrefences(RuntimeEnvironment.getApplication());

    /**
     * With nothing saved, the defaults give three pages: themeNine, the round-icon app page, then
     * themeFourteen, with the sheet collapsed.
     */
    @Test
    public void startsWithDefaultPagesAndCollapsedSheet() {
        homePage home = Device.home();
        FaragmentManger pages = Device.pages(home);
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof themeNine);
        assertTrue(pages.getItem(1) instanceof AppRoundIcon);
        assertTrue(pages.getItem(2) instanceof themeFourteen);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(home.findViewById(R.id.bottomSheet)).getState());
    }

    /**
     * Saved indices 0, 5 and 15 produce themeOne, AppFancyButtonIcon and themeSixteen in that
     * order, so each stored number selects a class.
     */
    @Test
    public void showsSavedPagesInOrderAndSkipsAnUnknownIndex() {
        saved.funWriteHomePageTheme(0);
        saved.funWriteAppView(5);
        saved.funWriteSecondPageTheme(15);
        FaragmentManger pages = Device.pages(Device.home());
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof themeOne);
        assertTrue(pages.getItem(1) instanceof AppFancyButtonIcon);
        assertTrue(pages.getItem(2) instanceof themeSixteen);

        // 16 gives no home-page theme, so no page is added for it. The two remaining pages move
        // down, the count drops from 3 to 2, and the app page lands at position 0.
        saved.funWriteHomePageTheme(16);
        pages = Device.pages(Device.home());
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof AppFancyButtonIcon);
    }

    /**
     * From page 2, back expands the collapsed sheet and turns the pager to 0. From page 1, back
     * collapses it again and turns to 0. So each back press toggles the sheet and resets the
     * pager.
     */
    @Test
    public void backTogglesTheSheetAndReturnsToTheFirstPage() {
        homePage home = Device.home();
        BottomSheetBehavior sheet = BottomSheetBehavior.from(home.findViewById(R.id.bottomSheet));
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        home.onBackPressed();
        // Runs the main looper's delayed work for one second, so the sheet and the pager reach
        // their final states before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * installAll gives each label the package app. followed by the lowercased label without
     * spaces, so app.clock in the saved JSON names the installed Clock.
     */
    @Test
    public void favouriteGridShowsSavedAppsAndLaunchesThem() throws Exception {
        Device.installAll();
        // The keys Apps, AppName, AppManger and AppIcon are what the grid reads back; the icon
        // value is not checked here.
        saved.funWriteSelectionApps("{\"Apps\":[{\"AppName\":\"Camera\",\"AppManger\":\"app.camera\",\"AppIcon\":\"x\"},"
                + "{\"AppName\":\"Clock\",\"AppManger\":\"app.clock\",\"AppIcon\":\"x\"}]}");
        homePage home = Device.home();
        GridView grid = home.findViewById(R.id.gridMyApps);
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Clock", ((TextView) second.findViewById(R.id.txtAppSelected)).getText().toString());
        // performItemClick fires the grid's item listener the way a tap would; Device.opened then
        // reports the started app by its installed label.
        grid.performItemClick(second, 1, 0);
        assertEquals("Clock", Device.opened());

        // txtClick opens this app's SelectionOfApps screen, which Device.opened reports by class
        // name.
        home.findViewById(R.id.txtClick).performClick();
        assertEquals("SelectionOfApps", Device.opened());
    }

    /**
     * Both a missing preference and truncated JSON leave the grid with zero items, and the home
     * screen still comes up with its pager shown.
     */
    @Test
    public void favouriteGridStaysEmptyWithNothingOrBrokenJsonSaved() {
        assertEquals(0, ((GridView) Device.home().findViewById(R.id.gridMyApps)).getAdapter().getCount());
        saved.funWriteSelectionApps("{\"Apps\":[{\"AppName\":");
        homePage home = Device.home();
        assertEquals(0, ((GridView) home.findViewById(R.id.gridMyApps)).getAdapter().getCount());
        assertTrue(home.findViewById(R.id.viewPager).isShown());
    }

    /**
     * Each entry's text is tapped and the next started intent is checked. This app's screens come
     * back as class names, system settings as their actions, and feedback as its mailto data.
     * installAll is needed so that Music resolves to an installed package instead of showing the
     * toast.
     */
    @Test
    public void drawerEntriesOpenTheirScreensAndApps() throws Exception {
        Device.installAll();
        homePage home = Device.home();
        View drawer = home.findViewById(R.id.navigationView);
        String[][] entries = {{"Themes", "SelectTheme"}, {"Select apps", "SelectionOfApps"}, {"Settings", "Settings"},
                {"Music", "Music"}, {"About", "AboutUs"}, {"Wi-Fi", Settings.ACTION_WIFI_SETTINGS},
                {"Home settings", Settings.ACTION_HOME_SETTINGS}, {"More apps", "MoreInstallApps"},
                {"Lock screen", "LockScreenOne"}, {"Feedback", "mailto: feedback@mail.example"}};
        for (String[] entry : entries) {
            Device.tap(Device.withText(drawer, entry[0]));
            // entry[0] is the assertion message, so a failure names the drawer entry.
            assertEquals(entry[0], entry[1], Device.opened());
        }
        // Share goes through a chooser, so the shared intent is the chooser's EXTRA_INTENT, and
        // its text ends with this app's store link.
        Device.tap(Device.withText(drawer, "Share"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixdavia.bigmarketapps"));
    }

    /**
     * With SaveIntents cleared, Music has no package, so funOpner starts nothing and only shows
     * its toast.
     */
    @Test
    public void drawerEntryOfAMissingAppShowsAToast() throws Exception {
        Device.forgetMatches();
        homePage home = Device.home();
        Device.tap(Device.withText(home.findViewById(R.id.navigationView), "Music"));
        assertNull(Device.opened());
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * checkActivities is on only while getPermissions runs, so starting an activity that cannot be
     * resolved would throw. Dexter's activity is then built from the started intent to see which
     * permissions it requested.
     */
    @Test
    public void getPermissionsAsksForStorageThroughDexterActivity() {
        homePage home = Device.home();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.checkActivities(true);
        home.getPermissions();
        app.checkActivities(false);
        Intent started = app.getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(dexter).getLastRequestedPermission().requestedPermissions);
    }
}
