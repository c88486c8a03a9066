/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.c.e;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** InstanceRequest: the type asked for and the parameters handed to its definition */
public final class g_2 {
    final KClass<?> clazz;
    final Function0<k.a.c.f.a_2> parameters;

    public g_2(String name, KClass<?> clazz, Object scope, Function0<k.a.c.f.a_2> parameters) {
        this.clazz = clazz;
        this.parameters = parameters;
    }
}
