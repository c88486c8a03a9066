/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.a.a.a;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

/** ComponentCallbacksExtKt: startKoin loads the Android context and the module lists into one container */
public final class a_2 {
    private static volatile k.a.c.KoinContext context;

    private a_2() {
    }

    /** startKoin$default: properties and logger are not used here */
    public static k.a.c.KoinContext a(ComponentCallbacks receiver, final Context androidContext,
            List<? extends Function0> modules, Map<String, Object> extraProperties, boolean loadProperties,
            Object logger, int mask, Object marker) {
        k.a.c.KoinContext koinContext = new k.a.c.KoinContext();
        k.a.d.a.a_2 androidModule = new k.a.d.a.a_2(koinContext);
        KClass<?> contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        androidModule.b().add(new k.a.d.b.a_2<Context>("", contextClass, null, null, k.a.d.b.b_2.Single, false, false,
                null, new kotlin.jvm.functions.Function1<k.a.c.f.a_2, Context>() {
                    @Override
                    public Context invoke(k.a.c.f.a_2 parameters) {
                        return androidContext;
                    }
                }, 140, null).a(Reflection.getOrCreateKotlinClass(Application.class)));
        koinContext.a().add(androidModule.b());
        for (Function0 module : modules) {
            koinContext.a().add(((k.a.d.c.a_2.Module) module).load(koinContext).b());
        }
        context = koinContext;
        return koinContext;
    }

    /** The container startKoin made */
    public static k.a.c.KoinContext context() {
        if (context == null) {
            throw new IllegalStateException("startKoin has not run");
        }
        return context;
    }
}
