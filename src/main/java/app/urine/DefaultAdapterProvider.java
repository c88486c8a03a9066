package app.urine;

import android.bluetooth.BluetoothAdapter;

import i.t.d.k_2;

/**
 * Lazy source for the adapter, which is null on hardware without Bluetooth.
 */
final class DefaultAdapterProvider extends k_2 implements i.t.c.a_2<BluetoothAdapter> {
   public static final DefaultAdapterProvider INSTANCE = new DefaultAdapterProvider();

   @Override
   public final BluetoothAdapter a() {
      return BluetoothAdapter.getDefaultAdapter();
   }

   DefaultAdapterProvider() {
      super(0);
   }
}
