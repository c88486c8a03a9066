/*
 * Each helper sets one visibility constant and nothing else. show undoes either hide or gone, and
 * as view calls they belong on the UI thread.
 */
package extensions;

import android.view.View;

/**
 * Visibility helpers: hide keeps the view's space, gone frees it.
 */
public final class ViewExtensionsKt {
    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static final void gone(View view) {
        view.setVisibility(View.GONE);
    }

    private ViewExtensionsKt() {
    }
}
