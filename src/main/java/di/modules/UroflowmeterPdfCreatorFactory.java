/*
 * Builds the uroflowmeter PDF report creator with its no-argument constructor; nothing is resolved
 * from the container and the parameter list is ignored.
 */
package di.modules;

import app.pdf.report.UroflowmeterPdfCreator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class UroflowmeterPdfCreatorFactory extends Lambda<UroflowmeterPdfCreator> implements Function1<ParameterList, UroflowmeterPdfCreator> {

    final ModuleDefinition module;

    UroflowmeterPdfCreatorFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UroflowmeterPdfCreator invoke(ParameterList it) {
        // ExportModuleInit defines this as single, so one creator serves every uroflowmeter result
        // view model.
        return new UroflowmeterPdfCreator();
    }

}
