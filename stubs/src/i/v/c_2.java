/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.v;

/** KDeclarationContainer */
public interface c_2 extends kotlin.reflect.KDeclarationContainer {
}
