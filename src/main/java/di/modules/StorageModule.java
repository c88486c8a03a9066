package di.modules;

import kotlin.jvm.functions.Function0;

/**
 * Repositories over the database and the gateways the view models get.
 */
public final class StorageModule {
    private static final Function0<k.a.d.a.a_2> module = k.a.d.c.a_2.a(null, false, false, StorageModuleInit.INSTANCE, 7, null);

    public static final Function0<k.a.d.a.a_2> getModule() {
        return module;
    }
}
