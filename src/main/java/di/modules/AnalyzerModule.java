package di.modules;

import kotlin.jvm.functions.Function0;

public final class AnalyzerModule {
    private static final Function0<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, AnalyzerModuleInit.INSTANCE, 7, null);

    public static final Function0<k.a.d.a.a_2> getModule() {
        return module;
    }
}
