/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/**
 * Lambda: only its arity is kept. It does not extend kotlin.jvm.internal.Lambda, whose generic
 * Function supertype would clash with the Function0/1/2 types its subclasses implement.
 */
public abstract class k_2 {
    private final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
