/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.c.f;

import kotlin.jvm.functions.Function0;

/** ParameterListKt */
public final class b_2 {
    private b_2() {
    }

    /** emptyParameterDefinition */
    public static Function0<a_2> a() {
        return new Function0<a_2>() {
            @Override
            public a_2 invoke() {
                return new a_2();
            }
        };
    }
}
