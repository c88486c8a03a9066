/* Stand-in for RxAndroidBle's BleDisconnectedException (obfuscated c.d.a.k0.f_2): the simulated uroflowmeter could not be reached or dropped the connection. */
package c.d.a.k0;

public class f_2 extends RuntimeException {
    public f_2(String macAddress) {
        super("Disconnected from " + macAddress);
    }
}
