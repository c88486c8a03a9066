package di.modules;

import i.o_2;
import i.t.d.q;

import app.export.SchedulerProvider;

final class CoreModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final CoreModuleInit INSTANCE = new CoreModuleInit();

    CoreModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        CoreModuleFactory factory = CoreModuleFactory.INSTANCE;
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", q.a(SchedulerProvider.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return o_2.a;
    }

}
