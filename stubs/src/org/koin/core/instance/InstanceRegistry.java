/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.definition.BeanDefinition;

/** InstanceRegistry: finds the definition for a requested type and gives its instance */
public final class InstanceRegistry {
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();

    public synchronized void add(List<BeanDefinition<?>> moduleDefinitions) {
        definitions.addAll(moduleDefinitions);
    }

    public Object resolve(InstanceRequest request) {
        BeanDefinition<?> found = null;
        synchronized (this) {
            // The last definition that answers the type wins, where Koin 1.0 reports several
            // matching definitions as an error.
            for (BeanDefinition<?> definition : definitions) {
                if (definition.answers(request.clazz)) {
                    found = definition;
                }
            }
        }
        if (found == null) {
            throw new IllegalStateException("No definition found for " + request.clazz);
        }
        return found.get(request.parameters == null ? new ParameterList() : request.parameters.invoke());
    }

    /** the filter is not used here */
    public static Object resolve$default(InstanceRegistry registry, InstanceRequest request, Function1<?, Boolean> filter, int mask, Object marker) {
        return registry.resolve(request);
    }
}
