/*
 * Produces an RxBleClient by resolving the Android Context from the module's Koin registry and
 * passing it to RxBleClient.create.
 */
package di.modules;

import android.content.Context;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class ClientProviderFactory extends Lambda<RxBleClient> implements Function1<ParameterList, RxBleClient> {

    final ModuleDefinition module;

    ClientProviderFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * ServiceModuleInit registers this as a Factory, so each resolution calls create again. The
     * parameter list is unused, and the lookup fails if no Context definition exists.
     */
    @Override
    public final RxBleClient invoke(ParameterList it) {
        return RxBleClient.create((Context) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null));
    }

}
