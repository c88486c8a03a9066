/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.core;

import org.koin.core.instance.InstanceRegistry;

/** The container a module definition belongs to; getInstanceRegistry() gives its instance registry */
public final class KoinContext {
    /**
     * Only the instance registry lives here, while Koin 1.0's context also holds properties.
     */
    private final InstanceRegistry registry = new InstanceRegistry();

    public InstanceRegistry getInstanceRegistry() {
        return registry;
    }
}
