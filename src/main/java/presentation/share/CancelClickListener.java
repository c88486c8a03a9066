/*
 * Wraps a no-argument Kotlin function as a dialog button click listener. Every click invokes the
 * function and ignores the dialog and the button index.
 */
package presentation.share;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

final class CancelClickListener implements DialogInterface.OnClickListener {

    final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.invoke();
    }

    CancelClickListener(Function0 callback) {
        this.callback = callback;
    }
}
