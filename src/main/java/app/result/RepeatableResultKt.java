/*
 * Static factories for the three RepeatableResult variants. Each takes the Companion as a receiver
 * it never reads and returns a new instance. T and R are inferred at the call site, so failure can
 * carry an R even though it has no T.
 */
package app.result;

public final class RepeatableResultKt {

    public static final <T, R> RepeatableSuccess<T, R> success(RepeatableResult.Companion receiver, T value) {
        return new RepeatableSuccess<T, R>(value);
    }

    public static final <T, R> RepeatableFailure<T, R> failure(RepeatableResult.Companion receiver, Throwable error, R value) {
        return new RepeatableFailure<T, R>(error, value);
    }

    public static final <T, R> RepeatableEmpty<T, R> empty(RepeatableResult.Companion receiver) {
        return new RepeatableEmpty<T, R>();
    }
}
