/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.dsl.context;

import java.util.ArrayList;
import java.util.List;
import org.koin.core.KoinContext;
import org.koin.dsl.definition.BeanDefinition;

/** ModuleDefinition: getDefinitions() is its list of definitions, getKoinContext() the container it is loaded into */
public final class ModuleDefinition {
    /**
     * Holds only a list, while Koin 1.0's ModuleDefinition also offers single, factory and get.
     */
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();
    private final KoinContext koinContext;

    public ModuleDefinition(KoinContext koinContext) {
        this.koinContext = koinContext;
    }

    public List<BeanDefinition<?>> getDefinitions() {
        return definitions;
    }

    public KoinContext getKoinContext() {
        return koinContext;
    }
}
