/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.android.ext.android;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.KoinContext;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;
import org.koin.dsl.module.ModuleKt;

/** ComponentCallbacksExtKt: startKoin loads the Android context and the module lists into one container */
public final class ComponentCallbacksExtKt {
    private static volatile KoinContext context;

    private ComponentCallbacksExtKt() {
    }

    /** properties and logger are not used here */
    public static KoinContext startKoin$default(ComponentCallbacks receiver, final Context androidContext,
            List<? extends Function0> modules, Map<String, Object> extraProperties, boolean loadProperties,
            Object logger, int mask, Object marker) {
        KoinContext koinContext = new KoinContext();
        ModuleDefinition androidModule = new ModuleDefinition(koinContext);
        KClass<?> contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        androidModule.getDefinitions().add(new BeanDefinition<Context>("", contextClass, null, null, Kind.Single, false, false,
                null, new kotlin.jvm.functions.Function1<ParameterList, Context>() {
                    @Override
                    public Context invoke(ParameterList parameters) {
                        return androidContext;
                    }
                }, 140, null).bind(Reflection.getOrCreateKotlinClass(Application.class)));
        koinContext.getInstanceRegistry().add(androidModule.getDefinitions());
        for (Function0 module : modules) {
            koinContext.getInstanceRegistry().add(((ModuleKt.Module) module).load(koinContext).getDefinitions());
        }
        // No definition is built at start here, even one marked eager or createOnStart, while Koin
        // 1.0 builds those when startKoin runs.
        context = koinContext;
        return koinContext;
    }

    /** The container startKoin made (this stand-in's own accessor) */
    public static KoinContext context() {
        if (context == null) {
            throw new IllegalStateException("startKoin has not run");
        }
        return context;
    }
}
