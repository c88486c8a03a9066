/*
 * Result variant that holds a successful value; equals, hashCode and toString depend on that value
 * alone.
 */
package app.result;

import java.util.Objects;

public final class Success<T> extends Result<T> {

    private final T value;

    public Success(T value) {
        super();

        this.value = value;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Generic types are erased, so Success(1) equals any other Success holding an equal
            // value; a null value equals only another null value.
            return o instanceof Success
                    && Objects.equals(value, ((Success) o).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        T __value = value;
        // A null value hashes to 0, consistent with the null case in equals.
        return __value != null ? __value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Success(value=" + value + ")";
    }
}
