/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** StringCompanionObject */
public final class s {
    public static final s a = new s();

    private s() {
    }
}
