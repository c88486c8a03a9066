/* Stand-in: the Kotlin standard library under the obfuscated name the decompiled code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** FunctionReference: f() is getName, g() getOwner, i() getSignature */
public abstract class i_2 extends kotlin.jvm.internal.FunctionReference {
    public i_2(int arity) {
        super(arity);
    }

    public abstract String f();

    public abstract i.v.c_2 g();

    public abstract String i();

    @Override
    public String getName() {
        return f();
    }

    @Override
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return g();
    }

    @Override
    public String getSignature() {
        return i();
    }
}
