package com.welletor.dmd_lib;

import java.util.HashMap;

/**
 * What RotatorController tells its host about a capture, from camera ready to the saved panorama.
 * Every call arrives on the main thread except onPreparingToShoot and onPreparingCanceled, which
 * come straight from the sensor thread.
 */
public interface RotatorListener
{
    void onCameraReady();

    void onPhotoTaken();

    void onTakingPhoto();

    void onStitchingFinished(HashMap<String, Object> sessionData);

    void onStopped();

    void onVerticalChanged(int vertical);

    void onCompassInterference(HashMap<String, Object> data);

    void onCompassHeading(float heading);

    void onPanoramaSaved();

    void onFlagChanged(boolean stitching);

    void onModeChanged(RotatorController.ViewMode mode);

    void onPaused();

    void onPreparingToShoot();

    void onPreparingCanceled();

    void onRotationFinished();

    void onRotationStarted();

    void onRotatorConnected();

    void onRotatorDisconnected();

    void onShotsSaved(String[] paths);
}
