/*
 * Builds the urine analysis gateway when the container asks for it. It resolves the urine
 * repository and the converter from the module's registry and hands both to the gateway
 * implementation.
 */
package di.modules;

import app.domain.gateway.UrineAnalyzeGateway;
import app.storage.gateway.UrineAnalyzeGatewayImpl;
import app.storage.repository.UrineAnalyzeRepository;
import app.urine.convert.UrineAnalyzeConverter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UrineAnalyzeGatewayFactory extends Lambda<UrineAnalyzeGateway> implements Function1<ParameterList, UrineAnalyzeGateway> {

    final ModuleDefinition module;

    UrineAnalyzeGatewayFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * The parameter list is not read; every input comes from the container.
     */
    @Override
    public final UrineAnalyzeGateway invoke(ParameterList it) {
        // Each lookup is by type with an empty name. Because the gateway is defined as single,
        // these two lookups run once, on the first request.
        UrineAnalyzeRepository repository = (UrineAnalyzeRepository) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzeRepository.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        UrineAnalyzeConverter converter = (UrineAnalyzeConverter) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UrineAnalyzeConverter.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UrineAnalyzeGatewayImpl(repository, converter);
    }

}
