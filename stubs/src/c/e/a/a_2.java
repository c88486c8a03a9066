/* Stand-in: LeakCanary 1.6 under the obfuscated name the code calls; hands on to the real library. */
package c.e.a;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;

public final class a_2 {
    private a_2() {
    }

    /** isInAnalyzerProcess */
    public static boolean a(Context context) {
        return LeakCanary.isInAnalyzerProcess(context);
    }

    /** install: LeakCanary takes one install per process, and a host that starts the Application again in the same process (Robolectric) gets the watcher already installed */
    public static void a(Application application) {
        if (LeakCanary.installedRefWatcher() == com.squareup.leakcanary.RefWatcher.DISABLED) {
            LeakCanary.install(application);
        }
    }
}
