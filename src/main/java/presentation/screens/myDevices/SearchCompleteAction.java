/*
 * Shared no-op completion handler for the stream started by
 * MyDevicesViewModel.onLocationAvailable.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Action;

final class SearchCompleteAction implements Action {
   public static final SearchCompleteAction INSTANCE = new SearchCompleteAction();

   @Override
   public final void run() {
   }

   SearchCompleteAction() {
   }
}
