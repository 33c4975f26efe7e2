/*
 * Starts each screen as its own activity under Robolectric and reads the results through
 * Device.opened, toasts and the views' text. It covers the about screen's store, mail and
 * publisher links with their fallbacks, the more-apps list and the music player fed by a fake
 * media store. It also covers the lock screen and the favourites store. Native graphics lets
 * loaded images be compared by colour with ThemePagesTest.colour.
 */
package com.ixdavia.bigmarketapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdavia.bigmarketapps.apps.AppFravirote;
import com.ixdavia.bigmarketapps.model.ModelApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** About, more apps, music and lock screens, and the favourites store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * The web store link that rateOnPlayStore falls back to when no activity handles the market
     * scheme.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.ixdavia.bigmarketapps";

    /**
     * Each click is followed by Device.opened, which takes the started intent off the queue and
     * reports its data; backAbout finishes the activity.
     */
    @Test
    public void aboutOpensStoreMailAndPublisherAndCloses() {
        Activity about = Robolectric.setupActivity(AboutUs.class);
        about.findViewById(R.id.rateUs).performClick();
        assertEquals("market://details?id=com.ixdavia.bigmarketapps", Device.opened());
        about.findViewById(R.id.feedback).performClick();
        assertEquals("mailto: feedback@mail.example", Device.opened());
        about.findViewById(R.id.moreApps).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", Device.opened());
        about.findViewById(R.id.backAbout).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * With checkActivities on and no handler for either link, both starts throw, so nothing is
     * recorded and the second toast shows, trailing space included. Once a browser is registered
     * for the web intent, the market start still fails and the web link is the one started.
     */
    @Test
    public void rateFallsBackToTheWebLinkThenToAToast() {
        Activity about = Robolectric.setupActivity(AboutUs.class);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.rateUs).performClick();
        assertEquals(null, Device.opened());
        assertEquals("Failed to Load ", ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "app.browser";
        browser.activityInfo.name = "app.browser.Main";
        // The ResolveInfo is keyed on an intent with the same action and data as the fallback's,
        // so only the web link resolves.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        about.findViewById(R.id.rateUs).performClick();
        assertEquals(WEB, Device.opened());
    }

    /**
     * The list has five rows. The first row's title holds a newline and a leading space, and its
     * description is checked only by its start.
     */
    @Test
    public void moreAppsListsFiveAppsAndOpensTheirStoreLinks() {
        ListView list = Robolectric.setupActivity(MoreInstallApps.class).findViewById(R.id.listMoreInstall);
        assertEquals(5, list.getAdapter().getCount());
        // getChildAt(0) reads the first row that the list has laid out after setupActivity.
        View row = list.getChildAt(0);
        assertEquals("All Black\n Wallpaper Offline", ((TextView) row.findViewById(R.id.txtInstallApp)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtinstallAppDesc)).getText().toString().startsWith("All Black Wallpaper is an offline"));
        ImageView icon = row.findViewById(R.id.imgInstallApp);
        // The icon loads asynchronously, so the test polls until its colour equals that of
        // blackwallpaper.
        assertTrue(Device.waitFor(() -> icon.getDrawable() != null && ThemePagesTest.colour(icon) == ThemePagesTest.colour(R.drawable.blackwallpaper)));
        row.findViewById(R.id.btnInstallApps).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.allblackwallpaper", Device.opened());
    }

    /** The device's media store, with two tracks. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Ignores uri, selection and order and returns two rows in the caller's projection. With
         * MusicPlayerData's projection, the values land as title, path, album id, size in bytes
         * and duration in ms; 3725000 ms is 1:02:05 and 5767168 bytes is 5.5 MB.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor tracks = new MatrixCursor(projection);
            tracks.addRow(new Object[]{"Song A", "/music/a.mp3", "1", "5767168", "3725000"});
            tracks.addRow(new Object[]{"Song B", "/music/b.mp3", "2", "1048576", "61000"});
            return tracks;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The provider is registered under the media authority, which the external audio URI uses.
     * Track a gets media info of 3725000 ms so it can prepare and start. Track b throws on both
     * the player's data source and metadata retrieval, which drives the failure toast.
     */
    @Test
    public void musicListsTracksAndPlaysTheTappedOne() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("/music/a.mp3")),
                new ShadowMediaPlayer.MediaInfo(3725000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("/music/b.mp3")),
                new IOException("unreadable"));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/music/b.mp3"), new IllegalArgumentException("unreadable"));
        ActivityController<MusicPlayer> player = Robolectric.buildActivity(MusicPlayer.class).setup();
        MusicPlayer music = player.get();
        ListView list = music.findViewById(R.id.lvMusicPlayer);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 shows its number from 1, the title, 3725000 ms as 01:02:05, and 5767168 bytes as 5
        // MB in whole megabytes.
        assertEquals("1 Song A 01:02:05 5 MB", text(row, R.id.lvMusicPlayerCount, R.id.listMusicName, R.id.listMusicDuration, R.id.listMusicSize));

        list.performItemClick(row, 0, 0);
        // Tapping fills the player panel in the window with the same three values and leaves the
        // MediaPlayer started.
        assertEquals("Song A 01:02:05 5 MB", text(music.getWindow().getDecorView(), R.id.listMusicNameM, R.id.listMusicDurationM, R.id.listMusicSizeM));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music.mediaPlayer).getState());
        ImageView cover = music.findViewById(R.id.imgAlbumImageBig);
        ArrayList<Integer> fallbacks = new ArrayList<>();
        for (int picture : MusicPlayer.allimages) {
            fallbacks.add(ThemePagesTest.colour(picture));
        }
        // The cover is cleared first, so the wait passes only when a later load puts in a picture
        // whose colour matches one of allimages.
        cover.setImageDrawable(null);
        assertTrue(Device.waitFor(() -> cover.getDrawable() != null && fallbacks.contains(ThemePagesTest.colour(cover))));

        // Track b's data source throws, so tapping it ends in the toast, spelled as the screen
        // spells it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals("Failed to player this file", ShadowToast.getTextOfLatestToast());
        // Destroying the activity releases the player, which the shadow reports as END.
        player.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.mediaPlayer).getState());
    }

    /**
     * With no provider registered, the query gives no cursor and the list stays empty.
     */
    @Test
    public void musicWithNoMediaStoreShowsAnEmptyList() {
        assertEquals(0, ((ListView) Robolectric.setupActivity(MusicPlayer.class).findViewById(R.id.lvMusicPlayer)).getAdapter().getCount());
    }

    /**
     * The time is read both before and after the lock screen is created, so a minute rolling over
     * in between still passes.
     */
    @Test
    public void lockScreenShowsTheTimeAndUnlocks() {
        String before = Time.Time();
        Activity lock = Robolectric.setupActivity(LockScreenOne.class);
        String time = text(lock.getWindow().getDecorView(), R.id.txtLockTime);
        assertTrue(time.equals(before) || time.equals(Time.Time()));
        assertEquals(Time.Day() + " " + Time.date(), text(lock.getWindow().getDecorView(), R.id.txtLockDay, R.id.txtLockDate));
        lock.findViewById(R.id.btnUnlock).performClick();
        assertTrue(lock.isFinishing());
    }

    /**
     * The store starts empty. A second AppFravirote reads back the two apps in their saved order,
     * so the list outlives the instance that wrote it.
     */
    @Test
    public void favouritesStoreReadsBackWhatItSaved() {
        AppFravirote favourites = new AppFravirote(RuntimeEnvironment.getApplication());
        assertTrue(favourites.funReadFavrotes().isEmpty());
        favourites.funSavFavrotes(new ArrayList<>(Arrays.asList(new ModelApps("Camera", "app.camera", null, null),
                new ModelApps("Clock", "app.clock", null, null))));
        ArrayList<ModelApps> read = new AppFravirote(RuntimeEnvironment.getApplication()).funReadFavrotes();
        assertEquals(2, read.size());
        assertEquals("Clock", read.get(1).appName);
        assertEquals("app.clock", read.get(1).appMangerName);
    }

    /**
     * Joins the text of each id under root with one space between and none before the first; each
     * id must be a TextView inside root.
     */
    private static String text(View root, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(shown.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return shown.toString();
    }
}
