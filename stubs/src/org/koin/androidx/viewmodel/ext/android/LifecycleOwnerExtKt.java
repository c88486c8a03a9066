/* Stand-in for Koin 1.0 (no registry serves it): a small working DI container (modules, single/factory definitions, get by class, view models kept in the owner's ViewModelStore). Only what the code calls. */
package org.koin.androidx.viewmodel.ext.android;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;

/** LifecycleOwnerExtKt: viewModelByClass, a lazy view model kept in the owner's ViewModelStore and made by the container */
public final class LifecycleOwnerExtKt {
    private LifecycleOwnerExtKt() {
    }

    /**
     * name is dropped here, while Koin 1.0 passes it on to pick a named definition.
     */
    public static <T extends ViewModel> Lazy<T> viewModelByClass(final LifecycleOwner owner, final KClass<T> clazz, final String key,
            String name, final Function0<ViewModelStoreOwner> from, final Function0<ParameterList> parameters) {
        return new Lazy<T>() {
            private T value;

            // getValue is not synchronized, unlike the Kotlin lazy that Koin 1.0 returns, so
            // concurrent first reads are not serialized.
            @Override
            public T getValue() {
                if (value == null) {
                    ViewModelStoreOwner storeOwner = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
                    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                        @Override
                        public <V extends ViewModel> V create(Class<V> modelClass) {
                            return modelClass.cast(ComponentCallbacksExtKt.context().getInstanceRegistry().resolve(new InstanceRequest("", clazz, null, parameters)));
                        }
                    };
                    Class<T> javaClass = JvmClassMappingKt.getJavaClass(clazz);
                    ViewModelProvider provider = new ViewModelProvider(storeOwner, factory);
                    value = key != null ? provider.get(key, javaClass) : provider.get(javaClass);
                }
                return value;
            }

            @Override
            public boolean isInitialized() {
                return value != null;
            }
        };
    }
}
