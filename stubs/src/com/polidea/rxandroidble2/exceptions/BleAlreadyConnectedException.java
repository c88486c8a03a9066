/* Stand-in for RxAndroidBle's BleAlreadyConnectedException: a second connection to the simulated uroflowmeter while one is open. */
package com.polidea.rxandroidble2.exceptions;

/**
 * Extends RuntimeException directly, not the library's BleException.
 */
public class BleAlreadyConnectedException extends RuntimeException {
    public BleAlreadyConnectedException(String macAddress) {
        super("Already connected to device with MAC address " + macAddress);
    }
}
