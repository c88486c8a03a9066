/*
 * Logs a failure of the set-default-device stream at warning level, instead of letting it reach
 * RxJava's global error handler.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Consumer;

import app.logging.Log2;

final class SelectDeviceErrorConsumer implements Consumer<Throwable> {
   public static final SelectDeviceErrorConsumer INSTANCE = new SelectDeviceErrorConsumer();

   @Override
   public final void accept(Throwable it) {
      Log2.w(it);
   }

   SelectDeviceErrorConsumer() {
   }
}
