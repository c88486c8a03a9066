package app.storage.gateway;

import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.LiveData;

import app.bluetooth.BluetoothService;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.repository.BtDeviceRepository;

import c.d.a.g0;

import domain.models.entities.BtDevice;

import h.a.a_2;
import h.a.k_2;
import h.a.r;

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
    public k_2<g0> connect(final BtDevice btDevice) {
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
    public k_2<String> getDeviceName() {
        return manager.observeStatus();
    }

    @Override
    public void startDiscovery() {
        manager.disconnect();
    }

    @Override
    public r<BtDevice> observeDevices() {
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
    public a_2 clearDevices() {
        return repository.clearDevices();
    }

    @Override
    public a_2 addDevice(BtDevice btDevice) {
        j_2.b(btDevice, "device");
        // The devices table uses mac_addr as its primary key, so saving is keyed by address.
        return repository.saveDevice(btDevice);
    }

    @Override
    public a_2 removeDevice(BtDevice btDevice) {
        j_2.b(btDevice, "device");
        return repository.deleteDevice(btDevice);
    }

    @Override
    public r<BluetoothSocket> openSocket(BtDevice device) {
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
