/*
 * Adds six single-instance definitions to the module passed in: the Bluetooth device, urine and
 * uroflowmeter repositories, then the gateways over them. Each factory keeps the module so it can
 * resolve its inputs later. As a result, each gateway receives the one shared repository of its
 * type rather than building its own.
 */
package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
import app.domain.gateway.UrineAnalyzeGateway;
import app.domain.gateway.UroflowmeterGateway;
import app.storage.repository.BtDeviceRepository;
import app.storage.repository.UrineAnalyzeRepository;
import app.storage.repository.UroflowmeterRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

/**
 * Binds the three repositories and the three gateways, one instance each.
 */
final class StorageModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final StorageModuleInit INSTANCE = new StorageModuleInit();

    StorageModuleInit() {
        super(1);
    }

    /**
     * Each add only records a definition. Factories resolve their inputs when invoked, so the
     * order of these adds does not decide whether a gateway finds its repository.
     */
    public final void defineBindings(ModuleDefinition module) {
        BtDeviceRepositoryFactory btDeviceRepositoryFactory = new BtDeviceRepositoryFactory(module);
        // Kind.Single makes the container build this repository once and hand the same object to
        // every requester, including BluetoothDeviceGatewayFactory.
        BeanDefinition btDeviceRepositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BtDeviceRepository.class), null, null, Kind.Single, false, false, null, btDeviceRepositoryFactory, 140, null);
        module.getDefinitions().add(btDeviceRepositoryDefinition);
        UrineAnalyzeRepositoryFactory urineAnalyzeRepositoryFactory = new UrineAnalyzeRepositoryFactory(module);
        BeanDefinition urineAnalyzeRepositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeRepository.class), null, null, Kind.Single, false, false, null, urineAnalyzeRepositoryFactory, 140, null);
        module.getDefinitions().add(urineAnalyzeRepositoryDefinition);
        UroflowmeterRepositoryFactory uroflowmeterRepositoryFactory = new UroflowmeterRepositoryFactory(module);
        BeanDefinition uroflowmeterRepositoryDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, null, Kind.Single, false, false, null, uroflowmeterRepositoryFactory, 140, null);
        module.getDefinitions().add(uroflowmeterRepositoryDefinition);
        // This gateway needs BtDeviceRepository, defined above, and BluetoothService, which must
        // come from another loaded module.
        BluetoothDeviceGatewayFactory bluetoothDeviceGatewayFactory = new BluetoothDeviceGatewayFactory(module);
        BeanDefinition bluetoothDeviceGatewayDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, null, Kind.Single, false, false, null, bluetoothDeviceGatewayFactory, 140, null);
        module.getDefinitions().add(bluetoothDeviceGatewayDefinition);
        // Besides its repository, this gateway needs a UrineAnalyzeConverter, which must be
        // defined in another loaded module.
        UrineAnalyzeGatewayFactory urineAnalyzeGatewayFactory = new UrineAnalyzeGatewayFactory(module);
        BeanDefinition urineAnalyzeGatewayDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, null, Kind.Single, false, false, null, urineAnalyzeGatewayFactory, 140, null);
        module.getDefinitions().add(urineAnalyzeGatewayDefinition);
        // Needs only UroflowmeterRepository, so it gets the same instance as any other user of
        // that repository.
        UroflowmeterGatewayFactory uroflowmeterGatewayFactory = new UroflowmeterGatewayFactory(module);
        BeanDefinition uroflowmeterGatewayDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, null, Kind.Single, false, false, null, uroflowmeterGatewayFactory, 140, null);
        module.getDefinitions().add(uroflowmeterGatewayDefinition);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        // Returns Unit after adding; the module builder sees the definitions through the mutated
        // module, not through the return value.
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
