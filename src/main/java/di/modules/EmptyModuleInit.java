/*
 * Module body that adds no definitions, so every module built from it resolves nothing. One shared
 * INSTANCE serves all such modules because it holds no state.
 */
package di.modules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.dsl.context.ModuleDefinition;

/**
 * Module body for the lists nothing in the app asks the container for: logging, preferences and
 * utilities.
 */
final class EmptyModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final EmptyModuleInit INSTANCE = new EmptyModuleInit();

    EmptyModuleInit() {
        super(1);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        return Unit.INSTANCE;
    }

}
