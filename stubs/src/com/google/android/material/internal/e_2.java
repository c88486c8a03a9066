/* Stand-in: Material Components' ThemeEnforcement under the obfuscated name the code calls; hands on to the real class. */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class e_2 {
    private e_2() {
    }

    /** obtainStyledAttributes */
    public static TypedArray c(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceResIndices) {
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices);
    }
}
