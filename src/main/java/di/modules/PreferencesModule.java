package di.modules;

import kotlin.jvm.functions.Function0;

/**
 * Main, defaults and cache lists for preferences; the app keeps none.
 */
public final class PreferencesModule {
    private static final Function0<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, EmptyModuleInit.INSTANCE, 7, null);
    private static final Function0<k.a.d.a.a_2> defaultsModule = k.a.d.c.a_2.a(null, false, false, EmptyModuleInit.INSTANCE, 7, null);
    private static final Function0<k.a.d.a.a_2> cacheModule = k.a.d.c.a_2.a(null, false, false, EmptyModuleInit.INSTANCE, 7, null);

    public static final Function0<k.a.d.a.a_2> getModule() {
        return module;
    }

    public static final Function0<k.a.d.a.a_2> getDefaultsModule() {
        return defaultsModule;
    }

    public static final Function0<k.a.d.a.a_2> getCacheModule() {
        return cacheModule;
    }
}
