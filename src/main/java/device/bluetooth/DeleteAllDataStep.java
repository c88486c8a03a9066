/*
 * Second step of deleteAllData: it ignores the bytes the write returned and yields the Boolean
 * from enableNotifications, which compares the device's first notification with the expected four
 * bytes.
 */
package device.bluetooth;

import com.polidea.rxandroidble2.RxBleConnection;
import io.reactivex.Single;
import io.reactivex.functions.Function;

final class DeleteAllDataStep<T, R> implements Function {
    final RxBleConnection connection;

    @Override
    public Object apply(Object value) {
        return sendDeleteAll((byte[]) value);
    }

    public final Single<Boolean> sendDeleteAll(byte[] it) {
        return UroflowmeterClient.enableNotifications(UroflowmeterClient.INSTANCE, connection);
    }

    DeleteAllDataStep(RxBleConnection connection) {
        this.connection = connection;
    }
}
