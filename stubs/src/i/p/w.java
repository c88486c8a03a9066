/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.p;

/** IndexedValue: a() is the index, b() the value */
public final class w<T> {
    private final kotlin.collections.IndexedValue<T> value;

    w(kotlin.collections.IndexedValue<T> value) {
        this.value = value;
    }

    public int a() {
        return value.getIndex();
    }

    public T b() {
        return value.getValue();
    }
}
