/*
 * Test helpers that reach the app's Koin-registered database and run a query off the main thread,
 * blocking until it returns.
 */
package ru.etta;

import data.db.EttaDataBase;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

/** What the running app holds, taken from its own DI container. */
final class AppWiring {
    static EttaDataBase database() {
        // Resolved by type from the app's running Koin context, so tests read the same database
        // the screens write.
        return (EttaDataBase) ComponentCallbacksExtKt.context().getInstanceRegistry().resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, ParameterListKt.emptyParameterDefinition()));
    }

    /** Room refuses queries on the main thread, as the app's io scheduler avoids them. */
    static <T> T onBackground(java.util.concurrent.Callable<T> query) {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // get blocks the test until the query ends; an ExecutionException carries the query's
            // own failure.
            return executor.submit(query).get();
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so the test fails with the cause attached.
            throw new AssertionError(e);
        } finally {
            // Shut down in every case, so no call leaves a worker thread behind.
            executor.shutdown();
        }
    }

    private AppWiring() {
    }
}
