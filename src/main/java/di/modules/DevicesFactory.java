package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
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

import presentation.screens.myDevices.MyDevicesViewModel;

final class DevicesFactory extends Lambda<MyDevicesViewModel> implements Function1<ParameterList, MyDevicesViewModel> {

    final ModuleDefinition module;

    DevicesFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MyDevicesViewModel invoke(ParameterList it) {
        ModuleDefinition definition = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        BluetoothDeviceGateway bluetoothDeviceGateway = (BluetoothDeviceGateway) InstanceRegistry.resolve$default(definition.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, parameters), null, 2, null);
        ModuleDefinition definition2 = this.module;
        Function0 parameters2 = ParameterListKt.emptyParameterDefinition();
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(definition2.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters2), null, 2, null);
        return new MyDevicesViewModel(bluetoothDeviceGateway, schedulerProvider);
    }

}
