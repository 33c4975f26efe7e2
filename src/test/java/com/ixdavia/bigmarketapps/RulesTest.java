/*
 * Checks single rules under Robolectric with native graphics, so drawables that Glide decodes can
 * be compared by colour through ThemePagesTest.colour. Tests that read SaveIntents clear it first,
 * because its fields are static and outlive a test. Asynchronous work, such as filtering and image
 * loads, is waited on with Device.settle or Device.waitFor before the result is read.
 */
package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;

import com.ixdavia.bigmarketapps.apps.AdapterApplication;
import com.ixdavia.bigmarketapps.apps.GetApps;
import com.ixdavia.bigmarketapps.model.ModelApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The rules the jobs rest on: app matching, the name filter, time formats and battery icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs five apps and reads which SaveIntents slots GetApps fills. Youtube goes to
     * com.youtube.kids rather than the app labelled My YouTube. Messaging and Dialer get
     * app.messages and app.dialer, and the label File Manger fills no slot.
     */
    @Test
    public void getAppsMatchesLabelsAndPackageNamesToShortcuts() throws Exception {
        Device.forgetMatches();
        Device.install("com.example.tube", "My YouTube");
        Device.install("com.youtube.kids", "Kids");
        Device.install("app.messages", "Texts");
        Device.install("app.files", "File Manger");
        Device.install("app.dialer", "Phone Dialer");
        List<ModelApps> apps = new GetApps(app).SortAtoZ();

        assertEquals("com.youtube.kids", SaveIntents.Youtube);
        assertEquals("app.messages", SaveIntents.Messaging);
        assertEquals("app.dialer", SaveIntents.Dialer);
        assertNull(SaveIntents.FileManger);
        // Being matched to a slot does not drop the app from the list SortAtoZ returns.
        assertTrue(apps.stream().anyMatch(a -> a.appName.equals("Kids") && a.appMangerName.equals("com.youtube.kids")));
    }

    /**
     * The filter publishes its result later, so the test settles after each call. MERA matches
     * only Camera, whatever the case; xyz matches nothing; an empty query brings back all three.
     */
    @Test
    public void nameFilterIgnoresCaseAndAnEmptyQueryShowsAll() {
        ArrayList<ModelApps> apps = new ArrayList<>(Arrays.asList(new ModelApps("Camera", "app.camera", null, null),
                new ModelApps("Clock", "app.clock", null, null), new ModelApps("Maps", "app.maps", null, null)));
        AdapterApplication adapter = new AdapterApplication(apps, app, R.layout.listappwindows);
        adapter.getFilter().filter("MERA");
        Device.settle();
        assertEquals(1, adapter.getCount());
        adapter.getFilter().filter("xyz");
        Device.settle();
        assertEquals(0, adapter.getCount());
        adapter.getFilter().filter("");
        Device.settle();
        assertEquals(3, adapter.getCount());
    }

    /**
     * A French default locale checks that day names stay English and that the time stays two-digit
     * 24-hour. The date is day-month-year with day and month padded, so day 5 of month 3 becomes
     * 05-03 followed by the full year.
     */
    @Test
    public void timeFormatsAreZeroPaddedAndDaysStayEnglish() {
        Locale.setDefault(Locale.FRANCE);
        Calendar now = Calendar.getInstance();
        assertTrue(Time.Time().matches("([01]\\d|2[0-3]):[0-5]\\d"));
        assertTrue(Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday").contains(Time.Day()));
        assertEquals(String.format("%02d-%02d-%d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)), Time.date());
    }

    /**
     * Each range is tested at both ends: 1 to 30 empty, 31 to 60 half, 61 to 80 less full, 81 to
     * 100 full.
     */
    @Test
    public void batteryIconFollowsTheLevelRanges() {
        int[][] ranges = {{1, R.drawable.batteryempty}, {30, R.drawable.batteryempty}, {31, R.drawable.batteryhalf},
                {60, R.drawable.batteryhalf}, {61, R.drawable.batterylessfull}, {80, R.drawable.batterylessfull},
                {81, R.drawable.batteryfull}, {100, R.drawable.batteryfull}};
        for (int[] range : ranges) {
            ImageView icon = new ImageView(app);
            // A fixed 16 by 16 size lets Glide, which waits for a measured target, load into a
            // view that is never attached.
            icon.layout(0, 0, 16, 16);
            BatteryImageDecider.setBatteryImage(app, icon, range[0]);
            // The drawable arrives from Glide's background load, so the test polls instead of
            // reading it at once.
            Device.waitFor(() -> icon.getDrawable() != null);
            assertEquals("level " + range[0], ThemePagesTest.colour(range[1]), ThemePagesTest.colour(icon));
        }
        ImageView untouched = new ImageView(app);
        untouched.layout(0, 0, 16, 16);
        // Level 0 falls in no range, so no image is set.
        BatteryImageDecider.setBatteryImage(app, untouched, 0);
        // settle rather than waitFor, because nothing should arrive; after the eight rounds the
        // view still has no drawable.
        Device.settle();
        assertNull(untouched.getDrawable());
    }
}
