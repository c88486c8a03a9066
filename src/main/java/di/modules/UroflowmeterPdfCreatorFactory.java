package di.modules;

import app.pdf.report.UroflowmeterPdfCreator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


final class UroflowmeterPdfCreatorFactory extends Lambda<UroflowmeterPdfCreator> implements Function1<k.a.c.f.a_2, UroflowmeterPdfCreator> {

    final k.a.d.a.a_2 module;

    UroflowmeterPdfCreatorFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UroflowmeterPdfCreator invoke(k.a.c.f.a_2 it) {
        return new UroflowmeterPdfCreator();
    }

}
