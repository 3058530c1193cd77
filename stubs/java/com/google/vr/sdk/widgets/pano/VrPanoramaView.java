// Stand-in for Google VR's panorama widget (com.google.vr.sdk.widgets.pano.VrPanoramaView, not served by any registry
// here): no VR renderer, a plain view that shows the loaded panorama image and reports the load and display-mode events.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the loaded bitmap flat as an ImageView and reports load results through a main-thread
 * post, while display-mode changes go to the listener at once. The info and fullscreen button
 * setters do nothing here, whereas in Google VR they show or hide those buttons.
 */
public class VrPanoramaView extends ImageView {
    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    public static class DisplayMode {
        public static final int EMBEDDED = 1;
        public static final int FULLSCREEN_MONO = 2;
        public static final int FULLSCREEN_STEREO = 3;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VrPanoramaEventListener eventListener;
    private int displayMode = DisplayMode.EMBEDDED;
    private boolean renderingPaused;
    private boolean shutDown;

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (eventListener != null)
                eventListener.onClick();
        });
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        eventListener = listener;
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void setDisplayMode(int mode) {
        if (mode == displayMode)
            return;
        displayMode = mode;
        if (eventListener != null)
            eventListener.onDisplayModeChanged(mode);
    }

    /** May be called from any thread: the image is shown and the result reported on the main thread. */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        mainHandler.post(() -> {
            if (shutDown)
                return;
            if (bitmap == null) {
                if (eventListener != null)
                    eventListener.onLoadError("The image could not be decoded");
                return;
            }
            setImageBitmap(bitmap);
            if (eventListener != null)
                eventListener.onLoadSuccess();
        });
    }

    public void pauseRendering() {
        renderingPaused = true;
    }

    public void resumeRendering() {
        renderingPaused = false;
        invalidate();
    }

    public void shutdown() {
        shutDown = true;
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!renderingPaused)
            super.onDraw(canvas);
    }
}
