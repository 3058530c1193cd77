package com.welletor.dmd_lib;

/**
 * Receives the JPEG bytes of the one still that HdrCameraController.takePhoto took.
 */
interface PhotoCallback
{
    void onPhotoTaken(byte[] data);
}
