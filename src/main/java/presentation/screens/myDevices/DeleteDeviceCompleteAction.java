/*
 * Shared no-op completion handler for device removal; the subscriber needs no work when the delete
 * finishes.
 */
package presentation.screens.myDevices;

import io.reactivex.functions.Action;

final class DeleteDeviceCompleteAction implements Action {
   public static final DeleteDeviceCompleteAction INSTANCE = new DeleteDeviceCompleteAction();

   @Override
   public final void run() {
   }

   DeleteDeviceCompleteAction() {
   }
}
