package di.modules;

import app.domain.gateway.BluetoothDeviceGateway;
import app.export.SchedulerProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import presentation.screens.myDevices.MyDevicesViewModel;

final class DevicesFactory extends Lambda<MyDevicesViewModel> implements Function1<k.a.c.f.a_2, MyDevicesViewModel> {

    final k.a.d.a.a_2 module;

    DevicesFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final MyDevicesViewModel invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        BluetoothDeviceGateway bluetoothDeviceGateway = (BluetoothDeviceGateway) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(BluetoothDeviceGateway.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        SchedulerProvider schedulerProvider = (SchedulerProvider) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, parameters2), null, 2, null);
        return new MyDevicesViewModel(bluetoothDeviceGateway, schedulerProvider);
    }

}
