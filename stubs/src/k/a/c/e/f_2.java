/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.c.e;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** InstanceRegistry: finds the definition for a requested type and gives its instance */
public final class f_2 {
    private final List<k.a.d.b.a_2<?>> definitions = new ArrayList<>();

    public synchronized void add(List<k.a.d.b.a_2<?>> moduleDefinitions) {
        definitions.addAll(moduleDefinitions);
    }

    public Object resolve(g_2 request) {
        k.a.d.b.a_2<?> found = null;
        synchronized (this) {
            for (k.a.d.b.a_2<?> definition : definitions) {
                if (definition.answers(request.clazz)) {
                    found = definition;
                }
            }
        }
        if (found == null) {
            throw new IllegalStateException("No definition found for " + request.clazz);
        }
        return found.get(request.parameters == null ? new k.a.c.f.a_2() : request.parameters.invoke());
    }

    /** resolve$default: the filter is not used here */
    public static Object a(f_2 registry, g_2 request, Function1<?, Boolean> filter, int mask, Object marker) {
        return registry.resolve(request);
    }
}
