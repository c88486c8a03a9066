/*
 * Builds the uroflowmeter screen's view model from three container lookups: the Bluetooth device
 * gateway, the uroflowmeter repository and the scheduler provider, passed to the constructor in
 * that order. The lookups happen on invoke, against the registry of the module given at
 * construction.
 */
package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
import app.export.SchedulerProvider;
import app.storage.repository.UroflowmeterRepository;
import presentation.screens.uroflowmeter.UroflowmeterViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UroflowmeterFactory extends Lambda<UroflowmeterViewModel> implements Function1<ParameterList, UroflowmeterViewModel> {

    /**
     * Kept so invoke can reach the container's instance registry through the module's Koin
     * context.
     */
    final ModuleDefinition module;

    UroflowmeterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * Ignores the parameter list. When the gateway and repository are defined as in
     * StorageModuleInit, each call gets back their shared single instances.
     */
    @Override
    public final UroflowmeterViewModel invoke(ParameterList it) {
        // Each lookup asks by type only, with an empty name.
        BluetoothDeviceGateway bluetoothDeviceGateway = (BluetoothDeviceGateway) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        UroflowmeterRepository uroflowmeterRepository = (UroflowmeterRepository) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UroflowmeterViewModel(bluetoothDeviceGateway, uroflowmeterRepository, schedulerProvider);
    }

}
