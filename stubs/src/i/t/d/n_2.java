/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** PropertyReference1Impl */
public class n_2 extends kotlin.jvm.internal.PropertyReference1Impl implements i.v.e_2 {
    public n_2(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
