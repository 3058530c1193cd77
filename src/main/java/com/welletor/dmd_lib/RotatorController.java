/*
 * Runs a panorama capture session on Android, held in the hand or mounted on a Bluetooth rotator.
 * It connects the camera controller, the orientation sensors, the native Core stitcher and a small
 * UI made of a preview, an exposure menu and a progress bar. UI-thread calls such as startShot,
 * stop and generateEquirectangular only set request flags and call requestFrame.
 * FrameRendererForNewCamera.onDrawFrame then acts on those flags, so all Core stitching, export
 * and reset work runs on the render thread. Sensor callbacks, or a 10 ms simulated gyro timer in
 * rotator mode, feed Core through onSensorUpdate, which decides when each shot is taken. Results
 * go back to the RotatorListener through handler posts, and initialize must run before any other
 * public call.
 */
package com.welletor.dmd_lib;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixrarel.Core;
import com.ixrarel.DMDHDR;
import com.ixrarel.DMDXMP;
import com.welletor.dmd_lib.rotator.ReductionMode;
import com.welletor.dmd_lib.rotator.RotationSpeed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("deprecation")
public class RotatorController {

  /**
   * The rotator manager and the last found device are static, so they outlive one controller.
   * connectRotator builds the manager only once and later instances just replace its delegate.
   * Reconnects reuse connectedDevice instead of scanning again.
   */
  private static VRkitRotatorManager rotatorManager;
  private static BluetoothDevice connectedDevice;

  static {
    // The native library is loaded in the static initializer so that it is in place before any
    // Core, DMDHDR or DMDXMP call.
    System.loadLibrary("corenew");
    rotatorManager = null;
    connectedDevice = null;
  }

  private boolean hdMode;
  /**
   * wasHdMode records that HD was switched off for an HDR-first camera, so that cameraOpenTask can
   * switch it back on later. Like hdMode, hdrMode and wasHdrMode, it is stored by savePrefs and
   * read back by loadPrefs.
   */
  private boolean wasHdMode;
  private boolean hdrMode;
  private boolean wasHdrMode;
  private OrientationSensor orientationSensor;
  private Handler uiHandler;
  private int previewWidth;
  private int previewHeight;
  private boolean cameraReady;
  private int cameraWidth;
  private int cameraHeight;
  private int photoWidth;
  private int photoHeight;
  private int photoSize;
  private LocationManager locationManager;
  private LocationListener gpsListener;
  private LocationListener networkListener;
  private float compassHeading;
  private boolean showBranding;
  private boolean showMenu;
  private RotatorListener shootListener;
  private boolean lastVertical;
  /**
   * shotRequested and the other public request flags (resetRequested, stopRequested,
   * initRequested, finishRequested, queueDraining, cameraRefresh) are set by UI or callback code.
   * onDrawFrame clears each one after doing the matching Core work. Whoever sets a flag also calls
   * renderView.requestFrame so that a frame actually runs.
   */
  public boolean shotRequested;
  private boolean verticalChanged;
  public boolean queueDraining;
  private boolean hasAutoFocus;
  public boolean resetRequested;
  private boolean saveToFile;
  public boolean stopRequested;
  public boolean initRequested;
  private String equiPath;
  public boolean cameraRefresh;
  private int equiPitch;
  public boolean finishRequested;
  private int equiHeight;
  private int equiOffset;
  public boolean sensorsActive;
  private float equiFov;
  public String savePath;
  private Context context;
  private HdrCameraController cameraManager;
  /**
   * shotInProgress is true from beginShooting until finishCapture or stopShooting. While it is
   * true, onSensorUpdate decides when to shoot and when to finish. While it is false,
   * onSensorUpdate only tracks readyToShoot.
   */
  private boolean shotInProgress;
  private boolean firstShot;
  private boolean autoShotWaiting;
  /**
   * readyToShoot follows Core.deviceVertical while no session runs. startShot refuses to begin
   * while it is false.
   */
  private boolean readyToShoot;
  private RelativeLayout rootLayout;
  private LinearLayout menuLayout;
  private CaptureView renderView;
  private PreviewSurfaceView previewView;
  private ProgressBar progressBar;
  private boolean useFixedExposure;
  private SimpleDateFormat dateFormat;
  public boolean equiRequested = false;
  public boolean equiRectRequested = false;
  public boolean nonHdrEquiRequested = false;
  private boolean compassInterference = true;
  private Display display = null;
  private DisplayMetrics displayMetrics = null;
  private ExposureMenu exposureMenu = null;
  private ModeProvider modeList = null;
  private ImageView modeIcon = null;
  /**
   * Holds an exposure menu item id, mapped the same way as in every ViewMode switch: 0 auto, 1
   * locked, 2 locked at start, 3 HDR. The value -1 lasts only until loadPrefs replaces it with the
   * stored value or 0.
   */
  private int exposureMode = -1;
  private boolean hdrFirst = false;
  private String cacheDir = null;
  private boolean equiFlagA = true;
  private boolean equiFlagB = true;
  private boolean liveViewEnabled = true;
  private boolean awaitingRotator = true;
  private boolean gyroStartPending = false;
  private boolean captureCancelled = false;
  /**
   * The default speed matches the initial yawSpeed, which is the value setRotationSpeed computes
   * for the 20 s setting.
   */
  private RotationSpeed rotationSpeed = RotationSpeed.VRkitSpeed20s;

  /**
   * Gives the mode icon a pressed look. A tap counts only if the pointer is released without
   * having left the view's bounds. Every event is consumed, so the view's own click handling never
   * runs.
   */
  private View.OnTouchListener buttonTouchListener = new View.OnTouchListener()
  {
    boolean pressed;

    @Override
    public boolean onTouch(View paramAnonymousView,
      MotionEvent paramAnonymousMotionEvent) {
      switch (paramAnonymousMotionEvent.getAction())
      {
      case MotionEvent.ACTION_DOWN:
        pressed = true;
        paramAnonymousView.setBackgroundColor(context.getResources()
            .getColor(
          FeatureFlags.getResourceId(context, "color",
            "color_wb_button_touched")));
        break;
      case MotionEvent.ACTION_UP:
        // pressed is cleared once the finger slides outside, so releasing after that does not open
        // the exposure menu.
        if (pressed) {
          paramAnonymousView.setBackgroundColor(0);
          exposureMenu.onIconClicked(paramAnonymousView);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        int x = (int) paramAnonymousMotionEvent.getX();
        int y = (int) paramAnonymousMotionEvent.getY();
        if ((x < 0) || (y < 0) || (x >= paramAnonymousView.getWidth()) || (y >= paramAnonymousView.getHeight()))
        {
          paramAnonymousView.setBackgroundColor(0);
          pressed = false;
        }
        break;
      default:
        break;
      }

      return true;
    }
  };

  /**
   * Ignores the boolean and rebuilds the preview only while the controller is not paused. A camera
   * state change that arrives during pause therefore does nothing until resume.
   */
  private CameraReadyListener cameraCallback = new CameraReadyListener()
  {
    @Override
    public void onCameraStateChanged(boolean paramAnonymousBoolean) {
      if (!paused) {
        uiHandler.postDelayed(cameraOpenTask, 0L);
      }
    }
  };

  /**
   * Runs on uiHandler after the camera reports a state change. It checks that the camera really
   * opened, sizes and starts the preview, and restores HD, HDR and exposure settings. It then
   * tells the listener the camera is ready and applies any exposure mode that was requested before
   * the camera was available.
   */
  private Runnable cameraOpenTask = new NumberedRunnable(1) {
    @Override
    public void run()
    {
      try {
        // check camera is open
        if (!cameraManager.isCameraOpen())
          throw new IllegalStateException(
            "Camera returned null");
        cameraReady = true;
      } catch (Exception localException) {
        // On failure the camera device is dropped, so later isCameraOpen checks fail and
        // layoutPreview and prepareCameraPreview return early.
        cameraReady = false;
        cameraManager.setCameraDevice(null);
      }

      if (cameraReady)
      {
        if (showMenu) {
          menuLayout.setVisibility(0);
        }

        // Update camera preview data configurations
        RotatorController.this.prepareCameraPreview();

        RotatorController.this.layoutPreview(
          previewWidth, previewHeight);

        // Start camera
        cameraManager.startPreview();
        WakeLockHelper.setState(hdrFirst);
        cameraRefresh = true;
        //Update modes data
        RotatorController.this.updateExposureButtons(context);

        // When hdrFirst is set, HD is turned off and wasHdMode is set. Otherwise a remembered HD
        // state is restored and HDR is checked again against what the device supports.
        if (hdrFirst) {
          if (hdMode) {
            RotatorController.this.disableHd();
            wasHdMode = true;
          }
        } else {
          if (wasHdMode)
          {
            RotatorController.this.enableHd();
            wasHdMode = false;
          }
          // HDR is kept only when it is both supported and allowed in the current mode. For
          // example, with hdrMode true in handheld mode and handheldHDR false, bHdrSupported is
          // false, so hdrMode becomes false and the camera's HDR is switched off.
          boolean bHdrSupported = ((FeatureFlags.rotatorMode) ||
            (DMDHDR.handheldHDR())) &&
            (DMDHDR.isHDRSupported());
          hdrMode = ((hdrMode) && (bHdrSupported == true));
          cameraManager.toggleHdr(
            hdrMode);
        }

        // update current exposure mode
        if (exposureMode == 1)
          cameraManager.setAutoExposure(true);
      }
      if (shootListener != null) {
        shootListener.onCameraReady();
      }

      // Update initial exposure data if requested
      switch (FeatureFlags.pendingExposureMode) {
      case 0:
        RotatorController.this.selectAutoExposure();
        break;
      case 1:
        RotatorController.this.selectLockedExposure();
        break;
      case 2:
        RotatorController.this.selectLockedStartExposure();
        break;
      case 3:
        RotatorController.this.selectHdrExposure();
        break;
      default:
        break;
      }
    }
  };

  private boolean finishing = false;
  private int pendingStep = 0;
  private boolean shootInFlight = false;

  /**
   * Receives each captured frame. It notes the exposure, tells Core that the photo is ready, and
   * packs the bytes together with Core's current pose into a PhotoData on the shared queue. It
   * then allows the next capture, moves the rotator on, and saves the shot to disk if that was
   * asked for.
   */
  private PhotoCallback photoCallback = new PhotoCallback()
  {
    @Override
    public void onPhotoTaken(byte[] paramAnonymousArrayOfByte) {
      // After cancelShooting, any pending HDR callback is cleared and the frame is dropped without
      // touching Core or the queue.
      if (captureCancelled) {
        cameraManager.scheduleCallback(null, null);
        return;
      }

      if (!cameraManager.isHdrActive())
        try {
          File localFile = File.createTempFile("IMG_",
              "_captured.jpeg", context
              .getExternalCacheDir());
          if (localFile.exists()) {
            localFile.delete();
          }
        }
        catch (Exception localException) {
        }

      // Core reads the exposure and is told the photo is ready before the pose getters below are
      // read, so PhotoData takes the pose that Core records for this shot.
      Core.readExposure(paramAnonymousArrayOfByte);
      // With fixed exposure the offset is 0.0. In rotator mode the configured rotator shot offset
      // is passed. In handheld mode the variant without an offset is used.
      if (useFixedExposure)
        Core.photoReady1(hdrFirst, 0.0D);
      else if (FeatureFlags.rotatorMode)
        Core.photoReady1(hdrFirst, FeatureFlags.getRotatorShotOffset());
      else {
        Core.photoReady(hdrFirst);
      }

      // photoSize is stored as the PhotoData format. layoutPreview sets it to 256, which sends the
      // drain code down the branch that passes the byte length rather than width and height.
      PhotoData localPhotoData = new PhotoData(paramAnonymousArrayOfByte, photoSize,
        photoWidth, photoHeight, Core.getr(),
        Core.getp(), Core.gety1(), Core.gety2());

      FeatureFlags.shotCount++;
      FeatureFlags.pendingImages++;
      FeatureFlags.photoQueue.offer(localPhotoData);

      // With progressive stitching, each photo is loaded into Core on the next frame rather than
      // all of them at finish time.
      if ((FeatureFlags.progressiveStitching) && (shotInProgress))
      {
        queueDraining = true;
        renderView.requestFrame();
      }

      // Clearing shootInFlight lets onSensorUpdate start the next capture and lets the
      // horizontal-device finish rule apply.
      shootInFlight = false;
      if (shootListener != null) {
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            shootListener.onPhotoTaken();
          }
        });

        // In rotator mode the next turn of shotAngleStep degrees is scheduled under a fresh
        // sessionId. That id differs from the one onRotationFinished compares against, so these
        // turns never start a new session.
        if ((FeatureFlags.rotatorMode) && (FeatureFlags.shotCount < FeatureFlags.totalShots))
        {
          sessionId = UUID.randomUUID();
          rotatorManager.scheduleRotation(true, rotationSpeed,
              FeatureFlags.shotAngleStep, sessionId);
        }
      }
      if (saveToFile) {
        SaveShotTask task = new SaveShotTask();
        // The serial executor writes saved shots one at a time, in capture order.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new PhotoData[] { localPhotoData });
      }
    }
  };

  private boolean verticalDevice = false;
  private Handler mainHandler = null;

  /**
   * Fires when the camera state listener reports back after an autofocus wait for the first shot.
   * If the device is still vertical, the first capture is taken; otherwise the session is
   * finished.
   */
  private StateListener shotDoneCallback = new StateListener()
  {
    @Override
    public void onStateChanged(boolean paramAnonymousBoolean)
    {
      if (captureCancelled) {
        return;
      }
      autoShotWaiting = false;
      if (verticalDevice)
      {
        if (shootListener != null) {
          mainHandler.post(new NumberedRunnable(3)
          {
            @Override
            public void run()
            {
              shootListener.onTakingPhoto();
            }
          });
        }

        cameraManager.takePhoto(photoCallback);
      } else {
        postShowDone();
      }
    }
  };

  /**
   * Posted by postShowDone at most once per session, guarded by the finishing flag, so that
   * finishShooting runs on the UI thread and not on the sensor, timer or camera thread.
   */
  private Runnable showDoneTask = new NumberedRunnable(4) {
    @Override
    public void run()
    {
      RotatorController.this.finishShooting();
    }
  };

  private void postShowDone()
  {
    if (!finishing)
    {
      finishing = true;
      this.uiHandler.post(this.showDoneTask);
    }
  }

  /**
   * Posted by onDrawFrame once stitching is finished. It reports fovx and heading to the listener
   * and removes the progress bar. It then merges location, time and mode tags into the other.txt
   * map kept under savePath.
   */
  private Runnable saveMetadataTask = new NumberedRunnable(5) {
    @Override
    public void run()
    {
      if (shootListener != null)
      {
        HashMap<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put(FovKey.fovx.name(),
          FeatureFlags.fovX);
        localHashMap.put("heading",
          FeatureFlags.heading);
        shootListener.onStitchingFinished(localHashMap);
      }

      if (progressBar.getParent() != null)
        rootLayout.removeView(progressBar);

      // save other metadata to other text file
      LinkedHashMap<String, String> localLinkedHashMap = loadOtherData();
      localLinkedHashMap.put("longitude",
        FeatureFlags.longitude + "");
      localLinkedHashMap.put("latitude",
        FeatureFlags.latitude + "");
      localLinkedHashMap.put("altitude",
        FeatureFlags.altitude + "");
      // ctime is stored in whole seconds since the epoch.
      localLinkedHashMap.put("ctime",
              System.currentTimeMillis() / 1000 + "");
      localLinkedHashMap.put("heading",
        FeatureFlags.heading + "");
      localLinkedHashMap.put("loc_name",
          FeatureFlags.locationName);
      localLinkedHashMap.put("loc_desc",
          FeatureFlags.locationDescription);
      // HDR and HD tags are only added, never removed. A key already present in other.txt from an
      // earlier save stays there.
      if (hdrMode)
      {
        localLinkedHashMap.put("loc_tags",
            "HDR");
        localLinkedHashMap.put("HDR",
            "True");
      }
      if (hdMode)
      {
        localLinkedHashMap.put("HD",
            "True");
      }
      saveOtherData(localLinkedHashMap);
    }
  };

  /**
   * Posted after Core has been reset on the render thread. It deletes the session folder in the
   * background, and if stopShooting was given step 4 it starts a new shot on the same path.
   * pendingStep is cleared afterwards in every case.
   */
  private Runnable resetTask = new NumberedRunnable(6) {
    @Override
    public void run()
    {
      ClearCacheTask localClearCacheTask = new ClearCacheTask();
      localClearCacheTask.executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR, new String[] { savePath });
      if (RotatorController.this.pendingStep == 4)
        RotatorController.this.startShot(savePath);
      RotatorController.this.pendingStep = 0;
    }
  };

  /**
   * Final teardown after stop(). Rendering is always stopped. Sensors, render view, camera and
   * views are released only when a listener is attached, and that listener is then told the
   * controller has stopped.
   */
  private Runnable cleanupTask = new NumberedRunnable(7) {
    @Override
    public void run()
    {
      renderView.stopRendering();
      renderView.releaseSurface();
      if (shootListener != null)
      {
        orientationSensor.stopThread();
        renderView.destroy();
        cameraManager.release();
        rootLayout.removeAllViews();
        shootListener.onStopped();
      }
    }
  };

  /**
   * Reports the latest vertical state to the listener as 1 for vertical and 0 otherwise.
   */
  private Runnable updateFlagTask = new NumberedRunnable(8) {
    @Override
    public void run()
    {
      if (shootListener != null)
        shootListener.onVerticalChanged(lastVertical ? 1 : 0);
    }
  };

  /**
   * Posted only once per shooting session. onSensorUpdate posts it only when compassInterference
   * is still false, and then sets the flag.
   */
  private Runnable compassWarnTask = new NumberedRunnable(9) {
    @Override
    public void run()
    {
      if (shootListener != null) {
        HashMap<String, Object> localHashMap =
          new HashMap<String, Object>();
        localHashMap.put(
          CompassKey.kDMDCompassInterference.name(),
          Boolean.TRUE);
        shootListener.onCompassInterference(localHashMap);
      }
    }
  };

  /**
   * Sends compassHeading to the listener. In rotator mode the gyro timer sets this value to -1.
   */
  private Runnable updateHeadingTask = new NumberedRunnable(10) {
    @Override
    public void run()
    {
      if (shootListener != null)
        shootListener.onCompassHeading(compassHeading);
    }
  };

  /**
   * Simulated yaw in radians since the last reset, driven by the gyro timer. It is zero or
   * negative and is compared against -shotAngleStep once converted to degrees.
   */
  double yawAccum = 0.0D;

  float[] rotationMatrix = new float[16];

  /**
   * gyroMatrix and gyroQuaternion keep the latest real sensor values. In rotator mode the gyro
   * timer passes them to Core together with the synthetic rates in gyroRates.
   */
  double[] gyroMatrix = new double[9];

  /**
   * gyroRates is final because it also serves as the lock for every change to the simulated yaw
   * state. Index 1 is the yaw rate that resetGyro sets to -yawSpeed.
   */
  final double[] gyroRates = new double[3];

  double[] gyroQuaternion = new double[4];

  Timer gyroTimer = null;

  /**
   * 0.3141592653589793 equals 2π / 20, the rate setRotationSpeed computes for a 20 s turn. The
   * default speed and the default simulated rate therefore agree.
   */
  private double yawSpeed = 0.3141592653589793D;

  /**
   * Yaw added per 10 ms timer tick: yawSpeed multiplied by 0.01 s.
   */
  private double yawStep = 0.3141592653589793D * 0.01D;

  /**
   * The two flags must both be set before Core.forceShoot runs. pendingCorrection comes from the
   * gyro timer reaching one shot step, and forceShootPending comes from the rotator finishing a
   * turn. Whichever arrives second fires the shot.
   */
  private boolean pendingCorrection = false;
  private boolean forceShootPending = false;

  /**
   * Receives fused sensor results. The camera controller always gets the rotation matrix and
   * orientation vector. Core gets the data only after initialization, and the gyro path feeds Core
   * only in handheld mode.
   */
  private OrientationSensor.SensorCallback sensorListener = new OrientationSensor.SensorCallback() {
    @Override
    public void onGyroOrientation(
      double[] paramAnonymousArrayOfDouble1,
      double[] paramAnonymousArrayOfDouble2,
      double[] paramAnonymousArrayOfDouble3,
      double[] paramAnonymousArrayOfDouble4, float paramAn)
    {
      if (cameraManager != null) {
        // Converts the nine doubles of the 3×3 rotation matrix to floats for the camera
        // controller.
        float[] rMatrix = {
          (float)paramAnonymousArrayOfDouble2[0], (float)paramAnonymousArrayOfDouble2[1], (float)paramAnonymousArrayOfDouble2[2],
          (float)paramAnonymousArrayOfDouble2[3], (float)paramAnonymousArrayOfDouble2[4], (float)paramAnonymousArrayOfDouble2[5],
          (float)paramAnonymousArrayOfDouble2[6], (float)paramAnonymousArrayOfDouble2[7], (float)paramAnonymousArrayOfDouble2[8]
        };

        cameraManager.rotationMatrix = ((float[])rMatrix.clone());

        float[] arrayOfFloat2 = {
          (float)paramAnonymousArrayOfDouble4[0],
          (float)paramAnonymousArrayOfDouble4[1],
          (float)paramAnonymousArrayOfDouble4[2] };
        cameraManager.orientationVector =
          ((float[])arrayOfFloat2.clone());
      }

      if (sensorsActive)
      {
        gyroMatrix = ((double[])paramAnonymousArrayOfDouble2.clone());
        gyroQuaternion = ((double[])paramAnonymousArrayOfDouble3.clone());
        // In rotator mode real gyro data is only stored; the timer in startGyroTimer feeds Core
        // with synthetic rates instead.
        if (!FeatureFlags.rotatorMode)
        {//pass data to core library
          Core.updateGyro(paramAnonymousArrayOfDouble1, paramAnonymousArrayOfDouble2, paramAnonymousArrayOfDouble3);
          onSensorUpdate();
          compassHeading = paramAn;
        }
      }
    }

    @Override
    public void onAccelOrientation(
      double[] paramAnonymousArrayOfDouble1,
      double[] paramAnonymousArrayOfDouble2, float paramAn)
    {
      if (cameraManager != null) {
        float[] arrayOfFloat = {
          (float)paramAnonymousArrayOfDouble1[0],
          (float)paramAnonymousArrayOfDouble1[1],
          (float)paramAnonymousArrayOfDouble1[2] };
        cameraManager.orientationVector = ((float[]) arrayOfFloat.clone());
      }

      // Compass updates go to Core in both modes, with weight 1.0.
      if (sensorsActive)
      {
        Core.updateCompass(paramAnonymousArrayOfDouble1, paramAnonymousArrayOfDouble2, 1.0D);
        onSensorUpdate();
        compassHeading = paramAn;
      }
    }
  };

  /**
   * Render-thread side of the controller. Each onDrawFrame consumes the request flags set
   * elsewhere and makes the Core calls for initialization, stitching, export, reset and stop. The
   * surface callbacks do nothing.
   */
  private class FrameRendererForNewCamera
    implements FrameHost.FrameRenderer
  {
    private FrameRendererForNewCamera() {}

    /**
     * Deletes every file and subfolder under the given folder, going into subfolders first, but
     * keeps the folder itself.
     */
    private void clearDirectoryTwo(String paramString)
    {
      File localFile1 = new File(paramString);
      if (localFile1.isDirectory())
      {
        String[] arrayOfString = localFile1.list();
        for (int i = 0; i < arrayOfString.length; i++)
        {
          File localFile2 = new File(localFile1, arrayOfString[i]);
          if (localFile2.isFile())
          {
            localFile2.delete();
          }
          else if (localFile2.isDirectory())
          {
            clearDirectoryTwo(localFile2.getAbsolutePath());
            localFile2.delete();
          }
        }
      }
    }

    /**
     * Compares the app's version code and name with those stored in preferences. It returns 0 when
     * nothing usable was stored, 1 when both match and 2 when either differs, and always stores
     * the current pair. If the package lookup fails, -1 and an empty name are stored, so the next
     * call returns 0 again.
     */
    private int invalidateIfVersionChanged()
    {
      String str = "";
      int j;
      try {
        PackageInfo localPackageInfo = context.getPackageManager()
            .getPackageInfo(context.getPackageName(),
            0);
        str = localPackageInfo.versionName;
        j = localPackageInfo.versionCode;
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        localNameNotFoundException.getMessage();
        j = -1;
      }

      SharedPreferences localSharedPreferences =
          context.getSharedPreferences("DMDPref_Library", 0);
      int k = localSharedPreferences.getInt("CurrentVCode", -1);
      String str1 = localSharedPreferences.getString("CurrentVName", "");
      if (str1 == null)
        str1 = "";
      // 0: nothing stored yet, 1: same version, 2: version changed
      int m = 0;
      if ((k != -1) && (!str1.equals(""))) {
        if ((k == j) && (str1.equals(str))) {
          m = 1;
        }
        else
        {
          m = 2;
        }
      }

      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      localEditor.putInt("CurrentVCode", j).apply();
      localEditor.putString("CurrentVName", str).apply();
      localEditor.commit();
      return m;
    }

    /**
     * Loads every remaining queued photo into Core, lowering pendingImages once per photo, until
     * the counter reaches zero. It then finishes stitching, works out the heading relative to
     * startHeading, and empties the queue.
     */
    private void drainQueue() {
      while (FeatureFlags.pendingImages > 0) {
        if (FeatureFlags.photoQueue.size() > 0)
        {
          PhotoData localPhotoData = FeatureFlags.photoQueue.poll();
          FeatureFlags.pendingImages -= 1;

          // Format 17 frames are passed with width and height. Format 256 frames are passed with
          // their byte length and 0. Any other format is taken off the queue without being loaded.
          if (localPhotoData.getFormat() == 17)
            Core.loadImage(localPhotoData.getData(), localPhotoData.getWidth(),
                localPhotoData.getHeight(), localPhotoData.getRoll(), localPhotoData.getPitch(),
                localPhotoData.getYaw1(), localPhotoData.getYaw2());
          else if (localPhotoData.getFormat() == 256)
            Core.loadImage(localPhotoData.getData(), localPhotoData.getData().length, 0,
                localPhotoData.getRoll(), localPhotoData.getPitch(),
                localPhotoData.getYaw1(), localPhotoData.getYaw2());
        }
      }

      Core.finishStitching();
      FeatureFlags.heading =
          Core.getHeading(FeatureFlags.startHeading);
      FeatureFlags.photoQueue.clear();
      FeatureFlags.pendingImages = 0;
    }

    @Override
    public void onRelease() {}

    @Override
    public void onSurfaceChanged(GL10 paramGL10, int width, int height) {}

    @Override
    public void onSurfaceCreated(GL10 paramGL10, EGLConfig config) {}

    /**
     * Each frame handles work in this order: first-time initialization, the gyro timer start, the
     * focal length refresh, then only one of export, reset, or the shooting steps (begin,
     * progressive load, finish or stop).
     */
    @Override
    public void onDrawFrame(GL10 paramGL10)
    {
      // Initialization runs here because glGetIntegerv needs the current GL context and Core.init2
      // needs the texture limit it reports.
      if (initRequested) {
        initRequested = false;
        try {
          int[] arrayOfInt = new int[1];
          GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, arrayOfInt, 0);
          FeatureFlags.maxTextureSize = arrayOfInt[0];
        }
        catch (Exception localException) {
          // If the query throws, 2048 is assumed.
          FeatureFlags.maxTextureSize = 2048;
        }

        Core.setRotatorMode(FeatureFlags.rotatorMode);

        int versionState = invalidateIfVersionChanged();

        // Cached stitch data is cleared on the first run (0) and after an app update (2), and kept
        // when the version is the same (1).
        if ((versionState == 2) || (versionState == 0)) {
          clearDirectoryTwo(dataDir);
        }

        // init making mode
        Core.init2(FeatureFlags.getCoreInitSize(), dataDir, FeatureFlags.getCoreInitOption(), getLensMode());

        FeatureFlags.log(context,
            "set: FL=" + FeatureFlags.focalLength35);
        Core.setF35(FeatureFlags.focalLength35);
        Core.setIsLandscapeShot(FeatureFlags.isLandscape());
        Core.set();

        // Sensor callbacks start feeding Core only from this point on.
        sensorsActive = true;
      }

      if (sensorsActive) {
        if (FeatureFlags.rotatorMode)
        {
          // reconnectRotator and resume set gyroStartPending. The zeroed rates are set and the
          // timer started under the gyroRates lock so that a concurrent resetGyro cannot
          // interleave.
          if (gyroStartPending)
          {
            gyroStartPending = false;
            synchronized (gyroRates) {
              gyroRates[2] = 0.0D;
              gyroRates[1] = 0.0D;
              gyroRates[0] = 0.0D;
              startGyroTimer();
            }
          }
        }
      }

      // After a camera reopen the focal length is given to Core again, but only once Core has been
      // initialized.
      if (cameraRefresh)
      {
        cameraRefresh = false;
        if (sensorsActive)
        {
          FeatureFlags.log(context,
            "set: FL=" + FeatureFlags.focalLength35);
          Core.setF35(FeatureFlags.focalLength35);
        }
      }

      if (equiRequested) {
        equiRequested = false;
        // An equiFov of -1, set by generateEquirectangular, selects the variant without a field of
        // view.
        if (equiFov == -1.0F) {
          Core.genEqui(equiPath, equiHeight, equiPitch, equiOffset,
              equiFlagA, equiFlagB, equiHdr);
        }
        else
          Core.genEqui1(equiPath, equiHeight, equiPitch, equiOffset,
              equiFov, equiFlagA, equiFlagA, equiHdr);
        Core.set();
        // After any export, postShootTask adds XMP and EXIF metadata to the written file.
        uiHandler.post(postShootTask);
      } else if ((equiRectRequested) || (nonHdrEquiRequested))
      {
        equiRectRequested = false;
        if (nonHdrEquiRequested) {
          nonHdrEquiRequested = false;
          Core.genEquiRectNonHDR(equiPath, equiHeight);
        }
        else {
          Core.disableReset();
          Core.genEquiRect(equiPath, equiHeight);
        }
        Core.set();
        uiHandler.post(postShootTask);
      }
      else if (resetRequested) {
        resetRequested = false;
        Core.set();
        uiHandler.post(resetTask);
      } else {
        // Set by beginShooting. The save path is passed only when Core accepts one.
        if (shotRequested) {
          shotRequested = false;
          if (Core.canUseSavePath())
            Core.setSavePath(savePath);
          Core.beginStitching(FeatureFlags.getStitchMode(), FeatureFlags.maxFovX);
        }

        if (queueDraining) {
          queueDraining = false;
          // Progressive mode loads one photo per frame, and only while pendingImages is still
          // positive.
          if ((FeatureFlags.photoQueue != null) && (FeatureFlags.photoQueue.size() > 0) && (FeatureFlags.pendingImages > 0))
          {
            PhotoData localPhotoData = FeatureFlags.photoQueue.poll();
            FeatureFlags.pendingImages -= 1;
            if (localPhotoData.getFormat() == 17)
            {
              Core.loadImage(localPhotoData.getData(),
                localPhotoData.getWidth(), localPhotoData.getHeight(),
                localPhotoData.getRoll(), localPhotoData.getPitch(),
                localPhotoData.getYaw1(),
                localPhotoData.getYaw2());
            }
            else if (localPhotoData.getFormat() == 256)
            {
              Core.loadImage(localPhotoData.getData(), localPhotoData
                .getData().length,
                0, localPhotoData.getRoll(),
                localPhotoData.getPitch(),
                localPhotoData.getYaw1(),
                localPhotoData.getYaw2());
            }
          }

          // While photos remain queued, another frame is requested and this frame returns early,
          // so finish and stop are not handled until the queue is empty.
          if (FeatureFlags.photoQueue.size() > 0)
          {
            queueDraining = true;
            renderView.requestFrame();
            return;
          }
        }

        // Set by showProgress. Everything left is loaded and stitched, the field of view is
        // recorded, and the result files are written before metadata is saved on the UI thread.
        if (finishRequested) {
          drainQueue();
          FeatureFlags.fovX = Core.getFx();
          finishRequested = false;
          // Save mak file, then store location data into other.txt
          if (Core.canUseSavePath())
            Core.initMak(savePath, false);
          uiHandler.post(saveMetadataTask);
        } else if (stopRequested) {
          stopRequested = false;
          sensorsActive = false;
          Core.clear();
          refreshRender();
          if (cameraManager.isHdrActive())
            cameraManager.scheduleCallback(uiHandler, cleanupTask);
          else
            uiHandler.post(cleanupTask);
        }
      }
    }
  }

  private FrameHost.FrameRenderer renderer = new FrameRendererForNewCamera();
  /**
   * Stays true until resume, so camera callbacks before the first resume do not build a preview.
   */
  private boolean paused = true;
  private boolean rotatorEnabled = true;
  private boolean equiHdr = false;
  /**
   * Set when enableHd or disableHd runs before initialize has created the camera. initialize then
   * writes the HD choice to preferences before loadPrefs reads it back.
   */
  boolean prefsDirty = false;
  /**
   * Tags the first rotation scheduled by startShot. onRotationFinished starts the session only for
   * this id, and finishShooting and cancelShooting set it to null so that a late turn starts
   * nothing.
   */
  private UUID sessionId = null;
  private String pendingPath = "";
  private String dataDir = null;
  int maxFov = 360;

  /**
   * Runs after an equirectangular export. It asks for a media scan of the file, writes an XMP
   * header with the stored heading, and adds GPS EXIF tags from other.txt. It then tells the
   * listener the panorama is saved.
   */
  private Runnable postShootTask = new NumberedRunnable(14) {
    @Override
    public void run() {

      if (context != null) {
        // Scan th media saved file
        new MediaScanHelper(context, equiPath);
      }

      double longitudeX = 0.0D;
      double latitudeY = 0.0D;
      double altitudeZ = 0.0D;
      double headingAngle = 0.0D;

      LinkedHashMap<String, String> otherDataMap = null;
      String sLongitudeX = null;
      String sLatitudeY = null;
      String sAltitudeZ = null;
      String sHeadingAngle = null;

      try {
        // read other.txt that init into saving function
        otherDataMap = RotatorController.this.loadOtherData();
        if (otherDataMap != null) {
          sLongitudeX = otherDataMap.get("longitude");
          sLatitudeY = otherDataMap.get("latitude");
          sAltitudeZ = otherDataMap.get("altitude");
          sHeadingAngle = otherDataMap.get("heading");
        }

      } catch (Exception localException) {
      }

      // Load bitmap to get with ..height
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // With inJustDecodeBounds only the size is read. decodeFile is expected to return null and
      // fill outWidth and outHeight.
      opts.inJustDecodeBounds = true;
      Bitmap bitmap = BitmapFactory.decodeFile(equiPath, opts);
      if (bitmap != null)
        bitmap.recycle();

      int width = opts.outWidth;
      int height = opts.outHeight;

      try {
        // XMP is written only when the file exists and its size could be read. A heading that is
        // missing or cannot be parsed becomes 0.
        if (new File(equiPath).exists() &&
            opts.outWidth > 0 && opts.outHeight > 0) {

          double newHeading;
          try {
            newHeading = sHeadingAngle == null ? 0.0D : Double.parseDouble(sHeadingAngle);
          } catch (Exception localException) {
            newHeading = 0.0D;
          }

          // Add XMP header
          DMDXMP.writeXMPHeader(equiPath, width, height, false, 360.0D,
              null, newHeading);
        }

      } catch (Exception localException) {
      }

      if (otherDataMap != null) {
        try {
          //Load location data
          longitudeX = sLongitudeX == null ? 0.0D : Double.parseDouble(sLongitudeX);
          latitudeY = sLatitudeY == null ? 0.0D : Double.parseDouble(sLatitudeY);
          altitudeZ = sAltitudeZ == null ? 0.0D : Double.parseDouble(sAltitudeZ);
          headingAngle = sHeadingAngle == null ? 0.0D : Double.parseDouble(sHeadingAngle);

          // Zero counts as W and S, since only strictly positive values give E and N. For example,
          // a latitude of -33.5 gives S and, through toDmsString, "33/1,30/1,0/1".
          String lonRef = longitudeX > 0.0D ? "E" : "W";
          String latRef = latitudeY > 0.0D ? "N" : "S";

          double longitudeX2 = Math.abs(longitudeX);
          double latitudeY2 = Math.abs(latitudeY);

          String latGpsStr = toDmsString(latitudeY2);
          String lonGpsStr = toDmsString(longitudeX2);

          // Add geo data + metadata to equi image
          ExifInterface exif = new ExifInterface(equiPath);
          exif.setAttribute("GPSLatitude", latGpsStr);
          exif.setAttribute("GPSLatitudeRef", latRef);
          exif.setAttribute("GPSLongitude", lonGpsStr);
          exif.setAttribute("GPSLongitudeRef", lonRef);
          // Altitude is written as whole metres of the absolute value, and GPSAltitudeRef 1 marks
          // a negative altitude.
          exif.setAttribute("GPSAltitude", (int) Math.abs(altitudeZ) + "/1");
          // The heading goes through FeatureFlags.toRational and is tagged as a magnetic direction
          // ("M").
          exif.setAttribute("GPSImgDirection",
              FeatureFlags.toRational(headingAngle));
          exif.setAttribute("GPSImgDirectionRef", "M");
          if (altitudeZ < 0.0D)
            exif.setAttribute("GPSAltitudeRef", "1");
          else
            exif.setAttribute("GPSAltitudeRef", "0");

          exif.saveAttributes();
        } catch (IOException localIOException) {
        }
      }

      //Finish saving process
      if (RotatorController.this.shootListener != null) {
        RotatorController.this.shootListener.onPanoramaSaved();
        // When liveViewEnabled is false, sensors are restarted and the session is reset (step 3)
        // so that the controller can take the next panorama.
        if (false == liveViewEnabled)
        {
          RotatorController.this.orientationSensor.start();

          RotatorController.this.stopShooting(3);

          RotatorController.this.cameraManager.setCoverColor(Color.TRANSPARENT);
        }
      }
    }
  };

  /**
   * Makes pendingPath the active savePath, asks Core for the maximum horizontal field of view for
   * maxFov, gives the camera a debug folder named by System.nanoTime, and begins shooting. It
   * always returns true.
   */
  private boolean startSession() {
    savePath = pendingPath;
    FeatureFlags.maxFovX =
            Core.getMaxFovX(maxFov);
    HdrCameraController manager = this.cameraManager;
    if (manager != null) {
      manager.setDebugPath(context.getExternalFilesDir(null) + "/" + System.nanoTime() + "/");
    }
    beginShooting();
    return true;
  }

  /**
   * Stops capturing, cancelling any autofocus wait and the auto exposure that beginShooting turned
   * on for mode 2, and closes the camera. With at least two shots it shows progress and starts
   * stitching; otherwise it resets with step 3. The listener learns which path was taken, and the
   * same flag is returned.
   */
  private boolean finishCapture() {
    boolean stitching = false;
    if (autoShotWaiting)
    {
      autoShotWaiting = false;
      cameraManager.setSuppressCallback();
    }

    boolean hasCameraConnected = cameraManager.hasTextureView();
    if ((exposureMode != -1) && (hasCameraConnected) &&
      (exposureMode == 2))
    {
      cameraManager.setAutoExposure(false);
    }

    cameraManager.close();
    shotInProgress = false;

    if (FeatureFlags.shotCount >= 2) {
      showProgress();
      stitching = true;
    }
    else {
      stopShooting(3);
    }
    if (shootListener != null) {
      shootListener.onFlagChanged(stitching);
    }

    return stitching;
  }

  /**
   * Turns a non-negative decimal degree value into an EXIF rational degrees/minutes/seconds
   * string, dropping fractions of seconds. For example, 12.5 gives minutes 30.0 and seconds 0, so
   * "12/1,30/1,0/1".
   */
  private String toDmsString(double paramDouble)
  {
    String degrees = String.valueOf((int) paramDouble);
    double minutes = paramDouble % 1.0D * 60.0D;
    double d = minutes % 1.0D;
    int i2 = (int) minutes;
    int i3 = (i2 < 0) ? i2 * -1 : i2;
    int i4 = (int)(d * 60.0D);
    if (i4 < 0)
      i4 *= -1;
    return degrees + "/1," + i3 + "/1," + i4 + "/1";
  }

  /**
   * Fires only when both pendingCorrection and forceShootPending are set, then clears both so that
   * each step produces a single forced shot.
   */
  private void forceShootIfReady()
  {
    if ((forceShootPending) && (pendingCorrection))
    {
      Core.forceShoot();
      forceShootPending = false;
      pendingCorrection = false;
    }
  }

  /**
   * Returns 1 only when the standard lens is not forced and the camera's focal length is close to
   * 1.3333333333333333 according to FeatureFlags.isClose; otherwise it returns 0.
   */
  private int getLensMode()
  {
    if ((FeatureFlags.forceStandardLens) || (!FeatureFlags.isClose(
        cameraManager.getFocalLength(), 1.3333333333333333D)))
      return 0;
    return 1;
  }

  /**
   * Switches from capture to stitching: sensors stop, the progress bar is shown, and
   * finishRequested makes the next frame drain and stitch.
   */
  private void showProgress()
  {
    orientationSensor.stop();
    if (liveViewEnabled)
    {
      readyToShoot = false;
      previewView.setRenderMode(0);
      if (progressBar.getParent() != null)
        rootLayout.removeView(progressBar);
    }
    cameraManager.setCoverColor(Color.BLACK);
    // The bar is removed before it is added, because a view that already has a parent cannot be
    // added again.
    if (progressBar.getParent() != null)
      rootLayout.removeView(progressBar);
    rootLayout.addView(progressBar);
    finishRequested = true;
    renderView.requestFrame();
  }

  /**
   * Does nothing when no camera is open.
   */
  private void prepareCameraPreview()
  {
    if (!cameraManager.isCameraOpen())
      return;
    cameraManager.setCoverColor(Color.TRANSPARENT);
    cameraManager.onCameraOpened(cameraManager.getCameraDevice());
  }

  /**
   * Rebuilds the exposure menu from ModeProvider. Items are sorted, the one matching exposureMode
   * is marked selected, and the HDR row is disabled when HDR is not allowed. If the camera has no
   * exposure menu, the mode icon is removed instead.
   */
  private void updateExposureButtons(Context paramContext)
  {
    if (exposureMenu != null)
      exposureMenu.clearItems();
    if (cameraManager.supportsExposureMenu())
    {
      // The icon is put back only if it was removed earlier, at index 0 where initialize adds it.
      if (modeIcon.getParent() == null)
        menuLayout.addView(modeIcon, 0);

      List<MenuItem> localObject1 = new ArrayList<MenuItem>();

      List<MenuItem2> modes = modeList.getModes();

      for (int i = 0; i < modes.size(); i++) {

        MenuItem2 localMenuProperty = modes.get(i);
        // add mode value into modeItem
        MenuItem localObject2 =
            new MenuItem(localMenuProperty.getModeId(),
            localMenuProperty.getLabel(),
            localMenuProperty.getIconName(),
            localMenuProperty.getIconId(),
            localMenuProperty.getSelectedIconId());
        localObject2.setPriority(localMenuProperty.getPriority());

        // A stored HDR mode that the device or current mode cannot use falls back to auto before
        // matching, so exactly one supported item ends up selected.
        if ((!DMDHDR.isHDRSupported() || (!FeatureFlags.rotatorMode && !DMDHDR.handheldHDR())) && exposureMode == 3) {
          exposureMode = 0;
        }

        if (localObject2.getId() == exposureMode) {
          modeIcon.setImageDrawable(localObject2.getSelectedIcon());
          localObject2.setSelected(true);
          if (shootListener != null) {
            switch (localObject2.getId()) {
            case 0:
              shootListener.onModeChanged(ViewMode.AUTO);
              break;
            case 1:
              shootListener.onModeChanged(ViewMode.LOCKED);
              break;
            case 2:
              shootListener.onModeChanged(ViewMode.LOCKED_START);
              break;
            case 3:
              shootListener.onModeChanged(ViewMode.HDR);
              break;
            default:
              shootListener.onModeChanged(ViewMode.AUTO);
            }
          }
        }

        localObject1.add(localObject2);
      }
      // Items are added in sorted order, so the counter j lines up with the order of the menu's
      // item layouts and radio buttons.
      Collections.sort(localObject1);
      int j = 0;

      for (MenuItem localMenuItem : localObject1) {
        exposureMenu.addItem(localMenuItem);
        if (localMenuItem.getId() == 3 && !FeatureFlags.rotatorMode && !DMDHDR.handheldHDR()) {
          exposureMenu.getItemLayouts().get(j).setEnabled(false);
          exposureMenu.getRadioButtons().get(j).setEnabled(false);
        } else if (localMenuItem.getId() == 3) {
          exposureMenu.getItemLayouts().get(j).setEnabled(true);
          exposureMenu.getRadioButtons().get(j).setEnabled(true);
        }
        j++;
      }
    }
    else if (modeIcon.getParent() != null)
      menuLayout.removeView(modeIcon);
  }

  /**
   * Reads other.txt from savePath as a serialized LinkedHashMap. Only LinkedHashMap, HashMap and
   * String classes are resolved. Any other class, a missing file or any read error yields an empty
   * map.
   */
  private LinkedHashMap<String, String> loadOtherData()
  {
    File localFile = new File(savePath + "/other.txt");

    if (!localFile.exists())
      return new LinkedHashMap<String, String>();
    try (FileInputStream localFileInputStream = new FileInputStream(localFile);
      ObjectInputStream localObjectInputStream = new ObjectInputStream(localFileInputStream) {
        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
          String name = desc.getName();
          if (!name.equals(LinkedHashMap.class.getName())
              && !name.equals(HashMap.class.getName())
              && !name.equals(String.class.getName())) {
            throw new InvalidClassException(name, "Unexpected class in other.txt");
          }
          return super.resolveClass(desc);
        }
      })
    {
      @SuppressWarnings("unchecked")
      LinkedHashMap<String, String> localLinkedHashMap = (LinkedHashMap<String, String>) localObjectInputStream.readObject();
      return localLinkedHashMap;
    }
    catch (Exception localException)
    {
      return new LinkedHashMap<String, String>();
    }
  }

  /**
   * Defaults when nothing is stored: auto exposure (0), HD on, and HDR flags off.
   */
  private void loadPrefs()
  {
    SharedPreferences localSharedPreferences = this.context
        .getSharedPreferences("DMDPref_Library", 0);
    exposureMode = localSharedPreferences.getInt("EXP_MODE", 0);
    hdMode = localSharedPreferences.getBoolean("HD_MODE", true);
    hdrMode = localSharedPreferences.getBoolean("HDR_MODE", false);
    wasHdrMode = localSharedPreferences.getBoolean("WAS_HDR_MODE", false);
    wasHdMode = localSharedPreferences.getBoolean("WAS_HD_MODE", false);
  }

  /**
   * Applies the chosen exposure item at the given menu position. HDR is refused outside rotator
   * mode unless handheld HDR is available; in that case its radio button is unchecked and false is
   * returned with nothing else changed. Otherwise the listener is told, the radio buttons are
   * synced, the camera's HDR and auto exposure are set, and the choice is saved.
   */
  private boolean selectExposure(MenuItem paramMenuItem, int paramInt)
  {
    if ((FeatureFlags.rotatorMode == false) && (DMDHDR.handheldHDR() == false)) {
      if (paramMenuItem.getId() == 3) {
        exposureMenu.getRadioButtons().get(paramInt).setChecked(false);
        return false;
      }
    }

    if (shootListener != null)
    {
      switch (paramMenuItem.getId())
      {
      case 0:
        shootListener.onModeChanged(ViewMode.AUTO);
        break;
      case 1:
        shootListener.onModeChanged(ViewMode.LOCKED);
        break;
      case 2:
        shootListener.onModeChanged(ViewMode.LOCKED_START);
        break;
      case 3:
        shootListener.onModeChanged(ViewMode.HDR);
        break;
      default:
        shootListener.onModeChanged(ViewMode.AUTO);
      }
    }

    // Items are matched by id, so exactly the chosen item ends up checked whatever its position.
    int j = 0;
    for (MenuItem localMenuItem : exposureMenu.getItems())
    {
      if (localMenuItem.getId() != paramMenuItem.getId()) {
        localMenuItem.setSelected(false);
        exposureMenu.getRadioButtons().get(j).setChecked(false);
      }
      else {
        localMenuItem.setSelected(true);
        exposureMenu.getRadioButtons().get(j).setChecked(true);
      }
      j++;
    }

    // HDR is always switched off first, then switched on again only for id 3 and only if the
    // camera supports it.
    if (cameraManager.hasTextureView()) {
      hdrMode = false;

      cameraManager.toggleHdr(false);

      if (paramMenuItem.getId() == 1) {
        cameraManager.setAutoExposure(paramMenuItem.getId() == 1);
      }
      else if (paramMenuItem.getId() == 3) {
        cameraManager.setAutoExposure(false);
        hdrMode = isHdrSupported();
        cameraManager.toggleHdr(hdrMode);
      }
    }

    this.modeIcon.setImageDrawable(paramMenuItem.getSelectedIcon());

    this.exposureMode = paramMenuItem.getId();

    // After the branches above, auto exposure ends up on only for mode 1, whatever the texture
    // view check decided.
    cameraManager.setAutoExposure(this.exposureMode == 1);

    savePrefs();
    // Success clears any pending request, so cameraOpenTask does not apply it again.
    FeatureFlags.pendingExposureMode = -1;
    return true;
  }

  /**
   * Called from the sensor thread, or from the gyro timer in rotator mode. It copies Core's roll,
   * pitch, progress, direction and angle into FeatureFlags and posts heading and vertical changes
   * to the UI. During a session it decides whether to finish or to take the next shot.
   */
  private void onSensorUpdate()
  {
    FeatureFlags.roll =
      Core.getRoll();
    FeatureFlags.pitch =
      Core.getPitch();
    FeatureFlags.percentage =
      Core.getPercentage();
    FeatureFlags.direction =
      Core.getDirection();
    // Core's angle is in radians and is stored as whole degrees. For example, 0.5 rad becomes
    // round(28.65) = 29.
    FeatureFlags.angle = (int) Math.round(Core.getangle() * 180.0D / Math.PI);

    verticalDevice = Core.deviceVertical();
    boolean interference = Core.CompassInterference();
    // compassInterference starts true and beginShooting sets it to false, so at most one warning
    // is posted per session and none before the first session.
    if ((interference) && (!compassInterference)) {
      compassInterference = true;
      uiHandler.post(compassWarnTask);
    }
    this.uiHandler.post(this.updateHeadingTask);
    // verticalChanged forces one report even without a change, such as after resume or a reset.
    if ((this.verticalChanged) || (verticalDevice != lastVertical))
    {
      this.verticalChanged = false;
      lastVertical = verticalDevice;
      this.uiHandler.post(this.updateFlagTask);
    }
    if (!shotInProgress)
    {
      if (verticalDevice) {
        this.readyToShoot = true;
      } else {
        this.readyToShoot = false;
      }
    }
    else
    {
      if (Core.isPreparingToShoot()) {
        if (shootListener != null) {
          shootListener.onPreparingToShoot();
        }
      }

      if (Core.cancelPreparingToShoot()) {
        if (shootListener != null) {
          shootListener.onPreparingCanceled();
        }
      }
      // Finish shooting
      if ((interference) || (Core.getMaxFxReached()) || ((!shootInFlight) && ((Core.deviceHorizontal()) && (FeatureFlags.shotCount >= 2))))
      {
        // The session ends on compass interference, on reaching the maximum field of view, or when
        // the device is held horizontal with at least two shots and no capture pending. The
        // finishing flag makes sure showDoneTask is posted only once.
        postShowDone();
        return;
      }
      // shootInFlight blocks a new capture until photoCallback has handled the previous frame.
      if ((Core.canTakePhoto()) && (!shootInFlight))
      {
        shootInFlight = true;
        if (FeatureFlags.cameraCapture)
        {
          // The first shot records the start heading used later for the panorama heading. With
          // autofocus it waits for shotDoneCallback instead of capturing right away.
          if (firstShot)
          {
            firstShot = false;
            FeatureFlags.startHeading = compassHeading;
            if (hasAutoFocus)
            {
              autoShotWaiting = true;
              if (cameraManager.isCameraOpen()) {
                cameraManager.setStateListener(shotDoneCallback);
              }
            } else if (verticalDevice)
            {
              if (shootListener != null) {
                mainHandler.post(new NumberedRunnable(15)
                {
                  @Override
                  public void run()
                  {
                    shootListener.onTakingPhoto();
                  }
                });
              }
              cameraManager.takePhoto(photoCallback);
            }
            else {
              postShowDone();
            }
          }
          else if (cameraManager.isCameraOpen()) {
            if (shootListener != null) {
              mainHandler.post(new NumberedRunnable(16)
              {
                @Override
                public void run()
                {
                  shootListener.onTakingPhoto();
                }
              });
            }

            cameraManager.takePhoto(photoCallback);
          }
        } else {
          // Without cameraCapture, Core is told about the shot and the photo is marked ready
          // before the camera is triggered, always without HDR.
          Core.takingPhoto();

          if (FeatureFlags.rotatorMode) {// Rotator hardware
            Core.photoReady1(false,
              FeatureFlags.getRotatorShotOffset());
          }
          else {
            Core.photoReady(false);//HandhHeld device
          }

          if (shootListener != null) {
            mainHandler.post(new NumberedRunnable(17)
            {
              @Override
              public void run()
              {
                shootListener.onTakingPhoto();
              }
            });
          }
          cameraManager.takePhoto(photoCallback);
        }
      }
    }
  }

  /**
   * Abandons the current session. Exposure and the menu are restored, the camera is closed, all
   * shot counters and the queue are cleared, and a Core reset is requested on the render thread.
   * paramInt is kept as pendingStep so that resetTask knows whether to start a new shot (4).
   */
  private void stopShooting(int paramInt)
  {
    if (autoShotWaiting)
    {
      autoShotWaiting = false;
      cameraManager.setSuppressCallback();
    }
    boolean hasCameraTextureView = cameraManager.hasTextureView();
    if ((exposureMode != -1) && (hasCameraTextureView) &&
      (exposureMode == 2))
    {
      cameraManager.setAutoExposure(false);
    }

    // 0 and 8 are View.VISIBLE and View.GONE.
    menuLayout.setVisibility(showMenu ? 0 : 8);
    cameraManager.close();
    pendingStep = paramInt;
    shotInProgress = false;
    shootInFlight = false;
    verticalChanged = true;
    FeatureFlags.pendingImages = 0;
    FeatureFlags.shotCount = 0;
    FeatureFlags.photoQueue.clear();
    resetRequested = true;
    renderView.requestFrame();
  }

  /**
   * Replaces other.txt under savePath with the serialized map. Any write error is ignored.
   */
  private void saveOtherData(LinkedHashMap<String, String> paramLinkedHashMap)
  {
    File localFile = new File(savePath + "/other.txt");

    try (FileOutputStream localFileOutputStream = new FileOutputStream(localFile, false);
      ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream))
    {
      localObjectOutputStream.writeObject(paramLinkedHashMap);
      localObjectOutputStream.flush();
    }
    catch (Exception localException)
    {
    }
  }

  /**
   * Does nothing while context is null. Otherwise it writes the same keys that loadPrefs reads.
   */
  private void savePrefs()
  {
    if (context == null) {
      return;
    }

    SharedPreferences.Editor localEditor =
        context.getSharedPreferences(
            "DMDPref_Library", 0).edit();
    localEditor.putInt("EXP_MODE", this.exposureMode);
    localEditor.putBoolean("HD_MODE", this.hdMode);
    localEditor.putBoolean("HDR_MODE", this.hdrMode);
    localEditor.putBoolean("WAS_HDR_MODE", this.wasHdrMode);
    localEditor.putBoolean("WAS_HD_MODE", this.wasHdMode);
    localEditor.commit();
  }

  /**
   * Sets either HDR mode (3, only if supported) or auto mode (0), switching auto exposure off in
   * both cases. It then syncs the menu selection, icon and listener with the new mode.
   */
  private void applyHdrMode(boolean paramBoolean)
  {
    boolean useHdr = paramBoolean && isHdrSupported();

    if (cameraManager == null)
      return;

    if (!useHdr) {
      exposureMode = 0;
      cameraManager.setAutoExposure(false);
      hdrMode = false;
      this.cameraManager.toggleHdr(false);
    } else {
      exposureMode = 3;
      cameraManager.setAutoExposure(false);
      hdrMode = true;
      this.cameraManager.toggleHdr(true);
    }

    for (int i = 0; i < exposureMenu.getItems().size(); i++)
    {
      MenuItem localMenuItem = exposureMenu.getItems().get(i);
      if (localMenuItem.getId() == exposureMode)
      {
        modeIcon.setImageDrawable(localMenuItem
          .getSelectedIcon());
        localMenuItem.setSelected(true);

        exposureMenu.getRadioButtons().get(i).setChecked(true);
        switch (exposureMode) {
        case 0:
          shootListener.onModeChanged(ViewMode.AUTO);
          break;
        case 1:
          shootListener
          .onModeChanged(ViewMode.LOCKED);
          break;
        case 2:
          shootListener
          .onModeChanged(ViewMode.LOCKED_START);
          break;
        case 3:
          shootListener.onModeChanged(ViewMode.HDR);
          break;
        default:
          shootListener.onModeChanged(ViewMode.AUTO);
        }
      }
      else {
        localMenuItem.setSelected(false);
        exposureMenu.getRadioButtons().get(i).setChecked(false);
      }
    }
  }

  /**
   * Creates the shared rotator manager on first use and points the static currentController at
   * this instance. It then installs a delegate that forwards rotator events to the listener and to
   * the gyro simulation.
   */
  private void connectRotator()
  {
    if (rotatorManager == null)
    {
      rotatorManager = new VRkitRotatorManager();
      rotatorManager.setSpeed(rotationSpeed);
      rotatorManager.initAdapter(context);
    }

    VRkitRotatorManager.currentController = this;

    RotatorController controller = this;
    rotatorManager.setDelegate(new RotatorDelegate()
    {
      @Override
      public void onConnected()
      {
        shootListener.onRotatorConnected();
      }

      @Override
      public void onRotationStarted(UUID paramAnonymousUUID)
      {
        shootListener.onRotationStarted();

        // Each turn after the first restarts the simulated yaw at -yawSpeed.
        if (!awaitingRotator)
        {
          resetGyro();
        }
      }

      @Override
      public void onRotationFinished(UUID paramAnonymousUUID)
      {
        // Each turn after the first asks for a forced shot once the simulated yaw has also covered
        // a step.
        if (!awaitingRotator)
        {
          requestForceShoot();
        }

        shootListener.onRotationFinished();

        // Only the first turn, scheduled by startShot under sessionId, starts the capture session,
        // and only if it was not cancelled meanwhile. awaitingRotator is cleared after that, so
        // later turns drive shots instead.
        if ((paramAnonymousUUID == sessionId) && (awaitingRotator))
        {
          mainHandler.post(new NumberedRunnable(13) {
            @Override
            public void run() {
              if (captureCancelled == false) {
                startSession();
              }
            }
          });
        }

        awaitingRotator = false;
      }

      @Override
      public void onDisconnected()
      {
        shootListener.onRotatorDisconnected();

        // While the rotator is enabled, a reconnect to the last device is tried after 1 s, and
        // only if rotator mode is still on when that attempt runs.
        if (rotatorEnabled) {
          mainHandler.postDelayed(new NumberedRunnable(12) {
            @Override
            public void run()
            {
              if ((FeatureFlags.rotatorMode) && (rotatorEnabled)) {
                rotatorManager.connect(connectedDevice, context);
              }
            }
          }, 1000L);
        }
      }

      @Override
      public RotatorController getController()
      {
        return controller;
      }

      @Override
      public void onDeviceFound(BluetoothDevice paramAnonymousBluetoothDevice)
      {
        // The found device is remembered statically so that resume and reconnectRotator can
        // connect without scanning again.
        connectedDevice = paramAnonymousBluetoothDevice;
        rotatorManager.connect(connectedDevice, context);
      }
    });
  }

  /**
   * Begins a capture session. It sets up exposure for modes 2 and 3, makes sure the save folder
   * exists, resets the per-session flags and counters, and tells Core to start. shotRequested
   * makes the next frame begin stitching.
   */
  private void beginShooting()
  {
    if (showMenu)
      menuLayout.setVisibility(View.GONE);

    boolean hasCameraTextureView = this.cameraManager.hasTextureView();
    if ((exposureMode != -1) && (hasCameraTextureView)) {
      if (exposureMode == 2) {
        this.cameraManager.setAutoExposure(true);
      } else if (exposureMode == 3) {
        this.cameraManager.setAutoExposure(false);
        hdrMode = isHdrSupported();
        this.cameraManager.toggleHdr(hdrMode);
      }
    }
    File localFile = new File(savePath);
    if (!localFile.exists())
      localFile.mkdirs();
    firstShot = true;
    shotInProgress = true;
    // Clearing compassInterference lets one interference warning through in this session.
    compassInterference = false;
    finishing = false;

    HdrCameraController manager = this.cameraManager;
    if (manager != null) {
      manager.setPaused(false);
    }

    FeatureFlags.pendingImages = 0;

    FeatureFlags.shotCount = 0;

    Core.startShooting();

    shotRequested = true;
    renderView.requestFrame();
  }

  /**
   * Replaces any running timer with one that fires every 10 ms. In rotator mode each tick feeds
   * Core the synthetic rates and stored orientation and adds one yawStep of simulated turn while
   * the yaw rate is non-zero. When a full shot step is reached, the yaw is reset and a forced shot
   * is requested.
   */
  public void startGyroTimer()
  {
    stopGyroTimer();
    (gyroTimer = new Timer()).schedule(new TimerTask() {
      @Override
      public void run() {
        if (FeatureFlags.rotatorMode) {
          synchronized (gyroRates) {
            Core.updateGyro(gyroRates, gyroMatrix, gyroQuaternion);
            onSensorUpdate();
            compassHeading = -1.0F;
          }
          // 57.29577951308232 converts radians to degrees
          if ((yawAccum + yawStep * -1.0D) * 57.29577951308232D >= FeatureFlags.shotAngleStep * -1.0F) {
            synchronized (gyroRates) {
              yawAccum += yawStep * -1.0D * (gyroRates[1] != 0.0D ? 1.0D : 0.0D);
            }
          } else {
            pendingCorrection = true;
            resetYaw();
            forceShootIfReady();
            onSensorUpdate();
          }
        }
      }
    }, 0L, 10L);
  }

  /**
   * Sets the matrix back to identity and starts a new simulated turn with yaw rate -yawSpeed,
   * clearing any half-completed force shot state.
   */
  public void resetGyro()
  {
    MatrixHelper.setIdentity(rotationMatrix);
    synchronized (gyroRates) {
      pendingCorrection = false;
      forceShootPending = false;
      yawAccum = 0.0D;
      gyroRates[2] = 0.0D;
      gyroRates[1] = yawSpeed * -1.0D;
      gyroRates[0] = 0.0D;
    }
  }

  /**
   * Returns false when the device is not ready, which in practice means not held vertical. In
   * handheld mode it starts the session at once. In rotator mode it needs a connected manager,
   * schedules a first turn and returns true, and the session starts in onRotationFinished. Without
   * a connection it shows a toast and returns false.
   */
  public boolean startShot(String path)
  {
    captureCancelled = false;
    if (!readyToShoot) {
      return false;
    }
    // In handheld mode both conditions are always true, so only rotator mode can reach the toast.
    if (rotatorManager != null || !FeatureFlags.rotatorMode) {
      VRkitRotatorManager manager = rotatorManager;
      if (manager == null || manager.isConnected() || !FeatureFlags.rotatorMode) {
        maxFov = 360;
        FeatureFlags.pendingImages = 0;
        FeatureFlags.shotCount = 0;
        this.pendingPath = path;
        if (!FeatureFlags.rotatorMode) {
          return startSession();
        }
        awaitingRotator = true;
        UUID uuid = sessionId = UUID.randomUUID();
        rotatorManager.scheduleRotation(true, rotationSpeed, FeatureFlags.shotAngleStep, uuid);
        return true;
      }
    }
    Toast.makeText(context, "Rotator not connected", 0).show();
    return false;
  }

  /**
   * Suspends everything resume starts: the rotator and gyro timer, pending camera setup, location
   * updates, sensors and preview. A running session is reset, and so is a finish still waiting in
   * non-progressive mode. The camera is released last and the listener is told.
   */
  public void pause()
  {
    if (FeatureFlags.rotatorMode) {
      if (rotatorManager.isActive()) {
        try {
          rotatorEnabled = false;
          rotatorManager.stopRotation();
          rotatorManager.disconnect();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      stopGyroTimer();
    }
    paused = true;
    uiHandler.removeCallbacks(cameraOpenTask);
    savePrefs();
    try {
      locationManager.removeUpdates(gpsListener);
      locationManager.removeUpdates(networkListener);
    } catch (Exception e) {
    }
    orientationSensor.stop();
    previewView.onPause();
    if (!shotInProgress) {
      if (finishRequested && !FeatureFlags.progressiveStitching) {
        finishRequested = false;
        stopShooting(3);
        if (progressBar.getParent() != null) {
          rootLayout.removeView(progressBar);
        }
      }
    } else {
      stopShooting(3);
    }
    if (cameraManager.isCameraOpen()) {
      cameraManager.stopPreview();
      cameraManager.onPause();
      cameraManager.onCameraOpened(null);
      cameraManager.releaseCamera();
      cameraManager.setCameraDevice(null);
    }
    if (shootListener != null) {
      shootListener.onPaused();
    }
  }

  /**
   * HD needs at least two cores, as reported by FeatureFlags.getCoreCount.
   */
  public boolean supportsHd()
  {
    return FeatureFlags.getCoreCount() >= 2;
  }

  public void stopGyroTimer()
  {
    Timer timer = gyroTimer;
    if (timer != null) {
      timer.cancel();
      gyroTimer = null;
    }
  }

  /**
   * Clearing sessionId first means a rotation that finishes later cannot start a session.
   */
  public boolean finishShooting()
  {
    sessionId = null;
    return finishCapture();
  }

  void requestForceShoot()
  {
    forceShootPending = true;
    forceShootIfReady();
  }

  void resetYaw()
  {
    synchronized (gyroRates) {
      gyroRates[0] = 0.0D;
      gyroRates[1] = 0.0D;
      gyroRates[2] = 0.0D;
      yawAccum = 0.0D;
    }
  }

  /**
   * Stores the export settings and lets the render thread write the panorama. An equiFov of -1
   * selects Core.genEqui, and postShootTask runs once the file is written.
   */
  public void generateEquirectangular(String path, int height, int pitch, int offset, boolean flagA, boolean flagB, boolean hdr)
  {
    equiPath = path;
    equiHeight = height;
    equiPitch = pitch;
    equiOffset = offset;
    equiFov = -1.0F;
    equiFlagA = flagA;
    equiFlagB = flagB;
    equiRequested = true;
    equiHdr = hdr;
    renderView.requestFrame();
  }

  /**
   * Marks the session as cancelled so that photo and autofocus callbacks drop their results,
   * clears any pending HDR callback, and resets with step 0 so that no new shot follows.
   */
  public void cancelShooting()
  {
    HdrCameraController manager = this.cameraManager;
    if (manager != null && manager.isHdrActive()) {
      this.cameraManager.scheduleCallback(null, null);
    }
    captureCancelled = true;
    sessionId = null;
    stopShooting(0);
  }

  public int getMenuHeight()
  {
    if (showMenu) {
      return menuLayout.getHeight();
    }
    return 0;
  }

  /**
   * Records the preview size and, with an open camera, fits the camera's aspect ratio into it. The
   * fitted size is used to place the branding bar. Example: portrait preview 1920×1080 in a
   * 1080×2340 view gives ratio 1.78 < 2.17, so height becomes 1920. The margin is round(67.5) =
   * 68, the bar is 944 wide and round(944 × 0.26785714285714285) = 253 high, and it sits 480 from
   * the top.
   */
  public void layoutPreview(int width, int height)
  {
    previewWidth = width;
    previewHeight = height;
    if (!cameraManager.isCameraOpen()) {
      return;
    }
    cameraWidth = cameraManager.getPreviewSize().getWidth();
    cameraHeight = cameraManager.getPreviewSize().getHeight();
    // photoSize becomes the format of each PhotoData (see the drain code in onDrawFrame).
    photoSize = 256;
    double longSide;
    int shortSide;
    if (FeatureFlags.isLandscape()) {
      longSide = cameraHeight;
      shortSide = cameraWidth;
    } else {
      longSide = cameraWidth;
      shortSide = cameraHeight;
    }
    double cameraRatio = longSide / shortSide;
    double heightValue = height;
    double widthValue = width;
    double viewRatio = heightValue / widthValue;
    if (cameraRatio < viewRatio) {
      height = (int) (widthValue * cameraRatio);
    } else if (cameraRatio > viewRatio) {
      width = (int) (heightValue * (1.0D / cameraRatio));
    }
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    params.addRule(14);
    params.addRule(15);
    rootLayout.setLayoutParams(params);
    int margin = (int) Math.round(width * 0.0625D);
    double barRatio = FeatureFlags.isLandscape() ? 0.13392857142857142D : 0.26785714285714285D;
    int barWidth = width - margin * 2;
    int barHeight = (int) Math.round(barWidth * barRatio);
    RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barWidth, barHeight);
    barParams.topMargin = (int) (height * 0.25D);
    barParams.addRule(10);
    barParams.addRule(14);
    previewView.setLayoutParams(barParams);
  }

  /**
   * Starts the preview when a camera controller exists and returns the cached focal length. It
   * does not recompute the value.
   */
  public double getFocalLength35()
  {
    HdrCameraController manager = this.cameraManager;
    if (manager != null) {
      manager.startPreview();
    }
    WakeLockHelper.setState(false);
    return FeatureFlags.focalLength35;
  }

  /**
   * The orientation key holds Core's direction, and fovx holds the angle in whole degrees computed
   * in onSensorUpdate.
   */
  public HashMap<String, Object> getSensorInfo()
  {
    HashMap<String, Object> map = new HashMap<String, Object>();
    map.put(SensorKey.pitch.name(), FeatureFlags.pitch);
    map.put(SensorKey.roll.name(), FeatureFlags.roll);
    map.put(SensorKey.percentage.name(), FeatureFlags.percentage);
    map.put(SensorKey.orientation.name(), FeatureFlags.direction);
    map.put(SensorKey.fovx.name(), FeatureFlags.angle);
    return map;
  }

  /**
   * Builds the whole capture UI and all helpers, loads preferences, and returns the root layout
   * for the host to show. It must run on a thread with a Looper, because uiHandler is created with
   * the no-argument Handler constructor. hostContext must be an Activity, since it is cast to one
   * to read the display.
   */
  public ViewGroup initialize(Context hostContext, RotatorListener listener, int orientation, boolean forceBranding, boolean menuVisible)
  {
    context = hostContext;
    shootListener = listener;
    cacheDir = hostContext.getExternalCacheDir().getPath();
    String dataPath = context.getExternalFilesDir(null) + "/.dmddata/";
    File dataFolder = new File(dataPath);
    boolean dataFolderReady = dataFolder.exists() || dataFolder.mkdirs();
    // dataDir stays null when the folder cannot be created.
    this.dataDir = dataFolderReady ? dataPath : null;
    if (FeatureFlags.rotatorMode) {
      connectRotator();
    }
    // Writes an HD choice made before initialize, which loadPrefs below then reads back.
    if (prefsDirty) {
      SharedPreferences.Editor editor = context.getSharedPreferences("DMDPref_Library", 0).edit();
      editor.putBoolean("HD_MODE", hdMode);
      editor.commit();
    }
    prefsDirty = false;
    cameraManager = new HdrCameraController(context, cameraCallback);
    mainHandler = new Handler(context.getMainLooper());
    new Handler(context.getMainLooper());
    if (!FeatureFlags.hdEnabled) {
      disableHd();
    } else {
      enableHd();
    }
    Core.mContext = context.getApplicationContext();
    shootListener = listener;
    showBranding = forceBranding || !Core.isWhiteLabeled();
    showMenu = menuVisible;
    shotInProgress = false;
    loadPrefs();
    cameraManager.setCaptureMode(1);
    dateFormat = new SimpleDateFormat("yyMMdd_HHmmss_SSS");
    display = ((Activity) hostContext).getWindowManager().getDefaultDisplay();
    DisplayMetrics metrics = displayMetrics = new DisplayMetrics();
    display.getMetrics(metrics);
    hasAutoFocus = hostContext.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
    // Orientations other than 0 and 2 swap the display's width and height, so screenWidth and
    // screenHeight are always taken in the shot's orientation.
    if (orientation != 0 && orientation != 2) {
      FeatureFlags.screenWidth = displayMetrics.heightPixels;
      FeatureFlags.screenHeight = displayMetrics.widthPixels;
    } else {
      FeatureFlags.screenWidth = displayMetrics.widthPixels;
      FeatureFlags.screenHeight = displayMetrics.heightPixels;
    }
    FeatureFlags.screenRatio = (double) FeatureFlags.screenHeight / FeatureFlags.screenWidth;
    orientationSensor = new OrientationSensor(hostContext, sensorListener);
    rootLayout = new RelativeLayout(hostContext);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
    params.addRule(14);
    params.addRule(15);
    rootLayout.setLayoutParams(params);
    (menuLayout = new LinearLayout(hostContext)).setId(18);
    if (FeatureFlags.isLandscape()) {
      menuLayout.setOrientation(1);
      RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(-2, -2);
      menuParams.addRule(12);
      menuParams.addRule(11);
      menuLayout.setLayoutParams(menuParams);
    } else {
      menuLayout.setOrientation(0);
      RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(-1, -2);
      menuParams.addRule(12);
      menuLayout.setLayoutParams(menuParams);
    }
    FrameLayout layout = new FrameLayout(context);
    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
    int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
    double screenWidthValue = widthPixels;
    double screenHeightValue = heightPixels;
    // Example: on a 1080×2340 screen, fittedWidth is 1316.25, 1080 < 1316.25 and 2340 > 1920, so
    // the preview is 1316×2340. On a 1080×1920 screen the first test fails, so it is 1080×1920.
    double fittedWidth = screenHeightValue * 9.0D / 16.0D;
    // keep the camera preview at a 16:9 ratio
    FrameLayout.LayoutParams frameParams = (screenWidthValue < fittedWidth && screenHeightValue > screenWidthValue * 16.0D / 9.0D)
        ? new FrameLayout.LayoutParams((int) fittedWidth, heightPixels)
        : new FrameLayout.LayoutParams(widthPixels, (int) (screenWidthValue * 16.0D / 9.0D));
    cameraManager.getPreviewView().setLayoutParams(frameParams);
    layout.addView(cameraManager.getPreviewView());
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
    layout.setLayoutParams(layoutParams);
    layoutParams.addRule(14);
    layoutParams.addRule(15);
    rootLayout.addView(layout);
    cameraManager.attachTo(context, rootLayout);
    // The GL view is 1×1 pixel in the bottom-right corner; its renderer does the Core work in
    // onDrawFrame.
    renderView = new CaptureView(hostContext, renderer);
    RelativeLayout.LayoutParams renderParams = new RelativeLayout.LayoutParams(1, 1);
    renderParams.addRule(12);
    renderParams.addRule(11);
    renderView.setLayoutParams(renderParams);
    renderView.setDrawMode(0);
    renderView.setup();
    if (renderView.getParent() == null) {
      rootLayout.addView(renderView);
    }
    WakeLockHelper.setState(hdrFirst);
    // initRequested makes the first frame set up Core.
    initRequested = true;
    stopRequested = false;
    (previewView = new PreviewSurfaceView(hostContext)).setRotationSource(orientationSensor.getRotationSource());
    previewView.setZOrderOnTop(true);
    previewView.setVisibility(showBranding ? 0 : 8);
    // The branding bar uses the same margin and ratio rules as layoutPreview, but based on the
    // screen size until a preview is laid out.
    int margin = (int) Math.round(FeatureFlags.screenWidth * 0.0625D);
    double barRatio = FeatureFlags.isLandscape() ? 0.13392857142857142D : 0.26785714285714285D;
    int margins = margin * 2;
    int barHeight = (int) Math.round((FeatureFlags.screenWidth - margins) * barRatio);
    RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(FeatureFlags.screenWidth - margins, barHeight);
    barParams.topMargin = (int) (FeatureFlags.screenHeight * 0.25D);
    barParams.addRule(10);
    barParams.addRule(14);
    previewView.setLayoutParams(barParams);
    rootLayout.addView(previewView);
    rootLayout.addView(menuLayout);
    menuLayout.setFocusable(false);
    menuLayout.setVisibility(showMenu ? 0 : 8);
    if (hdrMode) {
      cameraManager.setPreviewHdr(false);
    }
    modeList = new ModeProvider(hostContext);
    (exposureMenu = new ExposureMenu(hostContext)).setTitle(hostContext.getResources().getString(FeatureFlags.getResourceId(hostContext, "string", "exp")));
    exposureMenu.setColumnCount(3);
    (modeIcon = new ImageView(hostContext)).setOnTouchListener(buttonTouchListener);
    modeIcon.setId(11);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
    if (!FeatureFlags.isLandscape()) {
      iconParams.weight = 1.0F;
    } else {
      iconParams.bottomMargin = 10;
    }
    modeIcon.setImageDrawable(hostContext.getResources().getDrawable(FeatureFlags.getResourceId(hostContext, "drawable", "exp_auto")));
    modeIcon.setLayoutParams(iconParams);
    exposureMenu.setOnItemSelectedListener(new ExposureMenu.OnItemSelectedListener() {
      @Override
      public void onItemSelected(ExposureMenu menu, int position, int id) {
        MenuItem item = menu.getItem(position);
        RotatorController.this.selectExposure(item, position);
      }
    });
    if (hdrMode) {
      cameraManager.setAutoExposure(false);
    }
    // The mode icon is the first child of the menu.
    menuLayout.addView(modeIcon, 0);
    FeatureFlags.appName = hostContext.getString(hostContext.getApplicationInfo().labelRes);
    uiHandler = new Handler();
    // The photo queue is static and created only once, so it is shared across controller
    // instances.
    if (FeatureFlags.photoQueue == null) {
      FeatureFlags.photoQueue = new LinkedList<PhotoData>();
    }
    progressBar = new ProgressBar(hostContext, null, android.R.attr.progressBarStyleLarge);
    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(-2, -2);
    progressParams.addRule(14);
    progressParams.addRule(15);
    progressBar.setLayoutParams(progressParams);
    locationManager = (LocationManager) hostContext.getSystemService("location");
    // A GPS fix always replaces the stored location, marks it as GPS and starts a background
    // reverse geocode.
    gpsListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        FeatureFlags.longitude = location.getLongitude();
        FeatureFlags.latitude = location.getLatitude();
        FeatureFlags.altitude = location.getAltitude();
        FeatureFlags.locationTime = location.getTime();
        FeatureFlags.gpsLocation = true;
        new GeocodeTask(hostContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Double[] { FeatureFlags.latitude, FeatureFlags.longitude });
      }

      @Override
      public void onProviderDisabled(String provider) {}

      @Override
      public void onProviderEnabled(String provider) {}

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    networkListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        // network fixes only replace missing or stale (older than 2 minutes) GPS fixes
        if (!FeatureFlags.gpsLocation || FeatureFlags.locationTime == 0L || location.getTime() - FeatureFlags.locationTime > 120000L) {
          FeatureFlags.longitude = location.getLongitude();
          FeatureFlags.latitude = location.getLatitude();
          FeatureFlags.altitude = location.getAltitude();
          FeatureFlags.locationTime = location.getTime();
          FeatureFlags.gpsLocation = false;
          new GeocodeTask(hostContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Double[] { FeatureFlags.latitude, FeatureFlags.longitude });
        }
      }

      @Override
      public void onProviderDisabled(String provider) {}

      @Override
      public void onProviderEnabled(String provider) {}

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    // Progressive stitching is turned on when there is more than one core; nothing here turns it
    // off.
    if (FeatureFlags.getCoreCount() > 1) {
      FeatureFlags.progressiveStitching = true;
    }
    return rootLayout;
  }

  public boolean isHdrSupported()
  {
    HdrCameraController manager = this.cameraManager;
    return manager != null && manager.supportsHdr();
  }

  /**
   * Stops rotator work and resets any session in the same way as pause, then applies the new mode
   * and reconnects if rotator mode is now on.
   */
  public void switchRotatorMode(boolean enabled)
  {
    if (FeatureFlags.rotatorMode) {
      rotatorEnabled = false;
      if (rotatorManager.isActive()) {
        try {
          rotatorManager.stopRotation();
          rotatorManager.disconnect();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      stopGyroTimer();
    }
    if (!shotInProgress) {
      if (finishRequested && !FeatureFlags.progressiveStitching) {
        finishRequested = false;
        stopShooting(3);
        if (progressBar.getParent() != null) {
          rootLayout.removeView(progressBar);
        }
      }
    } else {
      stopShooting(3);
    }
    setRotatorMode(enabled);
    reconnectRotator();
  }

  /**
   * Cleanup happens on the render thread (see stopRequested in onDrawFrame). Clearing the delegate
   * stops rotator events from reaching this controller.
   */
  public void stop()
  {
    stopRequested = true;
    renderView.requestFrame();
    if (FeatureFlags.rotatorMode) {
      VRkitRotatorManager manager = rotatorManager;
      if (manager != null) {
        manager.setDelegate(null);
      }
    }
  }

  public void refreshRender()
  {
    renderView.clearFrame();
  }

  public void setCircleCallback(CircleCallback circleCallback)
  {
    Core.circleCallback = circleCallback;
  }

  public void disableShotSaving()
  {
    saveToFile = false;
  }

  public void enableShotSaving()
  {
    saveToFile = true;
  }

  /**
   * Records the request first, so that cameraOpenTask applies it again if it cannot be applied
   * now. Every menu item with id 0 is selected at its position.
   */
  public void selectAutoExposure()
  {
    int position = 0;
    FeatureFlags.pendingExposureMode = 0;
    for (MenuItem item : exposureMenu.getItems()) {
      if (item.getId() == 0) {
        selectExposure(item, position);
      }
      position++;
    }
  }

  public void selectHdrExposure()
  {
    FeatureFlags.pendingExposureMode = 3;
    int position = 0;
    for (MenuItem item : exposureMenu.getItems()) {
      if (item.getId() == 3) {
        selectExposure(item, position);
      }
      position++;
    }
  }

  public void selectLockedExposure()
  {
    FeatureFlags.pendingExposureMode = 1;
    int position = 0;
    for (MenuItem item : exposureMenu.getItems()) {
      if (item.getId() == 1) {
        selectExposure(item, position);
      }
      position++;
    }
  }

  public void selectLockedStartExposure()
  {
    FeatureFlags.pendingExposureMode = 2;
    int position = 0;
    for (MenuItem item : exposureMenu.getItems()) {
      if (item.getId() == 2) {
        selectExposure(item, position);
      }
      position++;
    }
  }

  public void setStitchOption(boolean enabled)
  {
    FeatureFlags.stitchOption = enabled;
  }

  public void setCaptureOption(boolean enabled)
  {
    FeatureFlags.captureOption = enabled;
  }

  public void setForceStandardLens(boolean enabled)
  {
    FeatureFlags.forceStandardLens = enabled;
  }

  /**
   * shotAngleStep is a full turn split evenly over Core's shot count. For example, 8 shots give
   * 45°.
   */
  public void setLens(int lens)
  {
    Core.setLens(lens, getLensMode());
    FeatureFlags.shotAngleStep = 360.0F / (FeatureFlags.totalShots = Core.getNBShots());
  }

  public void setPreviewOption(boolean enabled)
  {
    FeatureFlags.previewOption = enabled;
  }

  public void setOutputOption(boolean enabled)
  {
    FeatureFlags.outputOption = enabled;
  }

  /**
   * density.ordinal() is what Core receives, so the order of ReductionMode constants matters. The
   * step is recomputed as in setLens.
   */
  public boolean setReducedShots(ReductionMode density)
  {
    boolean setReducedShots = Core.setReducedShots(density.ordinal(), getLensMode());
    FeatureFlags.shotAngleStep = 360.0F / (FeatureFlags.totalShots = Core.getNBShots());
    return setReducedShots;
  }

  /**
   * Has an effect only when HD is supported. Called before initialize, it sets prefsDirty so that
   * the choice is written to preferences.
   */
  public void enableHd()
  {
    if (supportsHd()) {
      FeatureFlags.hdEnabled = true;
      FeatureFlags.hdAvailable = false;
      FrameHost host = renderView;
      if (host != null) {
        host.requestFrame();
      }
      hdMode = true;
      if (cameraManager == null) {
        prefsDirty = true;
      }
    }
  }

  /**
   * hdAvailable ends up true only when the device supports HD but HD is off.
   */
  public void disableHd()
  {
    if (!supportsHd()) {
      FeatureFlags.hdEnabled = false;
      FeatureFlags.hdAvailable = false;
    } else {
      FeatureFlags.hdEnabled = false;
      FeatureFlags.hdAvailable = true;
    }
    FrameHost host = renderView;
    if (host != null) {
      host.requestFrame();
    }
    hdMode = false;
    if (cameraManager == null) {
      prefsDirty = true;
    }
  }

  /**
   * Installs the delegate if needed, connects to the remembered device or scans for one, and asks
   * the next frame to start the gyro timer.
   */
  public void reconnectRotator()
  {
    if (FeatureFlags.rotatorMode) {
      connectRotator();
      rotatorEnabled = true;
      BluetoothDevice device = connectedDevice;
      if (device == null) {
        rotatorManager.startScan();
      } else {
        rotatorManager.connect(device, context);
      }
      gyroStartPending = true;
      renderView.requestFrame();
    }
  }

  public void setRotatorOption(boolean enabled)
  {
    FeatureFlags.rotatorOption = enabled;
  }

  /**
   * Leaving rotator mode, or lacking HDR support, keeps HDR only if handheld HDR is available. The
   * menu is then synced: an HDR selection that is no longer allowed moves to auto, and the HDR row
   * is enabled or disabled. Finally the HDR state is reapplied and Core is told the mode.
   */
  public void setRotatorMode(boolean enabled)
  {
    FeatureFlags.rotatorMode = enabled;
    if (!enabled || !DMDHDR.isHDRSupported()) {
      hdrMode = hdrMode && DMDHDR.handheldHDR();
    }
    ExposureMenu menu = this.exposureMenu;
    if (menu != null) {
      int previousMode = exposureMode;
      int position = 0;
      for (MenuItem item : menu.getItems()) {
        // previousMode is fixed before the loop, so the fallback to mode 0 applies to every item
        // in one pass.
        if ((!DMDHDR.isHDRSupported() || !FeatureFlags.rotatorMode && !DMDHDR.handheldHDR()) && previousMode == 3) {
          exposureMode = 0;
        }
        if (item.getId() == exposureMode) {
          modeIcon.setImageDrawable(item.getSelectedIcon());
          item.setSelected(true);
        }
        if (previousMode == 3 && !FeatureFlags.rotatorMode && !DMDHDR.handheldHDR()) {
          if (item.getId() == 0) {
            item.setSelected(true);
            this.exposureMenu.getRadioButtons().get(position).setChecked(true);
            modeIcon.setImageDrawable(item.getSelectedIcon());
          } else {
            item.setSelected(false);
            this.exposureMenu.getRadioButtons().get(position).setChecked(false);
          }
        }
        if (item.getId() == 3 && !FeatureFlags.rotatorMode && !DMDHDR.handheldHDR()) {
          this.exposureMenu.getItemLayouts().get(position).setEnabled(false);
          this.exposureMenu.getRadioButtons().get(position).setEnabled(false);
        } else if (item.getId() == 3) {
          this.exposureMenu.getItemLayouts().get(position).setEnabled(true);
          this.exposureMenu.getRadioButtons().get(position).setEnabled(true);
        }
        position++;
      }
    }
    applyHdrMode(hdrMode);
    Core.setRotatorMode(FeatureFlags.rotatorMode);
  }

  /**
   * Sets both the rotator's speed and the simulated yaw rate. For example, VRkitSpeed40s gives
   * yawSpeed 2π/40 ≈ 0.157 rad/s and yawStep ≈ 0.00157 rad per tick. An unknown value keeps 20 s.
   */
  public void setRotationSpeed(RotationSpeed speed)
  {
    this.rotationSpeed = speed;
    double seconds = 20.0D;
    switch (speed) {
    case VRkitSpeed10s:
      seconds = 10.0D;
      break;
    case VRkitSpeed20s:
      break;
    case VRkitSpeed40s:
      seconds = 40.0D;
      break;
    case VRkitSpeed60s:
      seconds = 60.0D;
      break;
    default:
      this.rotationSpeed = RotationSpeed.VRkitSpeed20s;
      break;
    }
    // one full turn (2 * PI) over the chosen number of seconds
    yawStep = (yawSpeed = 6.283185307179586D / seconds) * 0.01D;
    VRkitRotatorManager manager = rotatorManager;
    if (manager != null) {
      manager.setSpeed(speed);
    }
  }

  public void setSensorOption(boolean enabled)
  {
    FeatureFlags.sensorOption = enabled;
  }

  /**
   * Restarts the rotator link, location updates and, when no camera is open, sensors, preview and
   * rendering. Core is set up again only when sensors were not already running. The GPS last known
   * location is applied at once, and the camera controller always resumes last.
   */
  public void resume(Context resumeContext, int width, int height)
  {
    this.context = resumeContext;
    if (FeatureFlags.rotatorMode) {
      rotatorEnabled = true;
      BluetoothDevice device = connectedDevice;
      if (device == null) {
        rotatorManager.startScan();
      } else {
        rotatorManager.connect(device, resumeContext);
      }
      gyroStartPending = true;
      renderView.requestFrame();
    }
    paused = false;
    previewWidth = width;
    previewHeight = height;
    try {
      locationManager.requestLocationUpdates("gps", 3000L, 0.0F, gpsListener);
    } catch (Exception e) {
    }
    try {
      locationManager.requestLocationUpdates("network", 3000L, 0.0F, networkListener);
    } catch (Exception e) {
    }
    Location location = null;
    try {
      location = locationManager.getLastKnownLocation("gps");
    } catch (Exception e) {
    }
    if (location != null) {
      gpsListener.onLocationChanged(location);
    }
    if (!cameraManager.isCameraOpen()) {
      stopRequested = false;
      if (!sensorsActive) {
        initRequested = true;
      }
      renderView.restart();
      verticalChanged = true;
      orientationSensor.start();
      previewView.setRenderMode(1);
      previewView.onResume();
    }
    cameraManager.onResume();
  }

  /**
   * Deletes the entries directly inside the given folder and then the folder itself. Subfolders
   * that still hold files are not emptied, so their delete fails, and so does the folder's.
   */
  private class ClearCacheTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... paths) {
      if (paths != null) {
        if (paths[0] != null) {
          File folder = new File(paths[0]);
          if (!folder.exists()) {
            return null;
          }
          File[] files = folder.listFiles();
          if (files != null) {
            for (int i = 0; i < files.length; i++) {
              files[i].delete();
            }
          }
          folder.delete();
        }
      }
      return null;
    }
  }

  /**
   * Reverse geocodes one coordinate pair in the background and stores a place name and
   * description. For locality L, admin area A and country C the result is "L" with "A, C". Without
   * L it is "A" with "C", and with only C it is "C" with an empty description.
   */
  private class GeocodeTask extends AsyncTask<Double, Void, Void> {
    Geocoder geocoder;
    String locationName = "";
    String locationDescription = "";
    Context taskContext;

    GeocodeTask(Context taskContext) {
      this.taskContext = taskContext;
    }

    @Override
    protected Void doInBackground(Double... coordinates) {
      try {
        List<Address> fromLocation = geocoder.getFromLocation(coordinates[0].doubleValue(), coordinates[1].doubleValue(), 1);
        if (fromLocation != null && fromLocation.size() > 0) {
          String locality = fromLocation.get(0).getLocality();
          String adminArea = fromLocation.get(0).getAdminArea();
          String countryName = fromLocation.get(0).getCountryName();
          if (!isBlank(locality)) {
            locationName = locality;
            locationDescription = new StringBuilder().append(!isBlank(adminArea) ? adminArea + ", " : "")
                .append(isBlank(countryName) ? "" : countryName).toString();
          } else if (!isBlank(adminArea)) {
            locationName = adminArea;
            locationDescription = isBlank(countryName) ? "" : countryName;
          } else if (!isBlank(countryName)) {
            locationName = countryName;
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      return null;
    }

    boolean isBlank(String value) {
      return value == null || value.isEmpty();
    }

    @Override
    protected void onPostExecute(Void result) {
      FeatureFlags.locationName = locationName;
      FeatureFlags.locationDescription = locationDescription;
    }

    @Override
    protected void onPreExecute() {
      geocoder = new Geocoder(taskContext, Locale.getDefault());
    }
  }

  /**
   * Writes one frame's bytes into cacheDir under a name built from the time to the second. A
   * portrait shot gets EXIF orientation "6". The listener then gets the path on the main thread.
   */
  private class SaveShotTask extends AsyncTask<PhotoData, Void, Void> {
    private String fileName;

    @Override
    protected Void doInBackground(PhotoData... photos) {
      PhotoData photo = photos[0];
      String path = RotatorController.this.cacheDir + "/" + fileName;
      try {
        FileOutputStream stream = new FileOutputStream(path);
        stream.write(photo.getData());
        stream.close();
        if (!FeatureFlags.isLandscape()) {
          ExifInterface exif = new ExifInterface(path);
          exif.setAttribute("Orientation", "6");
          exif.saveAttributes();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      String[] shotPaths = { RotatorController.this.cacheDir + "/" + fileName };
      RotatorController.this.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          RotatorController.this.shootListener.onShotsSaved(shotPaths);
        }
      });
    }

    @Override
    protected void onPreExecute() {
      fileName = "shot-" + RotatorController.this.dateFormat.format(new Date()) + ".jpg";
      try {
        File folder = new File(RotatorController.this.cacheDir);
        if (!folder.exists()) {
          folder.mkdirs();
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * The constant names are used as map keys in listener callbacks and getSensorInfo, so renaming
   * them changes the keys callers see.
   */
  public enum FovKey {
    fovx
  }

  public enum SensorKey {
    pitch,
    roll,
    percentage,
    orientation,
    fovx
  }

  public enum CompassKey {
    kDMDCompassInterference
  }

  /**
   * The order of these modes matches exposure ids 0 to 3 through explicit switches, not through
   * ordinal.
   */
  public enum ViewMode {
    AUTO,
    LOCKED,
    LOCKED_START,
    HDR
  }

  /**
   * The id is ignored; it only labels each task.
   */
  private abstract class NumberedRunnable implements Runnable {
    NumberedRunnable(int id) {}
  }

  public interface CircleCallback {}
}
