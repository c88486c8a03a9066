package di.modules;

import app.pdf.report.UrineAnalyzePdfCreator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UrinePdfCreatorFactory extends Lambda<UrineAnalyzePdfCreator> implements Function1<k.a.c.f.a_2, UrineAnalyzePdfCreator> {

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
