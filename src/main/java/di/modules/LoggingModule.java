package di.modules;

/**
 * Logging needs no bindings: Log2 is planted by the application.
 */
public final class LoggingModule {
    private static final i.t.c.a_2<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, EmptyModuleInit.INSTANCE, 7, null);

    public static final i.t.c.a_2<k.a.d.a.a_2> getModule() {
        return module;
    }
}
