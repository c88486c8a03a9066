package di.modules;

import app.bluetooth.storage.UrineAnalyzeRepositoryImpl;
import app.storage.repository.UrineAnalyzeRepository;
import data.db.EttaDataBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UrineAnalyzeRepositoryFactory extends Lambda<UrineAnalyzeRepository> implements Function1<k.a.c.f.a_2, UrineAnalyzeRepository> {

    final k.a.d.a.a_2 module;

    UrineAnalyzeRepositoryFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzeRepository invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        EttaDataBase database = (EttaDataBase) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, parameters), null, 2, null);
        return new UrineAnalyzeRepositoryImpl(database);
    }

}
