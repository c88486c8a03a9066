package di.modules;

import app.pdf.report.UrineAnalyzePdfCreator;

final class UrinePdfCreatorFactory extends i.t.d.k_2 implements i.t.c.b_2<k.a.c.f.a_2, UrineAnalyzePdfCreator> {

    final k.a.d.a.a_2 module;

    UrinePdfCreatorFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzePdfCreator invoke(k.a.c.f.a_2 it) {
        return new UrineAnalyzePdfCreator();
    }

}
