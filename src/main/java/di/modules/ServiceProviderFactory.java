/*
 * Builds a BluetoothRepository from a BluetoothHelper and an RxBleClient, both resolved by type in
 * the module's Koin registry. ServiceModuleInit registers it under BluetoothService as Single, so
 * this runs once per Koin context. The helper and client it resolves come from Factory
 * definitions, so they are new objects made for this call.
 */
package di.modules;

import app.urine.BluetoothRepository;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class ServiceProviderFactory extends Lambda<BluetoothRepository> implements Function1<ParameterList, BluetoothRepository> {

    final ModuleDefinition module;

    ServiceProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final BluetoothRepository invoke(ParameterList it) {
        // The helper is resolved before the client, and a missing definition for either stops
        // construction. The parameter list is ignored.
        bluetooth.BluetoothHelper bluetoothHelper = (bluetooth.BluetoothHelper) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(bluetooth.BluetoothHelper.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        RxBleClient client = (RxBleClient) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(RxBleClient.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new BluetoothRepository(bluetoothHelper, client);
    }
}
