package app.bluetooth;

import android.bluetooth.BluetoothSocket;

import c.d.a.g0;

import domain.models.entities.BtDevice;

import h.a.k_2;
import h.a.r;

import java.util.Set;

/**
 * Connection to a paired device chosen by its Bluetooth address, with status and data streams.
 */
public interface BluetoothService {
	k_2<g0> readData(String address);

	boolean isEnabled();

	k_2<String> observeStatus();

	r<BluetoothSocket> connectSocket(String address);

	void disconnect();

	boolean isConnected();

	k_2<Set<BtDevice>> getPairedDevices();
}
