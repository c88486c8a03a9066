package di.modules;

import app.urine.BluetoothRepository;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderFactory extends Lambda<BluetoothRepository> implements Function1<k.a.c.f.a_2, BluetoothRepository> {

    final k.a.d.a.a_2 module;

    ServiceProviderFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final BluetoothRepository invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        bluetooth.BluetoothHelper bluetoothHelper = (bluetooth.BluetoothHelper) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(bluetooth.BluetoothHelper.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        RxBleClient client = (RxBleClient) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(RxBleClient.class), null, parameters2), null, 2, null);
        return new BluetoothRepository(bluetoothHelper, client);
    }
}
