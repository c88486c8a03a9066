package app.urine;

import android.bluetooth.BluetoothDevice;

import devices.AnalyzerMatcher;

import i.t.d.j_2;
import io.reactivex.functions.Predicate;

/**
 * Keeps only devices that AnalyzerMatcher reports as supported, before they are mapped to
 * BtDevice.
 */
final class SupportedDeviceFilter implements Predicate<BluetoothDevice> {
   public static final SupportedDeviceFilter INSTANCE = new SupportedDeviceFilter();

   @Override
   public final boolean test(BluetoothDevice it) {
      j_2.b(it, "it");
      return AnalyzerMatcher.isSupported(it);
   }

   SupportedDeviceFilter() {
   }
}
