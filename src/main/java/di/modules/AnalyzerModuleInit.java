/*
 * Body of the analyzer Koin module: registers one definition under the UrineAnalyzeConverter type,
 * whose instances come from an AnalyzerFactory tied to the module being defined.
 */
package di.modules;

import app.urine.convert.UrineAnalyzeConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class AnalyzerModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final AnalyzerModuleInit INSTANCE = new AnalyzerModuleInit();

    AnalyzerModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        AnalyzerFactory analyzerFactory = new AnalyzerFactory(module);
        // Factory kind means each lookup runs AnalyzerFactory again. Unlike the view-model
        // modules, this definition is not also bound to ViewModel.
        BeanDefinition urineAnalyzeConverterDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeConverter.class), null, null, Kind.Factory, false, false, null, analyzerFactory, 140, null);
        module.getDefinitions().add(urineAnalyzeConverterDefinition);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
