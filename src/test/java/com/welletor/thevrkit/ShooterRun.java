package com.welletor.thevrkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welletor.dmd_lib.EngineRun;
import com.welletor.host.CameraHost;
import com.welletor.host.MediaProviderStandIn;
import com.welletor.host.PhoneHost;
import com.welletor.host.RotatorHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test helper (and the start's phone): the shooter screen on the host phone, driven as a person does: held upright,
 * tapped, turned.
 */
final class ShooterRun {

    final ActivityController<ShooterActivity> controller;
    final ShooterActivity activity;

    /** The shooter screen on a phone set up as for the start, whose camera sees the pictures in turn. */
    ShooterRun(Bitmap... pictures) {
        this(pictures, null);
    }

    /** A shooter screen built otherwise (the phone already set up). */
    ShooterRun(ActivityController<ShooterActivity> built) {
        this(null, built);
    }

    private ShooterRun(Bitmap[] pictures, ActivityController<ShooterActivity> built) {
        if (built == null) {
            setUpPhone();
            CameraHost.setPictures(pictures);
            built = Robolectric.buildActivity(ShooterActivity.class).setup();
        }
        controller = built;
        activity = built.get();
        // the shooter takes taps once it has been told that the camera is ready
        waitUntil("camera ready", () -> (Boolean) field("cameraReady"));
    }

    /** A private field of the shooter, for waiting on what it has been told. */
    private Object field(String name) {
        try {
            Field field = ShooterActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone the app runs on: camera, sensors, Bluetooth on, permissions granted (PhoneHost), location on, the
     * media provider, and the Bluetooth rotator in reach, switched off (RotatorHost).
     */
    static Application setUpPhone() {
        Application app = RuntimeEnvironment.getApplication();
        PhoneHost.setUp(app);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MediaProviderStandIn.register();
        RotatorHost.setUp(app);
        return app;
    }

    /** Holds the phone upright and taps the screen until the capture runs (the shooter hides its buttons). */
    void startCapture() {
        waitUntil("capture started", () -> {
            PhoneHost.sendUprightPose(0.0);
            shadowOf(Looper.getMainLooper()).idle();
            activity.cameraView.performClick();
            return activity.galleryButton.getVisibility() == View.INVISIBLE;
        });
    }

    /**
     * Turns the phone to the azimuth until the shooter has been told of the photo taken there (the engine records
     * the pose of a shot when the camera hands it over, so the phone stays there until then).
     */
    void shootAt(double azimuth) {
        int before = (Integer) field("photoCount");
        waitUntil("photo at " + azimuth, () -> {
            PhoneHost.sendUprightPose(azimuth);
            return (Integer) field("photoCount") > before;
        });
    }

    /** How many images the media store holds in the album. */
    int saved(String album) {
        Uri[] uris = MediaStoreHelper.queryImageUris(activity, album, true);
        return uris == null ? 0 : uris.length;
    }

    /** The text of the shooter's hint. */
    String hint() {
        return hintView(activity.findViewById(R.id.relativeLayout)).getText().toString();
    }

    private TextView hintView(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT)
                return (TextView) child;
        }
        throw new AssertionError("no hint on the shooter screen");
    }

    /** The status label's text, its spaces made plain. */
    String statusLabel() {
        return activity.orientationLabel.getText().toString().replace('\u00a0', ' ').replaceAll(" +", " ");
    }

    /** Runs posted main-thread work until the condition holds; fails after a bound. */
    static void waitUntil(String what, BooleanSupplier condition) {
        EngineRun.waitUntil(what, condition);
    }

    static Bitmap solid(int color) {
        return EngineRun.solid(color);
    }
}
