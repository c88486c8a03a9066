/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.u;

/** RangesKt */
public final class d_2 {
    private d_2() {
    }

    /** until */
    public static c_2 d(int from, int to) {
        return new c_2(kotlin.ranges.RangesKt.until(from, to));
    }

    /** step */
    public static c_2 a(c_2 progression, int step) {
        return new c_2(kotlin.ranges.RangesKt.step(progression.progression, step));
    }
}
