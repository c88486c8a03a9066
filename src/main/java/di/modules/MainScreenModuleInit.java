package di.modules;

import androidx.lifecycle.ViewModel;

import i.o_2;
import i.t.d.q;

import presentation.screens.main.MainViewModel;

final class MainScreenModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final MainScreenModuleInit INSTANCE = new MainScreenModuleInit();

    MainScreenModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        MainScreenFactory factory = new MainScreenFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 viewModelDefinition = new k.a.d.b.a_2<>("", q.a(MainViewModel.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(viewModelDefinition);
        viewModelDefinition.a(q.a(ViewModel.class));
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return o_2.a;
    }

}
