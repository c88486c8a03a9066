/*
 * Handles errors from the status stream in loadDevices by logging a fixed warning message; the
 * throwable itself is not logged.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Consumer;

import app.logging.Log2;

final class SearchStatusErrorConsumer implements Consumer<Throwable> {
   public static final SearchStatusErrorConsumer INSTANCE = new SearchStatusErrorConsumer();

   @Override
   public final void accept(Throwable e) {
      Log2.w("observe bluetooth search status error");
   }

   SearchStatusErrorConsumer() {
   }
}
