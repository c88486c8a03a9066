/*
 * Creates a UrineAnalyserMapper from the Android Context held by the module's Koin context. The
 * parameter list is ignored, and each call makes a new mapper.
 */
package di.modules;

import app.urine.mapping.UrineAnalyserMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class AnalyzerFactory extends Lambda<UrineAnalyserMapper> implements Function1<ParameterList, UrineAnalyserMapper> {

    final ModuleDefinition module;

    AnalyzerFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyserMapper invoke(ParameterList it) {
        return new UrineAnalyserMapper(ContextExtKt.androidContext(this.module));
    }

}
