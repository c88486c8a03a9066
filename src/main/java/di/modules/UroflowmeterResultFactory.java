/*
 * Builds a uroflowmeter result view model per request from three container lookups: the
 * uroflowmeter repository, the uroflowmeter PDF creator and the scheduler provider. They are
 * passed to the constructor in that order.
 */
package di.modules;

import app.export.SchedulerProvider;
import app.pdf.report.UroflowmeterPdfCreator;
import app.storage.repository.UroflowmeterRepository;
import presentation.screens.uroflowmeterResult.UroflowmeterResultViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UroflowmeterResultFactory extends Lambda<UroflowmeterResultViewModel> implements Function1<ParameterList, UroflowmeterResultViewModel> {

    final ModuleDefinition module;

    UroflowmeterResultFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    /**
     * Runs for each request because ExportModuleInit defines this view model as a factory. The
     * repository and creator it receives are singles, so every such view model shares them.
     */
    @Override
    public final UroflowmeterResultViewModel invoke(ParameterList it) {
        // The repository is defined in StorageModuleInit, so the storage module must be loaded
        // with the export module for this lookup to succeed.
        UroflowmeterRepository repository = (UroflowmeterRepository) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterRepository.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        UroflowmeterPdfCreator pdfCreator = (UroflowmeterPdfCreator) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(UroflowmeterPdfCreator.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        // SchedulerProvider comes from neither of these modules and must be supplied by another
        // loaded one.
        SchedulerProvider schedulerProvider = (SchedulerProvider) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UroflowmeterResultViewModel(repository, pdfCreator, schedulerProvider);
    }

}
