/*
 * Receives rotator connection changes, found Bluetooth devices, and the start and end of each
 * UUID-tagged rotation, and supplies a controller.
 */
package com.welletor.dmd_lib;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface RotatorDelegate
{
    void onConnected();

    void onDisconnected();

    void onDeviceFound(BluetoothDevice device);

    void onRotationStarted(UUID rotationId);

    void onRotationFinished(UUID rotationId);

    RotatorController getController();
}
