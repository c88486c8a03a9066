/*
 * Uses the system display density, and the cast truncates: 3 dp at density 1.5 gives 4.5, so 4 px.
 */
package extensions;

import android.content.res.Resources;

/**
 * Density-independent pixels to pixels on this screen.
 */
public final class DimensionsKt {
    public static final int dip(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    private DimensionsKt() {
    }
}
