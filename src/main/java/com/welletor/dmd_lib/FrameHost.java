package com.welletor.dmd_lib;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A view that runs a FrameRenderer on its own render thread and draws a frame when asked.
 */
interface FrameHost
{
    void requestFrame();

    /**
     * The render-thread side, called as a GLSurfaceView renderer is.
     */
    interface FrameRenderer
    {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);

        void onRelease();
    }
}
