/*
 * Robolectric test of the app's start. The package's launch intent must name SplashScreen, which
 * starts ShooterActivity and finishes. That started intent then builds the shooter through
 * ShooterRun, and the test checks its first hint, status label, visible buttons and the absence of
 * any dialog. Last, PhoneHost poses lay the phone flat and stand it upright again, and the hint
 * must follow each pose.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.welletor.host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the launcher's SplashScreen opens the shooter screen with its hint, status label and buttons. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void launcherOpensTheShooterScreen() {
        Application app = ShooterRun.setUpPhone();
        // The launch intent comes from the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShooterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Given a built controller, ShooterRun skips its own phone setup, done above, and waits
        // until the camera is ready.
        ShooterRun run = new ShooterRun(Robolectric.buildActivity(ShooterActivity.class, next).setup());
        ShooterActivity shooter = run.activity;
        assertEquals("Tap anywhere to start", run.hint());
        assertEquals("Rotator OFF Lens 180S/T", run.statusLabel());
        assertEquals(View.VISIBLE, shooter.galleryButton.getVisibility());
        assertEquals(View.VISIBLE, shooter.settingsButton.getVisibility());
        // No dialog shows, since setUpPhone switched location on.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the hint follows how the phone is held
        ShooterRun.waitUntil("lying flat", () -> {
            PhoneHost.sendFlatPose(0.0);
            return run.hint().equals("Hold the device vertically");
        });
        // Holding the phone upright again brings back the tap hint.
        ShooterRun.waitUntil("upright", () -> {
            PhoneHost.sendUprightPose(0.0);
            return run.hint().equals("Tap anywhere to start");
        });
    }
}
