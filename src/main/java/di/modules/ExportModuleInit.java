/*
 * Registers four definitions into the module passed in: the urine and uroflowmeter PDF creators as
 * single shared instances, and the two result-screen view models as a fresh instance per request.
 * Each factory keeps the module so it can resolve its own dependencies from the module's registry
 * when the container calls it.
 */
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

    /**
     * This only adds definitions and builds nothing; each factory runs when its type is first
     * requested.
     */
    public final void defineBindings(ModuleDefinition module) {
        UrinePdfCreatorFactory urinePdfCreatorFactory = new UrinePdfCreatorFactory(module);
        // Mask 140 sets bits 4, 8 and 128, so the third, fourth and eighth arguments take their
        // defaults. Every definition here uses the same mask.
        BeanDefinition urineAnalyzePdfCreatorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, null, Kind.Single, false, false, null, urinePdfCreatorFactory, 140, null);
        module.getDefinitions().add(urineAnalyzePdfCreatorDefinition);
        UroflowmeterPdfCreatorFactory uroflowmeterPdfCreatorFactory = new UroflowmeterPdfCreatorFactory(module);
        BeanDefinition uroflowmeterPdfCreatorDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterPdfCreator.class), null, null, Kind.Single, false, false, null, uroflowmeterPdfCreatorFactory, 140, null);
        module.getDefinitions().add(uroflowmeterPdfCreatorDefinition);
        UrineResultFactory urineResultFactory = new UrineResultFactory(module);
        // Kind.Factory gives each request a new view model, while the PDF creators it receives are
        // Kind.Single and reused across requests.
        BeanDefinition urineAnalyzerResultViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzerResultViewModel.class), null, null, Kind.Factory, false, false, null, urineResultFactory, 140, null);
        module.getDefinitions().add(urineAnalyzerResultViewModelDefinition);
        // Adds ViewModel as a secondary type, so a lookup by ViewModel can also match this
        // definition. The definition object is the one already in the list, so the change reaches
        // it.
        urineAnalyzerResultViewModelDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
        UroflowmeterResultFactory uroflowmeterResultFactory = new UroflowmeterResultFactory(module);
        BeanDefinition uroflowmeterResultViewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterResultViewModel.class), null, null, Kind.Factory, false, false, null, uroflowmeterResultFactory, 140, null);
        module.getDefinitions().add(uroflowmeterResultViewModelDefinition);
        uroflowmeterResultViewModelDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
