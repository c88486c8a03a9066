/*
 * Produces a bluetooth.BluetoothHelper built around the Android Context resolved from the module's
 * Koin registry.
 */
package di.modules;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class ContextProviderFactory extends Lambda<bluetooth.BluetoothHelper> implements Function1<ParameterList, bluetooth.BluetoothHelper> {

    final ModuleDefinition module;

    ContextProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * ServiceModuleInit registers this as a Factory, so every lookup gets a new helper, including
     * the one ServiceProviderFactory makes; the parameter list is ignored.
     */
    @Override
    public final bluetooth.BluetoothHelper invoke(ParameterList it) {
        // Resolved by type alone; without a registered Context this lookup fails and no helper is
        // built.
        Context context = (Context) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new bluetooth.BluetoothHelper(context);
    }

}
