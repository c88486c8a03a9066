package presentation.screens.myDevices;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Logs a fixed message and drops the throwable, so its cause is never recorded.
 */
final class SearchStatusErrorConsumer implements Consumer<Throwable> {
   public static final SearchStatusErrorConsumer INSTANCE = new SearchStatusErrorConsumer();

   @Override
   public final void accept(Throwable e) {
      Timber.b("observe bluetooth search status error");
   }

   SearchStatusErrorConsumer() {
   }
}
