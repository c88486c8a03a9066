package app.urine;

import android.bluetooth.BluetoothDevice;

import devices.AnalyzerMatcher;

import h.a.a0.h_2;

import i.t.d.j_2;

/**
 * Keeps only devices that AnalyzerMatcher reports as supported, before they are mapped to
 * BtDevice.
 */
final class SupportedDeviceFilter implements h_2<BluetoothDevice> {
   public static final SupportedDeviceFilter INSTANCE = new SupportedDeviceFilter();

   @Override
   public final boolean a(BluetoothDevice it) {
      j_2.b(it, "it");
      return AnalyzerMatcher.isSupported(it);
   }

   SupportedDeviceFilter() {
   }
}
