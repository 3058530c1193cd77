package com.welletor.thevrkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.welletor.host.PhoneHost;
import com.welletor.host.RotatorHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric: {@code mvn -q test-compile exec:exec@start}.
 * The host is a phone with a camera, the engine's sensors, Bluetooth on, location on, a media
 * provider, a Bluetooth rotator switched on nearby, and a person who allows the permissions. The
 * launcher's activity is built, the activity it starts is followed, the app runs a few seconds held
 * upright, and the screen is written to a PNG (args[0], default target/screen.png). Not run by
 * surefire (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    private static final String OUTPUT = "thevrkit.start.png";
    private static final long RUN_MS = 3000L;

    public static void main(String[] args) {
        System.setProperty(OUTPUT, args.length > 0 ? args[0] : "target/screen.png");
        Result result = JUnitCore.runClasses(AppLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = ShooterRun.setUpPhone();
        RotatorHost.switchOn();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = build(launch);
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = build(next);
        }
        System.out.println("Running " + activity.getClass().getName());

        // a few seconds held upright: the engine's threads run in real time, the main looper in step
        long end = System.currentTimeMillis() + RUN_MS;
        while (System.currentTimeMillis() < end) {
            PhoneHost.sendUprightPose(0.0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap window = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(window));
        // the camera preview (a TextureView) has no frames on this host and leaves its area
        // transparent: show it black, as a covered lens would
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(window, 0, 0, null);
        File png = new File(System.getProperty(OUTPUT, "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
