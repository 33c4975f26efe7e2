package com.ixdavia.bigmarketapps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays the device's part in tests and the start example: installs launcher apps through the
 * package manager's shadow, launches the home screen as the launcher intent does, runs the main
 * looper while Glide and other background work finish, and reads what was started.
 */
public class Device {
    /** One app for each app kind that GetApps matches to a SaveIntents field. */
    public static final String[] LABELS = {"Phone", "Gallery", "Calendar", "Messaging", "Camera", "Music",
            "ES File Explorer", "Play Store", "YouTube", "Chrome", "WhatsApp", "Twitter", "Facebook", "Clock",
            "Settings", "Instagram", "Google", "Videos", "Email", "News", "Contacts", "Maps"};
    /**
     * Maps package to label for every app install() registered, so opened() can report labels.
     */
    private static final Map<String, String> labelOf = new HashMap<>();

    /**
     * "ES File Explorer" gives "app.esfileexplorer": lower-cased, spaces removed. Lower-casing
     * uses the default locale.
     */
    public static String pkg(String label) {
        return "app." + label.toLowerCase().replace(" ", "");
    }

    /**
     * Registers a package with one launcher activity named packageName + ".Main". Launcher queries
     * and launch-intent lookups then find it.
     */
    public static void install(String packageName, String label) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        packages.installPackage(info);
        packages.addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(new ComponentName(packageName, activity.name), launcher);
        labelOf.put(packageName, label);
    }

    /** Forgets what an earlier test's GetApps matched: SaveIntents is static. */
    public static void forgetMatches() throws IllegalAccessException {
        // Nulls every public field of SaveIntents. This needs those fields to stay static and
        // non-final.
        for (Field field : SaveIntents.class.getFields()) {
            field.set(null, null);
        }
    }

    public static void installAll() throws IllegalAccessException {
        // Old matches are cleared first, so GetApps matches only against this set.
        forgetMatches();
        for (String label : LABELS) {
            install(pkg(label), label);
        }
    }

    public static homePage home() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        homePage home = Robolectric.buildActivity(homePage.class, launch).setup().get();
        settle();
        return home;
    }

    public static FaragmentManger pages(homePage home) {
        return (FaragmentManger) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
    }

    /** Lets background work (Glide's decoders) finish and runs what it posts to the main thread. */
    public static void settle() {
        // Eight rounds of 25 ms, about 200 ms in all. Work a background thread posts during one
        // round is run by the next idle.
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of losing it.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Settles until the condition holds, for at most five seconds; says whether it came to hold. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 25 settles of about 200 ms each give the five-second limit.
        for (int i = 0; i < 25 && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Checked once more, so the answer reflects the last settle.
        return condition.getAsBoolean();
    }

    /** Taps a view as a finger would; a MaterialRippleLayout hands its click listener to its child. */
    public static void tap(View view) {
        (view instanceof MaterialRippleLayout ? ((MaterialRippleLayout) view).getChildAt(0) : view).performClick();
        // Runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of the text, ignoring case. The exact comparison below
        // picks the view whose whole text equals text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * What the next started activity opens: an installed app's label, this app's activity name, or
     * else the intent's data or action.
     */
    public static String opened() {
        // Each call consumes one started intent, so consecutive calls read successive starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        if (component != null) {
            String label = labelOf.get(component.getPackageName());
            // For a package install() never registered, gives the simple class name:
            // "com.ixdavia.bigmarketapps.AboutUs" gives "AboutUs".
            return label != null ? label : component.getClassName().substring(component.getClassName().lastIndexOf('.') + 1);
        }
        return intent.getData() != null ? intent.getData().toString() : intent.getAction();
    }
}
