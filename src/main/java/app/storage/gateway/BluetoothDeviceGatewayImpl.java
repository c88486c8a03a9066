package app.storage.gateway;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;

import app.bluetooth.BluetoothService;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.repository.BtDeviceRepository;

import c.d.a.g0;

import domain.models.entities.BtDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import i.t.d.j_2;

import java.util.List;

/**
 * Storage calls go to BtDeviceRepository and device calls go to BluetoothService. It holds no
 * other state.
 */
public final class BluetoothDeviceGatewayImpl implements BluetoothDeviceGateway {

    private final BtDeviceRepository repository;

    private final BluetoothService manager;

    @Override
    public Observable<g0> connect(final BtDevice btDevice) {
        j_2.b(btDevice, "device");
        // Only the MAC address is passed on. The name, type and default flag play no part in
        // connecting.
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
        j_2.b(btDevice, "device");
        // The devices table uses mac_addr as its primary key, so saving is keyed by address.
        return repository.saveDevice(btDevice);
    }

    @Override
    public Completable removeDevice(BtDevice btDevice) {
        j_2.b(btDevice, "device");
        return repository.deleteDevice(btDevice);
    }

    @Override
    public Single<BluetoothSocket> openSocket(BtDevice device) {
        j_2.b(device, "device");
        // Uses the MAC address alone, as connect does.
        return manager.connectSocket(device.getMacAddr());
    }

    /**
     * Both collaborators are fixed for the object's lifetime.
     */
    public BluetoothDeviceGatewayImpl(final BtDeviceRepository bluetoothDeviceRepository, final BluetoothService bluetoothDeviceManager) {
        j_2.b(bluetoothDeviceRepository, "bluetoothDeviceRepository");
        j_2.b(bluetoothDeviceManager, "bluetoothDeviceManager");
        this.repository = bluetoothDeviceRepository;
        this.manager = bluetoothDeviceManager;
    }

}
