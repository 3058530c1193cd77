/*
 * Stand-in for the phone the app runs on, for the tests and the app's start under Robolectric.
 *
 * setUp(context) makes the host look like a phone the engine can work with:
 *   - a back camera ("0") in Robolectric's CameraManager with its characteristics: focal length
 *     FOCAL_LENGTH_MM on a SENSOR_SIZE_MM sensor, SENSOR_ORIENTATION 90, JPEG stills STILL_4_3 and
 *     STILL_16_9, preview sizes PREVIEW_4_3 and PREVIEW_16_9, exposure lock available, the HDR
 *     scene mode, no autofocus; its stills come from the camera stand-in (CameraHost, reset here);
 *   - the sensors the engine's OrientationSensor uses: gyroscope, rotation vector, accelerometer
 *     and magnetometer;
 *   - the Bluetooth adapter switched on;
 *   - the camera, storage, location and Bluetooth permissions granted.
 * Call it before the engine or the activity is built (the engine looks for its sensors and
 * camera when it is created).
 *
 * The sensors report what the test or the start says the phone does:
 *   sendUprightPose(azimuth)  held upright in portrait, the camera looking toward azimuth degrees
 *                             (compass bearing, clockwise from north)
 *   sendFlatPose(azimuth)     lying flat, screen up, its top toward azimuth
 * Each sends one gyroscope (at rest), accelerometer and rotation-vector event, in that order, to
 * the registered listeners, on the calling thread (Robolectric calls sensor listeners directly).
 */
package com.welletor.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.util.SizeF;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadow.api.Shadow;

public final class PhoneHost
{
    public static final String CAMERA_ID = "0";
    public static final float FOCAL_LENGTH_MM = 4.25F;
    public static final int SENSOR_ORIENTATION = 90;
    public static final SizeF SENSOR_SIZE_MM = new SizeF(5.6F, 4.2F);
    public static final Size STILL_4_3 = new Size(1280, 960);
    public static final Size STILL_16_9 = new Size(1280, 720);
    public static final Size PREVIEW_4_3 = new Size(640, 480);
    public static final Size PREVIEW_16_9 = new Size(960, 540);
    /** Standard gravity, m/s². */
    public static final float GRAVITY = 9.81F;
    /** The earth's magnetic field strength used for the magnetometer, µT. */
    public static final float MAGNETIC_FIELD = 45.0F;

    /** The camera HAL's formats behind ImageFormat.JPEG (BLOB) and SurfaceTexture outputs (PRIVATE). */
    private static final int JPEG_FORMAT = 0x21;
    private static final int PREVIEW_FORMAT = 0x22;

    private static Context context;
    private static Sensor gyroscope;
    private static Sensor rotationVector;
    private static Sensor accelerometer;
    private static Sensor magnetometer;
    private static long timestamp;

    private PhoneHost() {}

    public static void setUp(Context ctx)
    {
        context = ctx.getApplicationContext();
        addCamera();
        CameraHost.reset();
        addSensors();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((Application) context).grantPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static void addCamera()
    {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(cc);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, SENSOR_ORIENTATION);
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] { FOCAL_LENGTH_MM });
        shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, SENSOR_SIZE_MM);
        shadow.set(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE, true);
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] { CameraCharacteristics.CONTROL_AF_MODE_OFF });
        shadow.set(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES,
            new int[] { CameraCharacteristics.CONTROL_SCENE_MODE_DISABLED, CameraCharacteristics.CONTROL_SCENE_MODE_HDR });
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(JPEG_FORMAT, STILL_4_3)
            .addOutputSize(JPEG_FORMAT, STILL_16_9)
            .addOutputSize(PREVIEW_FORMAT, PREVIEW_4_3)
            .addOutputSize(PREVIEW_FORMAT, PREVIEW_16_9)
            .build());
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(CAMERA_ID, cc);
    }

    private static void addSensors()
    {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(manager).addSensor(gyroscope);
        shadowOf(manager).addSensor(rotationVector);
        shadowOf(manager).addSensor(accelerometer);
        shadowOf(manager).addSensor(magnetometer);
    }

    /**
     * Upright in portrait: device y is up, the camera (device -z) looks toward the azimuth.
     */
    public static void sendUprightPose(double azimuthDegrees)
    {
        double a = Math.toRadians(azimuthDegrees);
        // device axes in world coordinates (east, north, up)
        double[] x = { Math.cos(a), -Math.sin(a), 0.0 };
        double[] y = { 0.0, 0.0, 1.0 };
        double[] z = { -Math.sin(a), -Math.cos(a), 0.0 };
        sendPose(x, y, z);
    }

    /**
     * Lying flat, screen up: device z is up, the top of the phone (device y) points toward the
     * azimuth.
     */
    public static void sendFlatPose(double azimuthDegrees)
    {
        double a = Math.toRadians(azimuthDegrees);
        double[] x = { Math.cos(a), -Math.sin(a), 0.0 };
        double[] y = { Math.sin(a), Math.cos(a), 0.0 };
        double[] z = { 0.0, 0.0, 1.0 };
        sendPose(x, y, z);
    }

    /**
     * Sends the events of a pose given by the device axes in world coordinates (east, north, up).
     * The rotation matrix R (device → world) has these axes as columns.
     */
    private static void sendPose(double[] x, double[] y, double[] z)
    {
        double[][] r = {
            { x[0], y[0], z[0] },
            { x[1], y[1], z[1] },
            { x[2], y[2], z[2] } };
        // world up and north in device coordinates: rows of R
        float[] gravity = { (float) (GRAVITY * r[2][0]), (float) (GRAVITY * r[2][1]), (float) (GRAVITY * r[2][2]) };
        float[] magnetic = { (float) (MAGNETIC_FIELD * r[1][0]), (float) (MAGNETIC_FIELD * r[1][1]), (float) (MAGNETIC_FIELD * r[1][2]) };
        float[] quaternion = quaternion(r);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        send(manager, gyroscope, new float[] { 0.0F, 0.0F, 0.0F });
        send(manager, magnetometer, magnetic);
        send(manager, accelerometer, gravity);
        send(manager, rotationVector, new float[] { quaternion[1], quaternion[2], quaternion[3], quaternion[0], 0.0F });
    }

    private static void send(SensorManager manager, Sensor sensor, float[] values)
    {
        timestamp += 10_000_000L;
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensor).setValues(values).setTimestamp(timestamp).build());
    }

    /** Unit quaternion (w, x, y, z) of a rotation matrix. */
    private static float[] quaternion(double[][] m)
    {
        double w;
        double x;
        double y;
        double z;
        double trace = m[0][0] + m[1][1] + m[2][2];
        if (trace > 0) {
            double s = Math.sqrt(trace + 1.0) * 2.0;
            w = 0.25 * s;
            x = (m[2][1] - m[1][2]) / s;
            y = (m[0][2] - m[2][0]) / s;
            z = (m[1][0] - m[0][1]) / s;
        } else if (m[0][0] > m[1][1] && m[0][0] > m[2][2]) {
            double s = Math.sqrt(1.0 + m[0][0] - m[1][1] - m[2][2]) * 2.0;
            w = (m[2][1] - m[1][2]) / s;
            x = 0.25 * s;
            y = (m[0][1] + m[1][0]) / s;
            z = (m[0][2] + m[2][0]) / s;
        } else if (m[1][1] > m[2][2]) {
            double s = Math.sqrt(1.0 + m[1][1] - m[0][0] - m[2][2]) * 2.0;
            w = (m[0][2] - m[2][0]) / s;
            x = (m[0][1] + m[1][0]) / s;
            y = 0.25 * s;
            z = (m[1][2] + m[2][1]) / s;
        } else {
            double s = Math.sqrt(1.0 + m[2][2] - m[0][0] - m[1][1]) * 2.0;
            w = (m[1][0] - m[0][1]) / s;
            x = (m[0][2] + m[2][0]) / s;
            y = (m[1][2] + m[2][1]) / s;
            z = 0.25 * s;
        }
        if (w < 0) {
            w = -w;
            x = -x;
            y = -y;
            z = -z;
        }
        return new float[] { (float) w, (float) x, (float) y, (float) z };
    }
}
