/*
 * A null bundle and a missing or null value both yield the default. The default-aware variant is
 * the entry point for calls that omit it.
 */
package extensions;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads a Parcelable from a bundle that may be null, falling back to a default value.
 */
public final class BundleExtensionsKt {
    public static final Parcelable getParcelable(Bundle bundle, String key, Parcelable defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        Parcelable value = bundle.getParcelable(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Bit 2 of mask drops the default value, as for a call without it.
     */
    public static Parcelable getParcelable$default(Bundle bundle, String key, Parcelable defaultValue, int mask, Object marker) {
        // Only bit 2 is tested: the marker is ignored and the key is always passed through, so a
        // call without a default returns null for a missing value.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return getParcelable(bundle, key, defaultValue);
    }

    private BundleExtensionsKt() {
    }
}
