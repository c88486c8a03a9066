/*
 * Holds the module function for the storage bindings, built once from StorageModuleInit's body
 * when the class is initialised.
 */
package di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

/**
 * Repositories over the database and the gateways the view models get.
 */
public final class StorageModule {
    private static final Function0<ModuleDefinition> module = ModuleKt.module$default(null, false, false, StorageModuleInit.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getModule() {
        return module;
    }
}
