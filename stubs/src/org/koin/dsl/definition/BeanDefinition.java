/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.dsl.definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParameterList;

/** BeanDefinition: the type it gives, the types it is bound to, its kind and the function that makes it */
public final class BeanDefinition<T> {
    final KClass<?> primaryType;
    final List<KClass<?>> types = new ArrayList<>();
    final Kind kind;
    final Function1<ParameterList, T> definition;
    private T instance;

    /** The synthetic default-arguments constructor: types, path, eager, override and attributes are not used here. */
    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, Object path, Kind kind, boolean isEager,
            boolean allowOverride, HashMap<String, Object> attributes, Function1<ParameterList, T> definition, int mask,
            DefaultConstructorMarker marker) {
        this.primaryType = primaryType;
        if (types != null) {
            this.types.addAll(types);
        }
        this.kind = kind;
        this.definition = definition;
    }

    /** the definition also answers for this type */
    public BeanDefinition<T> bind(KClass<?> type) {
        types.add(type);
        return this;
    }

    /**
     * Matches on type alone, while Koin 1.0 also compares the definition's name.
     */
    public boolean answers(KClass<?> type) {
        return primaryType.equals(type) || types.contains(type);
    }

    /**
     * A Single's instance is cached in this definition for good, while Koin 1.0 keeps instances in
     * its registry.
     */
    public synchronized T get(ParameterList parameters) {
        if (kind == Kind.Factory) {
            return definition.invoke(parameters);
        }
        if (instance == null) {
            instance = definition.invoke(parameters);
        }
        return instance;
    }
}
