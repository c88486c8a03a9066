package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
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

import presentation.screens.main.MainViewModel;

final class MainScreenFactory extends Lambda<MainViewModel> implements Function1<ParameterList, MainViewModel> {

    final ModuleDefinition module;

    MainScreenFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MainViewModel invoke(ParameterList it) {
        ModuleDefinition definition = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        BluetoothDeviceGateway bluetoothDeviceGateway = (BluetoothDeviceGateway) InstanceRegistry.resolve$default(definition.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, parameters), null, 2, null);
        ModuleDefinition definition2 = this.module;
        Function0 parameters2 = ParameterListKt.emptyParameterDefinition();
        UrineAnalyzeGateway urineAnalyzerGateway = (UrineAnalyzeGateway) InstanceRegistry.resolve$default(definition2.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, parameters2), null, 2, null);
        ModuleDefinition definition3 = this.module;
        Function0 parameters3 = ParameterListKt.emptyParameterDefinition();
        UroflowmeterGateway uroflowmeterGateway = (UroflowmeterGateway) InstanceRegistry.resolve$default(definition3.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, parameters3), null, 2, null);
        ModuleDefinition definition4 = this.module;
        Function0 parameters4 = ParameterListKt.emptyParameterDefinition();
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(definition4.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters4), null, 2, null);
        return new MainViewModel(bluetoothDeviceGateway, urineAnalyzerGateway, uroflowmeterGateway, schedulerProvider);
    }

}
