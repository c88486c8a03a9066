/*
 * Declares device persistence: a LiveData list the UI can observe, a Single for a one-off device
 * read, and Completable writes that take a BtDevice.
 */
package app.storage.repository;

import androidx.lifecycle.LiveData;

import domain.models.entities.BtDevice;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BtDeviceRepository {

    Single<BtDevice> observeDevices();
    LiveData<List<BtDevice>> getDevices();
    Completable saveDevice(BtDevice btDevice);
    Completable deleteDevice(BtDevice btDevice);
    Completable clearDevices();

}
