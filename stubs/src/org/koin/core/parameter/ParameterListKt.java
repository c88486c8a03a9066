/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.core.parameter;

import kotlin.jvm.functions.Function0;

/** ParameterListKt */
public final class ParameterListKt {
    private ParameterListKt() {
    }

    public static Function0<ParameterList> emptyParameterDefinition() {
        return new Function0<ParameterList>() {
            @Override
            public ParameterList invoke() {
                return new ParameterList();
            }
        };
    }
}
