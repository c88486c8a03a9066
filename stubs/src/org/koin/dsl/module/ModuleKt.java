/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.dsl.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;

/** ModuleKt: a module is a function that fills a ModuleDefinition of the container it is loaded into */
public final class ModuleKt {
    private ModuleKt() {
    }

    /** path, createOnStart and override are not used here */
    public static Module module$default(String path, boolean createOnStart, boolean override,
            final Function1<? super ModuleDefinition, Unit> definition, int mask, Object marker) {
        return new Module(definition);
    }

    public static final class Module implements Function0<ModuleDefinition> {
        private final Function1<? super ModuleDefinition, Unit> definition;

        Module(Function1<? super ModuleDefinition, Unit> definition) {
            this.definition = definition;
        }

        /** Fills a definition of the current container */
        @Override
        public ModuleDefinition invoke() {
            return load(ComponentCallbacksExtKt.context());
        }

        public ModuleDefinition load(KoinContext context) {
            ModuleDefinition module = new ModuleDefinition(context);
            definition.invoke(module);
            return module;
        }
    }
}
