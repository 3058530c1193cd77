package com.welletor.thevrkit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welletor.dmd_lib.FeatureFlags;
import com.welletor.dmd_lib.RotatorController;
import com.welletor.dmd_lib.RotatorListener;
import com.welletor.thevrkit.settings.SettingsItem;
import com.welletor.thevrkit.settings.SettingsPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class ShooterActivity extends Activity {

    /**
     * When true, onPanoramaSaved also passes the published panorama's Uri to saveThumbnail, which
     * writes a copy into the gallery folder.
     */
    private boolean exportOnCapture = true;
    /**
     * When true, initScreen copies the bundled device-parameter asset on every start, overwriting
     * any file already in place.
     */
    private boolean copyDeviceParams = false;
    /**
     * Only decides whether previewImage is added to the root layout; the image is given 0.3 alpha
     * either way.
     */
    private boolean showPreview = false;

    private RelativeLayout rootLayout = null;
    private RelativeLayout bottomBar = null;
    ImageView settingsButton;
    /**
     * True from a successful startShot until the shot is finished, cancelled, paused, interrupted
     * by compass interference or a flag change, or saved; toggleCapture reads it to choose between
     * starting and finishing.
     */
    private boolean captureRunning = false;
    /**
     * Set by onCameraReady and cleared by onPaused; toggleCapture returns without doing anything
     * while it is false.
     */
    private boolean cameraReady = false;
    /**
     * The defaults are replaced in initScreen by the display metrics, and the values are passed to
     * every dmdCamera.resume call.
     */
    private int screenWidthPx = 400, screenHeightPx = 500;
    /**
     * Cache-folder path where onStitchingFinished asks for the panorama; onPanoramaSaved reads it
     * back for EXIF tagging and publishing, then deletes the file.
     */
    private String currentShotPath = "";
    /**
     * Media-store Uri of the last published panorama, sent to the viewer as the EQUI_PATH extra.
     */
    private Uri lastResultUri = null;
    private TextView hintView;
    /**
     * Replaced by a new instance on every createCameraLib call, so listeners that use it always
     * reach whichever controller is current when they run.
     */
    private RotatorController dmdCamera;
    /**
     * Short and long screen sides for the rotation reported in initScreen; their ratio chooses the
     * orientation the activity locks to.
     */
    private int screenShortPx;
    private int screenLongPx;
    private double aspectRatio;
    private String libTestPath;
    /**
     * Resolution argument handed to generateEquirectangular for each stitched panorama.
     */
    int captureResolution = 4096;
    ViewGroup cameraView = null;
    TextView orientationLabel = null;
    /**
     * Mirrors the save-originals setting; onShotsSaved publishes a source shot only while it is
     * true, and the settings handlers turn shot saving on the controller on or off together with
     * it.
     */
    boolean rotatorActive = false;
    /**
     * Key under which setRotatorMode stores "rotator" or "hand" in the MyPref preferences.
     */
    String modePrefKey = "ShotMode";
    String photoFileName;
    String folderName = "SphereCam-360";
    String albumName = "SphereCam";
    /**
     * Staging folder under the external cache where panoramas are written before being published;
     * built in initScreen.
     */
    String cacheDir = "";
    /**
     * Folder returned by Gallery.getGalleryDir; saveThumbnail writes copies here.
     */
    String galleryDir = "";
    ImageView previewImage;
    /**
     * Exit routing read by onStopped: openResultOnExit asks it to leave this screen, and the other
     * two pick the viewer or the gallery; with both false it goes back.
     */
    boolean openResultOnExit = false;
    boolean openPanoViewer = false;
    boolean openGallery = false;
    ImageView galleryButton;
    /**
     * Delay for the bottom-bar layout runnables in createCameraLib; it stays 0 unless a permission
     * dialog returned, in which case onRequestPermissionsResult sets 500 ms.
     */
    int layoutDelayMs = 0;
    boolean useRotator = false;
    /**
     * Resource id of the hint on screen; -1 means none yet, so the first showHint call always
     * applies.
     */
    private int lastHintRes = -1;
    /**
     * Reset to 0 when a shot starts and incremented by each onPhotoTaken; it chooses which hint is
     * shown.
     */
    private int photoCount = 0;
    /**
     * Non-null only while a countdown is on screen; tap and key handlers use it to avoid starting
     * a second countdown.
     */
    private CountdownView captureOverlay = null;
    /**
     * The exposure bar is hidden in onCreate; its four buttons still select exposure modes, and
     * onModeChanged paints the active one green.
     */
    private LinearLayout exposureBar = null;
    private Button hdrButton = null;
    private Button autoButton = null;
    private Button lockedButton = null;
    private Button lockedFirstButton = null;

    /**
     * Static so the location dialog is shown at most once per process, not once per activity
     * instance; it is set only when the dialog actually appears.
     */
    public static boolean gpsWarningShown;

    /**
     * Both patch paths stay null when getExternalFilesDir returns null in initScreen.
     */
    private String blackPatchPath = null;

    private String customPatchPath = null;

    private SettingsPanel settingsPanel = null;

    /**
     * Falls back to "0.0" when the package lookup fails; the value is written into the panorama's
     * EXIF comment.
     */
    private String appVersion = "0.0";


    /**
     * Values applied by the last global-layout run; when all three match, the next run returns
     * early so setting layout params does not repeat on every layout pass.
     */
    int lastDmdHeight = -1;
    int lastRootBottom = -1;
    int lastCameraBottom = -1;
    /**
     * Horizontal field of view from the stitching session data; onPanoramaSaved writes 0 as 360 in
     * the EXIF comment.
     */
    int fovxDegrees = 0;

    /**
     * True whenever onVerticalChanged reports a non-zero code; the countdown path needs it.
     */
    private boolean deviceVertical = false;
    /**
     * True between onRotatorConnected and onRotatorDisconnected; a rotator-mode countdown only
     * starts while it is true.
     */
    private boolean liveViewActive = false;

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, the caller
     * owns both.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Copies the bundled asset "current_device_params" into a Cardboard folder under the app's
     * external files, overwriting any earlier copy; a folder that cannot be created ends the
     * method quietly, I/O errors are swallowed, and whichever streams were opened are closed in
     * the finally block.
     */
    private void copyCardboardParams() {
        AssetManager assetManager = getAssets();
        InputStream src = null;
        OutputStream dst = null;
        try {
            File dstFolder = new File(getExternalFilesDir(null) + "/Cardboard");

            if (!dstFolder.exists()) {
                if (!dstFolder.mkdirs())
                    return;
            }

            src = assetManager.open("current_device_params");
            File dstFile = new File(dstFolder, "current_device_params");
            // Opened with append set to false so the copy always replaces the previous file rather
            // than growing it.
            dst = new FileOutputStream(dstFile, false);
            copyStream(src, dst);

        } catch (IOException e) {
        } finally {
            if (src != null) {
                try {
                    src.close();
                } catch (IOException e) {
                }
            }
            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns true only when the JPEG was written to customPatchPath; any exception, including a
     * failed decode or write, gives false with nothing reported.
     */
    private boolean saveCustomPatch(Uri uri) {
        try {
            //images larger than 2048 are rejected, the others are halved down to at most 1024
            //and then cropped to 512x512.
            Bitmap source = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            if (source.getWidth() > 2048 || source.getHeight() > 2048) {
                source.recycle();
                return false;
            }
            // Rotation follows the image's EXIF orientation before sizing, so width and height
            // below are those of the upright picture.
            Bitmap rotatedSource = ImageUtils.rotateByExif(this, source, uri);
            int maxDimension = 1024;
            // The ratio is taken once before the loops, so every halving keeps the original
            // proportions instead of drifting from rounding.
            float ratio = (float) rotatedSource.getWidth() / (float) rotatedSource.getHeight();
            // Landscape or square trace: 2000x1500 gives ratio 1.333; width 2000 is above 1024, so
            // it becomes 1000 by ceil(1000 / 1.333) = 750 and the loop stops.
            while (ratio >= 1 && rotatedSource.getWidth() > maxDimension) {
                Bitmap newSource = Bitmap.createScaledBitmap(rotatedSource, rotatedSource.getWidth() / 2, (int) Math.ceil(rotatedSource.getWidth() / 2 / ratio), true);
                rotatedSource = newSource;
            }
            // Portrait trace: 1200x1800 gives ratio 0.667; height 1800 is above 1024, so it
            // becomes ceil(900 x 0.667) = 600 by 900 and the loop stops.
            while (ratio < 1 && rotatedSource.getHeight() > maxDimension) {
                Bitmap newSource = Bitmap.createScaledBitmap(rotatedSource, (int) Math.ceil(rotatedSource.getHeight() / 2 * ratio), rotatedSource.getHeight() / 2, true);
                rotatedSource = newSource;
            }
            // The halved image goes to ImageUtils.cropSquare with 512 by 512, and the result is
            // saved at JPEG quality 98.
            Bitmap result = ImageUtils.cropSquare(rotatedSource, 512, 512);
            rotatedSource.recycle();
            FileOutputStream out = new FileOutputStream(customPatchPath);
            result.compress(Bitmap.CompressFormat.JPEG, 98, out);
            out.flush();
            out.close();
            result.recycle();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Makes sure the staging and gallery folders exist, then asks MediaStoreHelper.cacheJpegCopy
     * for a copy of the given image with a size argument of 512 in the gallery folder; called from
     * onPanoramaSaved when exportOnCapture is set.
     */
    private void saveThumbnail(Uri uri) {
        File dir = new File(cacheDir);
        if (!dir.exists()) dir.mkdirs();
        //maintain the gallery dir
        File gallery = new File(galleryDir);
        if (!gallery.exists()) gallery.mkdirs();
        //copy photo to gallery
        MediaStoreHelper.cacheJpegCopy(this, uri, 512, galleryDir);
    }


    /**
     * Hides the settings menu, settings button and gallery button while a shot runs; INVISIBLE
     * keeps their layout space so the bottom bar does not move, and the null checks let it run
     * before the views exist.
     */
    private void hideCaptureViews()
    {
        if (rotatorController != null)
            rotatorController.getMenuLayout().setVisibility(View.INVISIBLE);

        if(settingsButton!=null)
            settingsButton.setVisibility(View.INVISIBLE);

        if (galleryButton != null)
            galleryButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the whole screen once permissions and Bluetooth are settled; the root layout, status
     * overlay and settings menu have to exist before createCameraLib, because it reads the menu's
     * save-originals value and its tap handler reads the menu's state.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void initScreen()
    {
        // Patch images live in an app-specific external folder; when it is unavailable both paths
        // stay null.
        File pictureLocation = getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        if(pictureLocation != null)
        {
            blackPatchPath = pictureLocation.getAbsolutePath() + "/dmd_black_patch.jpg";
            customPatchPath = pictureLocation.getAbsolutePath() + "/dmd_custom_patch.jpg";
        }

        //check cardboard params, on sdcard ALWAYS reset to stock params
        if(copyDeviceParams)
            copyCardboardParams();

        // The location dialog is only offered when both the GPS and network providers report
        // disabled; an exception from either check is printed and counted as disabled.
        if(!gpsWarningShown)
        {
            boolean gps_enabled = false;
            boolean network_enabled = false;
            LocationManager lm = (LocationManager) getSystemService(Activity.LOCATION_SERVICE);

            try
            {
                if (lm != null)
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            try
            {
                if (lm != null)
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            if (!gps_enabled && !network_enabled)
            {
                // notify user
                AlertDialog.Builder dialog = new AlertDialog.Builder(ShooterActivity.this);
                dialog.setMessage(getString(R.string.your_gps_is_turned_off_you_may_need_to_turn_it_on_to_connect_to_the_bluetooth_rotator));

                // The positive button opens the system location settings; the negative button just
                // dismisses the dialog.
                dialog.setPositiveButton(getString(R.string.open_location_settings), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                        startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton(getString(R.string.ignore), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {

                    }
                });
                dialog.show();
                // Set only after the dialog is shown, so a later instance in the same process
                // skips the location check.
                gpsWarningShown = true;
            }
        }

        // Every overlay, label and button below is added to this layout, so it must be looked up
        // first.
        rootLayout = findViewById(R.id.relativeLayout);

        // Create status overlay
        statusOverlay = new OverlayPopup(this);
        rootLayout.addView(statusOverlay.getContainer());

        // Setup settings menu with listener
        SettingsMenu.SettingsListener settingsListener = new SettingsMenu.SettingsListener() {
            // Turns shot saving on or off on the current controller and keeps rotatorActive in
            // step; with no controller yet the change is ignored here.
            @Override
            public void onSaveOriginalsChanged(boolean enabled) {
                if (dmdCamera != null) {
                    if (enabled)
                        dmdCamera.enableShotSaving();
                    else
                        dmdCamera.disableShotSaving();
                    rotatorActive = enabled;
                }
            }

            // Shows the scanning or disconnecting overlay, switches the controller through
            // setRotatorMode, then redraws the status label; nothing happens while dmdCamera is
            // null.
            @Override
            public void onRotatorModeChanged(boolean enabled) {
                if (dmdCamera != null) {
                    if (enabled) {
                        statusOverlay.show(getString(R.string.scanning), BitmapFactory.decodeResource(getResources(), R.drawable.bt_connecting));
                    } else {
                        statusOverlay.show(getString(R.string.disconnecting), BitmapFactory.decodeResource(getResources(), R.drawable.bt_disconnecting));
                    }
                    setRotatorMode(enabled);
                    updateStatusLabel();
                }
            }

            // Any lens other than 180S/T is sent as the 160M ordinal; refreshRender makes the live
            // view follow the new lens at once.
            @Override
            public void onFisheyeLensChanged(SettingsMenu.FisheyeLens lens) {
                // Update lens setting in the rotator controller
                dmdCamera.setLens(lens == SettingsMenu.FisheyeLens.FISHEYE_180ST ?
                        SettingsMenu.FisheyeLens.FISHEYE_180ST.ordinal() :
                        SettingsMenu.FisheyeLens.FISHEYE_160M.ordinal());
                dmdCamera.refreshRender();
                updateStatusLabel();
            }

            @Override
            public void onMenuExpanded() {
            }

            @Override
            public void onMenuCollapsed() {
            }
        };

        // The settings menu is what the rest of the activity reads for rotator mode, lens,
        // save-originals and patch options; it is brought to the front so the views already in the
        // layout do not cover it.
        rotatorController = new SettingsMenu(this, settingsListener);
        rootLayout.addView(rotatorController.getMenuLayout());
        rotatorController.getMenuLayout().bringToFront();

        // Initialize state from menu
        useRotator = rotatorController.isRotatorMode();
        if (useRotator) {
            statusOverlay.show(getString(R.string.scanning), BitmapFactory.decodeResource(getResources(), R.drawable.bt_connecting));
        }

        WindowManager wm = getWindowManager();
        int naturalOrientation = wm.getDefaultDisplay().getRotation();

        // Staging and gallery folders are created here as well as before each save, so both exist
        // before the first shot.
        cacheDir = getExternalCacheDir() + File.separator + folderName;
        // Resolve gallery directory using shared helper
        galleryDir = Gallery.getGalleryDir(this);
        File stagingFolder = new File(cacheDir);
        if (!stagingFolder.exists())
            stagingFolder.mkdirs();
        File galleryFolder = new File(galleryDir);
        if (!galleryFolder.exists())
            galleryFolder.mkdirs();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // what's the orientation already?
        Display UsedDisplay = getWindowManager().getDefaultDisplay();
        int rotationValue = UsedDisplay.getRotation();
        // Width is taken as the short side at 0 or 180 degrees. A phone reporting 1080x2340 there
        // gives short 1080, long 2340 and ratio 2.17, so portrait is requested; a device reporting
        // 1920x1200 there gives ratio 0.625, so landscape is requested.
        if (rotationValue == Surface.ROTATION_0 || rotationValue == Surface.ROTATION_180)
        {
            screenShortPx = outMetrics.widthPixels;
            screenLongPx = outMetrics.heightPixels;
        }
        else
        {
            screenShortPx = outMetrics.heightPixels;
            screenLongPx = outMetrics.widthPixels;
        }

        aspectRatio = (double) screenLongPx / (double) screenShortPx;

        if (aspectRatio < 1.0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //bottom bar can be inserted to root layout
        bottomBar = new RelativeLayout(this);

        // The current width and height are kept for the dmdCamera.resume calls in onResume and
        // onStopped.
        Display dis = getWindowManager().getDefaultDisplay();
        DisplayMetrics mets = new DisplayMetrics();
        dis.getMetrics(mets);
        screenWidthPx = mets.widthPixels;
        screenHeightPx = mets.heightPixels;

        // Needs rootLayout and the settings menu set above; the camera view goes in at index 0, so
        // every view added before or after it is drawn on top.
        createCameraLib();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Full-screen centred white hint text; showHint runs immediately on the UI thread, so the
        // first hint is set before the view is added.
        hintView = new TextView(this);
        hintView.setTextSize(32);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.WHITE);
        showHint(R.string.tap_anywhere_to_start);
        rootLayout.addView(hintView,params);

        //orientationLabel
        orientationLabel=new TextView(this);
        // The status label is built here and filled by updateStatusLabel, which needs both this
        // label and the settings menu.
        orientationLabel.setBackground(getResources().getDrawable(R.drawable.background_stroke_rounded_transparent));
        orientationLabel.setTextColor(Color.BLACK);
        //both in landscape and portrait this should always be at bottom
        RelativeLayout.LayoutParams landParam2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        landParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        landParam2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin uses density rounded up while the padding uses it truncated: at
        // density 2.625 the margin is 3 x 55 = 165 px and each padding is 2 x 5 = 10 px.
        landParam2.setMargins(0,0,0,(int)Math.ceil(outMetrics.density) * 55);
        orientationLabel.setPadding((int)outMetrics.density * 5,(int)outMetrics.density * 5,(int)outMetrics.density * 5,(int)outMetrics.density * 5);
        orientationLabel.setLayoutParams(landParam2);
        rootLayout.addView(orientationLabel);

        // Set initial label text
        updateStatusLabel();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // preview
        previewImage = new ImageView(this);
        previewImage.setAlpha(0.3f);

        // The preview image is only placed in the layout when showPreview is set.
        if (showPreview)
            rootLayout.addView(previewImage);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(50f);
        gd.setColor(android.graphics.Color.parseColor("#88a8a8a8"));

        galleryButton = new ImageView(this);
        galleryButton.setImageResource(R.drawable.gallery_app3);

        // Square side is 50 times density rounded up, e.g. 150 px at density 2.625, on the
        // bottom-left of the bar.
        int width = (int)Math.ceil(metrics.density) * 50;
        int height = (int)Math.ceil(metrics.density) * 50;
        RelativeLayout.LayoutParams layoutParamsSide =
                new RelativeLayout.LayoutParams(width, height);
        layoutParamsSide.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsSide.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bottomBar.addView(galleryButton, layoutParamsSide);

        // Asks to leave for the gallery: the flags are set first and stop is called, then
        // onStopped reads them, opens Gallery and finishes this activity.
        galleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openResultOnExit = true;
                openPanoViewer = false;
                openGallery = true;

                dmdCamera.stop();
            }
        });

        settingsButton = new ImageView(this);
        // A touch listener rather than a click listener, so the panel only opens when the finger
        // is lifted inside the button.
        settingsButton.setOnTouchListener(buttonTouchListener);
        settingsButton.setImageResource(R.drawable.thevrkit_settings);
        // Same rounded-up density rule as the gallery button, placed at the bottom-right of the
        // bar.
        int offset = (int) Math.ceil(metrics.density) * 50;
        int offsetY = (int) Math.ceil(metrics.density) * 50;
        RelativeLayout.LayoutParams settingsParams = new RelativeLayout.LayoutParams(offset,offsetY);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        settingsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bottomBar.addView(settingsButton,settingsParams);

        rootLayout.addView(bottomBar);

        // Item ids 0 to 5 added below are the ids this switch receives; id 5, the version item,
        // has no case and does nothing when tapped.
        settingsPanel = new SettingsPanel(this);
        settingsPanel.setClickListener(new SettingsPanel.SettingsClickListener() {
            @Override
            public void onItemClick(SettingsPanel panel, int position, int id, final Button button, final View view) {
                switch (id) {
                    // Opens the FAQ page in whatever app handles an ACTION_VIEW web link.
                    case 0:
                        // Handle click
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.spherecam.example/faq.html"));
                        startActivity(mapIntent);
                        break;
                    // Toggles between the two lens labels and keeps the button text, the settings
                    // menu, the panel value, the controller lens and the status label in step; a
                    // label matching neither value leaves everything unchanged.
                    case 1:
                        CharSequence value = button.getText();
                        if(value.equals("180S/T")) {
                            button.setText("160M");
                            rotatorController.setFisheyeLens(SettingsMenu.FisheyeLens.FISHEYE_160M);
                            settingsPanel.setItemValue(1, "160M");
                            dmdCamera.setLens(SettingsMenu.FisheyeLens.FISHEYE_160M.ordinal());
                            dmdCamera.refreshRender();
                            updateStatusLabel();
                        }
                        else if(value.equals("160M")) {
                            button.setText("180S/T");
                            rotatorController.setFisheyeLens(SettingsMenu.FisheyeLens.FISHEYE_180ST);
                            settingsPanel.setItemValue(1, "180S/T");
                            dmdCamera.setLens(SettingsMenu.FisheyeLens.FISHEYE_180ST.ordinal());
                            dmdCamera.refreshRender();
                            updateStatusLabel();
                        }
                        break;
                    // The switch is flipped by hand because this handler receives the item click,
                    // not the switch's own change; the menu and the panel take the new state, and
                    // the overlay and controller only change when a controller exists.
                    case 2:
                        // Handle switch click
                        Switch rotatorSwitch = (Switch) button;
                        rotatorSwitch.setChecked(!rotatorSwitch.isChecked());
                        rotatorController.setRotatorMode(rotatorSwitch.isChecked());
                        boolean enabled = rotatorSwitch.isChecked();
                        settingsPanel.setItemChecked(2, enabled);
                        if (dmdCamera != null) {
                            if (enabled) {
                                statusOverlay.show(getString(R.string.scanning), BitmapFactory.decodeResource(getResources(), R.drawable.bt_connecting));
                            } else {
                                statusOverlay.show(getString(R.string.disconnecting), BitmapFactory.decodeResource(getResources(), R.drawable.bt_disconnecting));
                            }
                            setRotatorMode(enabled);
                            updateStatusLabel();

                            // The item is disabled and dimmed for 2000 ms, the same span for which
                            // setRotatorMode keeps menu clicks blocked; the wait runs on a
                            // background thread and the re-enable is posted back to the UI thread.
                            final View viewToDisable = view;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewToDisable.setEnabled(false);
                                    viewToDisable.setAlpha(0.5f);
                                }
                            });

                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {

                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewToDisable.setEnabled(true);
                                            viewToDisable.setAlpha(1f);
                                        }
                                    });
                                }
                            }.start();
                        }
                        break;
                    // Flips the save-originals switch and pushes the state to the panel, the menu,
                    // the controller's shot saving and rotatorActive, which gates onShotsSaved.
                    case 3:
                        // Handle switch click
                        Switch origSwitch = (Switch) button;
                        origSwitch.setChecked(!origSwitch.isChecked());
                        settingsPanel.setItemChecked(3, origSwitch.isChecked());
                        rotatorController.setSaveOriginals(origSwitch.isChecked());
                        if (origSwitch.isChecked()) {
                            dmdCamera.enableShotSaving();
                            rotatorActive = true;
                        } else {
                            dmdCamera.disableShotSaving();
                            rotatorActive = false;
                        }
                        break;
                    // Opens the advanced settings and finishes this activity; when this screen is
                    // opened again, createCameraLib reads those settings afresh into the new
                    // controller.
                    case 4:
                        // Handle click
                        Intent intent = new Intent(ShooterActivity.this, SettingsActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });

        settingsPanel.setTitle(getResources().getString(R.string.settings));

        // Items appear in the three-column panel in the order they are added: FAQ, lens, rotator
        // mode, save originals, advanced and, when the package lookup succeeds, the version item.
        settingsPanel.setColumns(3);
        String labelFaq = getResources().getString(R.string.settings_faq);
        Drawable iconFaq = getResources().getDrawable(R.drawable.faq);
        Drawable iconFaqSelected = getResources().getDrawable(R.drawable.faq);
        SettingsItem faqItem = new SettingsItem(0, "FAQ", labelFaq, iconFaq, iconFaqSelected, SettingsItem.SettingsItemType.NONE);
        settingsPanel.addItem(faqItem);

        // Lens setting
        String labelLens = getResources().getString(R.string.settings_lens);
        Drawable iconLens = getResources().getDrawable(R.drawable.thevrkit_fisheye_lens);
        Drawable iconLensSelected = getResources().getDrawable(R.drawable.thevrkit_fisheye_lens);
        SettingsItem lensItem = new SettingsItem(1, "LENS", labelLens, iconLens, iconLensSelected, SettingsItem.SettingsItemType.TEXT);
        settingsPanel.addItem(lensItem);
        // Set the current lens value
        String currentLensValue = rotatorController.getFisheyeLens() == SettingsMenu.FisheyeLens.FISHEYE_160M ? "160M" : "180S/T";
        settingsPanel.setItemValue(1, currentLensValue);

        // Rotator mode setting
        String labelRotator = getResources().getString(R.string.settings_capture_mode);
        Drawable iconRotator = getResources().getDrawable(R.drawable.rotator);
        Drawable iconRotatorSelected = getResources().getDrawable(R.drawable.rotator);
        SettingsItem rotatorItem = new SettingsItem(2, "ROTATOR", labelRotator, iconRotator, iconRotatorSelected, SettingsItem.SettingsItemType.SWITCH);
        settingsPanel.addItem(rotatorItem);
        settingsPanel.setItemChecked(2, rotatorController.isRotatorMode());

        // Save originals setting
        String labelOrig = getResources().getString(R.string.settings_save_originals);
        Drawable iconOrig = getResources().getDrawable(R.drawable.thevrkit_saveori);
        Drawable iconOrigSelected = getResources().getDrawable(R.drawable.thevrkit_saveori);
        SettingsItem origItem = new SettingsItem(3, "SAVEORI", labelOrig, iconOrig, iconOrigSelected, SettingsItem.SettingsItemType.SWITCH);
        settingsPanel.addItem(origItem);
        settingsPanel.setItemChecked(3, rotatorController.isSaveOriginals());

        // Advanced settings
        String labelAdv = getString(R.string.advanced_settings);
        Drawable iconAdv = getResources().getDrawable(R.drawable.ic_more_hori);
        Drawable iconAdvSelected = getResources().getDrawable(R.drawable.ic_more_hori);
        SettingsItem advItem = new SettingsItem(4, "ADVANCED", labelAdv, iconAdv, iconAdvSelected, SettingsItem.SettingsItemType.NONE);
        settingsPanel.addItem(advItem);

        try
        {
            // If the package cannot be found, the version item is left out and appVersion keeps
            // its "0.0" default.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;

            String labelVersion = getString(R.string.app_name) + " v" + appVersion;
            Drawable iconVersion = getResources().getDrawable(R.drawable.baseline_info_black_36);
            Drawable iconVersionSelected = getResources().getDrawable(R.drawable.baseline_info_black_36);
            SettingsItem versionItem = new SettingsItem(5, "VERSION", labelVersion, iconVersion, iconVersionSelected, SettingsItem.SettingsItemType.NONE);
            settingsPanel.addItem(versionItem);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        galleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openResultOnExit = true;
                openPanoViewer = false;
                openGallery = true;

                dmdCamera.stop();
            }
        });

        // With the screen built, the live view is refreshed, the rotator connection is requested
        // again and the saved lens is applied, using the same mapping as the lens callback.
        dmdCamera.refreshRender();
        dmdCamera.reconnectRotator();

        dmdCamera.setLens(rotatorController.getFisheyeLens() == SettingsMenu.FisheyeLens.FISHEYE_180ST ?
                SettingsMenu.FisheyeLens.FISHEYE_180ST.ordinal() :
                SettingsMenu.FisheyeLens.FISHEYE_160M.ordinal());
    }

    // highlights the touched button and opens the settings panel on release
    private View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        // True from ACTION_DOWN until the finger moves outside the view; ACTION_UP only opens the
        // panel while it is still true.
        boolean pressed;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    pressed = true;
                    // The highlight colour is looked up by resource name at run time through
                    // FeatureFlags.getResourceId.
                    view.setBackgroundColor(getResources().getColor(FeatureFlags
                            .getResourceId(ShooterActivity.this, "color",
                                    "color_wb_button_touched")));

                }
                break;

                // Lifting inside the button clears the highlight and hands the view to
                // settingsPanel.handleClick.
                case MotionEvent.ACTION_UP: {
                    if (pressed)
                    {
                        view.setBackgroundColor(Color.TRANSPARENT);
                        settingsPanel.handleClick( view );
                    }

                }//end case ACTION_UP

                break;

                case MotionEvent.ACTION_MOVE: {

                    // Coordinates are relative to the view, so anything below 0 or at or past its
                    // width or height means the finger left; the highlight is cleared and the
                    // press is dropped.
                    int x = (int) event.getX(), y = (int) event.getY();
                    if (x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
                        view.setBackgroundColor(Color.TRANSPARENT);
                        pressed = false;
                    }

                }
                break;

            }//end switch
            // Returning true consumes every event, which the view needs in order to keep receiving
            // MOVE and UP after DOWN.
            return true;
        }//end onTouch
    };

    /**
     * Receives events from the current controller; the handlers that touch views post their work
     * with runOnUiThread, and several update the flags that decide how a tap is handled.
     */
    private RotatorListener cameraCallback = new RotatorListener()
    {
        private Timer timer;

        // Callbacks
        @Override
        public void onTakingPhoto()
        {
        }

        @Override
        public void onRotationStarted()
        {
        }

        // Runs after dmdCamera.stop; the old camera view is always removed, then the exit flags
        // decide whether to leave this screen or rebuild the controller.
        @Override
        public void onStopped()
        {
            if (cameraView != null) {
                rootLayout.removeView(cameraView);
                cameraView = null;
            }

            // The flag is cleared before leaving so a later stop does not leave again.
            if (openResultOnExit) {
                openResultOnExit = false;

                if (openPanoViewer) {

                    Intent intent = new Intent(ShooterActivity.this, SimpleVrPanoramaActivity.class);

                    intent.putExtra("EQUI_PATH", lastResultUri.toString());
                    intent.putExtra("CALLER", "shooter");

                    startActivity(intent);
                    finish();
                } else if (openGallery) {
                    Intent intent = new Intent(ShooterActivity.this, Gallery.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Calls Activity's own back handling; this class's onBackPressed would call
                    // stop again and come back here.
                    ShooterActivity.super.onBackPressed();
                }
            } else {
                // Without an exit request a new controller and view are built, then resumed with
                // the stored screen size.
                createCameraLib();
                dmdCamera.resume(ShooterActivity.this, screenWidthPx, screenHeightPx);
            }
        }

        @Override
        public void onRotatorConnected()
        {
            // Live view becomes available, which the rotator-mode countdown needs; the scanning
            // overlay is hidden on the UI thread.
            liveViewActive = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (statusOverlay != null) {
                        statusOverlay.hide();
                    }
                }
            });
        }

        @Override
        public void onPreparingCanceled()
        {
        }

        // Shows a toast and clears captureRunning, so the next tap starts a new shot instead of
        // finishing this one.
        @Override
        public void onCompassInterference(HashMap<String, Object> meta) {
            showToast("Compass interference");
            captureRunning = false;
        }

        @Override
        public void onPreparingToShoot()
        {
        }

        // Plays two tones 150 ms apart, then names the output file and asks the controller to
        // stitch it; the handler is bound to the looper of the thread delivering this callback.
        @Override
        public void onStitchingFinished(HashMap<String, Object> sessionData)
        {
            {
                final Handler vidhandler1 = new Handler();
                vidhandler1.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // One generator on the music stream at volume 100 plays both tones; a
                            // failure in either is printed and does not stop the save.
                            final ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                            toneGen1.startTone(93, 150);

                            vidhandler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        toneGen1.startTone(93, 150);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 150);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The session data must hold an Integer under "fovx"; it is unboxed directly into
            // fovxDegrees.
            fovxDegrees = (Integer) sessionData.get("fovx");
            File dir = new File(cacheDir);
            if (!dir.exists())
                dir.mkdirs();
            File dir2 = new File(galleryDir);
            if (!dir2.exists())
                dir2.mkdirs();

            // The name is "Image-" plus local date and a 12-hour clock time with milliseconds,
            // e.g. a shot at 2:05:09.123 PM gets a time part of 020509.123.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-hhmmss.SSS", Locale.ENGLISH);
            String datetime = dateFormat.format(new Date(java.lang.System.currentTimeMillis()));
            photoFileName = "Image-" + datetime + ".jpeg";

            currentShotPath = cacheDir + "/" + photoFileName;
            // Runs before stitching so the black patch file exists and a custom patch option
            // without its file is reset to none.
            ensurePatchFiles();
            dmdCamera.generateEquirectangular(currentShotPath, captureResolution, 0, 0, false, false, false);
        }

        // Clearing cameraReady makes toggleCapture ignore taps until onCameraReady fires again
        // after resume.
        @Override
        public void onPaused()
        {
            captureRunning = false;
            cameraReady = false;
            if(timer != null)
                timer.cancel();
            timer = null;
        }

        // Tags the stitched file, publishes it to the media store, deletes the cache copy and
        // stops the controller so that onStopped opens the viewer.
        @Override
        public void onPanoramaSaved()
        {
            captureRunning = false;

            // From API 24 a JSON object goes into the EXIF UserComment with the app name, rotator
            // mode as 1 or 0, a lens name, whether originals are saved as 1 or 0, the field of
            // view with 0 written as 360, and appVersion; any failure is ignored and the panorama
            // is still published.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                try
                {
                    ExifInterface exif = new ExifInterface(currentShotPath);
                    exif.setAttribute(ExifInterface.TAG_USER_COMMENT,
                            "{\"software\":\"" + getString(R.string.app_name) + "\", " +
                                    "\"rotator\":" + (rotatorController.isRotatorMode() ? "1" : "0") + ", " +
                                    "\"lens\":\"" + (rotatorController.getFisheyeLens() == SettingsMenu.FisheyeLens.FISHEYE_180ST ? "SphereCam 180S/T" : "SphereCam 160M") + "\", " +
                                    "\"originals_exported\":" + (!rotatorController.isSaveOriginals() ? "0" : "1") + ", " +
                                    "\"fovx\":" + (fovxDegrees == 0 ? "360" : fovxDegrees) + ", " +
                                    "\"app_version\":\"" + appVersion + "\"" +
                                    "}");

                    exif.saveAttributes();
                }
                catch (Exception ex)
                {
                }
            }

            // These flags make onStopped start the panorama viewer with lastResultUri after the
            // stop below.
            openResultOnExit = true;
            openPanoViewer = true;
            openGallery = false;

            // The image is inserted under folderName before the cache file is deleted, since
            // insertImage reads that file.
            File tmpFile = new File(currentShotPath);
            lastResultUri = MediaStoreHelper.insertImage(ShooterActivity.this, tmpFile, folderName);
            tmpFile.delete();

            if (exportOnCapture)
                saveThumbnail(lastResultUri);

            // Stopping leads to onStopped, which opens the viewer and finishes this activity.
            dmdCamera.stop();
        }

        @Override
        public void onPhotoTaken()
        {
            // The gyro reference is reset after each photo; the hint then follows the count, the
            // rotate-or-restart hint for the first photo and the finish-or-continue hint from the
            // second on.
            dmdCamera.resetGyro();
            photoCount++;

            //three hint types to show(hintView):
            //1. tap anywhere to start
            //2. rotate left or right or tap to reset
            //3. tap to finish when you are ready or continue rotating...
            if(photoCount <= 0)
            {
                showHint(R.string.tap_anywhere_to_start);
            }
            else if(photoCount == 1)
            {
                showHint(R.string.rotate_left_or_right_or_tap_to_restart);
            }
            else
                showHint(R.string.tap_to_finish_when_ready_or_continue_rotating);
        }

        @Override
        public void onCompassHeading(float progress)
        {
        }

        // All four exposure buttons are reset to white first, so at most one is green; a mode
        // outside the four leaves them all white.
        @Override
        public void onModeChanged(final RotatorController.ViewMode mode)
        {
            hdrButton.setBackgroundColor(Color.WHITE);
            autoButton.setBackgroundColor(Color.WHITE);
            lockedButton.setBackgroundColor(Color.WHITE);
            lockedFirstButton.setBackgroundColor(Color.WHITE);

            if(mode == RotatorController.ViewMode.HDR)
                hdrButton.setBackgroundColor(Color.GREEN);
            else if(mode == RotatorController.ViewMode.AUTO)
                autoButton.setBackgroundColor(Color.GREEN);
            else if(mode == RotatorController.ViewMode.LOCKED)
                lockedButton.setBackgroundColor(Color.GREEN);
            else if(mode == RotatorController.ViewMode.LOCKED_START)
                lockedFirstButton.setBackgroundColor(Color.GREEN);
        }

        @Override
        public void onRotationFinished()
        {

        }

        // Any non-zero code counts as vertical, but only code 1 shows the start hint, and only
        // while no shot runs; every other code, non-zero ones included, shows the hold-vertically
        // hint.
        @Override
        public void onVerticalChanged(final int code)
        {
            deviceVertical = (code != 0);
            if(code == 1)
            {
                if(!captureRunning)
                {
                    showHint(R.string.tap_anywhere_to_start);
                }
            }
            else
            {
                showHint(R.string.hold_the_device_vertically);
            }
        }

        // Only the first path is published, under albumName, and only while rotatorActive; the
        // array must hold at least one entry.
        @Override
        public void onShotsSaved(String[] paths)
        {
            if (rotatorActive)
            {
                File original = new File(paths[0]);
                MediaStoreHelper.insertImage(ShooterActivity.this, original, albumName);
            }
        }

        @Override
        public void onCameraReady()
        {
            cameraReady = true;
        }

        // On the UI thread any countdown is stopped and a running shot is cancelled with the
        // controls shown again; in rotator mode the scanning overlay is shown while waiting to
        // reconnect.
        @Override
        public void onRotatorDisconnected()
        {
            liveViewActive = false;
            runOnUiThread(new Runnable() {
                public void run() {
                    if (captureOverlay != null) captureOverlay.stop();

                    if (captureRunning)
                    {
                        captureRunning = false;
                        try
                        {
                            dmdCamera.cancelShooting();
                            showControls();
                        }
                        catch (Exception ex)
                        {
                        }
                    }

                    if (useRotator && statusOverlay != null)
                    {
                        statusOverlay.show(getString(R.string.scanning), BitmapFactory.decodeResource(getResources(), R.drawable.bt_connecting));
                    }
                    else
                    {
                        // In hand mode the disconnecting overlay is shown and menu clicks are
                        // blocked for 2000 ms before both are undone.
                        if (!useRotator)
                        {
                            rotatorController.disableClicks();
                            statusOverlay.show(getString(R.string.disconnecting), BitmapFactory.decodeResource(getResources(), R.drawable.bt_disconnecting));
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rotatorController.enableClicks();
                                    statusOverlay.hide();
                                }
                            }, 2000);
                        } else {
                            statusOverlay.hide();
                        }
                    }

                }
            });
        }

        // A true flag pauses the controller; captureRunning is cleared either way.
        @Override
        public void onFlagChanged(boolean flag)
        {
            if (flag) dmdCamera.pause();
            captureRunning = false;
        }
    };

    /**
     * Builds a new controller from the current SettingsActivity options and rotator mode, swaps
     * its camera view into the layout, and wires layout and tap handling; the viewer and gallery
     * flags are cleared so only a later action sets the exit route.
     */
    private void createCameraLib()
    {
        openPanoViewer = false;
        openGallery = false;

        dmdCamera = new RotatorController();
        dmdCamera.setRotatorOption(SettingsActivity.isRotatorTimeoutEnabled(this));
        dmdCamera.setOutputOption(SettingsActivity.isHdrLegacyEnabled(this));
        dmdCamera.setStitchOption(SettingsActivity.isHdrProgressiveEnabled(this));
        dmdCamera.setForceStandardLens(SettingsActivity.isDefaultFocalLengthEnabled(this));
        dmdCamera.setSensorOption(SettingsActivity.isReduceFilteringEnabled(this));
        dmdCamera.setCaptureOption(SettingsActivity.isCapture16to9Enabled(this));
        dmdCamera.setRotationSpeed(SettingsActivity.getRotatorSpeedMode(this));
        dmdCamera.setRotatorMode(useRotator);

        // Save-originals comes from the settings menu, so that menu must already exist; shot
        // saving is only switched on when it is set.
        rotatorActive = rotatorController.isSaveOriginals();

        if (rotatorActive)
            dmdCamera.enableShotSaving();

        dmdCamera.setCircleCallback(new RotatorController.CircleCallback() {});

        if (dmdCamera.supportsHd())
            dmdCamera.enableHd();

        // Removes the previous controller's view so a rebuild does not stack two camera views.
        if (cameraView != null)
        {
            rootLayout.removeView(cameraView);
            cameraView = null;
        }

        // The controller is given the current display rotation and cameraCallback, and returns the
        // view that shows its live image.
        cameraView = dmdCamera.initialize(this, cameraCallback, getWindowManager().getDefaultDisplay().getRotation(), true, true);
        cameraView.setFocusable(false);

        // Each layout pass posts a runnable after layoutDelayMs; it places the bottom bar at the
        // bottom-left with left and right margins of 20 times truncated density, e.g. 40 px at
        // density 2.625, and swallows any exception.
        cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout()
            {
                Handler handlerrr = new Handler();
                handlerrr.postDelayed(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    // Nothing is reapplied when the menu height and both bottoms
                                    // match the last applied values, since setting layout params
                                    // itself causes another layout pass.
                                    if (lastDmdHeight == dmdCamera.getMenuHeight() && lastRootBottom == rootLayout.getBottom() && lastCameraBottom == cameraView.getBottom())
                                        return;

                                    int density = (int) getResources().getDisplayMetrics().density;
                                    RelativeLayout.LayoutParams layoutParamsPreview = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsPreview.rightMargin = layoutParamsPreview.leftMargin = 20 * density;


                                    layoutParamsPreview.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    layoutParamsPreview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                                    bottomBar.setLayoutParams(layoutParamsPreview);

                                    lastDmdHeight = dmdCamera.getMenuHeight();
                                    lastRootBottom = rootLayout.getBottom();
                                    lastCameraBottom = cameraView.getBottom();
                                }
                                catch (Exception ex)
                                {

                                }
                            }
                        },
                        layoutDelayMs);
            }
        });

        // When the view is attached, the bar's bottom margin is the controller's menu height plus
        // the gap under the camera view: a 200 px menu, root bottom 2340 and camera bottom 2200
        // give 340 px.
        cameraView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached()
            {
                Handler handlerrr = new Handler();
                handlerrr.postDelayed(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    int density = (int) getResources().getDisplayMetrics().density;
                                    RelativeLayout.LayoutParams layoutParamsPreview = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParamsPreview.bottomMargin = dmdCamera.getMenuHeight() + (rootLayout.getBottom() - cameraView.getBottom());
                                    layoutParamsPreview.leftMargin = 20 * density;

                                    layoutParamsPreview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    bottomBar.setLayoutParams(layoutParamsPreview);
                                }
                                catch(Exception ex)
                                {

                                }
                            }
                        },
                        layoutDelayMs);
            }

            @Override
            public void onWindowDetached()
            {
            }
        });

        // Index 0 keeps the camera view beneath every other child of the root layout.
        rootLayout.addView(cameraView, 0);

        // An expanded menu only collapses on a tap. Otherwise, in rotator mode with the device
        // vertical, no shot or countdown running and live view up, a three-step countdown runs and
        // toggleCapture is called when it finishes.
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rotatorController.isExpanded()) {
                    rotatorController.collapseMenu();
                } else {
                    if (deviceVertical && rotatorController.isRotatorMode() && !captureRunning && captureOverlay == null && liveViewActive) {
                        captureOverlay = new CountdownView(ShooterActivity.this);
                        captureOverlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        rootLayout.addView(captureOverlay);
                        captureOverlay.start(3, new CountdownView.ProgressListener() {
                            @Override
                            public void onEvent(CountdownView.TimerEvent paramTimerEvent, int paramProgress) {
                                if (paramTimerEvent == CountdownView.TimerEvent.finished) {
                                    rootLayout.removeView(captureOverlay);
                                    captureOverlay = null;
                                    toggleCapture();
                                }
                                if (paramTimerEvent == CountdownView.TimerEvent.stopped) {
                                    rootLayout.removeView(captureOverlay);
                                    captureOverlay = null;
                                }
                            }
                        });
                    }
                    else if (!deviceVertical || !rotatorController.isRotatorMode() || captureRunning || captureOverlay != null || liveViewActive) {
                        // Reached when any of these holds: device not vertical, hand mode, shot
                        // running, countdown showing, or live view up; the only ignored tap is
                        // vertical, rotator mode, idle, no countdown and no live view, that is,
                        // while waiting for the rotator.
                        toggleCapture();
                    }
                }
            }
        });
    }

    /**
     * Restores the settings and gallery buttons after a shot; the settings menu itself is left
     * invisible until the settings button opens the panel.
     */
    private void showControls()
    {
        if (rotatorController != null)
        {
            rotatorController.getMenuLayout().setVisibility(View.INVISIBLE);
        }

        if (settingsButton != null)
        {
            settingsButton.setVisibility(View.VISIBLE);
        }

        if (galleryButton != null)
        {
            galleryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the text change to the UI thread, so controller callbacks on any thread may call it; a
     * hint already on screen is not set again.
     */
    private void showHint(final int stringId)
    {
        // lastHintRes is only updated inside the runnable, so calls made before it runs are not
        // filtered against each other.
        if(lastHintRes == stringId)
            return;

        runOnUiThread(new Runnable() {
            public void run() {
                hintView.setText(stringId);
                lastHintRes = stringId;
            }
        });
    }

    /**
     * The settings menu created in initScreen, separate from the capture controller dmdCamera.
     */
    private SettingsMenu rotatorController = null;
    /**
     * Scanning and disconnecting overlay shown over the camera view; hidden on connect or after
     * the rotator-mode lockout.
     */
    private OverlayPopup statusOverlay = null;

    private void showToast(String msg)
    {
        Toast.makeText(ShooterActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds HTML with non-breaking spaces and font colours: the on or off word is coloured by
     * rotator state and the lens name is shown as 160M or 180S/T; it needs orientationLabel and
     * the settings menu to exist.
     */
    private void updateStatusLabel()
    {
        String status = getString(R.string.rotator) + " " + "&nbsp;" +
                "<font color='" + (rotatorController.isRotatorMode() ? "#4444AA" : "#AA4444") + "'>" +
                getString(rotatorController.isRotatorMode() ? R.string.on : R.string.off) + "</font> &nbsp; " +
                getString(R.string.lens) + " &nbsp;" +
                "<font color='#4444AA'>" + (rotatorController.getFisheyeLens() == SettingsMenu.FisheyeLens.FISHEYE_180ST ? "180S/T" : "160M") + "</font>";
        orientationLabel.setText(Html.fromHtml(status));
    }


    /**
     * Has no effect when no controller exists; otherwise it saves the mode, switches the
     * controller, shows the matching overlay and blocks menu clicks for 2000 ms, and any exception
     * is swallowed.
     */
    @SuppressLint("ApplySharedPref")
    private void setRotatorMode(boolean isRotator)
    {
        try {
            if (dmdCamera != null) {
                useRotator = isRotator;

                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();
                if (useRotator)
                    editor.putString(modePrefKey, "rotator");
                else
                    editor.putString(modePrefKey, "hand");
                // commit writes synchronously, so the saved mode is on disk before the controller
                // switches.
                editor.commit();

                // Menu clicks are blocked right after switching so a second toggle cannot arrive
                // during the switch.
                dmdCamera.switchRotatorMode(useRotator);
                rotatorController.disableClicks();

                if (useRotator) {
                    statusOverlay.show(getString(R.string.scanning), BitmapFactory.decodeResource(getResources(), R.drawable.bt_connecting));
                } else {
                    statusOverlay.show(getString(R.string.disconnecting), BitmapFactory.decodeResource(getResources(), R.drawable.bt_disconnecting));
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rotatorController.enableClicks();
                                // After the lockout the overlay is only hidden in hand mode; in
                                // rotator mode it stays until onRotatorConnected hides it.
                                if (!rotatorController.isRotatorMode()) {
                                    statusOverlay.hide();
                                }
                            }
                        });
                    }
                }, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no Bluetooth adapter a toast is shown and the screen is never built; a disabled adapter
     * leads to the enable request, whose result arrives in onActivityResult under request code
     * 104.
     */
    private void checkBluetoothAndStart()
    {
        // If will determine here, if BT is supported og not
        final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        if (bluetooth == null)
        {
            showToast(getString(R.string.your_phone_does_not_support_bluetooth));
            return;
        }

        if (!bluetooth.isEnabled())
        {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 104);
        }
        else
        {
            initScreen();
        }
    }

    /**
     * Creates a 512x512 black JPEG at quality 95 if the black patch file is missing, and resets a
     * custom patch option to none, keeping the mirror flag, when its file is missing.
     */
    private void ensurePatchFiles()
    {
        File file = new File(blackPatchPath);
        if (!file.exists()) {
            // The bitmap is filled in black by a rectangle drawn from 0 to 511 in each direction.
            Bitmap bmp = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setColor(Color.argb(255, 0, 0, 0));
            canvas.drawRect(0, 0, 511, 511, paint);

            try {
                FileOutputStream out = new FileOutputStream(blackPatchPath);
                bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
                out.flush();
                out.close();
            } catch (Exception ex) {
            }
        }
        File file2 = new File(customPatchPath);
        // This keeps the stitcher from being asked for a custom patch that was never saved, for
        // example after saveCustomPatch returned false.
        if (rotatorController.getPatchOption() == PatchOption.PATCH_OPTIONS_CUSTOM && !file2.exists()) {
            rotatorController.setPatchOption(PatchOption.PATCH_OPTIONS_NONE, rotatorController.isPatchMirror());
        }
    }

    /**
     * Volume, enter and media keys act as a shutter; both presses and releases are consumed, so
     * these keys do not reach the system while this screen is open.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        if( keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_MEDIA_RECORD
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                || keyCode == KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD)
        {
            // Only the release acts, so one key press gives one action.
            if(event.getAction() == KeyEvent.ACTION_UP)
            {
                // Same countdown rule as a tap on the camera view.
                if (deviceVertical && rotatorController.isRotatorMode() && !captureRunning && captureOverlay == null && liveViewActive) {
                    captureOverlay = new CountdownView(ShooterActivity.this);
                    captureOverlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    rootLayout.addView(captureOverlay);
                    captureOverlay.start(3, new CountdownView.ProgressListener() {
                        @Override
                        public void onEvent(CountdownView.TimerEvent paramTimerEvent, int paramProgress) {
                            if (paramTimerEvent == CountdownView.TimerEvent.finished) {
                                rootLayout.removeView(captureOverlay);
                                captureOverlay = null;
                                toggleCapture();
                            }
                            if (paramTimerEvent == CountdownView.TimerEvent.stopped) {
                                rootLayout.removeView(captureOverlay);
                                captureOverlay = null;
                            }
                        }
                    });
                }
                else if (!deviceVertical || !rotatorController.isRotatorMode() || captureRunning || captureOverlay != null || liveViewActive) {
                    // Unlike a tap, a key here only stops a countdown or finishes a running shot;
                    // in hand mode an idle press does nothing, so a key never starts a hand-mode
                    // shot.
                    if (captureOverlay != null) captureOverlay.stop();
                    if (captureRunning) toggleCapture();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Request code 104 continues Bluetooth start-up; 105 stores a picked image as the custom
     * patch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled Bluetooth request leaves the screen unbuilt with a toast; any other result
        // builds it.
        if (requestCode == 104)
        {
            if (resultCode == RESULT_CANCELED)
                showToast(getString(R.string.bluetooth_is_not_optional_turn_on_bluetooth_and_restart_the_app));
            else
                initScreen();
        }
        else if(requestCode == 105)
        {
            if(resultCode == RESULT_CANCELED)
                return;
            // The custom option is selected whatever saveCustomPatch returned; ensurePatchFiles
            // resets it to none before stitching if the file does not exist.
            saveCustomPatch(data.getData());
            rotatorController.setPatchOption(PatchOption.PATCH_OPTIONS_CUSTOM, rotatorController.isPatchMirror());
        }
    }

    /**
     * Does nothing until the camera is ready; otherwise it starts a shot when idle and finishes
     * the running one when busy.
     */
    private void toggleCapture()
    {
        if (!cameraReady)
        {
            return;
        }

        // A start resets the photo count, applies the reduced-shots setting and hands startShot a
        // folder under external files; captureRunning takes startShot's result.
        if (captureRunning == false)
        {
            photoCount = 0;
            libTestPath = getExternalFilesDir(null) + "/Lib_Test/";
            dmdCamera.setReducedShots(SettingsActivity.getReducedShotsMode(this));


            captureRunning = dmdCamera.startShot(libTestPath);

            // On success the controls are hidden and one tone plays; on failure the controls are
            // shown again so the user can retry.
            if(captureRunning)
            {
                hideCaptureViews();

                try
                {
                    ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    toneGen1.startTone(93, 150);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                showControls();
            }
        }
        else
        {
            //User stopped the capture..
            dmdCamera.finishShooting();
            // The flag is cleared right after finishShooting, so the next tap starts a new shot.
            captureRunning = false;
            showControls();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Lets the window receive key events for dispatchKeyEvent; onPause turns this off.
        takeKeyEvents(true);
    }

    /**
     * While a shot runs, back cancels it and stays on this screen; otherwise back asks onStopped
     * to go back, or goes back at once when no controller exists.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if (captureRunning) {
                captureRunning = false;
                dmdCamera.cancelShooting();
                showControls();
            }
            else
            {
                // With neither the viewer nor the gallery chosen, onStopped falls through to
                // Activity's back handling.
                openResultOnExit = true;
                openPanoViewer = false;
                openGallery = false;

                if (dmdCamera != null) dmdCamera.stop(); else super.onBackPressed();
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Sets up the full-screen window and the exposure buttons, then starts the permission chain;
     * once camera, read and write storage are all granted, Bluetooth and the rest of start-up
     * follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_shooter);

        // The exposure bar stays hidden; its buttons only pass the chosen exposure mode to the
        // current controller.
        exposureBar = (LinearLayout)findViewById(R.id.llExposures);
        exposureBar.setVisibility(View.GONE);

        hdrButton = (Button)findViewById(R.id.btnHDR);
        hdrButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dmdCamera.selectHdrExposure();
            }
        });

        autoButton = (Button)findViewById(R.id.btnAuto);
        autoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dmdCamera.selectAutoExposure();
            }
        });

        lockedButton = (Button)findViewById(R.id.btnLocked);
        lockedButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dmdCamera.selectLockedExposure();
            }
        });

        lockedFirstButton = (Button)findViewById(R.id.btnLockedOnFirst);
        lockedFirstButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dmdCamera.selectLockedStartExposure();
            }
        });

        // If Marshmallow, request camera permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // When all three permissions are already granted, start-up continues at once and no
            // permission dialog appears.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                checkBluetoothAndStart();
                return;
            }

            // Camera is asked for first under request code 2, storage next under code 3;
            // onRequestPermissionsResult carries the chain on to location under code 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                return;
            }
            else
            {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    return;
                }
            }
        }

        // Below API 23 permissions are granted at install, so start-up goes straight on.
        checkBluetoothAndStart();
    }

    /**
     * Each result moves the chain on: camera, then storage, then location, then
     * checkBluetoothAndStart; camera or storage refused ends the activity with a toast.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // After a permission dialog the layout runnables in createCameraLib wait 500 ms instead of
        // running right away.
        layoutDelayMs = 500;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
        switch (requestCode)
        {
            // Location is optional: both branches check only camera and storage, so start-up
            // continues whether or not location was granted.
            case 1:
            {
                // fine location permission is treated as optional
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                        finish();
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                        finish();
                        return;
                    }
                    checkBluetoothAndStart();
                }
                else
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                        finish();
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                        finish();
                        return;
                    }
                    checkBluetoothAndStart();
                }
                break;
            }
            // With camera granted, missing storage is requested under code 3 and missing location
            // under code 1 before starting; a refusal or empty result finishes the activity.
            case 2:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(ShooterActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(ShooterActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        return;
                    }
                    checkBluetoothAndStart();
                }
                else
                {
                    showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                    finish();
                }
                break;
            }
            // Needs both storage grants in a result of at least two entries; camera is checked
            // again, location is requested if missing, and then start-up continues.
            case 3:
            {
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                        finish();
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions(ShooterActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                        return;
                    }
                    checkBluetoothAndStart();
                }
                else
                {
                    showToast(getString(R.string.camera_storage_and_location_permissions_are_not_optional));
                    finish();
                }
                break;
            }
        }
        }
    }

    /**
     * Key events and the keep-screen-on flag are dropped; a running shot is cancelled before the
     * controller is paused, so a resumed screen starts idle.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        takeKeyEvents(false);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (dmdCamera != null)
        {
            if (captureRunning)
            {
                dmdCamera.cancelShooting();
                captureRunning = false;
            }
            dmdCamera.pause();
        }
    }

    /**
     * Keeps the screen on, resumes the controller with the stored size and shows the hint and
     * controls again; each step swallows its own exception, so a screen not yet built does not
     * stop the rest.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(dmdCamera != null)
        {
            try
            {
                // Resume uses the size captured in initScreen; before initScreen the controller is
                // null and this is skipped.
                dmdCamera.resume(this, screenWidthPx, screenHeightPx);
            }
            catch(Exception ex)
            {}
        }

        try
        {
            if(hintView != null)
                hintView.setVisibility(View.VISIBLE);
        }
        catch (Exception ex)
        {}

        try
        {
            showControls();
        }
        catch(Exception ex)
        {}

    }
}
