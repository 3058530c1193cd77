package com.welletor.dmd_lib;

import android.content.Context;
import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The engine's shared state and settings: the capture mode, the option flags the host sets, the
 * values of the running session (shot counts, pose, heading, location), the queue of captured
 * photos, and a few device facts. Every member is static; the camera, sensor, render and UI
 * threads all read and write here, so the values they hand to each other are volatile and the
 * photo queue is a concurrent queue.
 */
public final class FeatureFlags
{
    private static final String TAG = "DMD";

    private FeatureFlags() {}

    // ---- capture mode and host options --------------------------------------------------------

    static volatile boolean rotatorMode = false;
    /** The frames come from the camera controller (takePhoto). */
    static volatile boolean cameraCapture = true;
    /** An exposure mode (0-3) asked for while no camera was open; -1 when none is pending. */
    static volatile int pendingExposureMode = -1;
    static volatile boolean forceStandardLens = false;
    static volatile boolean hdEnabled = true;
    static volatile boolean hdAvailable = false;
    static volatile boolean progressiveStitching = false;
    /** Replace the rotation matrix's up axis by the measured gravity (OrientationSensor). */
    static volatile boolean useGravityAxis = false;

    /** HDR progressive: stitch in the progressive mode (getStitchMode). */
    static volatile boolean stitchOption = false;
    /** 16:9 stills instead of 4:3 (HdrCameraController). */
    static volatile boolean captureOption = false;
    /** Preview at 16:9, as the preview view is laid out (HdrCameraController). */
    static volatile boolean previewOption = false;
    /** HDR legacy: the stitcher's legacy output (getCoreInitOption). */
    static volatile boolean outputOption = false;
    /** A rotator turn that does not finish in time is given up (VRkitRotatorManager). */
    static volatile boolean rotatorOption = false;
    /** Reduced sensor filtering (OrientationSensor). */
    static volatile boolean sensorOption = false;

    // ---- session --------------------------------------------------------------------------------

    /** Photos on their way from the camera thread to the render thread. */
    static Queue<PhotoData> photoQueue = new ConcurrentLinkedQueue<PhotoData>();
    /** Photos taken in this session. */
    static volatile int shotCount = 0;
    /** Photos queued and not yet loaded into the stitcher. */
    static volatile int pendingImages = 0;
    static volatile int totalShots = 0;
    static volatile float shotAngleStep = 0.0F;
    static volatile int maxFovX = 360;
    static volatile int fovX = 0;
    static volatile double heading = 0.0D;
    static volatile float startHeading = 0.0F;
    static volatile int maxTextureSize = 0;
    /** 35 mm-equivalent focal length of the open camera. */
    static volatile double focalLength35 = 0.0D;
    static volatile double roll = 0.0D;
    static volatile double pitch = 0.0D;
    static volatile double percentage = 0.0D;
    static volatile double direction = 0.0D;
    static volatile int angle = 0;
    /** Offset in degrees between the rotator's stop and the shot's yaw. */
    static volatile double rotatorShotOffset = 0.0D;

    // ---- location -------------------------------------------------------------------------------

    static volatile double longitude = 0.0D;
    static volatile double latitude = 0.0D;
    static volatile double altitude = 0.0D;
    static volatile long locationTime = 0L;
    static volatile boolean gpsLocation = false;
    static volatile String locationName = "";
    static volatile String locationDescription = "";

    // ---- screen and app ------------------------------------------------------------------------

    static volatile int screenWidth = 0;
    static volatile int screenHeight = 0;
    static volatile double screenRatio = 0.0D;
    static volatile String appName = "";

    static double getRotatorShotOffset()
    {
        return rotatorShotOffset;
    }

    /**
     * Shots are landscape when the screen, taken in the shot's orientation, is wider than high.
     */
    static boolean isLandscape()
    {
        return screenWidth > screenHeight;
    }

    /**
     * The stitcher's working size: the GPU's texture limit, at most 4096 (2048 when unknown).
     */
    static int getCoreInitSize()
    {
        return maxTextureSize > 0 ? Math.min(maxTextureSize, 4096) : 2048;
    }

    /**
     * 1 selects the stitcher's legacy HDR output.
     */
    static int getCoreInitOption()
    {
        return outputOption ? 1 : 0;
    }

    /**
     * 1 stitches progressively.
     */
    static int getStitchMode()
    {
        return stitchOption ? 1 : 0;
    }

    static int getCoreCount()
    {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 1 for a small device (two cores or fewer), which gets fewer sensor events.
     */
    static int getDeviceClass()
    {
        return getCoreCount() <= 2 ? 1 : 0;
    }

    /**
     * A small heap also asks for fewer sensor events.
     */
    static boolean prefersGameSensorDelay()
    {
        return Runtime.getRuntime().maxMemory() < 128L * 1024L * 1024L;
    }

    static void log(Context context, String message)
    {
        Log.d(TAG, message);
    }

    /**
     * An EXIF rational "numerator/denominator" in hundredths, e.g. 123.456 gives "12346/100".
     */
    static String toRational(double value)
    {
        return Math.round(value * 100.0D) + "/100";
    }

    static boolean isClose(double a, double b)
    {
        return Math.abs(a - b) < 0.01D;
    }

    public static int getResourceId(Context context, String type, String name)
    {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
