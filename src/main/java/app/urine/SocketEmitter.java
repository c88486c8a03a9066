package app.urine;

import android.bluetooth.BluetoothSocket;

import h.a.a0.g_2;
import io.reactivex.SingleEmitter;

import i.o_2;
import i.t.d.j_2;

/**
 * Passes each connected socket into the single created in connectSocket.
 */
final class SocketEmitter implements g_2 {
   final SingleEmitter $single;

   @Override
   public Object a(Object socket) {
      emit((BluetoothSocket) socket);
      return o_2.a;
   }

   public final void emit(BluetoothSocket t) {
      j_2.b(t, "it");
      this.$single.onSuccess(t);
   }

   SocketEmitter(SingleEmitter single) {
      this.$single = single;
   }
}
