package ru.etta;

import data.db.EttaDataBase;
import kotlin.jvm.internal.Reflection;

/** What the running app holds, taken from its own DI container. */
final class AppWiring {
    static EttaDataBase database() {
        return (EttaDataBase) k.a.a.a.a.a_2.context().a().resolve(
                new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, k.a.c.f.b_2.a()));
    }

    /** Room refuses queries on the main thread, as the app's io scheduler avoids them. */
    static <T> T onBackground(java.util.concurrent.Callable<T> query) {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    private AppWiring() {
    }
}
