/*
 * Reacts to the result of deleting analyses from the device and updates the delete step of the
 * shared loading dialog. Empty marks the step as loading. Success and Failure both first return
 * the activity to Mode.UNDEFINED, then mark the step complete or failed. Only success offers an
 * action that opens the analyses screen. The observer reaches the activity's private dialog and
 * state through UroflowmeterActivity's static accessors.
 */
package presentation.screens.uroflowmeter;

import androidx.lifecycle.Observer;

import app.result.Failure;
import app.result.Result;
import app.result.Empty;
import app.result.Success;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.share.DataLoadingDialog;
import presentation.share.EttaStateCheckView;

import ru.etta.R;

final class DeleteObserver<T> implements Observer {
  final UroflowmeterActivity activity;

  @Override
  public void onChanged(Object o) {
    handleDelete((Result) o);
  }

  public final void handleDelete(Result<Unit> state) {
    if (state instanceof Empty) {
      UroflowmeterActivity.getLoadingDialog(activity).setDeleteDataState(EttaStateCheckView.State.LOADING);
      return;
    }
    if (state instanceof Success) {
      UroflowmeterActivity.setState(activity, UroflowmeterActivity.Mode.UNDEFINED);
      final DataLoadingDialog dialog = UroflowmeterActivity.getLoadingDialog(activity);
      dialog.setDeleteDataState(EttaStateCheckView.State.COMPLETE);
      // Mask 5 leaves the first and third optional arguments at their defaults, so only the action
      // that opens the analyses screen is passed.
      DataLoadingDialog.showComplete$default(dialog, null, new OpenAnalyzesAction(dialog, this), null, 5, null);
      return;
    }
    if (state instanceof Failure) {
      UroflowmeterActivity.setState(activity, UroflowmeterActivity.Mode.UNDEFINED);
      DataLoadingDialog dialog = UroflowmeterActivity.getLoadingDialog(activity);
      dialog.setDeleteDataState(EttaStateCheckView.State.ERROR);
      // Mask 6 leaves the second and third optional arguments at their defaults, so the error
      // dialog gets only its message and no actions.
      DataLoadingDialog.showComplete$default(dialog,
          Integer.valueOf(R.string.device_delete_data_error),
          (Function0) null, (Function0) null, 6, (Object) null);
      return;
    }
  }

  DeleteObserver(UroflowmeterActivity activity) {
    this.activity = activity;
  }

}
