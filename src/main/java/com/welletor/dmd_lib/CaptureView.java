package com.welletor.dmd_lib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The engine's render view: a tiny view whose FrameRenderer runs on one dedicated render thread,
 * like a GLSurfaceView. In draw mode 0 (render when dirty) a frame is drawn once after setup()
 * and restart(), as a GL view does when its surface comes up, and then once per requestFrame();
 * requests that arrive before the pending frame starts are merged into it. No call waits for the
 * render thread, so the renderer may call requestFrame() and clearFrame() from inside onDrawFrame.
 */
class CaptureView extends View implements FrameHost
{
    private final FrameRenderer renderer;
    private final AtomicBoolean framePending = new AtomicBoolean(false);
    private HandlerThread renderThread;
    private volatile Handler renderHandler;
    private volatile boolean rendering;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            framePending.set(false);
            if (!rendering) {
                return;
            }
            renderer.onDrawFrame(null);
        }
    };

    public CaptureView(Context context, FrameRenderer renderer)
    {
        super(context);
        this.renderer = renderer;
    }

    /**
     * The engine draws only when dirty (mode 0), which is how this view always draws.
     */
    public void setDrawMode(int mode)
    {
    }

    /**
     * Starts the render thread, brings up the surface and draws the first frame.
     */
    public void setup()
    {
        startThread();
    }

    /**
     * Starts rendering again after stopRendering() or destroy() and draws a frame.
     */
    public void restart()
    {
        if (renderHandler == null) {
            startThread();
        } else {
            rendering = true;
            requestFrame();
        }
    }

    @Override
    public void requestFrame()
    {
        Handler handler = renderHandler;
        if (handler != null && rendering && framePending.compareAndSet(false, true)) {
            handler.post(frameTask);
        }
    }

    /**
     * Drops the drawn frame: the view is redrawn empty.
     */
    public void clearFrame()
    {
        postInvalidate();
    }

    public void stopRendering()
    {
        rendering = false;
        Handler handler = renderHandler;
        if (handler != null) {
            handler.removeCallbacks(frameTask);
        }
        framePending.set(false);
    }

    /**
     * Lets the renderer release what it holds, on the render thread.
     */
    public void releaseSurface()
    {
        Handler handler = renderHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    renderer.onRelease();
                }
            });
        }
    }

    /**
     * Ends the render thread once the work already posted to it is done.
     */
    public void destroy()
    {
        rendering = false;
        HandlerThread thread = renderThread;
        renderHandler = null;
        renderThread = null;
        if (thread != null) {
            thread.quitSafely();
        }
    }

    private void startThread()
    {
        renderThread = new HandlerThread("RenderThread");
        renderThread.start();
        Handler handler = new Handler(renderThread.getLooper());
        final int width = Math.max(1, getWidth());
        final int height = Math.max(1, getHeight());
        handler.post(new Runnable() {
            @Override
            public void run() {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, width, height);
            }
        });
        rendering = true;
        renderHandler = handler;
        requestFrame();
    }
}
