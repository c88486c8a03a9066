/*
 * Static null checks that return their argument unchanged or throw NullPointerException, the
 * second with the given message.
 */
package core.util;

public final class Preconditions {

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
}
