/* Stand-in for RxAndroidBle's RxBleClient (obfuscated c.d.a.d0): finds the one simulated uroflowmeter (UroflowmeterSimulator) by a scan or by its MAC address. */
package c.d.a;

import android.content.Context;

import c.d.a.m0.c_2;
import c.d.a.m0.e_2;
import c.d.a.m0.f_2;

import io.reactivex.Observable;

public class d0 {
    private d0() {
    }

    /** create */
    public static d0 a(Context context) {
        return new d0();
    }

    /** setLogLevel: nothing to log here */
    public static void a(int logLevel) {
    }

    /** getBleDevice */
    public h0 a(String macAddress) {
        return new h0(macAddress);
    }

    /** scanBleDevices: reports the simulated device once, on the main looper, and runs until disposed like a real scan */
    public Observable<e_2> a(f_2 settings, c_2... filters) {
        return Observable.create(emitter -> UroflowmeterSimulator.post(() -> {
            if (!emitter.isDisposed() && UroflowmeterSimulator.visible) {
                emitter.onNext(new e_2(new h0(UroflowmeterSimulator.mac)));
            }
        }));
    }
}
