/*
 * Stand-in for the native stitcher's class com.ixrarel.Core (the "corenew" library, which cannot be
 * had here): a plain Java class with the members the engine calls, computing from its input.
 * It tracks the pose from the rotation matrix the sensors give (yaw = compass bearing of the
 * camera, the "up" axis for the upright/level tests), allows one shot per yaw step of
 * 360/getNBShots() (or per forceShoot on the rotator), measures the covered turn from the shots
 * taken, and writes the equirectangular JPEG by pasting each loaded shot at its yaw. It does not
 * blend, warp or correct exposure as the real stitcher does.
 * Every method is synchronized on the class: the sensor, camera and render threads call it.
 */
package com.ixrarel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welletor.dmd_lib.RotatorController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Core
{
    public static Context mContext;
    public static RotatorController.CircleCallback circleCallback;

    /** Overlap between neighbouring shots for each ReductionMode ordinal. */
    private static final double[] OVERLAP = { 0.40, 0.20, 0.10, 0.07, 0.60, 0.65, 0.70, 0.75, 0.80 };
    /** Diagonal field of view of the clip-on lenses, by SettingsMenu.FisheyeLens ordinal. */
    private static final double[] LENS_DIAGONAL_FOV = { 180.0, 160.0 };
    private static final double UPRIGHT = 0.9;
    private static final double STEP_TOLERANCE = 0.5;
    private static final double PREPARE_BAND = 5.0;

    private static boolean rotatorMode;
    private static boolean landscape;
    private static double f35;
    private static int lensOrdinal = -1;
    private static int lensMode = 1;
    private static int density;
    private static String savePath;
    private static int stitchMode;
    private static int maxFovX = 360;
    private static boolean keepSession;

    /** Latest pose: the column-major rotation matrix, its "up" axis in device coordinates. */
    private static final double[] matrix = { 1, 0, 0, 0, 1, 0, 0, 0, 1 };
    private static double magneticStrength = -1.0;

    private static boolean shooting;
    private static boolean forced;
    private static boolean preparing;
    private static double startYaw;
    private static double lastShotYaw;
    private static double lastShotOffset;
    private static double minOffset;
    private static double maxOffset;
    private static int direction;
    private static final List<double[]> shots = new ArrayList<double[]>();
    private static double[] lastShot = new double[4];

    private static final List<Loaded> loaded = new ArrayList<Loaded>();
    private static int fx;

    private static final class Loaded
    {
        final byte[] jpeg;
        final double roll;
        final double pitch;
        final double yaw;

        Loaded(byte[] jpeg, double roll, double pitch, double yaw)
        {
            this.jpeg = jpeg;
            this.roll = roll;
            this.pitch = pitch;
            this.yaw = yaw;
        }
    }

    // ---- set-up ---------------------------------------------------------------------------------

    public static synchronized void setRotatorMode(boolean rotator) { rotatorMode = rotator; }

    public static synchronized void init2(int size, String dir, int option, int mode)
    {
        lensMode = mode;
    }

    public static synchronized void setF35(double value) { f35 = value; }

    public static synchronized void setIsLandscapeShot(boolean value) { landscape = value; }

    public static synchronized void setLens(int lens, int mode)
    {
        lensOrdinal = lens;
        lensMode = mode;
    }

    public static synchronized boolean setReducedShots(int densityOrdinal, int mode)
    {
        lensMode = mode;
        if (densityOrdinal < 0 || densityOrdinal >= OVERLAP.length) {
            return false;
        }
        density = densityOrdinal;
        return true;
    }

    /**
     * Horizontal field of view of one shot in degrees: from the clip-on lens when one is set
     * (an equidistant fisheye spreads its diagonal angle over the frame's diagonal; lens mode 1
     * is a 4:3 frame, 0 a 16:9 one), else from the 35 mm-equivalent focal length.
     */
    private static double shotFov()
    {
        if (lensOrdinal >= 0 && lensOrdinal < LENS_DIAGONAL_FOV.length) {
            double w = lensMode == 1 ? 4.0 : 16.0;
            double h = lensMode == 1 ? 3.0 : 9.0;
            double side = landscape ? w : h;
            return LENS_DIAGONAL_FOV[lensOrdinal] * side / Math.hypot(w, h);
        }
        if (f35 > 0.0) {
            return Math.toDegrees(2.0 * Math.atan((landscape ? 18.0 : 12.0) / f35));
        }
        return 60.0;
    }

    public static synchronized int getNBShots()
    {
        return (int) Math.ceil(360.0 / (shotFov() * (1.0 - OVERLAP[density])) - 1e-9);
    }

    private static double step()
    {
        return 360.0 / getNBShots();
    }

    public static synchronized int getMaxFovX(int maxFov) { return Math.min(maxFov, 360); }

    public static synchronized boolean isWhiteLabeled() { return false; }

    // ---- pose -----------------------------------------------------------------------------------

    public static synchronized void updateGyro(double[] rates, double[] m, double[] quat)
    {
        System.arraycopy(m, 0, matrix, 0, 9);
        trackPreparing();
    }

    /**
     * Pose from gravity and the magnetic field when there is no gyro: the same matrix layout as
     * updateGyro ("up" in [2],[5],[8], east and north of the device z axis in [6],[7]).
     */
    public static synchronized void updateCompass(double[] gravity, double[] magnetic, double weight)
    {
        double[] up = normalize(new double[] { -gravity[0], -gravity[1], -gravity[2] });
        double[] east = normalize(cross(magnetic, up));
        double[] north = cross(up, east);
        double[] m = { east[0], north[0], up[0], east[1], north[1], up[1], east[2], north[2], up[2] };
        for (int i = 0; i < 9; i++) {
            matrix[i] = weight * m[i] + (1.0 - weight) * matrix[i];
        }
        magneticStrength = Math.sqrt(magnetic[0] * magnetic[0] + magnetic[1] * magnetic[1] + magnetic[2] * magnetic[2]);
        trackPreparing();
    }

    private static double[] cross(double[] a, double[] b)
    {
        return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
    }

    private static double[] normalize(double[] v)
    {
        double n = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        return n == 0.0 ? v : new double[] { v[0] / n, v[1] / n, v[2] / n };
    }

    /** Compass bearing of the camera (the device's -z axis), 0..360 degrees. */
    private static double yaw()
    {
        double bearing = Math.toDegrees(Math.atan2(-matrix[6], -matrix[7]));
        return bearing < 0.0 ? bearing + 360.0 : bearing;
    }

    private static double wrap(double degrees)
    {
        double d = degrees % 360.0;
        if (d > 180.0) {
            d -= 360.0;
        } else if (d <= -180.0) {
            d += 360.0;
        }
        return d;
    }

    public static synchronized double getRoll()
    {
        return landscape ? Math.toDegrees(Math.atan2(-matrix[5], matrix[2]))
            : Math.toDegrees(Math.atan2(matrix[2], matrix[5]));
    }

    public static synchronized double getPitch()
    {
        return Math.toDegrees(Math.asin(Math.max(-1.0, Math.min(1.0, -matrix[8]))));
    }

    public static synchronized boolean deviceVertical()
    {
        return (landscape ? Math.abs(matrix[2]) : matrix[5]) >= UPRIGHT;
    }

    public static synchronized boolean deviceHorizontal()
    {
        return Math.abs(matrix[8]) >= UPRIGHT;
    }

    /** A magnetic field far from the earth's (25-65 µT) disturbs the compass. */
    public static synchronized boolean CompassInterference()
    {
        return shooting && magneticStrength >= 0.0 && (magneticStrength < 25.0 || magneticStrength > 65.0);
    }

    // ---- session --------------------------------------------------------------------------------

    public static synchronized void startShooting()
    {
        clearSession();
        shooting = true;
        startYaw = yaw();
    }

    public static synchronized void set()
    {
        if (keepSession) {
            keepSession = false;
            return;
        }
        clearSession();
    }

    public static synchronized void disableReset() { keepSession = true; }

    public static synchronized void clear()
    {
        clearSession();
        savePath = null;
    }

    private static void clearSession()
    {
        shooting = false;
        forced = false;
        preparing = false;
        shots.clear();
        loaded.clear();
        fx = 0;
        minOffset = 0.0;
        maxOffset = 0.0;
        direction = 0;
        lastShotOffset = 0.0;
    }

    /** Offset of the current yaw from the last shot, in the turning direction when known. */
    private static double offsetFromLastShot()
    {
        return wrap(yaw() - lastShotYaw);
    }

    /**
     * The first shot of a session may always be taken. After it, a handheld shot needs the yaw to
     * have moved one step from the last shot; a rotator shot needs forceShoot.
     */
    public static synchronized boolean canTakePhoto()
    {
        if (!shooting) {
            return false;
        }
        if (shots.isEmpty()) {
            return true;
        }
        if (rotatorMode) {
            return forced;
        }
        return Math.abs(offsetFromLastShot()) >= step() - STEP_TOLERANCE;
    }

    public static synchronized void forceShoot() { forced = true; }

    public static synchronized void takingPhoto() { preparing = false; }

    /** The stand-in blends no exposures, so it reads nothing from the frame. */
    public static synchronized void readExposure(byte[] jpeg) {}

    /** Records the pose of the handheld shot just taken. */
    public static synchronized void photoReady(boolean hdr)
    {
        double offset = shots.isEmpty() ? 0.0 : lastShotOffset + offsetFromLastShot();
        record(yaw(), offset);
    }

    /** Records a rotator shot: the rotator turned exactly one step per shot, plus the offset. */
    public static synchronized void photoReady1(boolean hdr, double shotOffset)
    {
        double offset = shots.size() * step() + shotOffset;
        record((startYaw + offset) % 360.0, offset);
        forced = false;
    }

    private static void record(double yaw, double offset)
    {
        if (!shots.isEmpty() && direction == 0 && offset != lastShotOffset) {
            direction = offset > lastShotOffset ? 1 : -1;
        }
        lastShot = new double[] { getRoll(), getPitch(), yaw, offset };
        shots.add(lastShot);
        lastShotYaw = yaw;
        lastShotOffset = offset;
        minOffset = Math.min(minOffset, offset);
        maxOffset = Math.max(maxOffset, offset);
        preparing = false;
    }

    public static synchronized double getr() { return lastShot[0]; }

    public static synchronized double getp() { return lastShot[1]; }

    /** Compass bearing of the last shot. */
    public static synchronized double gety1() { return lastShot[2]; }

    /** Yaw of the last shot from the session's first shot, unwrapped, in degrees. */
    public static synchronized double gety2() { return lastShot[3]; }

    /** Degrees of the turn the shots cover, with one shot's field of view. */
    private static double coverage()
    {
        return shots.isEmpty() ? 0.0 : Math.min(360.0, maxOffset - minOffset + shotFov());
    }

    public static synchronized double getPercentage()
    {
        return maxFovX > 0 ? 100.0 * Math.min(coverage(), maxFovX) / maxFovX : 0.0;
    }

    public static synchronized double getDirection() { return direction; }

    /** Radians turned from the first shot. */
    public static synchronized double getangle()
    {
        return shots.isEmpty() ? 0.0 : Math.toRadians(Math.abs(lastShotOffset + offsetFromLastShot()));
    }

    public static synchronized boolean getMaxFxReached()
    {
        return shooting && shots.size() >= 2 && coverage() >= maxFovX;
    }

    /** Within PREPARE_BAND degrees before the next step (handheld). */
    private static void trackPreparing()
    {
        boolean near = shooting && !rotatorMode && !shots.isEmpty()
            && Math.abs(offsetFromLastShot()) >= step() - PREPARE_BAND - STEP_TOLERANCE;
        if (near != preparing) {
            preparing = near;
            edge = near ? 1 : -1;
        }
    }

    private static int edge;

    public static synchronized boolean isPreparingToShoot()
    {
        boolean result = edge == 1;
        if (result) {
            edge = 0;
        }
        return result;
    }

    public static synchronized boolean cancelPreparingToShoot()
    {
        boolean result = edge == -1 && shooting && !canTakePhoto();
        if (edge == -1) {
            edge = 0;
        }
        return result;
    }

    // ---- stitching ------------------------------------------------------------------------------

    public static synchronized boolean canUseSavePath() { return true; }

    public static synchronized void setSavePath(String path) { savePath = path; }

    public static synchronized void beginStitching(int mode, int maxFov)
    {
        stitchMode = mode;
        maxFovX = maxFov;
    }

    /** Takes one shot as JPEG bytes (len, 0). yaw2 is the shot's yaw from the first shot. */
    public static synchronized void loadImage(byte[] data, int widthOrLength, int height, double roll, double pitch, double yaw1, double yaw2)
    {
        loaded.add(new Loaded(data, roll, pitch, yaw2));
    }

    public static synchronized void finishStitching()
    {
        if (loaded.isEmpty()) {
            fx = 0;
            return;
        }
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (Loaded shot : loaded) {
            min = Math.min(min, shot.yaw);
            max = Math.max(max, shot.yaw);
        }
        fx = (int) Math.round(Math.min(360.0, max - min + shotFov()));
    }

    public static synchronized int getFx() { return fx; }

    /** The panorama's centre is the first shot, so its heading is the first shot's heading. */
    public static synchronized double getHeading(float startHeading)
    {
        double heading = startHeading % 360.0;
        return heading < 0.0 ? heading + 360.0 : heading;
    }

    /** Writes the project file: one line per loaded shot (roll, pitch, yaw). */
    public static synchronized void initMak(String path, boolean flag)
    {
        if (path == null) {
            return;
        }
        try {
            PrintWriter out = new PrintWriter(new FileOutputStream(new File(path, "project.mak")));
            out.println("shots " + loaded.size() + " fov " + String.format(Locale.US, "%.2f", shotFov()) + " fx " + fx);
            for (Loaded shot : loaded) {
                out.println(String.format(Locale.US, "%.3f %.3f %.3f", shot.roll, shot.pitch, shot.yaw));
            }
            out.close();
        } catch (IOException e) {
            // the project file is optional
        }
    }

    public static synchronized void genEqui(String path, int height, int pitch, int offset, boolean flagA, boolean flagB, boolean hdr)
    {
        writeEqui(path, height, pitch, offset, 360.0);
    }

    public static synchronized void genEqui1(String path, int height, int pitch, int offset, float fov, boolean flagA, boolean flagB, boolean hdr)
    {
        writeEqui(path, height, pitch, offset, fov);
    }

    public static synchronized void genEquiRect(String path, int height) { writeEqui(path, height, 0, 0, 360.0); }

    public static synchronized void genEquiRectNonHDR(String path, int height) { writeEqui(path, height, 0, 0, 360.0); }

    /**
     * Writes a 2·height × height equirectangular JPEG of the horizontal span fov (360 for the
     * full turn). The first shot sits at the centre; each shot is pasted at its yaw (plus offset)
     * and pitch (plus pitch), one shot's field of view wide, and wraps around the sides. Shots come
     * in the camera sensor's orientation: a portrait shot is turned a quarter turn clockwise to
     * stand upright (the EXIF orientation 6 that the engine gives a portrait original).
     */
    private static void writeEqui(String path, int height, int pitch, int offset, double fov)
    {
        int width = 2 * height;
        Bitmap pano = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pano);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        double pixelsPerDegree = width / fov;
        double shotWidth = shotFov() * pixelsPerDegree;
        for (Loaded shot : loaded) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(shot.jpeg, 0, shot.jpeg.length, bounds);
            if (bounds.outWidth <= 0) {
                continue;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while ((landscape ? bounds.outWidth : bounds.outHeight) / (options.inSampleSize * 2) >= shotWidth) {
                options.inSampleSize *= 2;
            }
            Bitmap image = BitmapFactory.decodeByteArray(shot.jpeg, 0, shot.jpeg.length, options);
            if (image == null) {
                continue;
            }
            if (!landscape) {
                Matrix upright = new Matrix();
                upright.setRotate(90.0F);
                Bitmap turned = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), upright, true);
                image.recycle();
                image = turned;
            }
            double shotHeight = shotWidth * image.getHeight() / image.getWidth();
            double cx = width / 2.0 + (shot.yaw + offset) * pixelsPerDegree;
            double cy = height / 2.0 - (shot.pitch + pitch) * height / 180.0;
            for (int wrap = -1; wrap <= 1; wrap++) {
                float left = (float) (cx - shotWidth / 2.0 + wrap * width);
                RectF dst = new RectF(left, (float) (cy - shotHeight / 2.0), left + (float) shotWidth, (float) (cy + shotHeight / 2.0));
                if (dst.right > 0 && dst.left < width) {
                    canvas.drawBitmap(image, null, dst, paint);
                }
            }
            image.recycle();
        }
        try {
            FileOutputStream out = new FileOutputStream(path);
            pano.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + path, e);
        } finally {
            pano.recycle();
        }
    }
}
