/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.a.a.b;

import android.content.Context;
import kotlin.jvm.internal.Reflection;

/** ContextExtKt */
public final class a_2 {
    private a_2() {
    }

    /** androidContext */
    public static Context a(k.a.d.a.a_2 module) {
        return (Context) module.c().a().resolve(new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(Context.class), null, k.a.c.f.b_2.a()));
    }
}
