package di.modules;

import android.content.Context;

import data.db.EttaDataBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DatabaseProvider extends Lambda<EttaDataBase> implements Function1<k.a.c.f.a_2, EttaDataBase> {

    final k.a.d.a.a_2 module;

    DatabaseProvider(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final EttaDataBase invoke(k.a.c.f.a_2 it) {
        EttaDataBase.EttaDataBaseFactory companion = EttaDataBase.factory;
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        // Companion factory called with its default arguments
        return EttaDataBase.EttaDataBaseFactory.create$default(companion, (Context) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(Context.class), null, parameters), null, 2, null), false, 2, null);
    }

}
