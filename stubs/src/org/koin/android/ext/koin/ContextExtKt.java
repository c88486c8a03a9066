/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.android.ext.koin;

import android.content.Context;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

/** ContextExtKt */
public final class ContextExtKt {
    private ContextExtKt() {
    }

    public static Context androidContext(ModuleDefinition module) {
        // A missing Context definition fails here with IllegalStateException from resolve, where
        // Koin 1.0 throws MissingAndroidContextException.
        return (Context) module.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ParameterListKt.emptyParameterDefinition()));
    }
}
