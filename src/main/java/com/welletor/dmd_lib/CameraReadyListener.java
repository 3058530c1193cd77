package com.welletor.dmd_lib;

/**
 * Told by HdrCameraController when the camera device was opened (true) or lost (false).
 */
interface CameraReadyListener
{
    void onCameraStateChanged(boolean opened);
}
