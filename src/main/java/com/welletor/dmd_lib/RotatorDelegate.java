package com.welletor.dmd_lib;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public interface RotatorDelegate
{
    void startScan();

    void stopScan();

    void connect(BluetoothDevice device);

    void subscribe(UUID c);

    void unsubscribe(UUID c);

    RotatorController getSession();
}
