/* Stand-in for RxAndroidBle's BleAlreadyConnectedException (obfuscated c.d.a.k0.b_2): a second connection to the simulated uroflowmeter while one is open. */
package c.d.a.k0;

public class b_2 extends RuntimeException {
    public b_2(String macAddress) {
        super("Already connected to device with MAC address " + macAddress);
    }
}
