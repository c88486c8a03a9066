package di.modules;

import androidx.lifecycle.ViewModel;
import app.pdf.report.UrineAnalyzePdfCreator;
import app.pdf.report.UroflowmeterPdfCreator;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultViewModel;
import presentation.screens.uroflowmeterResult.UroflowmeterResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

/**
 * Binds the two PDF creators and the view models of the two result screens.
 */
final class ExportModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final ExportModuleInit INSTANCE = new ExportModuleInit();

    ExportModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        UrinePdfCreatorFactory factory = new UrinePdfCreatorFactory(module);
        Kind kind = Kind.Single;
        BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, null, kind, false, false, null, factory, 140, null);
        module.getDefinitions().add(beanDefinition);
        UroflowmeterPdfCreatorFactory factory2 = new UroflowmeterPdfCreatorFactory(module);
        Kind kind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterPdfCreator.class), null, null, kind2, false, false, null, factory2, 140, null);
        module.getDefinitions().add(beanDefinition2);
        UrineResultFactory factory3 = new UrineResultFactory(module);
        Kind kind3 = Kind.Factory;
        BeanDefinition beanDefinition3 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzerResultViewModel.class), null, null, kind3, false, false, null, factory3, 140, null);
        module.getDefinitions().add(beanDefinition3);
        beanDefinition3.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
        UroflowmeterResultFactory factory4 = new UroflowmeterResultFactory(module);
        Kind kind4 = Kind.Factory;
        BeanDefinition beanDefinition4 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterResultViewModel.class), null, null, kind4, false, false, null, factory4, 140, null);
        module.getDefinitions().add(beanDefinition4);
        beanDefinition4.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
