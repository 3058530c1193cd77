/*
 * Stand-in for the VRkit rotator, the Bluetooth LE motor that turns the phone (the device itself
 * cannot be had here). It lives on Robolectric's Bluetooth shadows: it advertises the rotator's
 * service to the phone's LE scanner, accepts the GATT connection the app opens to it, offers the
 * rotator's service with its one command characteristic, and answers the commands written to it
 * as the rotator does, by notifications on that characteristic:
 *   [0x01, direction, seconds per full turn, tenths of a degree (uint16 LE)]  turn: "started"
 *        (0x81) at once, "finished" (0x82) after the time the speed gives for that angle
 *   [0x02]                                                                    stop: the turn ends
 *        where it is, without a notification
 * Notifications go out only after the phone has switched them on in the characteristic's client
 * configuration descriptor. Its time is the main looper's clock: a turn of a degrees at s seconds
 * per turn finishes s * 1000 * a / 360 ms after it began, so a test idles the main looper for it.
 *
 * Public API (shared by the tests and the app's start):
 *   setUp(context)     a rotator in reach, switched off (call after PhoneHost.setUp)
 *   switchOn()         it starts advertising: running scans and later ones find it
 *   dropLink()         the link breaks (out of reach a moment): the phone sees a disconnection;
 *                      the rotator stays on and takes a new connection
 *   jam(boolean)       the motor is blocked (true): a turn starts but does not finish
 *   isLinked()         a phone is connected
 *   turns()            the angles, in degrees, of the turns finished so far
 */
package com.welletor.host;

import static org.robolectric.Shadows.shadowOf;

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
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class RotatorHost
{
    public static final String ADDRESS = "C8:FD:19:52:A0:17";
    public static final String NAME = "VRkit Rotator";

    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID COMMAND = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte ROTATE = 0x01;
    private static final byte STOP = 0x02;
    private static final byte STARTED = (byte) 0x81;
    private static final byte FINISHED = (byte) 0x82;
    private static final int RSSI = -52;

    private static Context context;
    private static Handler handler;
    private static BluetoothDevice device;
    private static ScanResult advertisement;
    private static Link link;
    private static Runnable turn;
    private static boolean jammed;
    private static final List<Float> turns = new ArrayList<Float>();

    /** One GATT connection from the phone: its client, the rotator's side of it. */
    private static final class Link
    {
        final BluetoothGatt gatt;
        final BluetoothGattCallback phone;
        final BluetoothGattCharacteristic command;
        boolean notifying;

        Link(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic command)
        {
            this.gatt = gatt;
            this.phone = phone;
            this.command = command;
        }
    }

    private RotatorHost() {}

    public static synchronized void setUp(Context ctx)
    {
        context = ctx.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        advertisement = null;
        link = null;
        turn = null;
        jammed = false;
        turns.clear();
        device = adapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(RotatorHost::accept);
    }

    private static BluetoothAdapter adapter()
    {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Starts advertising: flags, the rotator's 16-bit service UUID and its name.
     */
    public static void switchOn()
    {
        ScanResult result;
        synchronized (RotatorHost.class) {
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            record.write(2);
            record.write(0x01);
            record.write(0x06);
            long uuid16 = SERVICE.getMostSignificantBits() >>> 32;
            record.write(3);
            record.write(0x03);
            record.write((int) (uuid16 & 0xFF));
            record.write((int) ((uuid16 >> 8) & 0xFF));
            byte[] name = NAME.getBytes(StandardCharsets.UTF_8);
            record.write(name.length + 1);
            record.write(0x09);
            record.write(name, 0, name.length);
            result = new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), RSSI,
                SystemClock.elapsedRealtimeNanos());
            advertisement = result;
        }
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        ShadowBluetoothLeScanner shadow = shadowOf(scanner);
        shadow.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<ShadowBluetoothLeScanner.ScanParams>(shadow.getActiveScans())) {
            if (scan.scanCallback() != null && matches(scan.scanFilters(), result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result)
    {
        if (filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The phone opened a GATT client to the rotator: while the rotator is on, it offers its
     * service and reports the connection made.
     */
    private static void accept(final BluetoothGatt gatt)
    {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        synchronized (RotatorHost.class) {
            if (advertisement == null) {
                return;
            }
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
            command.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(command);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(command);
            final Link l = new Link(gatt, shadow.getGattCallback(), command);
            shadow.setGattCallback(new Relay(l));
            link = l;
        }
        handler.post(() -> {
            synchronized (RotatorHost.class) {
                if (link == null || link.gatt != gatt) {
                    return;
                }
            }
            shadow.notifyConnection(ADDRESS);
        });
    }

    /**
     * The rotator's end of a link: it sees what the phone writes and passes every event on to the
     * phone's own callback.
     */
    private static final class Relay extends BluetoothGattCallback
    {
        private final Link link;

        Relay(Link link)
        {
            this.link = link;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                unlink(link);
            }
            link.phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            link.phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            if (CLIENT_CONFIG.equals(descriptor.getUuid())
                && descriptor.getCharacteristic() == link.command) {
                synchronized (RotatorHost.class) {
                    link.notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
            }
            link.phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            if (characteristic == link.command) {
                command(link, characteristic.getValue());
            }
            link.phone.onCharacteristicWrite(gatt, characteristic, status);
        }
    }

    /** Runs a command the phone wrote. */
    private static synchronized void command(final Link l, byte[] value)
    {
        if (link != l || value == null || value.length == 0) {
            return;
        }
        if (value[0] == STOP) {
            stopTurn();
        } else if (value[0] == ROTATE && value.length >= 5) {
            stopTurn();
            int seconds = value[2] & 0xFF;
            final int tenths = (value[3] & 0xFF) | ((value[4] & 0xFF) << 8);
            long millis = seconds * 1000L * tenths / 3600L;
            handler.post(() -> notifyPhone(l, STARTED));
            if (!jammed) {
                turn = new Runnable() {
                    @Override
                    public void run()
                    {
                        synchronized (RotatorHost.class) {
                            if (turn != this) {
                                return;
                            }
                            turn = null;
                            turns.add(tenths / 10.0F);
                        }
                        notifyPhone(l, FINISHED);
                    }
                };
                handler.postDelayed(turn, millis);
            }
        }
    }

    private static void stopTurn()
    {
        if (turn != null) {
            handler.removeCallbacks(turn);
            turn = null;
        }
    }

    /** Sends an event to the phone, when it is still linked and listens. */
    private static void notifyPhone(Link l, byte event)
    {
        synchronized (RotatorHost.class) {
            if (link != l || !l.notifying) {
                return;
            }
        }
        byte[] value = { event };
        l.command.setValue(value);
        l.phone.onCharacteristicChanged(l.gatt, l.command, value);
    }

    private static synchronized void unlink(Link l)
    {
        if (link == l) {
            link = null;
            stopTurn();
        }
    }

    public static void dropLink()
    {
        Link l;
        synchronized (RotatorHost.class) {
            l = link;
        }
        if (l != null) {
            shadowOf(l.gatt).notifyDisconnection(ADDRESS);
            unlink(l);
        }
    }

    public static synchronized void jam(boolean blocked)
    {
        jammed = blocked;
    }

    public static synchronized boolean isLinked()
    {
        return link != null && shadowOf(link.gatt).isConnected();
    }

    public static synchronized List<Float> turns()
    {
        return new ArrayList<Float>(turns);
    }
}
