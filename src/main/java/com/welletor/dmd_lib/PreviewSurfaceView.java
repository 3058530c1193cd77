package com.welletor.dmd_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The branding bar over the preview: the app's name on a dark bar, kept level against the
 * device roll that the rotation source reports. Render mode 0 draws when the surface comes up or
 * the view resumes; mode 1 redraws continuously while resumed, like a GLSurfaceView.
 */
class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
    private static final long FRAME_MS = 33L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OrientationSensor rotationSource;
    private int renderMode;
    private boolean resumed;
    private boolean surfaceReady;

    private final Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            drawBar();
            if (resumed && renderMode == 1) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public PreviewSurfaceView(Context context)
    {
        super(context);
        getHolder().addCallback(this);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRotationSource(OrientationSensor source)
    {
        rotationSource = source;
    }

    public void setRenderMode(int mode)
    {
        renderMode = mode;
        requestDraw();
    }

    public void onResume()
    {
        resumed = true;
        requestDraw();
    }

    public void onPause()
    {
        resumed = false;
        handler.removeCallbacks(drawTask);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        surfaceReady = true;
        requestDraw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        requestDraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        surfaceReady = false;
        handler.removeCallbacks(drawTask);
    }

    private void requestDraw()
    {
        handler.removeCallbacks(drawTask);
        handler.post(drawTask);
    }

    private void drawBar()
    {
        if (!surfaceReady || getVisibility() != VISIBLE) {
            return;
        }
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.argb(160, 0, 0, 0));
            float roll = rotationSource != null ? (float) FeatureFlags.roll : 0.0F;
            paint.setTextSize(canvas.getHeight() * 0.4F);
            canvas.rotate(-roll, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
            String name = FeatureFlags.appName != null ? FeatureFlags.appName : "";
            canvas.drawText(name, canvas.getWidth() / 2.0F, canvas.getHeight() * 0.65F, paint);
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
