/*
 * Callback for the delete-complete dialog: when invoked, it starts MyAnalyzesActivity from the
 * dialog, using the activity held by the creating DeleteObserver as the Intent's context.
 */
package presentation.screens.uroflowmeter;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import presentation.share.DataLoadingDialog;

final class OpenAnalyzesAction extends Lambda<Unit> implements Function0<Unit> {
  final DeleteObserver observer;
  final DataLoadingDialog dialog;

  @Override
  public Unit invoke() {
    perform();
    return Unit.INSTANCE;
  }

  public final void perform() {
    dialog.startActivity(new Intent(observer.activity, MyAnalyzesActivity.class));
  }

  OpenAnalyzesAction(DataLoadingDialog dialog, DeleteObserver observer) {
    super(0);
    this.dialog = dialog;
    this.observer = observer;
  }

}
