/*
 * Builds the Bluetooth device gateway for the container. When invoked, it looks up the device
 * repository and the Bluetooth service by type in the registry of the module it was created with,
 * then wraps both in the gateway implementation.
 */
package di.modules;

import app.bluetooth.BluetoothService;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.gateway.BluetoothDeviceGatewayImpl;
import app.storage.repository.BtDeviceRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class BluetoothDeviceGatewayFactory extends Lambda<BluetoothDeviceGateway> implements Function1<ParameterList, BluetoothDeviceGateway> {

    final ModuleDefinition module;

    BluetoothDeviceGatewayFactory(ModuleDefinition module) {
        // Arity 1: the container calls invoke with a single argument, the parameter list, which
        // this factory does not read.
        super(1);
        this.module = module;
    }

    @Override
    public final BluetoothDeviceGateway invoke(ParameterList it) {
        // An empty name and an empty parameter definition make this a lookup by type alone. Mask 2
        // leaves the argument after the request at its default.
        BtDeviceRepository repository = (BtDeviceRepository) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BtDeviceRepository.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        BluetoothService bluetoothService = (BluetoothService) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new BluetoothDeviceGatewayImpl(repository, bluetoothService);
    }

}
