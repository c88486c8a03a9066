/*
 * Supplies the lazy initializer that BluetoothRepository uses to fetch the system default
 * BluetoothAdapter; it runs only when the lazy value is first read.
 */
package app.urine;

import android.bluetooth.BluetoothAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultAdapterProvider extends Lambda<BluetoothAdapter> implements Function0<BluetoothAdapter> {
   public static final DefaultAdapterProvider INSTANCE = new DefaultAdapterProvider();

   @Override
   public final BluetoothAdapter invoke() {
      return BluetoothAdapter.getDefaultAdapter();
   }

   DefaultAdapterProvider() {
      super(0);
   }
}
