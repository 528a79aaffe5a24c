package com.misania.emetwafar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.misania.emetwafar.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start of the app here (README: mvn -B test -Dtest=StartExample): the host's part only. It
 * starts the store-server replacement, stores the settings that point the app at it, launches
 * SplashActivity, lets the app run until it leaves the splash, then prints the screen showing and
 * saves it as target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the app to leave the splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity screen = follow(shadowOf(splash).getNextStartedActivity());
        waitFor("the screen to settle", () -> true);
        System.out.println("Showing: " + screen.getClass().getName());

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        assertTrue(out.getParentFile().isDirectory() || out.getParentFile().mkdirs());
        try (OutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
