/*
 * Turns an Android BluetoothDevice into a BtDevice when AnalyzerMatcher recognizes it;
 * getPairedDevices applies it after SupportedDeviceFilter.
 */
package app.urine;

import android.bluetooth.BluetoothDevice;

import devices.AnalyzerMatcher;

import domain.models.entities.BtDevice;
import domain.models.values.Analyzer;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class BtDeviceMapper implements Function {
   public static final BtDeviceMapper INSTANCE = new BtDeviceMapper();

   @Override
   public Object apply(Object device) {
      return toBtDevice((BluetoothDevice) device);
   }

   /**
    * The address must be non-null and the name may be null, and the last BtDevice argument starts
    * as false; a device with no matching analyzer yields null.
    */
   public final BtDevice toBtDevice(BluetoothDevice device) {
      Intrinsics.checkParameterIsNotNull(device, "device");
      Analyzer analyzer = AnalyzerMatcher.analyzerOf(device);
      BtDevice btDevice;
      if (analyzer != null) {
         String address = device.getAddress();
         Intrinsics.checkExpressionValueIsNotNull(address, "device.address");
         String name = device.getName();
         btDevice = new BtDevice(address, name, analyzer, false);
      } else {
         btDevice = null;
      }

      return btDevice;
   }

   BtDeviceMapper() {
   }
}
