/*
 * Declares the Bluetooth operations the domain layer relies on: adapter state, discovery, opening
 * a classic socket or a BLE connection to a BtDevice, and reactive storage of known devices,
 * exposed both as an observable LiveData list and as Rx Single and Completable operations.
 */
package app.domain.gateway;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;
import com.polidea.rxandroidble2.RxBleConnection;

import domain.models.entities.BtDevice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import io.reactivex.Completable;

/**
 * Gives access to the stored Bluetooth devices and to the Bluetooth device manager.
 */
public interface BluetoothDeviceGateway {

    boolean isBluetoothEnabled();
    Single<BluetoothSocket> openSocket(BtDevice btDevice);
    Observable<String> getDeviceName();
    void startDiscovery();
    boolean isDiscovering();
    /**
     * A Single delivers one BtDevice per subscription rather than a stream of devices.
     */
    Single<BtDevice> observeDevices();
    LiveData<List<BtDevice>> getDevices();
    Completable clearDevices();
    Completable addDevice(BtDevice btDevice);
    Completable removeDevice(BtDevice btDevice);
    Observable<RxBleConnection> connect(BtDevice btDevice);

}
