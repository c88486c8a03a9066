package di.modules;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import presentation.screens.myDevices.MyDevicesViewModel;
import presentation.screens.uroflowmeter.UroflowmeterViewModel;

final class DevicesModuleInit extends Lambda<Unit> implements Function1<k.a.d.a.a_2, Unit> {

    public static final DevicesModuleInit INSTANCE = new DevicesModuleInit();

    DevicesModuleInit() {
        super(1);
    }

    public final void defineBindings(k.a.d.a.a_2 module) {
        DevicesFactory factory = new DevicesFactory(module);
        k.a.d.b.b_2 kind = k.a.d.b.b_2.Factory;
        k.a.d.b.a_2 viewModelDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(MyDevicesViewModel.class), null, null, kind, false, false, null, factory, 140, null);
        module.b().add(viewModelDefinition);
        viewModelDefinition.a(Reflection.getOrCreateKotlinClass(ViewModel.class));
        UroflowmeterFactory uroflowmeterFactory = new UroflowmeterFactory(module);
        k.a.d.b.a_2 uroflowmeterDefinition = new k.a.d.b.a_2<>("", Reflection.getOrCreateKotlinClass(UroflowmeterViewModel.class), null, null, kind, false, false, null, uroflowmeterFactory, 140, null);
        module.b().add(uroflowmeterDefinition);
        uroflowmeterDefinition.a(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(k.a.d.a.a_2 module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
