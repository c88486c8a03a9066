package device.bluetooth;

import c.d.a.g0;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Ignores the write result and waits for the device's confirmation through enableNotifications.
 */
final class DeleteAllDataStep<T, R> implements Function {
    final g0 connection;

    @Override
    public Object apply(Object value) {
        return sendDeleteAll((byte[]) value);
    }

    public final Single<Boolean> sendDeleteAll(byte[] it) {
        return UroflowmeterClient.enableNotifications(UroflowmeterClient.INSTANCE, connection);
    }

    DeleteAllDataStep(g0 connection) {
        this.connection = connection;
    }
}
