/*
 * Runs each of the six saved app views as homePage's second page. The grid must list the installed
 * apps sorted, filter them by a case-blind search, open app details on a long press and launch on
 * a tap. A pull to refresh must stop between 1900 and 2000 ms after it starts, and DRAWERS column
 * 2 says whether homePage restarts then. Further tests cover the extra icons, clock and search
 * toggle of some drawers, package changes seen through PackageChangeFlags, an app that loses its
 * launcher entry after listing, and homePage closing during a refresh. The helpers names,
 * packageChanged and pull support these checks.
 */
package com.ixdavia.bigmarketapps.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.Device;
import com.ixdavia.bigmarketapps.R;
import com.ixdavia.bigmarketapps.SharedPrefences;
import com.ixdavia.bigmarketapps.Time;
import com.ixdavia.bigmarketapps.homePage;
import com.ixdavia.bigmarketapps.model.ModelApps;
import com.ixdavia.bigmarketapps.PackageChangeFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The six app drawers, each as homePage's app page (saved app view 0 to 5). */
@RunWith(RobolectricTestRunner.class)
public class AppDrawersTest {
    /** Per app view: grid, search box, and whether pull to refresh restarts the app. */
    private static final int[][] DRAWERS = {{R.id.gridAppRound, R.id.searchappRound, 0}, {R.id.gridAppWindowOneL, R.id.searchWOneL, 0},
            {R.id.listViewAppWindowColor, R.id.searchView, 1}, {R.id.listWindowApps, R.id.searchViewWindow, 0},
            {R.id.gridAppCirular, R.id.search, 1}, {R.id.gridAppFancy, R.id.searchFancy, 1}};
    /**
     * Writes the app view that the next homePage build is expected to pick for page 1.
     */
    private final SharedPrefences saved = new SharedPrefences(RuntimeEnvironment.getApplication());

    @Test
    public void everyDrawerListsSearchesLaunchesAndRefreshes() throws Exception {
        Device.installAll();
        for (int view = 0; view < DRAWERS.length; view++) {
            String name = "app view " + view;
            saved.funWriteAppView(view);
            View page = Device.pages(Device.home()).getItem(1).getView();
            GridView grid = page.findViewById(DRAWERS[view][0]);
            List<String> shown = names(grid);
            List<String> sorted = new ArrayList<>(shown);
            // sort(null) uses String's natural, case-sensitive order, so the check requires the
            // grid to already be in exactly that order.
            sorted.sort(null);
            assertEquals(name, sorted, shown);
            // Every installed label plus one more launcher entry already present in the
            // environment.
            assertEquals(name, Device.LABELS.length + 1, shown.size());

            SearchView search = page.findViewById(DRAWERS[view][1]);
            // Mixed case proves that matching ignores case; only "Camera" contains "cam".
            search.setQuery("cAM", false);
            Device.settle();
            assertEquals(name, Arrays.asList("Camera"), names(grid));
            // The long-press listener is called at position 0 with no view, and the test expects
            // the app-details URI of the camera package.
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
            assertEquals(name, "package:app.camera", Device.opened());
            // The query is applied again, so Camera is at position 0 for the plain tap as well.
            search.setQuery("cAM", false);
            Device.settle();
            grid.performItemClick(null, 0, 0);
            assertEquals(name, "Camera", Device.opened());

            SwipeRefreshLayout refresh = page.findViewById(R.id.swapetoRefresh);
            pull(refresh);
            // At 1900 ms the spinner must still run and at 2000 ms it must have stopped, which
            // pins the refresh's end between the two.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertTrue(name, refresh.isRefreshing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(name, refresh.isRefreshing());
            // Views 2, 4 and 5 must restart homePage when the refresh ends; the others must open
            // nothing.
            assertEquals(name, DRAWERS[view][2] == 1 ? "homePage" : null, Device.opened());
        }
    }

    @Test
    public void drawerExtrasOpenAppsShowTheClockAndToggleTheSearch() throws Exception {
        Device.installAll();
        saved.funWriteAppView(3);
        View page = Device.pages(Device.home()).getItem(1).getView();
        // View 3's icons, paired by position with the apps they must open, for example
        // imgFragBIconWhats with Gallery.
        int[] icons = {R.id.imgFragBIconD, R.id.imgFragBIconC, R.id.imgFragBIconM, R.id.imgFragBIconWhats, R.id.imgFragBIconSetting};
        String[] apps = {"Phone", "Messaging", "Settings", "Gallery", "Play Store"};
        for (int i = 0; i < icons.length; i++) {
            Device.tap(page.findViewById(icons[i]));
            assertEquals(apps[i], Device.opened());
        }

        saved.funWriteAppView(2);
        // The same tolerance for a minute rollover as in the theme pages test: either the time
        // before or the time after the read counts.
        String before = Time.Time();
        String clock = ((TextView) Device.pages(Device.home()).getItem(1).getView().findViewById(R.id.txtWCTime)).getText().toString();
        assertTrue(clock, clock.equals(before) || clock.equals(Time.Time()));

        saved.funWriteAppView(4);
        page = Device.pages(Device.home()).getItem(1).getView();
        View search = page.findViewById(R.id.search);
        assertTrue(search.isShown());
        // The button toggles the search box: the first tap sets it to GONE, the second shows it
        // again.
        Device.tap(page.findViewById(R.id.appfab));
        assertEquals(View.GONE, search.getVisibility());
        Device.tap(page.findViewById(R.id.appfab));
        assertTrue(search.isShown());
    }

    @Test
    public void packageChangesReloadTheDrawerOnResume() throws Exception {
        Device.installAll();
        // Column 1 of readMode() must be set by an install and column 0 by a removal, and each
        // must be cleared again by the next resume.
        PackageChangeFlags flags = new PackageChangeFlags(RuntimeEnvironment.getApplication());
        ActivityController<homePage> home = Robolectric.buildActivity(homePage.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Device.settle();
        // With no app view saved, the test expects the round grid on page 1.
        GridView grid = home.get().findViewById(R.id.gridAppRound);
        assertFalse(names(grid).contains("Zebra"));

        Device.install("app.zebra", "Zebra");
        packageChanged(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:app.zebra")));
        Device.settle();
        assertTrue(flags.readMode()[1]);
        // Pausing and resuming must reload the list and clear the flag that the install set.
        home.pause().resume();
        assertTrue(names((GridView) home.get().findViewById(R.id.gridAppRound)).contains("Zebra"));
        assertFalse(flags.readMode()[1]);

        packageChanged(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:app.zebra")));
        Device.settle();
        assertTrue(flags.readMode()[0]);
        home.pause().resume();
        assertFalse(flags.readMode()[0]);
    }

    @Test
    public void tappingAnAppGoneSinceListingKeepsSearchOnTheGrid() throws Exception {
        Device.installAll();
        saved.funWriteAppView(1);
        View page = Device.pages(Device.home()).getItem(1).getView();
        GridView grid = page.findViewById(R.id.gridAppWindowOneL);
        // Removes the camera's launcher entry after the grid was built, so the grid still lists
        // Camera but the tap finds nothing to start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).clearIntentFilterForActivity(new ComponentName("app.camera", "app.camera.Main"));
        grid.performItemClick(null, names(grid).indexOf("Camera"), 0);
        // Nothing may open, and the search at the following lines must still filter the unchanged
        // list.
        assertEquals(null, Device.opened());
        ((SearchView) page.findViewById(R.id.searchWOneL)).setQuery("cAM", false);
        Device.settle();
        assertEquals(Arrays.asList("Camera"), names(grid));
    }

    @Test
    public void closingHomeWhileRefreshingRestartsNothing() throws Exception {
        saved.funWriteAppView(2);
        ActivityController<homePage> home = Robolectric.buildActivity(homePage.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Device.settle();
        pull(home.get().findViewById(R.id.swapetoRefresh));
        home.pause().stop().destroy();
        // Idles past the whole 2000 ms refresh window; because homePage was destroyed first, no
        // restart may be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(null, Device.opened());
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current list, so after a search it holds only the matches.
        for (ModelApps app : ((AdapterApplication) grid.getAdapter()).arrayListApp) {
            names.add(app.appName);
        }
        return names;
    }

    /**
     * Android delivers package changes with the package as data; Robolectric registers the
     * manifest's receivers by action alone, so the intent is handed to them as the system would.
     */
    private static void packageChanged(Intent intent) {
        int delivered = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Matching is by action alone, and exactly one manifest receiver must take the intent,
            // or the count check fails.
            if (receiver.getIntentFilter().hasAction(intent.getAction())) {
                receiver.getBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
                delivered++;
            }
        }
        assertEquals(1, delivered);
    }

    /** A finger pulling the list down from its top. */
    private static void pull(View view) throws ReflectiveOperationException {
        // Every event shares one down time; the finger goes down at y 10, moves in 60-pixel steps
        // from 40 to 1000 (17 moves) with event time growing with y, and lifts at 1000.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Runs the main looper's pending work so the widget settles into its refreshing state
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwipeRefreshLayout) view).isRefreshing());
        // The widget calls onRefresh when its spinner's view animation ends, which Robolectric
        // never draws; the listener that the widget holds is called in its place.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }
}
