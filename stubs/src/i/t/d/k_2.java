/* Stand-in: the Kotlin standard library under the obfuscated name the decompiled code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** Lambda */
public abstract class k_2 extends kotlin.jvm.internal.Lambda {
    public k_2(int arity) {
        super(arity);
    }
}
