/*
 * Exposes one module function built from the empty body, so loading it registers no definitions.
 */
package di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

/**
 * Logging needs no bindings: Log2 is planted by the application.
 */
public final class LoggingModule {
    /**
     * Mask 7 keeps module$default's defaults for the first three arguments.
     */
    private static final Function0<ModuleDefinition> module = ModuleKt.module$default(null, false, false, EmptyModuleInit.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getModule() {
        return module;
    }
}
