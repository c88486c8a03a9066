/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.p;

/** IntIterator: a() is nextInt() */
public final class z extends kotlin.collections.IntIterator {
    private final kotlin.collections.IntIterator iterator;

    public z(kotlin.collections.IntIterator iterator) {
        this.iterator = iterator;
    }

    public int a() {
        return iterator.nextInt();
    }

    @Override
    public int nextInt() {
        return iterator.nextInt();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
