package com.welletor.dmd_lib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.welletor.dmd_lib.rotator.RotationSpeed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * The engine's Bluetooth LE link to the VRkit rotator, the motor that turns the phone.
 *
 * startScan looks for a device advertising ROTATOR_SERVICE and reports it (onDeviceFound);
 * connect opens GATT, finds the service, subscribes to the rotator's notifications and reports
 * onConnected. scheduleRotation queues a turn; turns run one at a time, each reported by
 * onRotationStarted(id) and onRotationFinished(id) with the UUID it was scheduled with. A lost
 * link reports onDisconnected. With the rotator-timeout option (FeatureFlags.rotatorOption) a turn
 * that has not finished in time is given up: the rotator is told to stop and the turn is reported
 * finished. All delegate calls arrive on the main thread and are skipped while no delegate is set.
 *
 * The protocol: one characteristic, COMMAND, that the phone writes and the rotator notifies on.
 * <pre>
 *   phone → rotator  CMD_ROTATE  [0x01, direction (1 = clockwise, 0 = counter-clockwise),
 *                                 seconds per full turn, angle in tenths of a degree (uint16 LE)]
 *                    CMD_STOP    [0x02]
 *   rotator → phone  EVT_STARTED  [0x81]  the turn began
 *                    EVT_FINISHED [0x82]  the turn ended
 * </pre>
 */
@SuppressWarnings("deprecation")
public class VRkitRotatorManager
{
    /** The rotator's GATT service, advertised while it waits for a phone. */
    public static final UUID ROTATOR_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /** The one command/event characteristic (write, notify). */
    public static final UUID COMMAND = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** The standard Client Characteristic Configuration descriptor (notifications on/off). */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final byte CMD_ROTATE = 0x01;
    public static final byte CMD_STOP = 0x02;
    public static final byte EVT_STARTED = (byte) 0x81;
    public static final byte EVT_FINISHED = (byte) 0x82;

    /** A turn is given up when it takes longer than twice its time plus this margin. */
    public static final long TIMEOUT_MARGIN_MS = 2000L;

    /** The controller the rotator currently serves. */
    static RotatorController currentController;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Queue<Turn> turns = new LinkedList<Turn>();
    private RotatorDelegate delegate;
    private RotationSpeed speed = RotationSpeed.VRkitSpeed20s;
    private Context context;
    private BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;
    private boolean scanning;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic command;
    private boolean connecting;
    private boolean connected;
    private Turn currentTurn;

    private static final class Turn
    {
        final boolean clockwise;
        final RotationSpeed speed;
        final float angle;
        final UUID id;
        boolean started;

        Turn(boolean clockwise, RotationSpeed speed, float angle, UUID id)
        {
            this.clockwise = clockwise;
            this.speed = speed;
            this.angle = angle;
            this.id = id;
        }
    }

    public VRkitRotatorManager() {}

    public void setSpeed(RotationSpeed speed)
    {
        this.speed = speed;
    }

    public void initAdapter(Context context)
    {
        if (context != null) {
            this.context = context.getApplicationContext();
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        }
    }

    public void setDelegate(RotatorDelegate delegate)
    {
        synchronized (this) {
            this.delegate = delegate;
        }
    }

    static int secondsPerTurn(RotationSpeed speed)
    {
        switch (speed) {
        case VRkitSpeed10s:
            return 10;
        case VRkitSpeed40s:
            return 40;
        case VRkitSpeed60s:
            return 60;
        default:
            return 20;
        }
    }

    // ---- scan -----------------------------------------------------------------------------------

    /**
     * Scans for the rotator; the first one found is reported and the scan ends.
     */
    public synchronized void startScan()
    {
        if (scanning || adapter == null || !adapter.isEnabled()) {
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(ROTATOR_SERVICE)).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanning = true;
        scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
    }

    private synchronized void stopScan()
    {
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            synchronized (VRkitRotatorManager.this) {
                if (!scanning) {
                    return;
                }
            }
            stopScan();
            final BluetoothDevice device = result.getDevice();
            post(new DelegateCall() {
                @Override
                public void run(RotatorDelegate d) {
                    d.onDeviceFound(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode)
        {
            synchronized (VRkitRotatorManager.this) {
                scanning = false;
            }
        }
    };

    // ---- link -----------------------------------------------------------------------------------

    /**
     * Opens the GATT link to the rotator (the context may be null: the one from initAdapter is used).
     */
    public synchronized void connect(BluetoothDevice device, Context context)
    {
        if (device == null || connected || connecting) {
            return;
        }
        Context ctx = context != null ? context : this.context;
        if (ctx == null) {
            return;
        }
        stopScan();
        closeGatt();
        connecting = true;
        gatt = device.connectGatt(ctx, false, gattCallback);
        if (gatt == null) {
            connecting = false;
        }
    }

    public synchronized boolean isConnected()
    {
        return connected;
    }

    /**
     * Something is running that stopRotation/disconnect end: a scan, a link or a link being made.
     */
    public synchronized boolean isActive()
    {
        return scanning || connecting || connected;
    }

    /**
     * Stops the running turn and drops the scheduled ones.
     */
    public synchronized void stopRotation()
    {
        dropTurns();
        if (connected) {
            write(new byte[] { CMD_STOP });
        }
    }

    /**
     * Ends the scan and the link; a link that was up is reported lost.
     */
    public void disconnect()
    {
        boolean wasConnected;
        synchronized (this) {
            stopScan();
            wasConnected = connected;
            dropTurns();
            // the link is let go before it is cut, so the callback of the cut (synchronous on some
            // stacks) finds it gone and does not report it a second time
            BluetoothGatt link = gatt;
            gatt = null;
            if (link != null) {
                link.disconnect();
                link.close();
            }
            closeGatt();
        }
        if (wasConnected) {
            reportDisconnected();
        }
    }

    private void dropTurns()
    {
        turns.clear();
        currentTurn = null;
        mainHandler.removeCallbacks(timeoutTask);
    }

    private void reportDisconnected()
    {
        post(new DelegateCall() {
            @Override
            public void run(RotatorDelegate d) {
                d.onDisconnected();
            }
        });
    }

    private void closeGatt()
    {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        command = null;
        connected = false;
        connecting = false;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState)
        {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
                return;
            }
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            boolean wasConnected;
            synchronized (VRkitRotatorManager.this) {
                if (g != gatt) {
                    return;
                }
                wasConnected = connected;
                dropTurns();
                closeGatt();
            }
            if (wasConnected) {
                reportDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status)
        {
            BluetoothGattService service = g.getService(ROTATOR_SERVICE);
            BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(COMMAND) : null;
            if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                g.disconnect();
                return;
            }
            synchronized (VRkitRotatorManager.this) {
                command = characteristic;
            }
            g.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(config);
            } else {
                linkReady();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status)
        {
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                linkReady();
            }
        }

        /** Android 13 and later hand the value over. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value)
        {
            if (COMMAND.equals(characteristic.getUuid()) && value != null && value.length > 0) {
                onEvent(value[0]);
            }
        }

        /** Before Android 13 the value is on the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic)
        {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }
    };

    private void linkReady()
    {
        synchronized (this) {
            connecting = false;
            connected = true;
            startNextTurn();
        }
        post(new DelegateCall() {
            @Override
            public void run(RotatorDelegate d) {
                d.onConnected();
            }
        });
    }

    private void write(byte[] value)
    {
        if (gatt != null && command != null) {
            command.setValue(value);
            gatt.writeCharacteristic(command);
        }
    }

    // ---- turns ----------------------------------------------------------------------------------

    /**
     * Queues a turn of angleDeg degrees at the given speed (clockwise when the flag is true).
     */
    public synchronized void scheduleRotation(boolean clockwise, RotationSpeed turnSpeed, float angleDeg, UUID id)
    {
        turns.add(new Turn(clockwise, turnSpeed != null ? turnSpeed : speed, angleDeg, id));
        startNextTurn();
    }

    /** Sends the next queued turn when the link is up and no turn runs. Holds the lock. */
    private void startNextTurn()
    {
        if (!connected || currentTurn != null || turns.isEmpty()) {
            return;
        }
        currentTurn = turns.poll();
        int tenths = Math.round(Math.abs(currentTurn.angle) * 10.0F);
        write(new byte[] { CMD_ROTATE, (byte) (currentTurn.clockwise ? 1 : 0), (byte) secondsPerTurn(currentTurn.speed),
            (byte) (tenths & 0xFF), (byte) ((tenths >> 8) & 0xFF) });
        if (FeatureFlags.rotatorOption) {
            long expected = (long) (secondsPerTurn(currentTurn.speed) * 1000L * Math.abs(currentTurn.angle) / 360.0F);
            mainHandler.postDelayed(timeoutTask, 2 * expected + TIMEOUT_MARGIN_MS);
        }
    }

    private void onEvent(byte event)
    {
        final Turn turn;
        synchronized (this) {
            turn = currentTurn;
            if (turn == null) {
                return;
            }
            if (event == EVT_STARTED) {
                if (turn.started) {
                    return;
                }
                turn.started = true;
            } else if (event == EVT_FINISHED) {
                currentTurn = null;
                mainHandler.removeCallbacks(timeoutTask);
            } else {
                return;
            }
        }
        if (event == EVT_STARTED) {
            post(new DelegateCall() {
                @Override
                public void run(RotatorDelegate d) {
                    d.onRotationStarted(turn.id);
                }
            });
        } else {
            finished(turn);
        }
    }

    /** Reports a turn finished and starts the next one. */
    private void finished(final Turn turn)
    {
        post(new DelegateCall() {
            @Override
            public void run(RotatorDelegate d) {
                d.onRotationFinished(turn.id);
            }
        });
        synchronized (this) {
            startNextTurn();
        }
    }

    /** The rotator-timeout option: the running turn took too long and is given up. */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Turn turn;
            synchronized (VRkitRotatorManager.this) {
                turn = currentTurn;
                if (turn == null) {
                    return;
                }
                currentTurn = null;
                write(new byte[] { CMD_STOP });
            }
            finished(turn);
        }
    };

    // ---- delegate -------------------------------------------------------------------------------

    private interface DelegateCall
    {
        void run(RotatorDelegate delegate);
    }

    /** Runs the call on the main thread with the delegate set then, if any. */
    private void post(final DelegateCall call)
    {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RotatorDelegate d;
                synchronized (VRkitRotatorManager.this) {
                    d = delegate;
                }
                if (d != null) {
                    call.run(d);
                }
            }
        });
    }
}
