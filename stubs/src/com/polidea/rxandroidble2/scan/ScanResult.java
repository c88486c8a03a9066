/* Stand-in for RxAndroidBle's ScanResult: one sighting of the simulated uroflowmeter. */
package com.polidea.rxandroidble2.scan;

import com.polidea.rxandroidble2.RxBleDevice;

public class ScanResult {
    /**
     * Only the device; no RSSI, timestamp or scan record.
     */
    private final RxBleDevice device;

    public ScanResult(RxBleDevice device) {
        this.device = device;
    }

    public RxBleDevice getBleDevice() {
        return device;
    }
}
