package di.modules;

import app.bluetooth.BluetoothService;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final ServiceModuleInit INSTANCE = new ServiceModuleInit();

    ServiceModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        ContextProviderFactory helperFactory = new ContextProviderFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(bluetooth.BluetoothHelper.class), null, null, kind, false, false, null, helperFactory, 140, null);
        module.b().add(beanDefinition);
        ClientProviderFactory clientFactory = new ClientProviderFactory(module);
        k.a.d.b.b_2 clientKind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 clientDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(RxBleClient.class), null, null, clientKind, false, false, null, clientFactory, 140, null);
        module.b().add(clientDefinition);
        ServiceProviderFactory serviceFactory = new ServiceProviderFactory(module);
        k.a.d.b.b_2 kind2 = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition2 = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, null, kind2, false, false, null, serviceFactory, 140, null);
        module.b().add(beanDefinition2);
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
