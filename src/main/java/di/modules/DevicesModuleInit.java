package di.modules;

import androidx.lifecycle.ViewModel;

import i.o_2;
import i.t.d.q;

import presentation.screens.myDevices.MyDevicesViewModel;
import presentation.screens.uroflowmeter.UroflowmeterViewModel;

final class DevicesModuleInit extends i.t.d.k_2 implements i.t.c.b_2<k.a.d.a.a_2, o_2> {

    public static final DevicesModuleInit INSTANCE = new DevicesModuleInit();

    DevicesModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        DevicesFactory factory = new DevicesFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 viewModelDefinition = new k.a.d.b.a_2<>("", q.a(MyDevicesViewModel.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(viewModelDefinition);
        viewModelDefinition.a(q.a(ViewModel.class));
        UroflowmeterFactory uroflowmeterFactory = new UroflowmeterFactory(module);
        k.a.d.b.a_2 uroflowmeterDefinition = new k.a.d.b.a_2<>("", q.a(UroflowmeterViewModel.class), null, null, kind, false, false, null, uroflowmeterFactory, 140, null);
        module.b().add(uroflowmeterDefinition);
        uroflowmeterDefinition.a(q.a(ViewModel.class));
    }

    @Override
    public o_2 invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return o_2.a;
    }

}
