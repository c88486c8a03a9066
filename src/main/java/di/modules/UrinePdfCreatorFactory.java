/*
 * Builds the urine PDF report creator from its no-argument constructor, resolving nothing from the
 * container; the parameter list is ignored.
 */
package di.modules;

import app.pdf.report.UrineAnalyzePdfCreator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class UrinePdfCreatorFactory extends Lambda<UrineAnalyzePdfCreator> implements Function1<ParameterList, UrineAnalyzePdfCreator> {

    final ModuleDefinition module;

    UrinePdfCreatorFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzePdfCreator invoke(ParameterList it) {
        // ExportModuleInit marks this definition single, so this runs once per container.
        return new UrineAnalyzePdfCreator();
    }

}
