package presentation.screens.uroflowmeter;

import android.content.Intent;

import i.o_2;
import i.t.c.a_2;
import i.t.d.k_2;

import presentation.screens.myAnalyzes.MyAnalyzesActivity;
import presentation.share.DataLoadingDialog;

/**
 * Result-dialog action that opens MyAnalyzesActivity. It is started from the dialog, with the
 * activity as the Intent context.
 */
final class OpenAnalyzesAction extends k_2 implements a_2<o_2> {
  final DeleteObserver observer;
  final DataLoadingDialog dialog;

  @Override
  public Object a() {
    perform();
    return o_2.a;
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
