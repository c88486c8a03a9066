/*
 * Builds the MainViewModel for Koin from four collaborators resolved by type in the module's
 * instance registry: the Bluetooth device, urine analyze and uroflowmeter gateways, plus a
 * SchedulerProvider. MainScreenModuleInit registers it as a Factory, so every request repeats all
 * four lookups and returns a new view model. The gateways' own definitions decide whether those
 * objects are shared.
 */
package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
import app.domain.gateway.UrineAnalyzeGateway;
import app.domain.gateway.UroflowmeterGateway;
import app.export.SchedulerProvider;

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

    /**
     * Module whose Koin context serves every lookup in invoke.
     */
    final ModuleDefinition module;

    MainScreenFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MainViewModel invoke(ParameterList it) {
        BluetoothDeviceGateway bluetoothDeviceGateway = (BluetoothDeviceGateway) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        UrineAnalyzeGateway urineAnalyzerGateway = (UrineAnalyzeGateway) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        UroflowmeterGateway uroflowmeterGateway = (UroflowmeterGateway) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        // CoreModuleInit registers SchedulerProvider as a Factory, so each MainViewModel gets its
        // own instance.
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new MainViewModel(bluetoothDeviceGateway, urineAnalyzerGateway, uroflowmeterGateway, schedulerProvider);
    }

}
