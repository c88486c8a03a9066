/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/**
 * FunctionReference: f() is getName, g() getOwner, i() getSignature. It keeps only its arity: the
 * real FunctionReference is a Function of Object, which a subclass implementing the typed
 * Function0 can't also be in Java.
 */
public abstract class i_2 {
    private final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    public abstract String f();

    public abstract kotlin.reflect.KDeclarationContainer g();

    public abstract String i();
}
