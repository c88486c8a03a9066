/* Stand-in for RxAndroidBle's ScanResult (obfuscated c.d.a.m0.e_2): one sighting of the simulated uroflowmeter. */
package c.d.a.m0;

import c.d.a.h0;

public class e_2 {
    private final h0 device;

    public e_2(h0 device) {
        this.device = device;
    }

    /** getBleDevice */
    public h0 a() {
        return device;
    }
}
