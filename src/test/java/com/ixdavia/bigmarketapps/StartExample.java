package com.ixdavia.bigmarketapps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: does the host's part (a few installed apps, the launcher intent), opens
 * homePage and writes what it shows to target/home.png.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        String[][] apps = {{"com.example.camera", "Camera"}, {"com.example.dialer", "Phone"}, {"com.example.settings", "Settings"},
                {"com.example.clock", "Clock"}, {"com.example.gallery", "Gallery"}, {"com.example.music", "Music"}};
        for (String[] app : apps) {
            Device.install(app[0], app[1]);
        }
        homePage home = Device.home();
        // The window's size is read only after settle, because createBitmap throws when the width
        // or height is zero.
        Device.settle();
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so it resolves against the working directory, and FileOutputStream
        // fails if target/ does not exist there.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + png.getAbsolutePath());
    }
}
