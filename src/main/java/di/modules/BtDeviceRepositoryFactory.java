/*
 * Builds the Bluetooth device repository on demand. It resolves the database and the Bluetooth
 * service by type from the module's registry and passes them to the repository implementation in
 * that order.
 */
package di.modules;

import app.bluetooth.BluetoothService;
import app.bluetooth.storage.BtDeviceRepositoryImpl;
import app.storage.repository.BtDeviceRepository;
import data.db.EttaDataBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class BtDeviceRepositoryFactory extends Lambda<BtDeviceRepository> implements Function1<ParameterList, BtDeviceRepository> {

    final ModuleDefinition module;

    BtDeviceRepositoryFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * The parameter list is ignored and every input comes from the container, so each call needs
     * both types defined in a loaded module.
     */
    @Override
    public final BtDeviceRepository invoke(ParameterList it) {
        // This is resolved at invoke time, not at construction, so the database definition may be
        // registered after this one.
        EttaDataBase database = (EttaDataBase) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        BluetoothService bluetoothService = (BluetoothService) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new BtDeviceRepositoryImpl(database, bluetoothService);
    }

}
