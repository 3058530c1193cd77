/*
 * Turns Android sensor events into orientation updates for a SensorCallback. The constructor runs
 * findSensors, which enables gyro mode when a gyroscope and a rotation-vector sensor exist and
 * accel-mag mode when an accelerometer and magnetometer exist. start then registers one shared
 * listener on a background HandlerThread, preferring gyro mode and falling back to accel-mag mode
 * if registration fails. The listener stores each sample in per-sensor fields and smooths
 * acceleration in gyro mode. Once every sensor of the mode has reported, it builds gravity,
 * rotation and heading values on each later event. stop unregisters the listener and stopThread
 * ends the thread.
 */
package com.welletor.dmd_lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.util.List;

class OrientationSensor {

    private SensorCallback callback;

    private Context context;

    private SensorManager sensorManager;
    private Sensor gyroscope;
    private Sensor rotationSensor;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * Subtracted from the second gyroscope component before each gyro-mode callback.
     */
    private double headingOffset;

    // sensorDelay 0 equals to SENSOR_DELAY_FASTEST, 1 to SENSOR_DELAY_GAME, 2
    // to SENSOR_DELAY_UI and 3 to SENSOR_DELAY_NORMAL
    private int sensorDelay = 0;

    /**
     * findSensors can set both; start and the listener test gyroMode first, so accel-mag mode runs
     * only when gyro mode is off or was cleared after a failed registration.
     */
    private boolean gyroMode = false;
    private boolean accelMagMode = false;

    private boolean listening = false;    // listening for callbacks
    private boolean registered = false;    // registered with Android sensor framework

    /**
     * Latest sample per sensor, reused across events; in gyro mode accelValues holds the moving
     * average instead, and gyroValues itself is handed to the callback.
     */
    private double[] gyroValues = new double[3];
    private float[] rotationValues = new float[3];
    private float[] accelValues = new float[3];
    private float[] magneticValues = new float[3];

    /**
     * Each flag turns true on its sensor's first sample, and a mode's callback waits until all of
     * its sensors have reported.
     */
    private boolean gyroReady = false;
    private boolean rotationReady = false;
    private boolean accelReady = false;
    private boolean magneticReady = false;

    private int smoothingWindow = 30;
    private static final int REDUCED_SMOOTHING_WINDOW = 5;
    /**
     * Ring buffer indexed [axis][slot]; its width must equal smoothingWindow, since the listener
     * wraps historyIndex by that value.
     */
    private float[][] accelHistory = new float[3][smoothingWindow];
    /**
     * Next slot to overwrite, which also holds the oldest sample.
     */
    private int historyIndex = 0;
    /**
     * When set, the next gyro-mode accelerometer sample fills every slot and the average, so
     * averaging restarts from that one sample.
     */
    private boolean resetHistory = false;

    /**
     * Called on the sensor thread: gyro mode passes gyroscope values, a column-major matrix, a
     * quaternion, unit gravity and heading; accel-mag mode passes negated unit acceleration, the
     * raw field and heading.
     */
    public interface SensorCallback {
        void onGyroOrientation(double[] gyro, double[] matrix, double[] quaternion, double[] gravity, float heading);

        void onAccelOrientation(double[] gravity, double[] magnetic, float heading);
    }

    /**
     * One listener serves every registered sensor and tells them apart by type; events arrive on
     * the SensorThread handler given at registration.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // Events before start sets listening, or after stop clears it, are dropped.
            if (!listening) {
                return;
            }

            if (gyroMode) {
                // These stored sensors are set by findSensors whenever gyroMode is true, so they
                // are non-null here.
                if (event.sensor.getType() == gyroscope.getType()) {
                    gyroReady = true;

                    for (int i = 0; i < gyroValues.length; i++) {
                        gyroValues[i] = event.values[i];
                    }
                } else if (event.sensor.getType() == rotationSensor.getType()) {
                    rotationReady = true;

                    for (int i = 0; i < rotationValues.length; i++) {
                        rotationValues[i] = event.values[i];
                    }
                } else if (event.sensor.getType() == accelerometer.getType()) {
                    accelReady = true;

                    if (resetHistory) {
                        resetHistory = false;
                        for (int i = 0; i < smoothingWindow; i++) {
                            for (int j = 0; j < 3; j++) {
                                accelHistory[j][i] = event.values[j];
                            }
                        }

                        for (int j = 0; j < 3; j++) {
                            accelValues[j] = event.values[j];
                        }
                    } else {
                        // moving average over the last smoothingWindow samples
                        for (int j = 0; j < 3; j++) {
                            // Running mean: the oldest sample leaves and the new one enters, so
                            // the mean moves by their difference over the window. With a window of
                            // 5, oldest 9.0 and new 10.0, it rises by 0.2.
                            float avgOld = accelHistory[j][historyIndex];
                            accelValues[j] += (event.values[j] - avgOld) / smoothingWindow;

                            accelHistory[j][historyIndex] = event.values[j];
                        }
                    }

                    // Wraps at the window, e.g. from 4 back to 0 with a window of 5.
                    historyIndex = (historyIndex + 1) % smoothingWindow;
                }

                // From here on, each event from any of the three sensors triggers a callback with
                // the latest values.
                if (gyroReady && rotationReady && accelReady) {
                    final float[] deviceRotation = new float[9];
                    final float[] quaternionFloats = new float[4];
                    final double[] deviceRotationDoubles = new double[9];
                    final double[] quaternionDoubles = new double[4];
                    final double[] accelNorm = new double[3];

                    double norm = 0;
                    for (int i = 0; i < accelValues.length; i++) {
                        norm += accelValues[i] * accelValues[i];
                    }
                    // Scale to unit length: (0, 0, 9.81) gives about 0.102 and so (0, 0, 1). An
                    // all-zero vector makes it infinite and the components NaN.
                    norm = 1d / Math.sqrt(norm);
                    for (int i = 0; i < accelValues.length; i++) {
                        accelNorm[i] = norm * accelValues[i];
                    }

                    // Given three components, these Android helpers derive the scalar part
                    // themselves.
                    SensorManager.getRotationMatrixFromVector(deviceRotation, rotationValues);
                    SensorManager.getQuaternionFromVector(quaternionFloats, rotationValues);

                    for (int i = 0; i < deviceRotation.length; i++) {
                        deviceRotationDoubles[i] = (double) deviceRotation[i];
                    }
                    for (int i = 0; i < quaternionFloats.length; i++) {
                        quaternionDoubles[i] = (double) quaternionFloats[i];
                    }

                    double temp;
                    // transpose rotation matrix to get values in opengl style column-major
                    temp = deviceRotationDoubles[1];
                    deviceRotationDoubles[1] = deviceRotationDoubles[3];
                    deviceRotationDoubles[3] = temp;
                    temp = deviceRotationDoubles[2];
                    deviceRotationDoubles[2] = deviceRotationDoubles[6];
                    deviceRotationDoubles[6] = temp;
                    temp = deviceRotationDoubles[5];
                    deviceRotationDoubles[5] = deviceRotationDoubles[7];
                    deviceRotationDoubles[7] = temp;

                    // Indices 2, 5 and 8 are the bottom row in column-major order; the heading
                    // reads indices 6 and 7, which this leaves alone.
                    if (FeatureFlags.useGravityAxis) {
                        deviceRotationDoubles[2] = accelNorm[0];
                        deviceRotationDoubles[5] = accelNorm[1];
                        deviceRotationDoubles[8] = accelNorm[2];
                    }

                    if (callback != null) {
                        // atan2 yields -180 to 180 degrees, so 360 minus it lies in 180 to 540 and
                        // the modulo maps it into 0 up to 360. With index 6 = 1 and index 7 = 0,
                        // atan2 gives 90 and the heading 270.
                        float heading = (float) (360.0 - Math.toDegrees(Math.atan2(deviceRotationDoubles[6], -deviceRotationDoubles[7]))) % 360.0F;

                        // Changes the shared array in place, so the callback sees the adjusted
                        // component.
                        gyroValues[1] = gyroValues[1] - headingOffset;

                        callback.onGyroOrientation(gyroValues, deviceRotationDoubles, quaternionDoubles, accelNorm, heading);
                    }
                }
            } else if (accelMagMode) {
                // Matched against the Android type constants; samples are kept unsmoothed.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    accelReady = true;
                    for (int i = 0; i < accelValues.length; i++) {
                        accelValues[i] = event.values[i];
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticReady = true;
                    for (int i = 0; i < magneticValues.length; i++) {
                        magneticValues[i] = event.values[i];
                    }
                }

                if (accelReady && magneticReady) {
                    final double[] accelNorm = new double[3];
                    final double[] magneticDouble = new double[3];

                    double norm = 0;
                    for (int i = 0; i < accelValues.length; i++) {
                        norm += accelValues[i] * accelValues[i];
                    }
                    norm = 1d / Math.sqrt(norm);
                    for (int i = 0; i < accelValues.length; i++) {
                        // Negated, unlike gyro mode: a flat device reading (0, 0, 9.81) gives (0,
                        // 0, -1).
                        accelNorm[i] = -norm * accelValues[i];
                    }
                    for (int i = 0; i < magneticValues.length; i++) {
                        magneticDouble[i] = magneticValues[i];
                    }

                    float heading = 0;
                    float[] rotationMatrix = new float[9];
                    float[] rotationIdentity = new float[9];
                    // When getRotationMatrix returns false, no matrix is built and the heading
                    // stays 0.
                    if (SensorManager.getRotationMatrix(rotationMatrix, rotationIdentity, accelValues, magneticValues)) {
                        // This matrix is row-major, so indices 2 and 5 are the entries gyro mode
                        // reads at 6 and 7 after its transpose, giving both modes the same heading
                        // formula.
                        heading = (float) (360.0 - Math.toDegrees(Math.atan2(rotationMatrix[2], -rotationMatrix[5]))) % 360.0F;
                    }

                    if (callback != null) {
                        callback.onAccelOrientation(accelNorm, magneticDouble, heading);
                    }
                }
            }
        }
    };

    /**
     * Constructs an OrientationSensor instance.
     *
     * @param c        The Android context
     * @param callback A listener for Orientation events
     */
    public OrientationSensor(Context c, SensorCallback callback) {
        super();
        this.context = c;
        this.callback = callback;
        if (FeatureFlags.sensorOption) {
            // reduced filtering: a shorter moving average of the accelerometer follows the device faster
            smoothingWindow = REDUCED_SMOOTHING_WINDOW;
            // The field initializer sized the buffer for 30 slots, so it is rebuilt to match.
            accelHistory = new float[3][smoothingWindow];
        }

        // The thread must be started before getLooper, which waits for its looper; sensor events
        // are then delivered to the handler built on it.
        sensorThread = new SensorThread();
        sensorThread.start();
        sensorThread.handler = new Handler(sensorThread.getLooper(), sensorThread);

        findSensors();
    }

    private void findSensors() {
        // With no context or sensor service, both modes stay false.
        if (context == null) {
            return;
        }

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null)
            return;

        boolean typeGyro = false;
        boolean typeGameRotation = false;
        boolean typeRotation = false;
        boolean typeAccel = false;
        boolean typeMagnetic = false;
        // Only notes which types exist; the sensors used are fetched later with getDefaultSensor.
        List<Sensor> sensorlist = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor sensor : sensorlist) {
            int type = sensor.getType();
            switch (type) {
                case Sensor.TYPE_GYROSCOPE:
                    typeGyro = true;
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    typeAccel = true;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    typeMagnetic = true;
                    break;
                case Sensor.TYPE_ROTATION_VECTOR:
                    typeRotation = true;
                    break;
                case Sensor.TYPE_GAME_ROTATION_VECTOR:
                    typeGameRotation = true;
                    break;
                default:
                    break;

            }
        }

        // TYPE_ROTATION_VECTOR is taken over the game variant when both exist.
        if (typeGyro && (typeRotation || typeGameRotation)) {
            // Otherwise sensorDelay stays at its initial 0.
            if (FeatureFlags.getDeviceClass() == 1 || FeatureFlags.prefersGameSensorDelay()) {
                sensorDelay = SensorManager.SENSOR_DELAY_GAME;
            }
            gyroMode = true;
        }

        if (typeAccel && typeMagnetic) {
            accelMagMode = true;
        }

        if (!gyroMode && !accelMagMode) {
            return;
        }

        if (gyroMode) {
            gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (typeRotation) {
                rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            } else {
                rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
            }
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // When both modes apply, the magnetometer is kept ready for the fallback in start.
        if (accelMagMode) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    /**
     * The source of the device rotation for views that follow it: this sensor.
     */
    public OrientationSensor getRotationSource() {
        return this;
    }

    public boolean isGyroMode() {
        return gyroMode;
    }

    private SensorThread sensorThread;

    /**
     * Its handler is assigned by the constructor once the thread has started.
     */
    public class SensorThread extends HandlerThread implements Handler.Callback {
        Handler handler;

        private SensorThread() {
            super("SensorDataThread", Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Returning false handles nothing here and leaves each message to the Handler's own
            // handling.
            return false;
        }
    }

    /**
     * Leaves sensorThread null, so start must not run afterwards; any exception, such as from a
     * second call, is swallowed.
     */
    public void stopThread() {
        try {
            sensorThread.interrupt();
            sensorThread.quitSafely();
            sensorThread = null;
        } catch (Exception e) {
        }
    }

    /**
     * A second call while registered does nothing.
     */
    public void start() {
        if (registered)
            return;

        if (gyroMode) {
            boolean result1 = sensorManager.registerListener(sensorListener, gyroscope, sensorDelay, sensorThread.handler);
            boolean result2 = sensorManager.registerListener(sensorListener, rotationSensor, sensorDelay, sensorThread.handler);
            boolean result3 = sensorManager.registerListener(sensorListener, accelerometer, sensorDelay, sensorThread.handler);
            // On any failure the successful registrations are undone, gyro mode is cleared and
            // start recurses to try accel-mag mode.
            if (!result1 || !result2 || !result3) {
                if (result1)
                    sensorManager.unregisterListener(sensorListener, gyroscope);
                if (result2)
                    sensorManager.unregisterListener(sensorListener, rotationSensor);
                if (result3)
                    sensorManager.unregisterListener(sensorListener, accelerometer);
                gyroMode = false;
                start();
                return;
            }

            listening = true;
        } else if (accelMagMode) {
            resetHistory = true;

            boolean result1 = sensorManager.registerListener(sensorListener, accelerometer, sensorDelay, sensorThread.handler);
            boolean result2 = sensorManager.registerListener(sensorListener, magnetometer, sensorDelay, sensorThread.handler);
            // On failure accel-mag mode is cleared and registered stays false.
            if (!result1 || !result2) {
                if (result1)
                    sensorManager.unregisterListener(sensorListener, accelerometer);
                if (result2)
                    sensorManager.unregisterListener(sensorListener, magnetometer);
                accelMagMode = false;
                return;
            }

            listening = true;
        }

        registered = true;
    }

    /**
     * Unregisters listeners.
     */
    public void stop() {
        if (!registered)
            return;

        // Cleared before unregistering, so events already queued on the sensor thread are ignored.
        listening = false;

        if (gyroMode) {
            sensorManager.unregisterListener(sensorListener, gyroscope);
            sensorManager.unregisterListener(sensorListener, rotationSensor);
            sensorManager.unregisterListener(sensorListener, accelerometer);
        } else if (accelMagMode) {
            sensorManager.unregisterListener(sensorListener, accelerometer);
            sensorManager.unregisterListener(sensorListener, magnetometer);
        }

        registered = false;
        // Gyro mode then waits for fresh gyroscope and rotation samples after the next start;
        // accelReady and magneticReady keep their values.
        gyroReady = false;
        rotationReady = false;
    }
}
