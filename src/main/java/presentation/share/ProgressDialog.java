/*
 * A non-cancelable dialog fragment showing the dialog_progress layout with an optional title and
 * an optional Cancel button. Companion.newInstance stores the title in the arguments bundle, and
 * onCreateDialog reads it back. The Cancel button is added only if setCancelCallback was called
 * before the dialog is built, since the callback is read once at that point.
 */
package presentation.share;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

import java.util.HashMap;

public final class ProgressDialog extends DialogFragment {

    public static final ProgressDialog.Companion Companion = new ProgressDialog.Companion((DefaultConstructorMarker) null);
    public static final String TAG;
    private HashMap viewCache;
    /**
     * Must be set before onCreateDialog runs. Later assignments do not reach a dialog that is
     * already built.
     */
    private Function0<Unit> cancelCallback;

    public final void setCancelCallback(Function0<Unit> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Bundle args = this.getArguments();
        // Missing arguments and a missing or null title both yield null, which leaves the dialog
        // without a title.
        String title = args != null ? args.getString("ru.etta.args.title") : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        if (title != null) {
            builder.setTitle(title);
        }

        Function0<Unit> cancelClick = this.cancelCallback;
        if (cancelClick != null) {
            // CancelClickListener forwards the click to the callback, and the AlertDialog
            // dismisses itself after a button click.
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(cancelClick));
        }

        builder.setView(R.layout.dialog_progress);
        AlertDialog progressDialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(progressDialog, "AlertDialog.Builder(requ\u2026gress)\n        }.create()");
        return progressDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * For Kotlin callers, who cannot reach the Companion field: it shares its name with the nested
     * class.
     */
    public static ProgressDialog newInstance(String title) {
        return Companion.newInstance(title);
    }

    static {
        String simpleName = ProgressDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ProgressDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {

        public final String getTag() {
            return ProgressDialog.TAG;
        }

        /**
         * The title is stored even when null; onCreateDialog then reads null and sets no title.
         */
        public final ProgressDialog newInstance(String title) {
            ProgressDialog dialog = new ProgressDialog();
            Bundle args = new Bundle();
            String key = "ru.etta.args.title";
            args.putString(key, title);
            dialog.setArguments(args);
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Default-argument bridge: bit 1 of mask drops the title to null.
         */
        public static ProgressDialog newInstance$default(ProgressDialog.Companion companion, String title, int mask, Object marker) {
            if ((mask & 1) != 0) {
                title = null;
            }

            return companion.newInstance(title);
        }

        private Companion() {
        }

        /**
         * Public constructor taking the marker, used by the static Companion field initializer.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
