/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.core.instance;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParameterList;

/** InstanceRequest: the type asked for and the parameters handed to its definition */
public final class InstanceRequest {
    final KClass<?> clazz;
    final Function0<ParameterList> parameters;

    /**
     * Name and scope are dropped, while Koin 1.0 also matches definitions by name.
     */
    public InstanceRequest(String name, KClass<?> clazz, Object scope, Function0<ParameterList> parameters) {
        this.clazz = clazz;
        this.parameters = parameters;
    }
}
