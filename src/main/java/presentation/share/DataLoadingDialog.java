/*
 * A dialog fragment that shows a three-step checklist (connected, load data, delete data) above
 * one of four panels: spinner, completion, error or empty. onCreateDialog inflates the layout into
 * rootView and wires each button to a callback field. The callers' showLoading, showComplete,
 * showError and showEmpty calls switch which panel is visible and replace the callbacks those
 * buttons will run. Every state method reads rootView, so it may only be called after
 * onCreateDialog has run. The complete, error-No and empty-Close buttons dismiss after their
 * callback, while Retry leaves the dialog open.
 */
package presentation.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ids.ViewIds;

import extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

import java.util.HashMap;

public final class DataLoadingDialog extends DialogFragment {

    public static final DataLoadingDialog.Companion Companion = new DataLoadingDialog.Companion((DefaultConstructorMarker) null);
    private static final String TAG;
    /**
     * Set by showComplete and run by the completion No button just before dismissal. It is null
     * when the caller passed none.
     */
    private Function0<Unit> completeNoCallback;
    /**
     * Set by showComplete and run by the completion Yes button just before dismissal.
     */
    private Function0<Unit> completeYesCallback;
    /**
     * Set by showError and run by the error No button, which then dismisses the dialog.
     */
    private Function0<Unit> errorNoCallback;
    /**
     * Set by showError and run by the Retry button, which does not dismiss.
     */
    private Function0<Unit> errorRetryCallback;
    /**
     * Set by showEmpty and run by the empty-panel Close button before dismissal.
     */
    private Function0<Unit> emptyCloseCallback;
    /**
     * Read through getOnCancel by both the cancel listener and the Back-key listener. Each of them
     * skips the call when it is null.
     */
    private Function0<Unit> onCancelCallback;
    /**
     * Emptied by clearFindViewByIdCache when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * The inflated dialog layout, assigned in onCreateDialog. Until then every method that reads
     * it throws UninitializedPropertyAccessException instead of a NullPointerException.
     */
    private View rootView;

    /**
     * May return null. Both listeners in onCreateDialog check for null before invoking.
     */
    public final Function0<Unit> getOnCancel() {
        return this.onCancelCallback;
    }

    /**
     * Reports only the load-data step. The connected and delete steps can hold different states
     * and are not consulted.
     */
    public final EttaStateCheckView.State getState() {
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        return ((EttaStateCheckView) root.findViewById(ViewIds.stateViewStateLoadData)).getState();
    }

    /**
     * Resets all three checklist steps to LOADING and leaves only the progress bar visible. Both
     * texts and the completion, error and empty containers are hidden. Callbacks stored by earlier
     * show calls are kept, so their buttons still run them if shown again.
     */
    public final void showLoading() {
        this.setConnectedState(EttaStateCheckView.State.LOADING);
        this.setLoadDataState(EttaStateCheckView.State.LOADING);
        this.setDeleteDataState(EttaStateCheckView.State.LOADING);
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        TextView stateViewCompleteTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewCompleteTextView, "stateViewCompleteTextView");
        ViewExtensionsKt.hide(stateViewCompleteTextView);
        TextView stateViewErrorTextView = (TextView) root.findViewById(ViewIds.stateViewErrorTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorTextView, "stateViewErrorTextView");
        ViewExtensionsKt.hide(stateViewErrorTextView);
        LinearLayout stateViewProgressComplete = (LinearLayout) root.findViewById(ViewIds.stateViewProgressComplete);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressComplete, "stateViewProgressComplete");
        ViewExtensionsKt.hide(stateViewProgressComplete);
        LinearLayout stateViewErrorContainer = (LinearLayout) root.findViewById(ViewIds.stateViewErrorContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorContainer, "stateViewErrorContainer");
        ViewExtensionsKt.hide(stateViewErrorContainer);
        LinearLayout stateViewEmptyContainer = (LinearLayout) root.findViewById(ViewIds.stateViewEmptyContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewEmptyContainer, "stateViewEmptyContainer");
        ViewExtensionsKt.hide(stateViewEmptyContainer);
        ProgressBar stateViewProgressBar = (ProgressBar) root.findViewById(ViewIds.stateViewProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressBar, "stateViewProgressBar");
        ViewExtensionsKt.show(stateViewProgressBar);
    }

    /**
     * Inflates with a null parent and attachToRoot false, because the AlertDialog attaches the
     * view through setView. The root is stored before any button is wired, so the state methods
     * can reach these views once the dialog exists.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        boolean attachToRoot = false;
        View view = inflater.inflate(R.layout.dialog_data_loading, null, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.rootView = view;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setView(view);
        // Fires only when the dialog is cancelled. newInstance marks the fragment non-cancelable,
        // so for those instances the Back-key listener below is what reaches onCancelCallback.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                Function0<Unit> callback = DataLoadingDialog.this.getOnCancel();
                if (callback != null) {
                    callback.invoke();
                }

            }
        });
        // Back key release also triggers the cancel callback
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent e) {
                // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP. Acting only on the up
                // event runs the callback once per press rather than on both down and up.
                // Returning false leaves the event unconsumed, so the dialog's own Back handling
                // still proceeds.
                if (keyCode == 4) {
                    Intrinsics.checkExpressionValueIsNotNull(e, "e");
                    if (e.getAction() == 1) {
                        Function0<Unit> callback = DataLoadingDialog.this.getOnCancel();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }

                return false;
            }
        });
        // The buttons live in the inflated view rather than in the AlertDialog, so their listeners
        // can be attached after create().
        AlertDialog dialog = builder.create();
        ((Button) view.findViewById(ViewIds.stateViewCompleteYesButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The field is read at click time, so the callback from the latest showComplete
                // call runs. A null callback is skipped and the dialog is still dismissed.
                Function0<Unit> callback = DataLoadingDialog.this.completeYesCallback;
                if (callback != null) {
                    callback.invoke();
                }

                DataLoadingDialog.this.dismiss();
            }
        });
        ((Button) view.findViewById(ViewIds.stateViewCompleteNoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same pattern as Yes: run the current No callback if any, then dismiss.
                Function0<Unit> callback = DataLoadingDialog.this.completeNoCallback;
                if (callback != null) {
                    callback.invoke();
                }

                DataLoadingDialog.this.dismiss();
            }
        });
        ((Button) view.findViewById(ViewIds.stateViewErrorRetryButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Unlike every other button here, Retry does not dismiss. The dialog stays up and
                // the callback decides what to show next, for example by calling showLoading.
                Function0<Unit> callback = DataLoadingDialog.this.errorRetryCallback;
                if (callback != null) {
                    callback.invoke();
                }

            }
        });
        ((Button) view.findViewById(ViewIds.stateViewErrorNoButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Runs the error No callback if present, then always dismisses.
                Function0<Unit> callback = DataLoadingDialog.this.errorNoCallback;
                if (callback != null) {
                    callback.invoke();
                }

                DataLoadingDialog.this.dismiss();
            }
        });
        ((Button) view.findViewById(ViewIds.stateViewEmptyCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Runs the Close callback if present, then always dismisses.
                Function0<Unit> callback = DataLoadingDialog.this.emptyCloseCallback;
                if (callback != null) {
                    callback.invoke();
                }

                DataLoadingDialog.this.dismiss();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        return dialog;
    }

    /**
     * Writes to the connected step's EttaStateCheckView, which swaps its icon and text color.
     * rootView must already be inflated.
     */
    public final void setConnectedState(EttaStateCheckView.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        ((EttaStateCheckView) root.findViewById(ViewIds.stateViewStateConnected)).setState(value);
    }

    /**
     * Same as setConnectedState, but targets the delete-data step.
     */
    public final void setDeleteDataState(EttaStateCheckView.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        ((EttaStateCheckView) root.findViewById(ViewIds.stateViewStateDeleteData)).setState(value);
    }

    /**
     * Same as setConnectedState, but targets the load-data step, which is the step getState
     * reports.
     */
    public final void setLoadDataState(EttaStateCheckView.State value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        ((EttaStateCheckView) root.findViewById(ViewIds.stateViewStateLoadData)).setState(value);
    }

    /**
     * Kotlin default-argument bridge. Each set bit in mask replaces its parameter with null: 1 for
     * textId, 2 for the yes callback, 4 for the no callback. For example, mask 6 keeps textId and
     * passes null for both callbacks.
     */
    public static void showComplete$default(DataLoadingDialog dialog, Integer textId, Function0 yesCallback, Function0 noCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textId = null;
        }

        if ((mask & 2) != 0) {
            yesCallback = null;
        }

        if ((mask & 4) != 0) {
            noCallback = null;
        }

        dialog.showComplete(textId, yesCallback, noCallback);
    }

    /**
     * Stores both callbacks first, overwriting earlier ones even with null. It then shows the
     * completion text and the yes/no container and hides the error text, error container, spinner
     * and empty container. With textId null, the completion text keeps whatever it last displayed,
     * including text left by showEmpty.
     */
    public final void showComplete(Integer textId, Function0<Unit> completeYesCallback, Function0<Unit> completeNoCallback) {
        this.completeNoCallback = completeNoCallback;
        this.completeYesCallback = completeYesCallback;
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        TextView stateViewCompleteTextView;
        // The text is replaced only when a resource id is supplied.
        if (textId != null) {
            int resId = textId.intValue();
            stateViewCompleteTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
            stateViewCompleteTextView.setText(resId);
        }

        stateViewCompleteTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewCompleteTextView, "stateViewCompleteTextView");
        ViewExtensionsKt.show(stateViewCompleteTextView);
        TextView stateViewErrorTextView = (TextView) root.findViewById(ViewIds.stateViewErrorTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorTextView, "stateViewErrorTextView");
        ViewExtensionsKt.hide(stateViewErrorTextView);
        LinearLayout stateViewProgressComplete = (LinearLayout) root.findViewById(ViewIds.stateViewProgressComplete);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressComplete, "stateViewProgressComplete");
        ViewExtensionsKt.show(stateViewProgressComplete);
        LinearLayout stateViewErrorContainer = (LinearLayout) root.findViewById(ViewIds.stateViewErrorContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorContainer, "stateViewErrorContainer");
        ViewExtensionsKt.hide(stateViewErrorContainer);
        ProgressBar stateViewProgressBar = (ProgressBar) root.findViewById(ViewIds.stateViewProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressBar, "stateViewProgressBar");
        ViewExtensionsKt.hide(stateViewProgressBar);
        LinearLayout stateViewEmptyContainer = (LinearLayout) root.findViewById(ViewIds.stateViewEmptyContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewEmptyContainer, "stateViewEmptyContainer");
        ViewExtensionsKt.hide(stateViewEmptyContainer);
    }

    /**
     * Default-argument bridge with four bits: 1 for textId, 2 for errorText, 4 for retry, 8 for
     * no. For example, mask 12 keeps both texts and passes null for both callbacks.
     */
    public static void showError$default(DataLoadingDialog dialog, Integer textId, String errorText, Function0 retryCallback, Function0 noCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textId = null;
        }

        if ((mask & 2) != 0) {
            errorText = null;
        }

        if ((mask & 4) != 0) {
            retryCallback = null;
        }

        if ((mask & 8) != 0) {
            noCallback = null;
        }

        dialog.showError(textId, errorText, retryCallback, noCallback);
    }

    /**
     * The error text view is made visible before it is filled. When both textId and errorText are
     * given, errorText wins because it is applied last. With neither given, the previous error
     * text stays.
     */
    public final void showError(Integer textId, String errorText, Function0<Unit> errorRetryCallback, Function0<Unit> errorNoCallback) {
        this.errorNoCallback = errorNoCallback;
        this.errorRetryCallback = errorRetryCallback;
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        TextView stateViewErrorTextView = (TextView) root.findViewById(ViewIds.stateViewErrorTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorTextView, "stateViewErrorTextView");
        ViewExtensionsKt.show(stateViewErrorTextView);
        if (textId != null) {
            int resId = textId.intValue();
            ((TextView) root.findViewById(ViewIds.stateViewErrorTextView)).setText(resId);
        }

        // Runs after the textId branch, so a non-null errorText overrides the resource string.
        if (errorText != null) {
            TextView errorTextView = (TextView) root.findViewById(ViewIds.stateViewErrorTextView);
            Intrinsics.checkExpressionValueIsNotNull(errorTextView, "stateViewErrorTextView");
            errorTextView.setText(errorText);
        }

        // The remaining steps show only the error container beside the error text and hide the
        // completion, spinner and empty panels.
        TextView stateViewCompleteTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewCompleteTextView, "stateViewCompleteTextView");
        ViewExtensionsKt.hide(stateViewCompleteTextView);
        LinearLayout stateViewProgressComplete = (LinearLayout) root.findViewById(ViewIds.stateViewProgressComplete);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressComplete, "stateViewProgressComplete");
        ViewExtensionsKt.hide(stateViewProgressComplete);
        LinearLayout stateViewErrorContainer = (LinearLayout) root.findViewById(ViewIds.stateViewErrorContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorContainer, "stateViewErrorContainer");
        ViewExtensionsKt.show(stateViewErrorContainer);
        ProgressBar stateViewProgressBar = (ProgressBar) root.findViewById(ViewIds.stateViewProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressBar, "stateViewProgressBar");
        ViewExtensionsKt.hide(stateViewProgressBar);
        LinearLayout stateViewEmptyContainer = (LinearLayout) root.findViewById(ViewIds.stateViewEmptyContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewEmptyContainer, "stateViewEmptyContainer");
        ViewExtensionsKt.hide(stateViewEmptyContainer);
    }

    /**
     * Default-argument bridge. Bit 1 clears textId, bit 2 clears errorText and bit 4 clears the
     * close callback.
     */
    public static void showEmpty$default(DataLoadingDialog dialog, Integer textId, String errorText, Function0 closeCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            textId = null;
        }

        if ((mask & 2) != 0) {
            errorText = null;
        }

        if ((mask & 4) != 0) {
            closeCallback = null;
        }

        dialog.showEmpty(textId, errorText, closeCallback);
    }

    /**
     * Reuses the completion text view for its message; errorText, when given, overwrites any text
     * from textId. The completion text and empty container end up visible. Unlike showComplete,
     * the yes/no container is hidden, so only the Close button can dismiss.
     */
    public final void showEmpty(Integer textId, String errorText, Function0<Unit> emptyCloseCallback) {
        this.emptyCloseCallback = emptyCloseCallback;
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        TextView completeTextView;
        if (textId != null) {
            int resId = textId.intValue();
            completeTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
            completeTextView.setText(resId);
        }

        if (errorText != null) {
            TextView stateViewCompleteTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
            Intrinsics.checkExpressionValueIsNotNull(stateViewCompleteTextView, "stateViewCompleteTextView");
            stateViewCompleteTextView.setText(errorText);
        }

        completeTextView = (TextView) root.findViewById(ViewIds.stateViewCompleteTextView);
        Intrinsics.checkExpressionValueIsNotNull(completeTextView, "stateViewCompleteTextView");
        ViewExtensionsKt.show(completeTextView);
        TextView stateViewErrorTextView = (TextView) root.findViewById(ViewIds.stateViewErrorTextView);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorTextView, "stateViewErrorTextView");
        ViewExtensionsKt.hide(stateViewErrorTextView);
        LinearLayout stateViewProgressComplete = (LinearLayout) root.findViewById(ViewIds.stateViewProgressComplete);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressComplete, "stateViewProgressComplete");
        ViewExtensionsKt.hide(stateViewProgressComplete);
        LinearLayout stateViewErrorContainer = (LinearLayout) root.findViewById(ViewIds.stateViewErrorContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewErrorContainer, "stateViewErrorContainer");
        ViewExtensionsKt.hide(stateViewErrorContainer);
        ProgressBar stateViewProgressBar = (ProgressBar) root.findViewById(ViewIds.stateViewProgressBar);
        Intrinsics.checkExpressionValueIsNotNull(stateViewProgressBar, "stateViewProgressBar");
        ViewExtensionsKt.hide(stateViewProgressBar);
        LinearLayout stateViewEmptyContainer = (LinearLayout) root.findViewById(ViewIds.stateViewEmptyContainer);
        Intrinsics.checkExpressionValueIsNotNull(stateViewEmptyContainer, "stateViewEmptyContainer");
        ViewExtensionsKt.show(stateViewEmptyContainer);
    }

    /**
     * Clears the view cache after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Does nothing when no cache was ever created.
     */
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    static {
        // TAG is the class's simple name, fixed once at class load and exposed through
        // Companion.getTag.
        String simpleName = DataLoadingDialog.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "DataLoadingDialog::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {

        public final String getTag() {
            return DataLoadingDialog.TAG;
        }

        /**
         * Returns a non-cancelable instance. The state methods work only after the fragment has
         * been shown and its dialog created.
         */
        public final DataLoadingDialog newInstance() {
            DataLoadingDialog dialog = new DataLoadingDialog();
            dialog.setCancelable(false);
            return dialog;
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
