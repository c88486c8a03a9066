package di.modules;

import app.domain.gateway.UrineAnalyzeGateway;
import app.storage.gateway.UrineAnalyzeGatewayImpl;
import app.storage.repository.UrineAnalyzeRepository;
import app.urine.convert.UrineAnalyzeConverter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UrineAnalyzeGatewayFactory extends Lambda<UrineAnalyzeGateway> implements Function1<k.a.c.f.a_2, UrineAnalyzeGateway> {

    final k.a.d.a.a_2 module;

    UrineAnalyzeGatewayFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzeGateway invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        UrineAnalyzeRepository repository = (UrineAnalyzeRepository) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UrineAnalyzeRepository.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        UrineAnalyzeConverter converter = (UrineAnalyzeConverter) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UrineAnalyzeConverter.class), null, parameters2), null, 2, null);
        return new UrineAnalyzeGatewayImpl(repository, converter);
    }

}
