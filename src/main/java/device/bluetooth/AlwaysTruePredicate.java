package device.bluetooth;

import h.a.a0.h_2;

/**
 * Lets every notification through. Checking the content is left to PayloadComparer.
 */
final class AlwaysTruePredicate<T> implements h_2<byte[]> {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate<>();

    @Override
    public final boolean a(byte[] it) {
        return true;
    }
}
