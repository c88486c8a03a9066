/*
 * Flattens the bonded-device set into a stream of single devices for getPairedDevices; an empty
 * set gives a stream that completes with no items.
 */
package app.urine;

import android.bluetooth.BluetoothDevice;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

final class SetToObservable implements Function {
   public static final SetToObservable INSTANCE = new SetToObservable();

   @Override
   public Object apply(Object devices) {
      return toObservable((Set) devices);
   }

   public final Observable<BluetoothDevice> toObservable(Set<BluetoothDevice> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return Observable.fromIterable(it);
   }

   SetToObservable() {
   }
}
