/*
 * Robolectric tests of ShooterActivity's start when the phone or the person refuses something, and
 * of Back during a capture. Each start test prepares the phone with ShooterRun.setUpPhone, changes
 * one condition and builds the activity with open(). The conditions are a denied camera
 * permission, no Bluetooth adapter, Bluetooth off, and location off. A failed start shows as a
 * toast, a finishing activity and a null cameraView. The Back test runs a real capture through
 * ShooterRun and counts the camera's still requests to see whether later poses still trigger
 * shots.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;

import com.welletor.host.CameraHost;
import com.welletor.host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

/** The shooter's branches: what the start does when the phone or the person says no, and Back during a capture. */
@RunWith(RobolectricTestRunner.class)
public class ShooterActivityTest {
    private static ShooterActivity open() {
        // setup takes the activity through create, start and resume, so its start-up checks have
        // run when this returns.
        return Robolectric.buildActivity(ShooterActivity.class).setup().get();
    }

    @Test
    public void refusedCameraPermissionClosesTheShooter() {
        Application app = ShooterRun.setUpPhone();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ShooterActivity shooter = open();
        // The shooter makes the permission request itself, and the camera must be the first
        // permission asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(shooter).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Robolectric does not answer the request, so the result is delivered by hand with a
        // denial.
        shooter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(shooter.getString(R.string.camera_storage_and_location_permissions_are_not_optional),
                ShadowToast.getTextOfLatestToast());
        assertTrue(shooter.isFinishing());
        assertNull(shooter.cameraView);
    }

    @Test
    public void withoutBluetoothTheShooterDoesNotStart() {
        // no adapter at all
        ShooterRun.setUpPhone();
        // This shadow setting is static and stays until it is set back below, so the order of the
        // two halves matters.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ShooterActivity noAdapter = open();
        assertEquals(noAdapter.getString(R.string.your_phone_does_not_support_bluetooth), ShadowToast.getTextOfLatestToast());
        assertNull(noAdapter.cameraView);

        // an adapter that is off, and the person refuses to turn it on
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        // The adapter exists again but reports disabled, so the shooter asks for it to be enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ShooterActivity off = open();
        ShadowActivity.IntentForResult ask = shadowOf(off).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // Sends RESULT_CANCELED back for that request, as a person declining.
        shadowOf(off).receiveResult(ask.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(off.getString(R.string.bluetooth_is_not_optional_turn_on_bluetooth_and_restart_the_app),
                ShadowToast.getTextOfLatestToast());
        assertNull(off.cameraView);
    }

    @Test
    public void locationOffIsWarnedAboutOnce() {
        Application app = ShooterRun.setUpPhone();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        // gpsWarningShown is static and outlives any activity, so it is cleared first and the test
        // does not depend on what ran before.
        ShooterActivity.gpsWarningShown = false;

        open();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals(app.getString(R.string.your_gps_is_turned_off_you_may_need_to_turn_it_on_to_connect_to_the_bluetooth_rotator),
                shadowOf(warning).getMessage().toString());
        // Dismisses the warning with its negative button.
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Clears the recorded dialog, so the null check below sees only dialogs from the second
        // open.
        ShadowAlertDialog.reset();
        open();
        // The flag set during the first warning keeps the second shooter from warning again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backDuringACaptureCancelsIt() {
        ShooterRun run = new ShooterRun(ShooterRun.solid(Color.RED));
        ShooterActivity shooter = run.activity;
        run.startCapture();
        run.shootAt(0.0);

        // Back brings back the buttons the capture hid, and the shooter stays open.
        shooter.onBackPressed();
        assertEquals(View.VISIBLE, shooter.galleryButton.getVisibility());
        assertEquals(View.VISIBLE, shooter.settingsButton.getVisibility());
        assertFalse(shooter.isFinishing());
        // Still requests counted after cancelling; the poses at 60 and 120 must add none.
        int stills = CameraHost.stillRequests().size();
        PhoneHost.sendUprightPose(60.0);
        PhoneHost.sendUprightPose(120.0);
        assertEquals(stills, CameraHost.stillRequests().size());

        // the next tap starts a new capture
        run.startCapture();
        run.shootAt(120.0);
        // The new capture's shot at 120 adds exactly one still request.
        assertEquals(stills + 1, CameraHost.stillRequests().size());
    }
}
