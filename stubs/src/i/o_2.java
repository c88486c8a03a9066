/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i;

/** kotlin.Unit */
public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
