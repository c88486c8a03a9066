package di.modules;

public final class ServiceModule {
    private static final i.t.c.a_2<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, ServiceModuleInit.INSTANCE, 7, null);

    public static final i.t.c.a_2<k.a.d.a.a_2> getModule() {
        return module;
    }
}
