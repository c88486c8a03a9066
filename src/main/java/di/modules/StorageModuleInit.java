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

    public final void defineBindings(ModuleDefinition module) {
        BtDeviceRepositoryFactory factory = new BtDeviceRepositoryFactory(module);
        Kind kind = Kind.Single;
        BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BtDeviceRepository.class), null, null, kind, false, false, null, factory, 140, null);
        module.getDefinitions().add(beanDefinition);
        UrineAnalyzeRepositoryFactory factory2 = new UrineAnalyzeRepositoryFactory(module);
        Kind kind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeRepository.class), null, null, kind2, false, false, null, factory2, 140, null);
        module.getDefinitions().add(beanDefinition2);
        UroflowmeterRepositoryFactory factory3 = new UroflowmeterRepositoryFactory(module);
        Kind kind3 = Kind.Single;
        BeanDefinition beanDefinition3 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, null, kind3, false, false, null, factory3, 140, null);
        module.getDefinitions().add(beanDefinition3);
        BluetoothDeviceGatewayFactory factory4 = new BluetoothDeviceGatewayFactory(module);
        Kind kind4 = Kind.Single;
        BeanDefinition beanDefinition4 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, null, kind4, false, false, null, factory4, 140, null);
        module.getDefinitions().add(beanDefinition4);
        UrineAnalyzeGatewayFactory factory5 = new UrineAnalyzeGatewayFactory(module);
        Kind kind5 = Kind.Single;
        BeanDefinition beanDefinition5 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, null, kind5, false, false, null, factory5, 140, null);
        module.getDefinitions().add(beanDefinition5);
        UroflowmeterGatewayFactory factory6 = new UroflowmeterGatewayFactory(module);
        Kind kind6 = Kind.Single;
        BeanDefinition beanDefinition6 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, null, kind6, false, false, null, factory6, 140, null);
        module.getDefinitions().add(beanDefinition6);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
