/*
 * Starts the app the way a launcher would and saves a PNG of whatever screen is then showing. It
 * finds the launch activity in the manifest and builds it with setup. It lets background work and
 * the paused main looper catch up, and follows the first explicit activity that was started. The
 * window's decor view is then drawn into a bitmap and written to target/screenshots/start.png.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (`mvn -q test -Dtest=Start`): launches the manifest's LAUNCHER activity
 * with the app's real Application and writes target/screenshots/start.png. The plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Uses the package's launcher intent, so the test follows whichever activity the manifest
        // marks as LAUNCHER.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views exist and are
        // laid out.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Twenty rounds of a 100 ms sleep followed by running the main looper's queued tasks give
        // other threads time to post work, and let that work run under the paused looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Intent next;
        // Skips started intents that have no component; it stops at the first one that names a
        // class, or at null when none are left.
        do {
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next != null) {
            // the first start opens the company screen: show that one
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        // The decor view's size follows the configured qualifiers, 360 × 640 dp at xhdpi.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots if it is missing; FileOutputStream would fail without it.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when it cannot write the PNG, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Started " + cls.getName() + ", showing " + activity.getClass().getName()
                + ", screenshot " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
