/*
 * Builds the uroflowmeter gateway by resolving the uroflowmeter repository from the module's
 * registry and wrapping it in the gateway implementation.
 */
package di.modules;

import app.domain.gateway.UroflowmeterGateway;
import app.storage.gateway.UroflowmeterGatewayImpl;
import app.storage.repository.UroflowmeterRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UroflowmeterGatewayFactory extends Lambda<UroflowmeterGateway> implements Function1<ParameterList, UroflowmeterGateway> {

    final ModuleDefinition module;

    UroflowmeterGatewayFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * The parameter list is ignored. Because StorageModuleInit defines the gateway as single, this
     * runs on the first request only, and the repository it gets is the shared one.
     */
    @Override
    public final UroflowmeterGateway invoke(ParameterList it) {
        UroflowmeterRepository repository = (UroflowmeterRepository) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UroflowmeterGatewayImpl(repository);
    }

}
