package di.modules;

import app.urine.mapping.UrineAnalyserMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AnalyzerFactory extends Lambda<UrineAnalyserMapper> implements Function1<k.a.c.f.a_2, UrineAnalyserMapper> {

    final k.a.d.a.a_2 module;

    AnalyzerFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyserMapper invoke(k.a.c.f.a_2 it) {
        return new UrineAnalyserMapper(k.a.a.a.b.a_2.a(this.module));
    }

}
