package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CaptureRequest;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welletor.dmd_lib.RotatorController;
import com.welletor.host.CameraHost;
import com.welletor.host.PhoneHost;
import com.welletor.host.RotatorHost;
import com.welletor.host.ScreenHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The rotator capture job on the shooter screen, with the Bluetooth rotator (RotatorHost) turning the phone, and the
 * rotator branches it rests on: HDR from the exposure menu, no rotator found, the link lost during a capture, the
 * rotator-timeout option, and rotator mode switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class RotatorCaptureTest {
    /** 180S/T lens on a 4:3 still: six shots, one every 60°. */
    private static final Float STEP = 60.0F;
    /** The rotator's speed set in the advanced settings (spinner position 0): 10 s a turn, so 60° take 1667 ms. */
    private static final long STEP_MS = 1667L;

    private ShooterRun run;
    private ShooterActivity shooter;

    /** The shooter screen, the rotator at 10 s a turn and its timeout option as given in the advanced settings. */
    private void open(boolean timeoutOption) {
        // the engine keeps its rotator manager and the last rotator found in statics, which outlive a test in the
        // sandbox: the run starts from the values the app starts with
        ReflectionHelpers.setStaticField(RotatorController.class, "rotatorManager", null);
        ReflectionHelpers.setStaticField(RotatorController.class, "connectedDevice", null);
        RuntimeEnvironment.getApplication().getSharedPreferences("advanced_settings_pref", 0).edit()
                .putInt("thevrkit_rotator_speed", 0)
                .putBoolean("thevrkit_rotator_timeout", timeoutOption)
                .commit();
        run = new ShooterRun(ShooterRun.solid(Color.RED), ShooterRun.solid(Color.BLUE));
        shooter = run.activity;
        // the capture countdown moves on as it is drawn
        ScreenHost.refresh(shooter);
    }

    /**
     * The person leaves the shooter (it pauses, as when the app goes to the background): the engine's gyro timer
     * stops and the rotator is let go, so that no thread of this run acts on the next.
     */
    @After
    public void leave() {
        if (run != null)
            run.controller.pause();
    }

    /** Flips the rotator-mode switch in the settings panel (the bottom-right button opens and closes it). */
    private void flipRotatorMode() {
        pressSettings();
        View rotatorItem = shadowOf(shooter.getApplication()).getLatestPopupWindow().getContentView().findViewWithTag("ROTATOR");
        runUntil("rotator switch enabled", rotatorItem::isEnabled);
        rotatorItem.performClick();
        pressSettings();
    }

    private void pressSettings() {
        press(shooter.settingsButton);
    }

    /** A press and release on the view. */
    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rotator mode on, the rotator switched on: the shooter finds and connects it. */
    private void connect() {
        flipRotatorMode();
        RotatorHost.switchOn();
        runUntil("rotator connected", () -> ReflectionHelpers.<Boolean>getField(shooter, "liveViewActive"));
        assertTrue(RotatorHost.isLinked());
    }

    /** The text of the status overlay while it is shown at all, else null. */
    private String status() {
        OverlayPopup overlay = ReflectionHelpers.getField(shooter, "statusOverlay");
        ViewGroup box = overlay.getContainer();
        if (box.getScaleX() == 0.0F)
            return null;
        for (int i = 0; i < box.getChildCount(); i++)
            if (box.getChildAt(i) instanceof TextView)
                return ((TextView) box.getChildAt(i)).getText().toString();
        return "";
    }

    private boolean countingDown() {
        return ReflectionHelpers.getField(shooter, "captureOverlay") != null;
    }

    private boolean captureRunning() {
        return ReflectionHelpers.getField(shooter, "captureRunning");
    }

    private void pressVolumeKey() {
        shooter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shooter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
    }

    /** The phone stands upright on the rotator until the shooter has seen it so. */
    private void holdUpright() {
        runUntil("held upright", () -> {
            PhoneHost.sendUprightPose(0.0);
            return ReflectionHelpers.<Boolean>getField(shooter, "deviceVertical");
        });
    }

    /**
     * Lets the phone's time pass, the main looper's clock (the rotator's and the countdown's timing) together with the
     * wall clock (the engine's gyro timer), until the condition holds; fails after 30 s.
     */
    private static void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            runFor(10L);
        }
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            fail("interrupted");
        }
    }

    @Test
    public void rotatorTurnsStepByStepWithAShotAtEachAndTheViewerShowsThePanorama() throws Exception {
        open(false);
        flipRotatorMode();
        runUntil("scanning shown", () -> shooter.getString(R.string.scanning).equals(status()));

        RotatorHost.switchOn();
        runUntil("rotator found, connected, scanning hidden", () -> status() == null);
        assertTrue(RotatorHost.isLinked());

        holdUpright();
        shooter.cameraView.performClick();
        runFor(1000L);
        assertTrue(countingDown());
        assertFalse(captureRunning());
        runUntil("countdown over", () -> !countingDown());
        assertTrue(captureRunning());

        runUntil("viewer opened", () -> shadowOf(shooter).peekNextStartedActivity() != null);
        assertEquals(Collections.nCopies(6, STEP), RotatorHost.turns());
        assertEquals(6, CameraHost.stillsDelivered());

        Intent viewer = shadowOf(shooter).getNextStartedActivity();
        assertEquals(SimpleVrPanoramaActivity.class.getName(), viewer.getComponent().getClassName());
        Uri saved = Uri.parse(viewer.getStringExtra("EQUI_PATH"));
        Uri[] album = MediaStoreHelper.queryImageUris(shooter, shooter.folderName, true);
        assertEquals(1, album.length);
        assertEquals(ContentUris.parseId(saved), ContentUris.parseId(album[0]));
        try (InputStream in = shooter.getContentResolver().openInputStream(saved)) {
            String comment = new ExifInterface(in).getAttribute(ExifInterface.TAG_USER_COMMENT);
            assertTrue(comment, comment.contains("\"rotator\":1, ") && comment.contains("\"fovx\":360, "));
        }
    }

    @Test
    public void hdrFromTheExposureMenuTakesHdrStillsAndTagsThePanorama() throws Exception {
        open(false);
        connect();
        // the engine's exposure icon opens its menu, whose HDR row the rotator allows
        press(shooter.findViewById(11));
        ViewGroup grid = (ViewGroup) ((ViewGroup) shadowOf(shooter.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        View hdr = grid.getChildAt(3);
        assertEquals(shooter.getString(R.string.exp_hdr), ((TextView) ((ViewGroup) hdr).getChildAt(1)).getText().toString());
        hdr.performClick();

        holdUpright();
        shooter.cameraView.performClick();
        // the engine tags the session's metadata (other.txt beside the shots) as HDR before it saves the panorama
        File metadata = new File(shooter.getExternalFilesDir(null), "Lib_Test/other.txt");
        runUntil("metadata tagged HDR", () -> metadata.exists() && "True".equals(readMetadata(metadata).get("HDR")));
        assertEquals("HDR", readMetadata(metadata).get("loc_tags"));
        runUntil("viewer opened", () -> shadowOf(shooter).peekNextStartedActivity() != null);
        assertEquals(Collections.nCopies(6, STEP), RotatorHost.turns());
        assertEquals(6, CameraHost.stillsDelivered());
        for (CaptureRequest still : CameraHost.stillRequests())
            assertEquals(Integer.valueOf(CaptureRequest.CONTROL_SCENE_MODE_HDR), still.get(CaptureRequest.CONTROL_SCENE_MODE));
    }

    private static Map<?, ?> readMetadata(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Map<?, ?>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return Collections.emptyMap();
        }
    }

    @Test
    public void noRotatorInReachKeepsScanningAndNoTapOrKeyStartsACapture() {
        open(false);
        flipRotatorMode();
        for (int i = 0; i < 100; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(shooter.getString(R.string.scanning), status());
        assertFalse(RotatorHost.isLinked());

        holdUpright();
        shooter.cameraView.performClick();
        pressVolumeKey();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(countingDown());
        assertFalse(captureRunning());
        assertEquals(View.VISIBLE, shooter.galleryButton.getVisibility());
        assertTrue(CameraHost.stillRequests().isEmpty());
        assertEquals(shooter.getString(R.string.scanning), status());
    }

    @Test
    public void aPhoneLaidDownDuringTheFirstTurnEndsTheCaptureWithoutAShot() {
        open(false);
        connect();
        holdUpright();
        shooter.cameraView.performClick();
        runUntil("countdown over", () -> !countingDown());
        assertTrue(captureRunning());

        PhoneHost.sendFlatPose(0.0);
        runUntil("capture ended", () -> !captureRunning());
        assertEquals(0, CameraHost.stillsDelivered());
        assertEquals(Collections.singletonList(STEP), RotatorHost.turns());
    }

    @Test
    public void theCountdownCountsDownToZeroAndThenFinishes() {
        CountdownView countdown = new CountdownView(RuntimeEnvironment.getApplication());
        countdown.layout(0, 0, 90, 90);
        List<String> events = new ArrayList<>();
        countdown.start(2, (event, remaining) -> events.add(event + " " + remaining));
        Canvas screen = new Canvas(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++)
            countdown.draw(screen);
        assertEquals(Arrays.asList("started 2", "progressed 1", "finished 0"), events);
    }

    @Test
    public void linkLostDuringACaptureCancelsItScansAndReconnects() {
        open(false);
        connect();
        holdUpright();
        // a volume key (or a media key) starts the countdown as a tap does
        pressVolumeKey();
        assertTrue(countingDown());
        runUntil("two shots", () -> CameraHost.stillsDelivered() == 2);
        assertTrue(captureRunning());

        RotatorHost.dropLink();
        runUntil("scanning shown", () -> shooter.getString(R.string.scanning).equals(status()));
        assertFalse(captureRunning());
        assertEquals(View.VISIBLE, shooter.galleryButton.getVisibility());

        runUntil("reconnected, scanning hidden", () -> status() == null && RotatorHost.isLinked());
        runFor(2 * STEP_MS);
        assertEquals(2, CameraHost.stillsDelivered());
        assertEquals(0, run.saved(shooter.folderName));
        assertNull(shadowOf(shooter).peekNextStartedActivity());

        // the reconnected rotator takes the next capture
        shooter.cameraView.performClick();
        assertTrue(countingDown());
        runUntil("first shot of the next capture", () -> CameraHost.stillsDelivered() == 3);
    }

    @Test
    public void withTheTimeoutOptionAJammedTurnIsGivenUpAndTheCaptureGoesOn() {
        open(true);
        connect();
        RotatorHost.jam(true);
        holdUpright();
        shooter.cameraView.performClick();
        runUntil("countdown over", () -> !countingDown());
        // the first turn (60° at 10 s a turn) is awaited for twice its time and 2 s more, then given up; the turns
        // after it finish
        RotatorHost.jam(false);
        runFor(2 * STEP_MS + 2000L - 200L);
        assertEquals(0, CameraHost.stillsDelivered());
        runUntil("first shot", () -> CameraHost.stillsDelivered() == 1);
        assertTrue(RotatorHost.turns().isEmpty());
        runUntil("second shot", () -> CameraHost.stillsDelivered() == 2);
        assertEquals(Arrays.asList(STEP), RotatorHost.turns());
        assertTrue(captureRunning());
    }

    @Test
    public void rotatorModeSwitchedOffDisconnectsTheRotator() {
        open(false);
        connect();

        flipRotatorMode();
        assertFalse(RotatorHost.isLinked());
        runUntil("disconnecting shown", () -> shooter.getString(R.string.disconnecting).equals(status()));
        runUntil("disconnecting hidden", () -> status() == null);
        runFor(1500L);
        assertFalse(RotatorHost.isLinked());

        // a tap now starts a handheld capture at once
        holdUpright();
        shooter.cameraView.performClick();
        assertFalse(countingDown());
        assertTrue(captureRunning());
    }
}
