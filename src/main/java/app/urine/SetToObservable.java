package app.urine;

import android.bluetooth.BluetoothDevice;

import h.a.a0.g_2;
import io.reactivex.Observable;

import i.t.d.j_2;

import java.util.Set;

/**
 * Flattens the bonded-device set into one emission per device. An empty set emits nothing.
 */
final class SetToObservable implements g_2 {
   public static final SetToObservable INSTANCE = new SetToObservable();

   @Override
   public Object a(Object devices) {
      return toObservable((Set) devices);
   }

   public final Observable<BluetoothDevice> toObservable(Set<BluetoothDevice> it) {
      j_2.b(it, "it");
      return Observable.fromIterable(it);
   }

   SetToObservable() {
   }
}
