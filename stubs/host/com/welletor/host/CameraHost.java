/*
 * Stand-in for the phone's camera device. Robolectric's camera2 opens a camera and configures a
 * capture session but never fills an output: with this stand-in each still request (a capture
 * aimed at a JPEG ImageReader) delivers one JPEG, made from the pictures the run provides, one per
 * still in turn (starting again from the first when all were used), on the camera device's own
 * thread. A picture is the scene as the phone sees it held upright in portrait. The sensor sees it
 * turned back by its orientation (a quarter turn counter-clockwise), and the still is that frame of
 * the reader's size turned by the request's JPEG_ORIENTATION (none: the sensor's orientation),
 * encoded with Bitmap.compress at the request's JPEG_QUALITY. Without pictures a plain grey frame
 * is delivered.
 *
 * Public API (shared by the tests and the app's start):
 *   setPictures(Bitmap...) / setPictures(List<Bitmap>)  the pictures the camera sees, in turn
 *   holdStills(boolean)                                 keep stills back (true) until released (false)
 *   stillRequests()                                     the still requests received so far
 *   stillsDelivered()                                   how many stills were delivered
 *   reset()                                             forget pictures, requests and held stills
 * PhoneHost.setUp adds the camera itself and calls reset().
 */
package com.welletor.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraHost
{
    private static final ExecutorService DEVICE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CameraDevice");
        t.setDaemon(true);
        return t;
    });

    private static final List<Bitmap> pictures = new ArrayList<Bitmap>();
    private static final List<CaptureRequest> requests = new ArrayList<CaptureRequest>();
    private static final List<Runnable> held = new ArrayList<Runnable>();
    private static final AtomicInteger delivered = new AtomicInteger();
    private static int next;
    private static boolean holding;

    private CameraHost() {}

    public static synchronized void setPictures(Bitmap... list)
    {
        setPictures(Arrays.asList(list));
    }

    public static synchronized void setPictures(List<Bitmap> list)
    {
        pictures.clear();
        pictures.addAll(list);
        next = 0;
    }

    public static void holdStills(boolean hold)
    {
        List<Runnable> release = new ArrayList<Runnable>();
        synchronized (CameraHost.class) {
            holding = hold;
            if (!hold) {
                release.addAll(held);
                held.clear();
            }
        }
        for (Runnable still : release) {
            DEVICE.execute(still);
        }
    }

    public static synchronized List<CaptureRequest> stillRequests()
    {
        return new ArrayList<CaptureRequest>(requests);
    }

    public static int stillsDelivered()
    {
        return delivered.get();
    }

    public static synchronized void reset()
    {
        pictures.clear();
        requests.clear();
        held.clear();
        holding = false;
        next = 0;
        delivered.set(0);
    }

    /**
     * A capture request reached the session: every JPEG reader among its targets gets a still.
     */
    static void capture(CaptureRequest request)
    {
        Collection<Surface> targets = request.getTargets();
        for (Surface surface : targets) {
            final ImageReader reader = ShadowJpegImageReader.readerOf(surface);
            if (reader == null || reader.getImageFormat() != ImageFormat.JPEG) {
                continue;
            }
            final Bitmap picture;
            synchronized (CameraHost.class) {
                requests.add(request);
                picture = pictures.isEmpty() ? null : pictures.get(next++ % pictures.size());
            }
            Integer orientation = request.get(CaptureRequest.JPEG_ORIENTATION);
            Byte quality = request.get(CaptureRequest.JPEG_QUALITY);
            final int turn = (orientation != null ? orientation : 0) - PhoneHost.SENSOR_ORIENTATION;
            final int q = quality != null ? quality : 95;
            Runnable still = () -> deliver(reader, picture, turn, q);
            boolean later;
            synchronized (CameraHost.class) {
                later = holding;
                if (later) {
                    held.add(still);
                }
            }
            if (!later) {
                DEVICE.execute(still);
            }
        }
    }

    private static void deliver(ImageReader reader, Bitmap picture, int turn, int quality)
    {
        Bitmap frame;
        if (picture != null) {
            // upright in portrait the reader's frame stands on its short side
            Matrix still = new Matrix();
            still.setScale((float) reader.getHeight() / picture.getWidth(), (float) reader.getWidth() / picture.getHeight());
            still.postRotate(turn);
            frame = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), still, true);
        } else {
            frame = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (frame != picture) {
            frame.recycle();
        }
        ShadowJpegImageReader.write(reader, new JpegImage(out.toByteArray(), width, height, System.nanoTime()));
        delivered.incrementAndGet();
    }
}
