/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i.t.d;

/** Ref.ObjectRef: b is element */
public final class p<T> {
    public T b;
}
