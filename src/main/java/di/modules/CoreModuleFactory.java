package di.modules;

import app.export.SchedulerProvider;

final class CoreModuleFactory extends i.t.d.k_2 implements i.t.c.b_2<k.a.c.f.a_2, SchedulerProvider> {

    public static final CoreModuleFactory INSTANCE = new CoreModuleFactory();

    CoreModuleFactory() {
        super(1);
    }

    @Override
    public final SchedulerProvider invoke(k.a.c.f.a_2 it) {
        return new SchedulerProvider();
    }

}
