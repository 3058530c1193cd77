/*
 * Part of the camera device stand-in (see CameraHost): Robolectric's capture session accepts a
 * capture and does nothing; this shadow hands each capture request to the stand-in camera, which
 * writes a JPEG into the request's ImageReader. Registered for every test and the start in
 * src/test/resources/robolectric.properties.
 */
package com.welletor.host;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class ShadowStillCaptureSession extends ShadowCameraCaptureSessionImpl
{
    @Override
    @Implementation(minSdk = 28)
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
    {
        CameraHost.capture(request);
        return 1;
    }
}
