/*
 * Result variant that holds the Throwable behind a failure, with value-style equals, hashCode and
 * toString built on that error alone.
 */
package app.result;

import java.util.Objects;

public final class Failure<T> extends Result<T> {

    private final Throwable error;

    public Failure(Throwable error) {
        super();

        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        // Throwable does not override equals, so two failures are usually equal only when they
        // hold the very same exception instance, or when both errors are null.
        if (this != o) {
            return o instanceof Failure
                    && Objects.equals(error, ((Failure) o).error);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable __error = error;
        return __error != null ? __error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Failure(error=" + error + ")";
    }
}
