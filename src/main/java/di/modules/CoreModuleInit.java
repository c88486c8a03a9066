package di.modules;

import app.export.SchedulerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CoreModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final CoreModuleInit INSTANCE = new CoreModuleInit();

    CoreModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        CoreModuleFactory factory = CoreModuleFactory.INSTANCE;
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
