/*
 * Body of the Bluetooth service Koin module. It registers three definitions in dependency order: a
 * BluetoothHelper and an RxBleClient, both built per request, then a BluetoothService kept as a
 * single instance. ServiceProviderFactory builds that single instance and asks the registry for a
 * helper and a client, so the service's first build triggers one new helper and one new client.
 */
package di.modules;

import app.bluetooth.BluetoothService;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class ServiceModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final ServiceModuleInit INSTANCE = new ServiceModuleInit();

    ServiceModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        ContextProviderFactory helperFactory = new ContextProviderFactory(module);
        // Factory kind: each lookup makes a new helper from ContextProviderFactory.
        BeanDefinition bluetoothHelperDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(bluetooth.BluetoothHelper.class), null, null, Kind.Factory, false, false, null, helperFactory, 140, null);
        module.getDefinitions().add(bluetoothHelperDefinition);
        ClientProviderFactory clientFactory = new ClientProviderFactory(module);
        BeanDefinition clientDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RxBleClient.class), null, null, Kind.Factory, false, false, null, clientFactory, 140, null);
        module.getDefinitions().add(clientDefinition);
        ServiceProviderFactory serviceFactory = new ServiceProviderFactory(module);
        // Single kind keeps the first built service, so later lookups reuse it without creating a
        // new helper or client.
        BeanDefinition bluetoothServiceDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, null, Kind.Single, false, false, null, serviceFactory, 140, null);
        module.getDefinitions().add(bluetoothServiceDefinition);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
