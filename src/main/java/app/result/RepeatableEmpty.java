/*
 * RepeatableResult variant with no error and no value of either type parameter.
 */
package app.result;

public final class RepeatableEmpty<T, R> extends RepeatableResult<T, R> {

    public RepeatableEmpty() {
        super();
    }
}
