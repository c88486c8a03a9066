/*
 * Keeps only the devices AnalyzerMatcher reports as supported; getPairedDevices applies it to the
 * merged stream before BtDeviceMapper.
 */
package app.urine;

import android.bluetooth.BluetoothDevice;

import devices.AnalyzerMatcher;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class SupportedDeviceFilter implements Predicate<BluetoothDevice> {
   public static final SupportedDeviceFilter INSTANCE = new SupportedDeviceFilter();

   @Override
   public final boolean test(BluetoothDevice it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return AnalyzerMatcher.isSupported(it);
   }

   SupportedDeviceFilter() {
   }
}
