/* Stand-in: the Kotlin standard library under the obfuscated name the code uses; hands on to kotlin.* (only the called members). */
package i;

public final class e_2 {
    private e_2() {
    }

    /** lazy(initializer) */
    public static <T> d_2<T> a(kotlin.jvm.functions.Function0<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
