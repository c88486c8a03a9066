/*
 * Body of the core Koin module: registers SchedulerProvider with the shared CoreModuleFactory
 * instance.
 */
package di.modules;

import app.export.SchedulerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class CoreModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final CoreModuleInit INSTANCE = new CoreModuleInit();

    CoreModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        // The stateless singleton factory is reused, since it needs nothing from the module.
        CoreModuleFactory factory = CoreModuleFactory.INSTANCE;
        // With Factory kind, every SchedulerProvider lookup, such as those in the view-model
        // factories, constructs a new instance rather than reusing one.
        BeanDefinition schedulerProviderDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null, Kind.Factory, false, false, null, factory, 140, null);
        module.getDefinitions().add(schedulerProviderDefinition);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
