/* Stand-in for RxAndroidBle's Timeout: a duration handed to establishConnection. */
package com.polidea.rxandroidble2;

import java.util.concurrent.TimeUnit;

public class Timeout {
    public final long timeout;
    public final TimeUnit timeUnit;

    public Timeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }
}
