/*
 * Hands out RxJava's shared I/O scheduler for blocking work and the Android main-thread scheduler;
 * neither method caches or creates anything itself.
 */
package app.export;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {

    public final Scheduler ioScheduler() {
        Scheduler scheduler = Schedulers.io();
        return scheduler;
    }

    public final Scheduler mainScheduler() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }

}
