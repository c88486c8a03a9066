package device.bluetooth;

import c.d.a.g0;

import h.a.a0.g_2;
import io.reactivex.Single;

/**
 * Ignores the write result and waits for the device's confirmation through enableNotifications.
 */
final class DeleteLastDataStep<T, R> implements g_2 {
    final g0 connection;

    @Override
    public Object a(Object value) {
        return sendDeleteLast((byte[]) value);
    }

    public final Single<Boolean> sendDeleteLast(byte[] it) {
        return UroflowmeterClient.enableNotifications(UroflowmeterClient.INSTANCE, connection);
    }

    DeleteLastDataStep(g0 connection) {
        this.connection = connection;
    }
}
