/*
 * Declares the Bluetooth operations the app uses: reading over a BLE connection, opening a socket
 * by address, reporting status and listing paired devices.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;
import com.polidea.rxandroidble2.RxBleConnection;

import domain.models.entities.BtDevice;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Set;

public interface BluetoothService {
	Observable<RxBleConnection> readData(String address);

	boolean isEnabled();

	Observable<String> observeStatus();

	Single<BluetoothSocket> connectSocket(String address);

	void disconnect();

	boolean isConnected();

	Observable<Set<BtDevice>> getPairedDevices();
}
