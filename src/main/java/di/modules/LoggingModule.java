package di.modules;

import kotlin.jvm.functions.Function0;

/**
 * Logging needs no bindings: Log2 is planted by the application.
 */
public final class LoggingModule {
    private static final Function0<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, EmptyModuleInit.INSTANCE, 7, null);

    public static final Function0<k.a.d.a.a_2> getModule() {
        return module;
    }
}
