package resources;

/**
 * Attribute array and indices of ForegroundLinearLayout, taken from the material library's
 * R.styleable.
 */
public final class i_2 {
    public static final int[] ForegroundLinearLayout = com.google.android.material.R.styleable.ForegroundLinearLayout;
    public static final int ForegroundLinearLayout_android_foreground = com.google.android.material.R.styleable.ForegroundLinearLayout_android_foreground;
    public static final int ForegroundLinearLayout_android_foregroundGravity = com.google.android.material.R.styleable.ForegroundLinearLayout_android_foregroundGravity;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = com.google.android.material.R.styleable.ForegroundLinearLayout_foregroundInsidePadding;
}
