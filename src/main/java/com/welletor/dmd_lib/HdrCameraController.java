/*
 * Keeps one camera device, one capture session and two still queues consistent between the camera
 * thread and callers' threads; changes to the session, preview surface, queues and scheduled task
 * are made under one lock. onOpened only records the device and notifies, so the session exists
 * only once onCameraOpened is called, and it is rebuilt when the preview texture first appears. A
 * still asked for with no session waits in waitingStills; captureStill moves it to sentStills, and
 * each image the reader delivers is paired with the head of sentStills, so images and callbacks
 * match by order alone. When a new session is configured, stills owed by the old one are requested
 * again, except those close() marked DROPPED. applyPreview recomputes the repeating preview from
 * previewRequested, paused, the surface and the exposure flags; startPreview, stopPreview,
 * setPaused, setAutoExposure, setPreviewHdr and onConfigured call it.
 */
package com.welletor.dmd_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * The engine's camera, on camera2. onResume opens the back camera and tells the
 * CameraReadyListener; onCameraOpened builds the capture session: a JPEG ImageReader for the stills
 * and, once the TextureView has a surface, the preview. takePhoto takes one still and hands its
 * JPEG bytes, in the sensor's orientation, to the PhotoCallback, in the order the stills were
 * asked for. The still size is 4:3, or 16:9 with the 16:9 capture option. setAutoExposure(true)
 * locks the exposure (CONTROL_AE_LOCK) on the preview and the stills; HDR stills use the camera's
 * HDR scene mode. Camera work runs on its own thread ("CameraThread"), where the PhotoCallback and
 * StateListener are called.
 */
class HdrCameraController
{
    /**
     * Diagonal of a 36×24 mm frame: sqrt(36² + 24²) ≈ 43.27 mm.
     */
    private static final double DIAGONAL_35MM = 43.266615305567875D;
    /**
     * Ratios are long side over short side, as pick compares them, within 0.02.
     */
    private static final double RATIO_4_3 = 4.0D / 3.0D;
    private static final double RATIO_16_9 = 16.0D / 9.0D;
    /**
     * How long setStateListener waits for autofocus to lock before finishFocus(false).
     */
    private static final long FOCUS_TIMEOUT_MS = 2000L;

    /** Latest device rotation, 3×3 column-major. */
    public float[] rotationMatrix = new float[9];
    /** Latest gravity direction. */
    public float[] orientationVector = new float[3];

    private final Context context;
    private final CameraReadyListener listener;
    private final CameraManager cameraManager;
    private final HandlerThread cameraThread;
    private final Handler cameraHandler;
    /**
     * Guards the session, still reader, preview surface, both queues, the opening and preview
     * flags, the scheduled task and the state listener.
     */
    private final Object lock = new Object();
    /** Stills asked for and not sent to the camera yet (no session). */
    private final LinkedList<PhotoCallback> waitingStills = new LinkedList<PhotoCallback>();
    /** Stills sent, in order; DROPPED for one whose session has ended (close). */
    private final Queue<PhotoCallback> sentStills = new LinkedList<PhotoCallback>();
    /**
     * Placeholder that keeps sentStills as long as the number of images still owed; the image
     * listener skips it and onConfigured does not resend it.
     */
    private static final PhotoCallback DROPPED = new PhotoCallback() {
        @Override
        public void onPhotoTaken(byte[] data) {}
    };

    private TextureView previewView;
    private View coverView;
    private String cameraId;
    private CameraCharacteristics characteristics;
    /**
     * Volatile so isCameraOpen and the setters can read it without the lock.
     */
    private volatile CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private ImageReader stillReader;
    private Size stillSize;
    private Size previewSize;
    private Surface previewSurface;
    /**
     * True between openCamera and the first device callback, so a second onResume in that window
     * does not open twice.
     */
    private boolean opening;
    private boolean previewRequested;
    /**
     * Whether a repeating preview runs on the current session; closeSession resets it so a new
     * session is never told to stop repeating.
     */
    private boolean previewRepeating;
    private volatile boolean paused;
    private volatile boolean aeLock;
    private volatile boolean hdr;
    private volatile boolean previewHdr;
    /**
     * Set per still request to the HDR flag in force and cleared when an image arrives; with
     * several stills in flight it reflects the last one sent.
     */
    private volatile boolean hdrCapture;
    private Handler scheduledHandler;
    private Runnable scheduledTask;
    private StateListener stateListener;
    /**
     * 1 uses the still-capture template (see setCaptureMode).
     */
    private int captureMode = 1;
    private String debugPath;
    private int debugCount;

    /**
     * Posted on the camera handler by setStateListener and removed by finishFocus and
     * setSuppressCallback.
     */
    private final Runnable focusTimeout = new Runnable() {
        @Override
        public void run() {
            finishFocus(false);
        }
    };

    HdrCameraController(Context context, CameraReadyListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        // Device, session, focus and image callbacks are all given this handler, so they all run
        // on the camera thread.
        cameraHandler = new Handler(cameraThread.getLooper());
        previewView = new TextureView(context);
        // Registered at once so the preview surface is made whenever the texture first becomes
        // available.
        previewView.setSurfaceTextureListener(surfaceListener);
        // May leave cameraId null; onResume tries again.
        findCamera();
    }

    // ---- open and close -------------------------------------------------------------------------

    private void findCamera()
    {
        try {
            String[] ids = cameraManager.getCameraIdList();
            for (String id : ids) {
                CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                // The first camera is taken as a fallback and a back-facing one replaces it and
                // ends the loop: for ids listed as front then back, the back one wins; with no
                // back camera, the first listed stays.
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)) {
                    cameraId = id;
                    characteristics = cc;
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        break;
                    }
                }
            }
        } catch (CameraAccessException e) {
            // The camera list could not be read, so onResume will report false.
            cameraId = null;
        }
    }

    /**
     * Opens the camera; the listener hears true once it is open, false if it cannot be opened.
     */
    public void onResume()
    {
        paused = false;
        synchronized (lock) {
            // Already open or opening: nothing happens and the listener is not told again.
            if (cameraDevice != null || opening) {
                return;
            }
            // A camera found here is remembered, so later calls skip the search.
            if (cameraId == null) {
                findCamera();
            }
            if (cameraId == null) {
                listener.onCameraStateChanged(false);
                return;
            }
            // Run on each open, so option changes take effect at the next open; characteristics is
            // set whenever cameraId is.
            chooseSizes();
            opening = true;
        }
        try {
            // Called outside the lock; the result comes to deviceCallback on the camera thread.
            cameraManager.openCamera(cameraId, deviceCallback, cameraHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            synchronized (lock) {
                // Cleared so a later onResume can try again.
                opening = false;
            }
            listener.onCameraStateChanged(false);
        }
    }

    public void onPause()
    {
        // Only sets the flag; a running preview keeps going until applyPreview runs, as setPaused
        // does.
        paused = true;
    }

    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera)
        {
            synchronized (lock) {
                opening = false;
                cameraDevice = camera;
            }
            // Computed from this camera's characteristics; when they lack the data the previous
            // value stays.
            FeatureFlags.focalLength35 = computeFocalLength35();
            listener.onCameraStateChanged(true);
        }

        @Override
        public void onDisconnected(CameraDevice camera)
        {
            // Disconnect and error are handled alike: the device is closed and the listener hears
            // false.
            lost(camera);
        }

        @Override
        public void onError(CameraDevice camera, int error)
        {
            lost(camera);
        }
    };

    private void lost(CameraDevice camera)
    {
        // Runs on the camera thread; holding the lock keeps a caller from using the session while
        // it closes.
        synchronized (lock) {
            opening = false;
            closeSession();
            // Cleared only if it is this device, so a late callback from an older device cannot
            // drop a newer one.
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
        }
        // Closed outside the lock, after the field no longer points to it.
        camera.close();
        listener.onCameraStateChanged(false);
    }

    public boolean isCameraOpen()
    {
        return cameraDevice != null;
    }

    public void setCameraDevice(CameraDevice device)
    {
        // Sets the field without the lock and without touching opening or the session.
        cameraDevice = device;
    }

    public CameraDevice getCameraDevice()
    {
        return cameraDevice;
    }

    /**
     * Closes the device (pause); onResume opens it again.
     */
    public void releaseCamera()
    {
        CameraDevice device;
        synchronized (lock) {
            // The session goes first, while the device it belongs to is still open.
            closeSession();
            device = cameraDevice;
            cameraDevice = null;
        }
        if (device != null) {
            device.close();
        }
    }

    /**
     * Final teardown: the device, the still reader and the camera thread.
     */
    public void release()
    {
        // Device first, then reader, then thread; quitSafely lets tasks already posted to the
        // camera thread finish.
        releaseCamera();
        synchronized (lock) {
            if (stillReader != null) {
                stillReader.close();
                stillReader = null;
            }
            // Queued callbacks are discarded and never called.
            waitingStills.clear();
            sentStills.clear();
        }
        cameraThread.quitSafely();
        previewView = null;
    }

    /**
     * The session is over: a focus wait and the stills not delivered yet are dropped (a still
     * already on its way is thrown away when it arrives). The device stays open for the next
     * session.
     */
    public void close()
    {
        // Any pending focus wait is cancelled first.
        setSuppressCallback();
        synchronized (lock) {
            waitingStills.clear();
            // Each sent entry becomes DROPPED, keeping the count: with two stills in flight the
            // queue becomes two DROPPED, so the next two images are thrown away instead of
            // reaching the old callbacks.
            int sent = sentStills.size();
            sentStills.clear();
            for (int i = 0; i < sent; i++) {
                sentStills.add(DROPPED);
            }
        }
    }

    // ---- session and preview --------------------------------------------------------------------

    /**
     * With a device: builds the capture session for the stills and the preview. With null: ends it.
     */
    public void onCameraOpened(CameraDevice device)
    {
        synchronized (lock) {
            // Any previous session is closed first; with null that is all.
            closeSession();
            if (device == null) {
                return;
            }
            // Needs stillSize, set by chooseSizes in onResume; the reader is reused unless the
            // chosen size changed.
            if (stillReader == null || stillReader.getWidth() != stillSize.getWidth()
                    || stillReader.getHeight() != stillSize.getHeight()) {
                if (stillReader != null) {
                    stillReader.close();
                }
                // Holds at most two images; the listener acquires and closes each one at once, so
                // the limit is not reached in normal flow.
                stillReader = ImageReader.newInstance(stillSize.getWidth(), stillSize.getHeight(), ImageFormat.JPEG, 2);
                stillReader.setOnImageAvailableListener(stillListener, cameraHandler);
            }
            List<Surface> surfaces = new ArrayList<Surface>();
            surfaces.add(stillReader.getSurface());
            // Without a surface yet, the session carries only stills; onSurfaceTextureAvailable
            // rebuilds it with the preview.
            if (previewSurface != null) {
                surfaces.add(previewSurface);
            }
            try {
                // The result arrives in sessionCallback on the camera thread, which takes the lock
                // itself.
                device.createCaptureSession(surfaces, sessionCallback, cameraHandler);
            } catch (CameraAccessException | IllegalStateException e) {
                // Only logged: session stays null, so takePhoto keeps queueing stills in
                // waitingStills.
                FeatureFlags.log(context, "camera session: " + e);
            }
        }
    }

    private final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession configured)
        {
            synchronized (lock) {
                // A session for a device since replaced or closed is closed and ignored, so stills
                // are only sent to the current device.
                if (cameraDevice == null || configured.getDevice() != cameraDevice) {
                    configured.close();
                    return;
                }
                session = configured;
                // Starts the preview at once if it was requested before the session existed.
                applyPreview();
                // stills sent to an earlier session never arrive: send them again
                for (PhotoCallback callback : sentStills) {
                    if (callback != DROPPED) {
                        // Resent stills join the end of waitingStills, after any asked for while
                        // no session ran.
                        waitingStills.add(callback);
                    }
                }
                sentStills.clear();
                while (!waitingStills.isEmpty()) {
                    // captureStill puts each back into sentStills, in the order polled.
                    captureStill(waitingStills.poll());
                }
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession failed)
        {
            // The session stays null and waiting stills stay queued until a later session is
            // configured.
            FeatureFlags.log(context, "camera session could not be configured");
        }
    };

    private void closeSession()
    {
        // Caller holds the lock.
        if (session != null) {
            session.close();
            session = null;
        }
        previewRepeating = false;
    }

    public void startPreview()
    {
        synchronized (lock) {
            // Remembered, so a session configured later starts the preview itself.
            previewRequested = true;
            applyPreview();
        }
    }

    public void stopPreview()
    {
        synchronized (lock) {
            previewRequested = false;
            applyPreview();
        }
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
        synchronized (lock) {
            applyPreview();
        }
    }

    /**
     * Runs or stops the repeating preview request to match the current state. Holds the lock.
     */
    private void applyPreview()
    {
        if (session == null) {
            return;
        }
        try {
            // The request is rebuilt on every call, so a change to aeLock or previewHdr reaches
            // the running preview.
            if (previewRequested && !paused && previewSurface != null) {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(previewSurface);
                setExposure(builder, previewHdr);
                // No capture callback: preview frames are not tracked here.
                session.setRepeatingRequest(builder.build(), null, cameraHandler);
                previewRepeating = true;
            } else if (previewRepeating) {
                session.stopRepeating();
                previewRepeating = false;
            }
        } catch (CameraAccessException | IllegalStateException e) {
            FeatureFlags.log(context, "camera preview: " + e);
        }
    }

    private void setExposure(CaptureRequest.Builder builder, boolean useHdr)
    {
        // true freezes the current exposure; false lets auto-exposure follow the scene.
        builder.set(CaptureRequest.CONTROL_AE_LOCK, aeLock);
        if (useHdr) {
            // The scene mode takes effect only with CONTROL_MODE set to use scene mode.
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE);
            builder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_HDR);
        } else {
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
        {
            CameraDevice device;
            synchronized (lock) {
                if (previewSize != null) {
                    // Set before the Surface is made, so the stream uses previewSize rather than
                    // the view's size.
                    texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                }
                previewSurface = new Surface(texture);
                // A device is taken only when a session runs; otherwise the next onCameraOpened
                // will include the surface.
                device = session != null ? cameraDevice : null;
            }
            if (device != null) {
                // Called outside the lock, since onCameraOpened takes it; this rebuilds the
                // session with the preview added.
                onCameraOpened(device);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
        {
            synchronized (lock) {
                // The session targets this surface, so it is closed before the surface is
                // released.
                closeSession();
                if (previewSurface != null) {
                    previewSurface.release();
                    previewSurface = null;
                }
            }
            // true tells the view the texture may be freed now.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {}
    };

    // ---- stills ---------------------------------------------------------------------------------

    /**
     * Takes one still; its JPEG bytes go to the callback on the camera thread.
     */
    public void takePhoto(PhotoCallback callback)
    {
        synchronized (lock) {
            if (session != null) {
                captureStill(callback);
            } else {
                waitingStills.add(callback);
            }
        }
    }

    /**
     * Sends one still request. Holds the lock.
     */
    private void captureStill(PhotoCallback callback)
    {
        try {
            // Mode 1 gives the still-capture template; any other value gives the video-snapshot
            // template.
            int template = captureMode == 1 ? CameraDevice.TEMPLATE_STILL_CAPTURE : CameraDevice.TEMPLATE_VIDEO_SNAPSHOT;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(template);
            builder.addTarget(stillReader.getSurface());
            setExposure(builder, hdr);
            // JPEG quality on a 1 to 100 scale, stored as a byte.
            builder.set(CaptureRequest.JPEG_QUALITY, (byte) 95);
            hdrCapture = hdr;
            // No capture callback: the still is tracked only by its image reaching the reader.
            session.capture(builder.build(), null, cameraHandler);
            // the still's image waits for the lock held here, so it finds its callback queued
            sentStills.add(callback);
        } catch (CameraAccessException | IllegalStateException e) {
            // On failure the callback is in neither queue, so it is never called.
            FeatureFlags.log(context, "camera still: " + e);
        }
    }

    private final ImageReader.OnImageAvailableListener stillListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader)
        {
            Image image = reader.acquireNextImage();
            // acquireNextImage returns null when no image is ready.
            if (image == null) {
                return;
            }
            // A JPEG image has a single plane holding the compressed bytes.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            // Bytes are copied first, because closing returns the buffer to the reader.
            image.close();

            PhotoCallback callback;
            boolean wasHdr;
            Handler handler;
            Runnable task;
            synchronized (lock) {
                // The oldest sent callback belongs to this image, because images arrive in the
                // order their stills were requested.
                callback = sentStills.poll();
                wasHdr = hdrCapture;
                // Any image clears the HDR flag and takes the scheduled task, so that task runs on
                // the first image after it was scheduled.
                hdrCapture = false;
                handler = scheduledHandler;
                task = scheduledTask;
                scheduledHandler = null;
                scheduledTask = null;
            }
            if (wasHdr && debugPath != null) {
                // Done on the camera thread, before the task and the callback.
                saveDebugFrame(jpeg);
            }
            if (handler != null && task != null) {
                // Posted before the callback runs, outside the lock.
                handler.post(task);
            }
            // Null when nothing is owed, as after release cleared the queue.
            if (callback != null && callback != DROPPED) {
                callback.onPhotoTaken(jpeg);
            }
        }
    };

    private void saveDebugFrame(byte[] jpeg)
    {
        try {
            File folder = new File(debugPath);
            folder.mkdirs();
            // Files are named hdr-0.jpg, hdr-1.jpg and so on; the count is never reset.
            FileOutputStream out = new FileOutputStream(new File(folder, "hdr-" + (debugCount++) + ".jpg"));
            out.write(jpeg);
            out.close();
        } catch (Exception e) {
            FeatureFlags.log(context, "hdr debug frame: " + e);
        }
    }

    public boolean isHdrActive()
    {
        // True from an HDR still's request until any image arrives.
        return hdrCapture;
    }

    /**
     * Runs the task on the handler when the running HDR still is delivered (at once when none
     * runs); (null, null) cancels.
     */
    public void scheduleCallback(Handler handler, Runnable task)
    {
        synchronized (lock) {
            // Three cases are stored rather than run: a null handler or task cancels, and a
            // pending HDR still makes the task wait for its image; any of them replaces an earlier
            // scheduled task.
            if (handler == null || task == null || hdrCapture) {
                scheduledHandler = handler;
                scheduledTask = task;
                return;
            }
        }
        // No HDR still pending: posted at once, outside the lock.
        handler.post(task);
    }

    // ---- focus ----------------------------------------------------------------------------------

    /**
     * Focuses once and then tells the listener. Without a running preview or autofocus there is
     * nothing to wait for, so the listener hears at once; a focus run that never settles ends
     * after FOCUS_TIMEOUT_MS.
     */
    public void setStateListener(StateListener listener)
    {
        synchronized (lock) {
            stateListener = listener;
            // Needs characteristics; only CONTROL_AF_MODE_AUTO counts as able to focus.
            int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            boolean canFocus = false;
            if (modes != null) {
                for (int mode : modes) {
                    canFocus |= mode == CaptureRequest.CONTROL_AF_MODE_AUTO;
                }
            }
            // Focus is triggered only on a running preview, since the trigger rides a one-shot
            // request on the preview surface.
            if (canFocus && previewRepeating) {
                try {
                    CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    builder.addTarget(previewSurface);
                    setExposure(builder, previewHdr);
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                    // One-shot request: focusCallback sees only this capture's result.
                    session.capture(builder.build(), focusCallback, cameraHandler);
                    // If that one result shows no locked state, the timeout ends the wait with
                    // false after two seconds.
                    cameraHandler.postDelayed(focusTimeout, FOCUS_TIMEOUT_MS);
                    return;
                } catch (CameraAccessException | IllegalStateException e) {
                    FeatureFlags.log(context, "camera focus: " + e);
                }
            }
        }
        // Posted rather than called, so the listener runs on the camera thread, outside the lock,
        // after this method returns.
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                finishFocus(true);
            }
        });
    }

    private final CameraCaptureSession.CaptureCallback focusCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest request, TotalCaptureResult result)
        {
            Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
            // Other autofocus states leave the outcome to the timeout.
            if (state != null && (state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || state == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
                // true only when focus locked sharp; a lock without focus reports false.
                finishFocus(state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
            }
        }
    };

    private void finishFocus(boolean ok)
    {
        StateListener listener;
        synchronized (lock) {
            listener = stateListener;
            // Taken and cleared under the lock, so the listener is called at most once even if the
            // result and the timeout race.
            stateListener = null;
        }
        cameraHandler.removeCallbacks(focusTimeout);
        if (listener != null) {
            listener.onStateChanged(ok);
        }
    }

    /**
     * Cancels the pending StateListener call.
     */
    public void setSuppressCallback()
    {
        synchronized (lock) {
            stateListener = null;
        }
        // Removed outside the lock, as finishFocus does.
        cameraHandler.removeCallbacks(focusTimeout);
    }

    // ---- exposure and modes ---------------------------------------------------------------------

    /**
     * true locks the exposure, false lets it follow the scene.
     */
    public void setAutoExposure(boolean lockExposure)
    {
        aeLock = lockExposure;
        synchronized (lock) {
            // Rebuilds a running preview with the new lock; stills read aeLock when each is sent.
            applyPreview();
        }
    }

    public void toggleHdr(boolean enabled)
    {
        // Stays false on a camera without the HDR scene mode; read by each later still request.
        hdr = enabled && supportsHdr();
    }

    public void setPreviewHdr(boolean enabled)
    {
        // Same check as toggleHdr, then the running preview is rebuilt.
        previewHdr = enabled && supportsHdr();
        synchronized (lock) {
            applyPreview();
        }
    }

    public boolean supportsHdr()
    {
        // Without characteristics there is no HDR support.
        int[] modes = characteristics != null ? characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES) : null;
        if (modes != null) {
            for (int mode : modes) {
                if (mode == CameraCharacteristics.CONTROL_SCENE_MODE_HDR) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean supportsExposureMenu()
    {
        // Needs CONTROL_AE_LOCK_AVAILABLE reported as true; a missing key gives false.
        return characteristics != null
            && Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE));
    }

    public boolean hasTextureView()
    {
        // False after release.
        return previewView != null;
    }

    /**
     * 1 takes stills with the still-capture template, other modes as video snapshots.
     */
    public void setCaptureMode(int mode)
    {
        captureMode = mode;
    }

    public void setDebugPath(String path)
    {
        debugPath = path;
    }

    // ---- sizes ----------------------------------------------------------------------------------

    /**
     * The still: the largest JPEG size at 4:3, or 16:9 with the capture option (the largest of all
     * when none has that shape). The preview: the largest size up to 1920×1080 of the still's
     * shape, or 16:9 with the preview option.
     */
    private void chooseSizes()
    {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] jpegSizes = map != null ? map.getOutputSizes(ImageFormat.JPEG) : null;
        // No area cap for stills, so the largest JPEG size of the wanted shape is chosen.
        stillSize = pick(jpegSizes, FeatureFlags.captureOption ? RATIO_16_9 : RATIO_4_3, Integer.MAX_VALUE);
        if (stillSize == null) {
            // Used when the camera reports no JPEG sizes at all.
            stillSize = new Size(1920, 1080);
        }
        Size[] previewSizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        // For example, 4032×3024 gives 1.333.
        double stillRatio = (double) stillSize.getWidth() / stillSize.getHeight();
        // Capped at 1920×1080 = 2,073,600 pixels: for a 4:3 still with 1920×1080, 1440×1080 and
        // 1280×960 on offer, 1440×1080 is chosen as the largest 4:3 size.
        previewSize = pick(previewSizes, FeatureFlags.previewOption ? RATIO_16_9 : stillRatio, 1920 * 1080);
        if (previewSize == null) {
            // With no preview sizes reported, the preview uses the still's size.
            previewSize = stillSize;
        }
    }

    private static Size pick(Size[] sizes, double ratio, int maxArea)
    {
        Size best = null;
        Size largest = null;
        if (sizes == null) {
            return null;
        }
        for (Size size : sizes) {
            int area = size.getWidth() * size.getHeight();
            if (area > maxArea) {
                // Sizes over the cap count neither as a match nor as the largest.
                continue;
            }
            if (largest == null || area > largest.getWidth() * largest.getHeight()) {
                largest = size;
            }
            // Orientation does not matter: 3000×4000 and 4000×3000 both give 1.333.
            double r = (double) Math.max(size.getWidth(), size.getHeight()) / Math.min(size.getWidth(), size.getHeight());
            // Within 0.02 counts as the shape: 1920×1088 gives 1.765, 0.013 from 16:9's 1.778, so
            // it matches.
            if (Math.abs(r - ratio) < 0.02D && (best == null || area > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        // No size of the shape: the largest under the cap; null only for null input or when every
        // size exceeds the cap.
        return best != null ? best : largest;
    }

    public Size getPreviewSize()
    {
        return previewSize;
    }

    /**
     * The shape of the still, long side over short side (4/3 for a 4:3 still).
     */
    public double getFocalLength()
    {
        if (stillSize == null) {
            // 0 before chooseSizes has run.
            return 0.0D;
        }
        return (double) Math.max(stillSize.getWidth(), stillSize.getHeight())
            / Math.min(stillSize.getWidth(), stillSize.getHeight());
    }

    /**
     * 35 mm-equivalent focal length: the lens's focal length scaled by the 35 mm diagonal over the
     * sensor's diagonal.
     */
    private double computeFocalLength35()
    {
        float[] focal = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        SizeF sensor = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        if (focal == null || focal.length == 0 || sensor == null) {
            // Missing data keeps the value already in FeatureFlags.
            return FeatureFlags.focalLength35;
        }
        double diagonal = Math.hypot(sensor.getWidth(), sensor.getHeight());
        // Uses the first listed focal length: 4.0 mm on a 6.17×4.55 mm sensor (diagonal 7.67 mm)
        // gives 4.0 × 43.27 / 7.67 ≈ 22.6 mm.
        return focal[0] * DIAGONAL_35MM / diagonal;
    }

    // ---- views ----------------------------------------------------------------------------------

    public View getPreviewView()
    {
        return previewView;
    }

    /**
     * Adds the cover over the preview (see setCoverColor).
     */
    public void attachTo(Context context, RelativeLayout layout)
    {
        // Each call makes a new cover; setCoverColor reaches only the newest.
        coverView = new View(context);
        coverView.setBackgroundColor(Color.TRANSPARENT);
        // Fills the layout and draws over the children added before it.
        layout.addView(coverView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The colour laid over the preview: transparent while shooting, black while stitching.
     */
    public void setCoverColor(int coverColor)
    {
        if (coverView != null) {
            // Does nothing before attachTo.
            coverView.setBackgroundColor(coverColor);
        }
    }
}
