/*
 * Shows an error dialog with a retry button and a close button, and passes each click on to an
 * optional callback stored on the fragment. onCreateDialog builds the AlertDialog from string
 * resources. Each button listener reads its callback through the getter. The class's simple name
 * is available through Companion.getTag.
 */
package presentation.screens.uroflowmeter;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.etta.R;

/** Диалог требующий переподключения к устройству.
 * retryCallback - вызывается при нажатии кнопки. Само переподключение не производится. */
public final class ReconnectDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once, when the class loads, from getSimpleName(), for example "ReconnectDialog".
     */
    private static final String TAG = ReconnectDialog.class.getSimpleName();
    private Function0<Unit> retryCallback;
    private Function0<Unit> closeCallback;
    private HashMap _$_findViewCache;

    public final Function0<Unit> getCloseCallback() {
        return closeCallback;
    }

    public final Function0<Unit> getRetryCallback() {
        return retryCallback;
    }

    public final void setRetryCallback(Function0<Unit> callback) {
        retryCallback = callback;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = _$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so the
        // dialog can only be built while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.error);
        builder.setMessage(R.string.device_connection_error);
        builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The getter is read on click, not when the dialog is built, so a callback set
                // after onCreateDialog() has run is still used.
                Function0<Unit> callback = getRetryCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        // When the close callback is null, this click only dismisses the dialog, because
        // AlertDialog closes itself after a button listener returns. The retry button behaves the
        // same way.
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Function0<Unit> callback = getCloseCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // Throws if create() returned null, so a null Dialog is never handed to DialogFragment.
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(requ…) }\n            .create()");
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(). Clearing the view cache does nothing while the cache field is
        // still null.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the value computed when the class loaded. It is not recomputed on each call.
         */
        public final String getTag() {
            return ReconnectDialog.TAG;
        }

        /**
         * Delegates to the private constructor and ignores the marker, so the static field can
         * pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
