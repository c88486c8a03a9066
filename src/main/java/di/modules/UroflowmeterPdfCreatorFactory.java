package di.modules;

import app.pdf.report.UroflowmeterPdfCreator;


final class UroflowmeterPdfCreatorFactory extends i.t.d.k_2 implements i.t.c.b_2<k.a.c.f.a_2, UroflowmeterPdfCreator> {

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
