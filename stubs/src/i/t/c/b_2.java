/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.c;

/** Function1 */
public interface b_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
