/*
 * Base for helpers built around one root ViewGroup. It gives subclasses that view's Context and
 * Resources on each call instead of storing them in separate fields.
 */
package app.result;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

public abstract class RootViewHelper {

    /**
     * Kept for the helper's whole lifetime, so the view and its context stay reachable for as long
     * as the helper does.
     */
    private final ViewGroup rootView;

    public RootViewHelper(ViewGroup rootView) {
        this.rootView = rootView;
    }

    protected final Context getContext() {
        Context context = rootView.getContext();
        return context;
    }

    protected final Resources getResources() {
        Resources resources = rootView.getResources();
        return resources;
    }
}
