/*
 * Shared no-op completion handler for setting the default device; success needs no further work
 * here.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Action;

final class SelectDeviceCompleteAction implements Action {
   public static final SelectDeviceCompleteAction INSTANCE = new SelectDeviceCompleteAction();

   @Override
   public final void run() {
   }

   SelectDeviceCompleteAction() {
   }
}
