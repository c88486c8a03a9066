/*
 * Unwraps a BLE ScanResult to the plain BluetoothDevice behind it. BLE scan hits can then be
 * merged in getPairedDevices with bonded and discovered devices and go through the same filter and
 * mapper.
 */
package app.urine;

import android.bluetooth.BluetoothDevice;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RxBleToBluetoothDevice implements Function {
   public static final RxBleToBluetoothDevice INSTANCE = new RxBleToBluetoothDevice();

   @Override
   public Object apply(Object scanResult) {
      return toBluetoothDevice((ScanResult) scanResult);
   }

   public final BluetoothDevice toBluetoothDevice(ScanResult it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      RxBleDevice bleDevice = it.getBleDevice();
      Intrinsics.checkExpressionValueIsNotNull(bleDevice, "it.bleDevice");
      return bleDevice.getBluetoothDevice();
   }

   RxBleToBluetoothDevice() {
   }
}
