/*
 * RepeatableResult failure that holds a value of the second type parameter alongside the error;
 * toString labels that value valueForRepeat. Equality and hashing cover both fields.
 */
package app.result;

import java.util.Objects;

public final class RepeatableFailure<T, R> extends RepeatableResult<T, R> {

    private final Throwable error;
    private final R value;

    public RepeatableFailure(Throwable error, R value) {
        super();
        
        this.error = error;
        this.value = value;
    }

    public final Throwable getError() {
        return error;
    }

    public final R getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RepeatableFailure)) return false;

        RepeatableFailure<?, ?> that = (RepeatableFailure<?, ?>) o;
        // Type parameters are erased at runtime, so two failures with equal error and value are
        // equal whatever their declared T and R.
        return Objects.equals(error, that.error)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Combines the two hashes with multiplier 31, starting from 0. For example, an error hash
        // of 2 and a value hash of 3 give 31*2+3 = 65; a null field counts as 0.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RepeatableFailure(error=" + error + ", valueForRepeat=" + value + ")";
    }
}
