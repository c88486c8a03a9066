package di.modules;

import app.export.SchedulerProvider;
import app.pdf.report.UroflowmeterPdfCreator;
import app.storage.repository.UroflowmeterRepository;
import presentation.screens.uroflowmeterResult.UroflowmeterResultViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UroflowmeterResultFactory extends Lambda<UroflowmeterResultViewModel> implements Function1<k.a.c.f.a_2, UroflowmeterResultViewModel> {

    final k.a.d.a.a_2 module;

    UroflowmeterResultFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UroflowmeterResultViewModel invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        UroflowmeterRepository repository = (UroflowmeterRepository) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        UroflowmeterPdfCreator pdfCreator = (UroflowmeterPdfCreator) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(UroflowmeterPdfCreator.class), null, parameters2), null, 2, null);
        k.a.d.a.a_2 definition3 = this.module;
        Function0 parameters3 = k.a.c.f.b_2.a();
        SchedulerProvider schedulerProvider = (SchedulerProvider) k.a.c.e.f_2.a(definition3.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters3), null, 2, null);
        return new UroflowmeterResultViewModel(repository, pdfCreator, schedulerProvider);
    }

}
