/*
 * Static factories for Success, Failure and Empty. Each takes the Result Companion only as a
 * receiver it never reads, and each call returns a new instance.
 */
package app.result;

public final class ResultKt {

    public static final <T> Success<T> success(Result.Companion receiver, T value) {
        return new Success<T>(value);
    }

    public static final <T> Failure<T> failure(Result.Companion receiver, Throwable error) {
        return new Failure<T>(error);
    }

    public static final <T> Empty<T> empty(Result.Companion receiver) {
        return new Empty<T>();
    }
}
