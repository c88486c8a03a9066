/* Stand-in for RxAndroidBle's Timeout (obfuscated c.d.a.j0): a duration handed to establishConnection. */
package c.d.a;

import java.util.concurrent.TimeUnit;

public class j0 {
    public final long a;
    public final TimeUnit b;

    public j0(long timeout, TimeUnit timeUnit) {
        this.a = timeout;
        this.b = timeUnit;
    }
}
