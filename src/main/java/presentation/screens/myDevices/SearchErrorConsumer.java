/*
 * Logs a failure of that search stream at warning level through Log2, instead of leaving it to
 * RxJava's global error handler.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Consumer;

import app.logging.Log2;

final class SearchErrorConsumer implements Consumer<Throwable> {
   public static final SearchErrorConsumer INSTANCE = new SearchErrorConsumer();

   @Override
   public final void accept(Throwable it) {
      Log2.w(it);
   }

   SearchErrorConsumer() {
   }
}
