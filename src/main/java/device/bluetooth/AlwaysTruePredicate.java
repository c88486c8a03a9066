/*
 * Supplies one shared predicate that lets every notification packet through; enableNotifications
 * uses it as a pass-everything filter.
 */
package device.bluetooth;

import io.reactivex.functions.Predicate;
final class AlwaysTruePredicate<T> implements Predicate<byte[]> {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate<>();

    @Override
    public final boolean test(byte[] it) {
        return true;
    }
}
