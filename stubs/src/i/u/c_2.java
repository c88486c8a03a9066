/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.u;

import java.util.Iterator;

import kotlin.ranges.IntProgression;

/** IntRange: e() is the start, d() the inclusive end */
public final class c_2 implements Iterable<Integer> {
    final IntProgression progression;

    public c_2(int start, int endInclusive) {
        this(new kotlin.ranges.IntRange(start, endInclusive));
    }

    c_2(IntProgression progression) {
        this.progression = progression;
    }

    public Integer e() {
        return progression.getFirst();
    }

    public Integer d() {
        return progression.getLast();
    }

    @Override
    public Iterator<Integer> iterator() {
        return new i.p.z(progression.iterator());
    }
}
