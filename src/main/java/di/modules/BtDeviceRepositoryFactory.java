package di.modules;

import app.bluetooth.BluetoothService;
import app.bluetooth.storage.BtDeviceRepositoryImpl;
import app.storage.repository.BtDeviceRepository;
import data.db.EttaDataBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class BtDeviceRepositoryFactory extends Lambda<BtDeviceRepository> implements Function1<k.a.c.f.a_2, BtDeviceRepository> {

    final k.a.d.a.a_2 module;

    BtDeviceRepositoryFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final BtDeviceRepository invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        EttaDataBase database = (EttaDataBase) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        BluetoothService bluetoothService = (BluetoothService) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, parameters2), null, 2, null);
        return new BtDeviceRepositoryImpl(database, bluetoothService);
    }

}
