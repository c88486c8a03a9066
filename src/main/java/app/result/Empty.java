/*
 * Result variant that carries neither a value nor an error; ResultKt.empty creates a new one each
 * time.
 */
package app.result;

public final class Empty<T> extends Result<T> {

    public Empty() {
        super();
    }
}
