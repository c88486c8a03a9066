/*
 * Supplies the body of the analyses Koin module: when applied to a ModuleDefinition, it registers
 * a MyAnalyzesViewModel definition backed by an AnalysesFactory tied to that same module.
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

import presentation.screens.myAnalyzes.MyAnalyzesViewModel;

final class AnalysesModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final AnalysesModuleInit INSTANCE = new AnalysesModuleInit();

    AnalysesModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        AnalysesFactory analysesFactory = new AnalysesFactory(module);
        // Factory kind creates a new view model on each request rather than caching one.
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MyAnalyzesViewModel.class), null, null, Kind.Factory, false, false, null, analysesFactory, 140, null);
        module.getDefinitions().add(viewModelDefinition);
        // Also registering the definition under ViewModel lets Koin's view-model lookup find it.
        viewModelDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
