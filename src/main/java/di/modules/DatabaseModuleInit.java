package di.modules;

import data.db.EttaDataBase;

import i.o_2;
import i.t.d.q;

final class DatabaseModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final DatabaseModuleInit INSTANCE = new DatabaseModuleInit();

    DatabaseModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        DatabaseProvider factory = new DatabaseProvider(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Single;
        k.a.d.b.a_2 beanDefinition = new k.a.d.b.a_2<>("", q.a(EttaDataBase.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(beanDefinition);
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return o_2.a;
    }
}
