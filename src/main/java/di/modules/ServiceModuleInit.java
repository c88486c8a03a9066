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
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(bluetooth.BluetoothHelper.class), null, null, kind, false, false, null, helperFactory, 140, null);
        module.getDefinitions().add(beanDefinition);
        ClientProviderFactory clientFactory = new ClientProviderFactory(module);
        Kind clientKind = Kind.Factory;
        BeanDefinition clientDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RxBleClient.class), null, null, clientKind, false, false, null, clientFactory, 140, null);
        module.getDefinitions().add(clientDefinition);
        ServiceProviderFactory serviceFactory = new ServiceProviderFactory(module);
        Kind kind2 = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, null, kind2, false, false, null, serviceFactory, 140, null);
        module.getDefinitions().add(beanDefinition2);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
