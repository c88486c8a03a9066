/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** DefaultConstructorMarker */
public final class g_2 {
    private g_2() {
    }
}
