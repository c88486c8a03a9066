/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/**
 * FunctionReference: f() is getName, g() getOwner, i() getSignature. Like k_2 it keeps only its
 * arity, so that subclasses can implement the typed Function0.
 */
public abstract class i_2 extends k_2 {
    public i_2(int arity) {
        super(arity);
    }

    public abstract String f();

    public abstract i.v.c_2 g();

    public abstract String i();
}
