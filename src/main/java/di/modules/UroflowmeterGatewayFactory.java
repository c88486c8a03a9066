package di.modules;

import app.domain.gateway.UroflowmeterGateway;
import app.storage.gateway.UroflowmeterGatewayImpl;
import app.storage.repository.UroflowmeterRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UroflowmeterGatewayFactory extends Lambda<UroflowmeterGateway> implements Function1<k.a.c.f.a_2, UroflowmeterGateway> {

    final k.a.d.a.a_2 module;

    UroflowmeterGatewayFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UroflowmeterGateway invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        UroflowmeterRepository repository = (UroflowmeterRepository) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, parameters), null, 2, null);
        return new UroflowmeterGatewayImpl(repository);
    }

}
