/*
 * Passes each socket from the helper's connect stream to the SingleEmitter of connectSocket. A
 * Single accepts only its first success, so later sockets make no difference to the result.
 */
package app.urine;

import android.bluetooth.BluetoothSocket;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

final class SocketEmitter implements Function {
   final SingleEmitter $single;

   @Override
   public Object apply(Object socket) {
      emit((BluetoothSocket) socket);
      return Unit.INSTANCE;
   }

   public final void emit(BluetoothSocket t) {
      Intrinsics.checkParameterIsNotNull(t, "it");
      this.$single.onSuccess(t);
   }

   SocketEmitter(SingleEmitter single) {
      this.$single = single;
   }
}
