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

/**
 * Binds the two PDF creators and the view models of the two result screens.
 */
final class ExportModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final ExportModuleInit INSTANCE = new ExportModuleInit();

    ExportModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        UrinePdfCreatorFactory factory = new UrinePdfCreatorFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
        UroflowmeterPdfCreatorFactory factory2 = new UroflowmeterPdfCreatorFactory(module);
        k.a.d.b.b_2 kind2 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition2 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UroflowmeterPdfCreator.class), null, null, kind2, false, false, null, factory2, 140, null);
        module.b().add(beanDefinition2);
        UrineResultFactory factory3 = new UrineResultFactory(module);
        k.a.d.b.b_2 kind3 = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition3 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzerResultViewModel.class), null, null, kind3, false, false, null, factory3, 140, null);
        module.b().add(beanDefinition3);
        beanDefinition3.a(Reflection.getOrCreateKotlinClass(ViewModel.class));
        UroflowmeterResultFactory factory4 = new UroflowmeterResultFactory(module);
        k.a.d.b.b_2 kind4 = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition4 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UroflowmeterResultViewModel.class), null, null, kind4, false, false, null, factory4, 140, null);
        module.b().add(beanDefinition4);
        beanDefinition4.a(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
