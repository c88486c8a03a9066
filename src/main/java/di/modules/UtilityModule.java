/*
 * Exposes three module functions built from the same empty body, so loading any of them registers
 * no definitions.
 */
package di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

/**
 * Main, defaults and cache lists for utilities; the app asks for none.
 */
public final class UtilityModule {
    /**
     * Each field makes its own module$default call with mask 7, which leaves the first three
     * arguments at their defaults, so the getters return three distinct functions.
     */
    private static final Function0<ModuleDefinition> module = ModuleKt.module$default(null, false, false, EmptyModuleInit.INSTANCE, 7, null);
    private static final Function0<ModuleDefinition> defaultsModule = ModuleKt.module$default(null, false, false, EmptyModuleInit.INSTANCE, 7, null);
    private static final Function0<ModuleDefinition> cacheModule = ModuleKt.module$default(null, false, false, EmptyModuleInit.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getModule() {
        return module;
    }

    public static final Function0<ModuleDefinition> getDefaultsModule() {
        return defaultsModule;
    }

    public static final Function0<ModuleDefinition> getCacheModule() {
        return cacheModule;
    }
}
