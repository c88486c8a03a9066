/*
 * Base of the two-parameter result family. Its package-private constructor keeps subclasses in
 * this package, and the Companion instance is the receiver for the RepeatableResultKt factories.
 */
package app.result;

public abstract class RepeatableResult<T, R> {

    RepeatableResult() {
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
