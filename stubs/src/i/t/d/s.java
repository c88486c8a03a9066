/* Stand-in: the Kotlin standard library under the obfuscated name the decompiled code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** StringCompanionObject */
public final class s {
    public static final kotlin.jvm.internal.StringCompanionObject a = kotlin.jvm.internal.StringCompanionObject.INSTANCE;

    private s() {
    }
}
