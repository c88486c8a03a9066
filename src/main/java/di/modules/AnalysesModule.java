/*
 * Holds the Koin module for the analyses screen as a function built once at class load, with
 * AnalysesModuleInit as its body.
 */
package di.modules;

import kotlin.jvm.functions.Function0;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class AnalysesModule {
    private static final Function0<ModuleDefinition> module = ModuleKt.module$default(null, false, false, AnalysesModuleInit.INSTANCE, 7, null);

    public static final Function0<ModuleDefinition> getModule() {
        return module;
    }
}
