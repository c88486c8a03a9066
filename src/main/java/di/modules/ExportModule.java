/*
 * Holds the single module function for the export bindings; getModule returns that same function
 * on every call.
 */
package di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

/**
 * PDF report creators and the view models of the two result screens.
 */
public final class ExportModule {
    /**
     * Mask 7 leaves the first three arguments at module$default's own defaults, so only the body
     * is supplied.
     */
    private static final Function0<ModuleDefinition> module = ModuleKt.module$default(null, false, false, ExportModuleInit.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getModule() {
        return module;
    }
}
