package di.modules;

import app.urine.convert.UrineAnalyzeConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AnalyzerModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final AnalyzerModuleInit INSTANCE = new AnalyzerModuleInit();

    AnalyzerModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        AnalyzerFactory factory = new AnalyzerFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UrineAnalyzeConverter.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
