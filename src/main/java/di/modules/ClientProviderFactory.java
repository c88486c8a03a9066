package di.modules;

import android.content.Context;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function0;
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

    @Override
    public final RxBleClient invoke(ParameterList it) {
        ModuleDefinition definition = this.module;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        return RxBleClient.create((Context) InstanceRegistry.resolve$default(definition.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, parameters), null, 2, null));
    }

}
