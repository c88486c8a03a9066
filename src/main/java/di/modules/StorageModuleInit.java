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

/**
 * Binds the three repositories and the three gateways, one instance each.
 */
final class StorageModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final StorageModuleInit INSTANCE = new StorageModuleInit();

    StorageModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        BtDeviceRepositoryFactory factory = new BtDeviceRepositoryFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(BtDeviceRepository.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
        UrineAnalyzeRepositoryFactory factory2 = new UrineAnalyzeRepositoryFactory(module);
        k.a.d.b.b_2 kind2 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition2 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeRepository.class), null, null, kind2, false, false, null, factory2, 140, null);
        module.b().add(beanDefinition2);
        UroflowmeterRepositoryFactory factory3 = new UroflowmeterRepositoryFactory(module);
        k.a.d.b.b_2 kind3 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition3 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, null, kind3, false, false, null, factory3, 140, null);
        module.b().add(beanDefinition3);
        BluetoothDeviceGatewayFactory factory4 = new BluetoothDeviceGatewayFactory(module);
        k.a.d.b.b_2 kind4 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition4 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, null, kind4, false, false, null, factory4, 140, null);
        module.b().add(beanDefinition4);
        UrineAnalyzeGatewayFactory factory5 = new UrineAnalyzeGatewayFactory(module);
        k.a.d.b.b_2 kind5 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition5 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeGateway.class), null, null, kind5, false, false, null, factory5, 140, null);
        module.b().add(beanDefinition5);
        UroflowmeterGatewayFactory factory6 = new UroflowmeterGatewayFactory(module);
        k.a.d.b.b_2 kind6 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition6 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UroflowmeterGateway.class), null, null, kind6, false, false, null, factory6, 140, null);
        module.b().add(beanDefinition6);
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
