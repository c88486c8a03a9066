/*
 * Shared error handler for device removal that writes the failure to the app log at warning level,
 * instead of letting it reach RxJava's global error handler.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Consumer;

import app.logging.Log2;

final class DeleteDeviceErrorConsumer implements Consumer<Throwable> {
   public static final DeleteDeviceErrorConsumer INSTANCE = new DeleteDeviceErrorConsumer();

   @Override
   public final void accept(Throwable it) {
      Log2.w(it);
   }

   DeleteDeviceErrorConsumer() {
   }
}
