/* Stand-in for RxAndroidBle's ScanSettings and its Builder: the app only builds the defaults. */
package com.polidea.rxandroidble2.scan;

public class ScanSettings {
    ScanSettings() {
    }

    /**
     * No setters, so only default settings can be built.
     */
    public static class Builder {
        public Builder() {
        }

        public ScanSettings build() {
            return new ScanSettings();
        }
    }
}
