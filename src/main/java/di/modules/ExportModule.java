package di.modules;

import kotlin.jvm.functions.Function0;

/**
 * PDF report creators and the view models of the two result screens.
 */
public final class ExportModule {
    private static final Function0<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, ExportModuleInit.INSTANCE, 7, null);

    public static final Function0<k.a.d.a.a_2> getModule() {
        return module;
    }
}
