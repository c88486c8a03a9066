package presentation.screens.uroflowmeter;

import androidx.lifecycle.Observer;

import app.result.Failure;
import app.result.Result;
import app.result.Empty;
import app.result.Success;

import i.o_2;
import i.t.c.a_2;

import presentation.share.DataLoadingDialog;
import presentation.share.EttaStateCheckView;

import ru.etta.R;

/**
 * Observes the final delete step. Progress marks the connection step as loading. Success and
 * failure both reset the activity state to UNDEFINED, closing the flow.
 */
final class DeleteObserver<T> implements Observer {
  final UroflowmeterActivity activity;

  @Override
  public void onChanged(Object o) {
    handleDelete((Result) o);
  }

  public final void handleDelete(Result<o_2> state) {
    if (state instanceof Empty) {
      UroflowmeterActivity.getLoadingDialog(activity).setDeleteDataState(EttaStateCheckView.State.LOADING);
      return;
    }
    if (state instanceof Success) {
      UroflowmeterActivity.setState(activity, UroflowmeterActivity.Mode.UNDEFINED);
      final DataLoadingDialog dialog = UroflowmeterActivity.getLoadingDialog(activity);
      dialog.setDeleteDataState(EttaStateCheckView.State.COMPLETE);
      // Mask 5: the first and third arguments take defaults, so only the open-analyses action is
      // passed.
      DataLoadingDialog.showComplete$default(dialog, null, new OpenAnalyzesAction(dialog, this), null, 5, null);
      return;
    }
    if (state instanceof Failure) {
      UroflowmeterActivity.setState(activity, UroflowmeterActivity.Mode.UNDEFINED);
      DataLoadingDialog dialog = UroflowmeterActivity.getLoadingDialog(activity);
      dialog.setDeleteDataState(EttaStateCheckView.State.ERROR);
      // Mask 6: the second and third arguments take defaults, so only the error text is shown,
      // with no actions.
      DataLoadingDialog.showComplete$default(dialog,
          Integer.valueOf(R.string.device_delete_data_error),
          (a_2) null, (a_2) null, 6, (Object) null);
      return;
    }
  }

  DeleteObserver(UroflowmeterActivity activity) {
    this.activity = activity;
  }

}
