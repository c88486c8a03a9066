package app.storage.repository;

import androidx.lifecycle.LiveData;

import domain.models.entities.BtDevice;

import h.a.a_2;
import h.a.r;

import java.util.List;

/**
 * Stored Bluetooth devices; the devices table uses mac_addr as its primary key, so rows are keyed
 * by address.
 */
public interface BtDeviceRepository {

    r<BtDevice> observeDevices();
    LiveData<List<BtDevice>> getDevices();
    a_2 saveDevice(BtDevice btDevice);
    a_2 deleteDevice(BtDevice btDevice);
    a_2 clearDevices();

}
