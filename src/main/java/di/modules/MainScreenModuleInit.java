/*
 * Body of the main-screen Koin module: registers MainViewModel with a MainScreenFactory tied to
 * the module being defined.
 */
package di.modules;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import presentation.screens.main.MainViewModel;

final class MainScreenModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final MainScreenModuleInit INSTANCE = new MainScreenModuleInit();

    MainScreenModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        MainScreenFactory mainScreenFactory = new MainScreenFactory(module);
        // Factory kind gives each screen request a newly built MainViewModel instead of a cached
        // one.
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, Kind.Factory, false, false, null, mainScreenFactory, 140, null);
        module.getDefinitions().add(viewModelDefinition);
        // The extra ViewModel binding makes the definition visible to Koin's view-model lookup,
        // matching the other screen modules.
        viewModelDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
