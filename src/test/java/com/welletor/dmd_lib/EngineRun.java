package com.welletor.dmd_lib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.ixrarel.Core;
import com.welletor.host.CameraHost;
import com.welletor.host.PhoneHost;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: one engine on the host phone, driven through RotatorController's public calls,
 * with a listener that records what the engine says. The engine's statics outlive a test in the
 * sandbox, so the run starts from the values the app starts with.
 */
public class EngineRun implements RotatorListener
{
    static final long TIMEOUT_MS = 20000L;

    final Activity activity;
    final RotatorController engine = new RotatorController();
    final String savePath;

    volatile boolean cameraReady;
    volatile int photosTaken;
    volatile int vertical = -1;
    volatile Boolean stitching;
    volatile HashMap<String, Object> sessionData;
    volatile boolean panoramaSaved;
    final List<RotatorController.ViewMode> modes = new ArrayList<RotatorController.ViewMode>();

    EngineRun(Bitmap... pictures)
    {
        FeatureFlags.pendingExposureMode = -1;
        FeatureFlags.shotCount = 0;
        FeatureFlags.pendingImages = 0;
        FeatureFlags.photoQueue.clear();
        FeatureFlags.captureOption = false;
        FeatureFlags.rotatorMode = false;
        Core.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("DMDPref_Library", 0).edit().clear().commit();
        PhoneHost.setUp(activity);
        CameraHost.setPictures(pictures);
        savePath = activity.getExternalFilesDir(null) + "/Lib_Test/";
        // the engine's root carries RelativeLayout parameters, as in the shooter screen's layout
        RelativeLayout screen = new RelativeLayout(activity);
        screen.addView(engine.initialize(activity, this, 0, true, true));
        activity.setContentView(screen);
        engine.resume(activity, 1080, 1920);
        waitUntil("camera ready", () -> cameraReady);
        engine.setLens(0);
    }

    /** Holds the phone upright toward the azimuth until the engine has seen it upright. */
    void holdUpright(double azimuth)
    {
        waitUntil("upright", () -> {
            PhoneHost.sendUprightPose(azimuth);
            return vertical == 1;
        });
    }

    /** Turns to the azimuth and holds it there (the sensors go on reporting) until the engine has taken the photo. */
    void shootAt(double azimuth)
    {
        int before = photosTaken;
        waitUntil("photo at " + azimuth, () -> {
            PhoneHost.sendUprightPose(azimuth);
            return photosTaken > before;
        });
    }

    /** Runs posted main-thread work until the condition holds; fails after TIMEOUT_MS. */
    public static void waitUntil(String what, BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    public static Bitmap solid(int color)
    {
        Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    File session()
    {
        return new File(savePath);
    }

    @Override public void onCameraReady() { cameraReady = true; }

    @Override public void onPhotoTaken() { photosTaken++; }

    @Override public void onTakingPhoto() {}

    @Override public void onStitchingFinished(HashMap<String, Object> data) { sessionData = data; }

    @Override public void onStopped() {}

    @Override public void onVerticalChanged(int v) { vertical = v; }

    @Override public void onCompassInterference(HashMap<String, Object> data) {}

    @Override public void onCompassHeading(float heading) {}

    @Override public void onPanoramaSaved() { panoramaSaved = true; }

    @Override public void onFlagChanged(boolean value) { stitching = value; }

    @Override public synchronized void onModeChanged(RotatorController.ViewMode mode) { modes.add(mode); }

    @Override public void onPaused() {}

    @Override public void onPreparingToShoot() {}

    @Override public void onPreparingCanceled() {}

    @Override public void onRotationFinished() {}

    @Override public void onRotationStarted() {}

    @Override public void onRotatorConnected() {}

    @Override public void onRotatorDisconnected() {}

    @Override public void onShotsSaved(String[] paths) {}
}
