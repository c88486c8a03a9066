package app.domain.gateway;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;

import c.d.a.g0;

import domain.models.entities.BtDevice;

import h.a.k_2;
import h.a.r;

import java.util.List;

/**
 * Gives access to the stored Bluetooth devices and to the Bluetooth device manager.
 */
public interface BluetoothDeviceGateway {

    boolean isBluetoothEnabled();
    /**
     * In BluetoothDeviceGatewayImpl both openSocket and connect use only the device's MAC address.
     */
    r<BluetoothSocket> openSocket(BtDevice btDevice);
    h.a.k_2<String> getDeviceName();
    void startDiscovery();
    boolean isDiscovering();
    r<BtDevice> observeDevices();
    LiveData<List<BtDevice>> getDevices();
    h.a.a_2 clearDevices();
    /**
     * Devices are keyed by MAC address, so two devices with the same address share one row.
     */
    h.a.a_2 addDevice(BtDevice btDevice);
    h.a.a_2 removeDevice(BtDevice btDevice);
    h.a.k_2<g0> connect(BtDevice btDevice);

}
