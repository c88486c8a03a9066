/*
 * Builds a urine result view model per request. It resolves the urine PDF creator and the
 * scheduler provider from the module's registry and passes them to the constructor in that order.
 */
package di.modules;

import app.export.SchedulerProvider;
import app.pdf.report.UrineAnalyzePdfCreator;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UrineResultFactory extends Lambda<UrineAnalyzerResultViewModel> implements Function1<ParameterList, UrineAnalyzerResultViewModel> {

    final ModuleDefinition module;

    UrineResultFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * Called on every request, since ExportModuleInit defines this view model as a factory; the
     * PDF creator it gets is the one shared instance.
     */
    @Override
    public final UrineAnalyzerResultViewModel invoke(ParameterList it) {
        UrineAnalyzePdfCreator pdfCreator = (UrineAnalyzePdfCreator) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        // SchedulerProvider has no definition in the export module, so another module loaded
        // alongside it must supply one.
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UrineAnalyzerResultViewModel(pdfCreator, schedulerProvider);
    }

}
