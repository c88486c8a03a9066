/* Stand-in for RxAndroidBle's BleDisconnectedException: the simulated uroflowmeter could not be reached or dropped the connection. */
package com.polidea.rxandroidble2.exceptions;

/**
 * Extends RuntimeException directly, not the library's BleException.
 */
public class BleDisconnectedException extends RuntimeException {
    public BleDisconnectedException(String macAddress) {
        super("Disconnected from " + macAddress);
    }
}
