package com.welletor.dmd_lib;

/**
 * Told by HdrCameraController when the focus run that setStateListener started is over.
 */
interface StateListener
{
    void onStateChanged(boolean ok);
}
