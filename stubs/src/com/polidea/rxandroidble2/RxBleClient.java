/* Stand-in for RxAndroidBle's RxBleClient: finds the one simulated uroflowmeter (UroflowmeterSimulator) by a scan or by its MAC address. */
package com.polidea.rxandroidble2;

import android.content.Context;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import io.reactivex.Observable;

public class RxBleClient {
    private RxBleClient() {
    }

    public static RxBleClient create(Context context) {
        return new RxBleClient();
    }

    /** nothing to log here */
    public static void setLogLevel(int logLevel) {
    }

    public RxBleDevice getBleDevice(String macAddress) {
        return new RxBleDevice(macAddress);
    }

    /** reports the simulated device once, on the main looper, and runs until disposed like a real scan */
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        // Ignores settings and filters and reports the device at most once, where a real scan
        // repeats for each advertisement.
        return Observable.create(emitter -> UroflowmeterSimulator.post(() -> {
            if (!emitter.isDisposed() && UroflowmeterSimulator.visible) {
                emitter.onNext(new ScanResult(new RxBleDevice(UroflowmeterSimulator.mac)));
            }
        }));
    }
}
