/* Stand-in for Koin 1.0 (no registry serves it) under the obfuscated name the code uses: a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package k.a.d.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/** BeanDefinition: the type it gives, the types it is bound to, its kind and the function that makes it */
public final class a_2<T> {
    final KClass<?> primaryType;
    final List<KClass<?>> types = new ArrayList<>();
    final b_2 kind;
    final Function1<k.a.c.f.a_2, T> definition;
    private T instance;

    /** The synthetic default-arguments constructor: types, path, eager, override and attributes are not used here. */
    public a_2(String name, KClass<?> primaryType, List<KClass<?>> types, Object path, b_2 kind, boolean isEager,
            boolean allowOverride, HashMap<String, Object> attributes, Function1<k.a.c.f.a_2, T> definition, int mask,
            DefaultConstructorMarker marker) {
        this.primaryType = primaryType;
        if (types != null) {
            this.types.addAll(types);
        }
        this.kind = kind;
        this.definition = definition;
    }

    /** bind: the definition also answers for this type */
    public a_2<T> a(KClass<?> type) {
        types.add(type);
        return this;
    }

    public boolean answers(KClass<?> type) {
        return primaryType.equals(type) || types.contains(type);
    }

    public synchronized T get(k.a.c.f.a_2 parameters) {
        if (kind == b_2.Factory) {
            return definition.invoke(parameters);
        }
        if (instance == null) {
            instance = definition.invoke(parameters);
        }
        return instance;
    }
}
