/*
 * Base of the Success, Failure and Empty family; the package-private constructor keeps subclasses
 * in this package, and Companion is the receiver for ResultKt factories.
 */
package app.result;

public abstract class Result<T> {

    Result() {
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
