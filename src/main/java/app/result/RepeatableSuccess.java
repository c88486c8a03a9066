/*
 * RepeatableResult success that holds a value of the first type parameter, with equals, hashCode
 * and toString based only on that value.
 */
package app.result;

import java.util.Objects;

public final class RepeatableSuccess<T, R> extends RepeatableResult<T, R> {

    private final T value;

    public RepeatableSuccess(T value) {
        super();

        this.value = value;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Generics are erased, so two successes with equal values are equal whatever their
        // declared R; two null values also count as equal.
        if (this != o) {
            return o instanceof RepeatableSuccess
                    && Objects.equals(value, ((RepeatableSuccess) o).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        T __value = value;
        // A null value hashes to 0, which matches Objects.equals treating two nulls as equal.
        return __value != null ? __value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RepeatableSuccess(value=" + value + ")";
    }
}
