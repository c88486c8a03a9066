package app.urine;

import android.bluetooth.BluetoothDevice;

import c.d.a.h0;
import c.d.a.m0.e_2;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unwraps a BLE scan result into its platform BluetoothDevice, so BLE hits go through the same
 * filter and mapper as classic devices.
 */
final class RxBleToBluetoothDevice implements Function {
   public static final RxBleToBluetoothDevice INSTANCE = new RxBleToBluetoothDevice();

   @Override
   public Object apply(Object scanResult) {
      return toBluetoothDevice((e_2) scanResult);
   }

   public final BluetoothDevice toBluetoothDevice(e_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      h0 bleDevice = it.a();
      Intrinsics.checkExpressionValueIsNotNull(bleDevice, "it.bleDevice");
      return bleDevice.a();
   }

   RxBleToBluetoothDevice() {
   }
}
