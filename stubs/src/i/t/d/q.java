/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** Reflection */
public final class q {
    private q() {
    }

    /** getOrCreateKotlinClass */
    public static kotlin.reflect.KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** property1 */
    public static i.v.e_2 a(n_2 property) {
        kotlin.jvm.internal.Reflection.property1(property);
        return property;
    }
}
