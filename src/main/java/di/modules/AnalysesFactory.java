package di.modules;

import app.domain.gateway.UrineAnalyzeGateway;
import app.domain.gateway.UroflowmeterGateway;
import app.export.SchedulerProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import presentation.screens.myAnalyzes.MyAnalyzesViewModel;

final class AnalysesFactory extends Lambda<MyAnalyzesViewModel> implements Function1<ParameterList, MyAnalyzesViewModel> {

    final ModuleDefinition module;

    AnalysesFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MyAnalyzesViewModel invoke(ParameterList it) {
        ModuleDefinition definition = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        UrineAnalyzeGateway urineAnalyzeGateway = (UrineAnalyzeGateway) InstanceRegistry.resolve$default(definition.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, parameters), null, 2, null);
        ModuleDefinition definition2 = this.module;
        Function0 parameters2 = ParameterListKt.emptyParameterDefinition();
        UroflowmeterGateway uroflowmeterGateway = (UroflowmeterGateway) InstanceRegistry.resolve$default(definition2.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, parameters2), null, 2, null);
        ModuleDefinition definition3 = this.module;
        Function0 parameters3 = ParameterListKt.emptyParameterDefinition();
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(definition3.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters3), null, 2, null);
        return new MyAnalyzesViewModel(urineAnalyzeGateway, uroflowmeterGateway, schedulerProvider);
    }

}
