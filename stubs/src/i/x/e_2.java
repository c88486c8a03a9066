/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.x;

import java.util.List;

/** StringsKt */
public final class e_2 {
    private e_2() {
    }

    /** split$default(receiver, delimiters, ignoreCase, limit, mask, marker) */
    public static List<String> a(CharSequence receiver, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return kotlin.text.StringsKt.split(receiver, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
