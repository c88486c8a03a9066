/*
 * Shows short toasts, with the text given either as a string resource id or as a string.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a string resource or from plain text.
 */
public final class ToastHelper {
    public static final void showToast(Context context, int textRes) {
        // Like any toast, it must be shown from a thread with a Looper.
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }

    public static final void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private ToastHelper() {
    }
}
