/* Stand-in for RxAndroidBle's ScanSettings (obfuscated c.d.a.m0.f_2) and its Builder (f_2.b_2): the app only builds the defaults. */
package c.d.a.m0;

public class f_2 {
    f_2() {
    }

    public static class b_2 {
        public b_2() {
        }

        /** build */
        public f_2 a() {
            return new f_2();
        }
    }
}
