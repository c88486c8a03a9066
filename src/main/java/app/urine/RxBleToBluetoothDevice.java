package app.urine;

import android.bluetooth.BluetoothDevice;

import c.d.a.h0;
import c.d.a.m0.e_2;

import h.a.a0.g_2;

import i.t.d.j_2;

/**
 * Unwraps a BLE scan result into its platform BluetoothDevice, so BLE hits go through the same
 * filter and mapper as classic devices.
 */
final class RxBleToBluetoothDevice implements g_2 {
   public static final RxBleToBluetoothDevice INSTANCE = new RxBleToBluetoothDevice();

   @Override
   public Object a(Object scanResult) {
      return toBluetoothDevice((e_2) scanResult);
   }

   public final BluetoothDevice toBluetoothDevice(e_2 it) {
      j_2.b(it, "it");
      h0 bleDevice = it.a();
      j_2.a(bleDevice, "it.bleDevice");
      return bleDevice.a();
   }

   RxBleToBluetoothDevice() {
   }
}
