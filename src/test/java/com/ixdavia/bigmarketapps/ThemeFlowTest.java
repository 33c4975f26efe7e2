/*
 * Walks the three theme pickers in order: each grid's size is checked, a tapped cell's index is
 * stored and read back, and the next screen is checked; the last picker's button restarts
 * homePage, whose pager then holds the fragments chosen by the saved indexes. The other two tests
 * drive the favourite-apps picker, once with two picks that must come back as JSON and on the home
 * grid, and once with no pick, which must store and open nothing. The pick and assertRestarted
 * helpers are shared by all three tests.
 */
package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.AppsWindowColors;
import com.ixdavia.bigmarketapps.apps.SelectionOfApps;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The theme pickers and the favourite-apps picker, each ending in the app's restart. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFlowTest {
    /**
     * Reads back, through the application context, what the pickers stored; JUnit builds a fresh
     * instance for each test method.
     */
    private final SharedPrefences saved = new SharedPrefences(RuntimeEnvironment.getApplication());

    @Test
    public void pickersSaveThePagesThatHomeThenShows() {
        GridView homes = Robolectric.setupActivity(SelectTheme.class).findViewById(R.id.gridHomePage);
        // One cell for each of the sixteen home theme pages.
        assertEquals(16, homes.getAdapter().getCount());
        pick(homes, 4);
        assertEquals(4, saved.funReadHomePageTheme());
        assertEquals("SelectAppsTheme", Device.opened());

        GridView views = Robolectric.setupActivity(SelectAppsTheme.class).findViewById(R.id.gridAppTheme);
        assertEquals(6, views.getAdapter().getCount());
        pick(views, 2);
        assertEquals(2, saved.funReadAppView());
        assertEquals("SelectSecondPage", Device.opened());

        Activity second = Robolectric.setupActivity(SelectSecondPage.class);
        GridView seconds = second.findViewById(R.id.gridAppThemee);
        assertEquals(16, seconds.getAdapter().getCount());
        pick(seconds, 9);
        assertEquals(9, saved.funReadSecondPageTheme());
        second.findViewById(R.id.btnTOAllAppsss).performClick();
        assertRestarted();

        // After the restart the saved indexes decide the pages: home index 4 gives themeFive, app
        // view 2 gives AppsWindowColors, and second page 9 gives themeTen.
        FaragmentManger pages = Device.pages(Device.home());
        assertTrue(pages.getItem(0) instanceof themeFive);
        assertTrue(pages.getItem(1) instanceof AppsWindowColors);
        assertTrue(pages.getItem(2) instanceof themeTen);
    }

    @Test
    public void pickedAppsAreSavedAsJsonAndShownOnHome() throws Exception {
        // The label holds double quotes, so the check at the end proves that it survives the round
        // trip through the stored JSON text.
        Device.install("app.quote", "Say \"Hi\"");
        Device.install("app.camera", "Camera");
        Activity selection = Robolectric.setupActivity(SelectionOfApps.class);
        GridView installed = selection.findViewById(R.id.listAppSelection);
        GridView picked = selection.findViewById(R.id.gridSelected);
        // The two apps installed here plus one more launcher entry already present in the
        // environment.
        assertEquals(3, installed.getAdapter().getCount());
        List<String> order = new ArrayList<>();
        // The grid's positions are taken from the package manager's launcher query, so cells are
        // found by package and not by a fixed index.
        for (ResolveInfo shown : selection.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            order.add(shown.activityInfo.packageName);
        }
        // Camera is picked first, so it must come out as the first favourite and at index 0 in the
        // JSON, with the quoted label at index 1.
        pick(installed, order.indexOf("app.camera"));
        assertEquals(1, picked.getAdapter().getCount());
        pick(installed, order.indexOf("app.quote"));
        assertEquals(2, picked.getAdapter().getCount());
        Device.tap(Device.withText(selection.getWindow().getDecorView(), "Apply"));
        assertRestarted();

        // The stored value must be a JSON object whose "Apps" array holds one object per pick,
        // each with an "AppName".
        JSONObject json = new JSONObject(saved.funReadSelectionApps());
        assertEquals("Say \"Hi\"", json.getJSONArray("Apps").getJSONObject(1).getString("AppName"));
        GridView favourites = Device.home().findViewById(R.id.gridMyApps);
        assertEquals(2, favourites.getAdapter().getCount());
        assertEquals("Camera", ((TextView) favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.txtAppSelected)).getText().toString());
    }

    @Test
    public void applyingWithNothingPickedSavesNothing() {
        Activity selection = Robolectric.setupActivity(SelectionOfApps.class);
        Device.tap(Device.withText(selection.getWindow().getDecorView(), "Apply"));
        assertEquals("Pick atleast one app", ShadowToast.getTextOfLatestToast());
        // With nothing written, the read yields the text "null", not a Java null.
        assertEquals("null", saved.funReadSelectionApps());
        assertEquals(null, Device.opened());
    }

    private static void pick(GridView grid, int position) {
        // Builds a fresh cell view and hands it to the grid's item-click listener with its
        // position and an id of 0, as a tap on that cell would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    private static void assertRestarted() {
        // Takes the next activity start that the application recorded; it must target homePage and
        // carry FLAG_ACTIVITY_CLEAR_TOP.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(homePage.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
