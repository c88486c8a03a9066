/* Stand-in: LeakCanary 1.6 under the obfuscated name the decompiled code calls; hands on to the real library. */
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

    /** install */
    public static void a(Application application) {
        // once per process: the Robolectric host creates the Application anew for each test in one process
        if (LeakCanary.installedRefWatcher() != com.squareup.leakcanary.RefWatcher.DISABLED) return;
        LeakCanary.install(application);
    }
}
