package di.modules;

import app.export.SchedulerProvider;
import app.pdf.report.UrineAnalyzePdfCreator;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultViewModel;

import kotlin.jvm.functions.Function0;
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

    @Override
    public final UrineAnalyzerResultViewModel invoke(ParameterList it) {
        ModuleDefinition definition = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        UrineAnalyzePdfCreator pdfCreator = (UrineAnalyzePdfCreator) InstanceRegistry.resolve$default(definition.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, parameters), null, 2, null);
        ModuleDefinition definition2 = this.module;
        Function0 parameters2 = ParameterListKt.emptyParameterDefinition();
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(definition2.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters2), null, 2, null);
        return new UrineAnalyzerResultViewModel(pdfCreator, schedulerProvider);
    }

}
