package com.welletor.dmd_lib;

import android.content.Context;
import android.os.PowerManager;

import com.ixrarel.Core;

/**
 * Keeps the CPU awake while held (for the long HDR-first processing), through the library's
 * application context in Core.mContext.
 */
class WakeLockHelper
{
    private static PowerManager.WakeLock wakeLock;

    static synchronized void setState(boolean held)
    {
        if (held && wakeLock == null && Core.mContext != null) {
            PowerManager pm = (PowerManager) Core.mContext.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dmd:capture");
                wakeLock.acquire(10 * 60 * 1000L);
            }
        } else if (!held && wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }
}
