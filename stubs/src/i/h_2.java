/* Stand-in: the Kotlin standard library under the obfuscated name the decompiled code uses; hands on to kotlin.* (only the called members). */
package i;

public class h_2 extends kotlin.NoWhenBranchMatchedException {
}
