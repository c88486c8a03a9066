/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i;

public class h_2 extends kotlin.NoWhenBranchMatchedException {
}
