package di.modules;

import app.export.SchedulerProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CoreModuleFactory extends Lambda<SchedulerProvider> implements Function1<k.a.c.f.a_2, SchedulerProvider> {

    public static final CoreModuleFactory INSTANCE = new CoreModuleFactory();

    CoreModuleFactory() {
        super(1);
    }

    @Override
    public final SchedulerProvider invoke(k.a.c.f.a_2 it) {
        return new SchedulerProvider();
    }

}
