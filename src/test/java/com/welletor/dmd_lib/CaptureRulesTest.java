package com.welletor.dmd_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.welletor.host.CameraHost;
import com.welletor.host.PhoneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The rules a handheld capture rests on: how a session ends, cancel, and the exposure modes.
 * Steps are 60° (180S/T lens, 4:3 stills, normal density).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRulesTest
{
    private static int stills()
    {
        return CameraHost.stillRequests().size();
    }

    @Test
    public void aCoveredTurnEndsTheSessionAndStitches()
    {
        EngineRun run = new EngineRun(EngineRun.solid(Color.RED), EngineRun.solid(Color.BLUE));
        run.holdUpright(0.0);
        assertTrue(run.engine.startShot(run.savePath));
        for (int i = 0; i < 6; i++) {
            run.shootAt(60.0 * i);
        }
        // the sixth shot covers the turn: the next sensor event finishes on its own
        PhoneHost.sendUprightPose(300.0);
        EngineRun.waitUntil("stitching finished", () -> run.sessionData != null);
        assertEquals(Boolean.TRUE, run.stitching);
        assertEquals(360, ((Integer) run.sessionData.get("fovx")).intValue());

        // once the panorama is written, the screen goes on working: the exposure icon opens its menu
        run.engine.generateEquirectangular(run.savePath + "pano.jpg", 512, 0, 0, false, false, false);
        EngineRun.waitUntil("panorama saved", () -> run.panoramaSaved);
        View icon = run.activity.findViewById(11);
        icon.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1.0F, 1.0F, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, 1.0F, 1.0F, 0));
        assertTrue(shadowOf(run.activity.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aFinishWithOneShotRestartsTheSession()
    {
        EngineRun run = new EngineRun(EngineRun.solid(Color.RED));
        run.holdUpright(0.0);
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);

        assertFalse(run.engine.finishShooting());
        assertEquals(Boolean.FALSE, run.stitching);
        assertEquals(0, FeatureFlags.shotCount);
        EngineRun.waitUntil("session folder removed", () -> !run.session().exists());

        // a new session begins with a first shot wherever the phone points
        run.holdUpright(200.0);
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(200.0);
        assertEquals(1, FeatureFlags.shotCount);
        assertNull(run.sessionData);
    }

    @Test
    public void cancelDropsThePhotoInFlightAndStopsShooting()
    {
        EngineRun run = new EngineRun(EngineRun.solid(Color.RED), EngineRun.solid(Color.GREEN));
        run.holdUpright(0.0);
        assertTrue(run.engine.startShot(run.savePath));
        CameraHost.holdStills(true);
        PhoneHost.sendUprightPose(0.0);
        assertEquals(1, stills());

        cancel(run);
        CameraHost.holdStills(false);
        PhoneHost.sendUprightPose(60.0);
        assertEquals("no shots after cancel", 1, stills());

        // the cancelled still arrives before the next session's first one and is dropped
        EngineRun.waitUntil("cancelled still delivered", () -> CameraHost.stillsDelivered() == 1);
        idleCameraThreads();
        assertEquals(0, run.photosTaken);
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(60.0);
        assertEquals(1, run.photosTaken);
        assertEquals(1, FeatureFlags.shotCount);
    }

    @Test
    public void exposureModesLockTheExposureOfTheStills()
    {
        EngineRun run = new EngineRun(EngineRun.solid(Color.RED));
        run.holdUpright(0.0);

        run.engine.selectLockedExposure();
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);
        assertEquals(Boolean.TRUE, lastStill().get(CaptureRequest.CONTROL_AE_LOCK));
        cancel(run);

        run.engine.selectAutoExposure();
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);
        assertEquals(Boolean.FALSE, lastStill().get(CaptureRequest.CONTROL_AE_LOCK));
        cancel(run);

        // locked at start: the session locks the exposure it starts with
        run.engine.selectLockedStartExposure();
        assertEquals(RotatorController.ViewMode.LOCKED_START, run.modes.get(run.modes.size() - 1));
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);
        assertEquals(Boolean.TRUE, lastStill().get(CaptureRequest.CONTROL_AE_LOCK));
        cancel(run);

        // by hand (the library has no handheld HDR) HDR is refused and the mode stays
        int modesHeard = run.modes.size();
        run.engine.selectHdrExposure();
        assertEquals(modesHeard, run.modes.size());
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);
        assertEquals(Boolean.TRUE, lastStill().get(CaptureRequest.CONTROL_AE_LOCK));
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_MODE_AUTO), lastStill().get(CaptureRequest.CONTROL_MODE));
    }

    /** Cancels the session and waits until the engine has reset it (its folder is cleared). */
    private static void cancel(EngineRun run)
    {
        run.engine.cancelShooting();
        EngineRun.waitUntil("session reset", () -> !run.session().exists());
    }

    /** Lets the camera threads hand on what they hold (a background looper idles synchronously). */
    private static void idleCameraThreads()
    {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Thread thread = looper.getThread();
            if (thread.isAlive() && "CameraThread".equals(thread.getName())) {
                shadowOf(looper).idle();
            }
        }
    }

    private static CaptureRequest lastStill()
    {
        List<CaptureRequest> requests = CameraHost.stillRequests();
        return requests.get(requests.size() - 1);
    }
}
