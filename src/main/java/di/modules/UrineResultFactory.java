package di.modules;

import app.export.SchedulerProvider;
import app.pdf.report.UrineAnalyzePdfCreator;
import presentation.screens.urineAnalyzerResult.UrineAnalyzerResultViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UrineResultFactory extends Lambda<UrineAnalyzerResultViewModel> implements Function1<k.a.c.f.a_2, UrineAnalyzerResultViewModel> {

    final k.a.d.a.a_2 module;

    UrineResultFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzerResultViewModel invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        UrineAnalyzePdfCreator pdfCreator = (UrineAnalyzePdfCreator) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UrineAnalyzePdfCreator.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        SchedulerProvider schedulerProvider = (SchedulerProvider) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters2), null, 2, null);
        return new UrineAnalyzerResultViewModel(pdfCreator, schedulerProvider);
    }

}
