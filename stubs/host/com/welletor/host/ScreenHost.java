/*
 * Stand-in for the phone's display refresh. Robolectric lays windows out but never draws them, so a
 * view that moves on in its onDraw (the shooter's capture countdown counts its draws) never does.
 * With this stand-in a window is drawn as the display does: once when it is shown, then at each
 * frame (every FRAME_MS of the main looper's clock) in which a view in it has been invalidated, into
 * an offscreen bitmap.
 *
 * Public API (for the tests):
 *   refresh(activity)  draws the activity's window from now on, until the window goes away
 */
package com.welletor.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ScreenHost
{
    /** The display's frame time (60 Hz). */
    public static final long FRAME_MS = 16L;

    private ScreenHost() {}

    public static void refresh(Activity activity)
    {
        final View window = activity.getWindow().getDecorView();
        final Handler display = new Handler(Looper.getMainLooper());
        display.post(new Runnable() {
            private Bitmap screen;

            @Override
            public void run()
            {
                if (!window.isAttachedToWindow()) {
                    return;
                }
                if ((screen == null || window.isDirty()) && window.getWidth() > 0 && window.getHeight() > 0) {
                    if (screen == null || screen.getWidth() != window.getWidth() || screen.getHeight() != window.getHeight()) {
                        screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                    window.draw(new Canvas(screen));
                }
                display.postDelayed(this, FRAME_MS);
            }
        });
    }
}
