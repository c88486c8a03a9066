/*
 * Implements the Bluetooth gateway by forwarding every call to one of two collaborators fixed in
 * the constructor. Stored-device operations go to the BtDeviceRepository, and radio work goes to
 * the BluetoothService, which receives only the MAC address taken from the BtDevice passed in. The
 * class keeps no other state. Methods that take a device reject null through Kotlin's Intrinsics
 * check, which throws before either collaborator is called.
 */
package app.storage.gateway;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;

import app.bluetooth.BluetoothService;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.repository.BtDeviceRepository;
import com.polidea.rxandroidble2.RxBleConnection;

import domain.models.entities.BtDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceGatewayImpl implements BluetoothDeviceGateway {

    /**
     * Serves observeDevices, getDevices, clearDevices, addDevice and removeDevice.
     */
    private final BtDeviceRepository repository;

    /**
     * Serves the radio-side calls; connect and openSocket give it nothing but the device's MAC
     * address.
     */
    private final BluetoothService manager;

    @Override
    public Observable<RxBleConnection> connect(final BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        // The BLE connection stream is looked up by address alone, so no other BtDevice field
        // influences which device is reached.
        return manager.readData(btDevice.getMacAddr());
    }


    @Override
    public boolean isBluetoothEnabled() {
        return manager.isEnabled();
    }

    @Override
    public Observable<String> getDeviceName() {
        return manager.observeStatus();
    }

    @Override
    public void startDiscovery() {
        manager.disconnect();
    }

    @Override
    public Single<BtDevice> observeDevices() {
        return repository.observeDevices();
    }

    @Override
    public boolean isDiscovering() {
        return manager.isConnected();
    }

    @Override
    public LiveData<List<BtDevice>> getDevices() {
        return repository.getDevices();
    }

    @Override
    public Completable clearDevices() {
        return repository.clearDevices();
    }

    @Override
    public Completable addDevice(BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        return repository.saveDevice(btDevice);
    }

    @Override
    public Completable removeDevice(BtDevice btDevice) {
        Intrinsics.checkParameterIsNotNull(btDevice, "device");
        return repository.deleteDevice(btDevice);
    }

    @Override
    public Single<BluetoothSocket> openSocket(BtDevice device) {
        Intrinsics.checkParameterIsNotNull(device, "device");
        // The socket is opened by MAC address, just as in connect, and the service's Single is
        // returned unchanged.
        return manager.connectSocket(device.getMacAddr());
    }

    /**
     * A null collaborator throws here, so no method needs to null-check the two fields later.
     */
    public BluetoothDeviceGatewayImpl(final BtDeviceRepository bluetoothDeviceRepository, final BluetoothService bluetoothDeviceManager) {
        Intrinsics.checkParameterIsNotNull(bluetoothDeviceRepository, "bluetoothDeviceRepository");
        Intrinsics.checkParameterIsNotNull(bluetoothDeviceManager, "bluetoothDeviceManager");
        this.repository = bluetoothDeviceRepository;
        this.manager = bluetoothDeviceManager;
    }

}
