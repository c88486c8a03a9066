package di.modules;

import app.bluetooth.BluetoothService;
import app.domain.gateway.BluetoothDeviceGateway;
import app.storage.gateway.BluetoothDeviceGatewayImpl;
import app.storage.repository.BtDeviceRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class BluetoothDeviceGatewayFactory extends Lambda<BluetoothDeviceGateway> implements Function1<k.a.c.f.a_2, BluetoothDeviceGateway> {

    final k.a.d.a.a_2 module;

    BluetoothDeviceGatewayFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final BluetoothDeviceGateway invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        BtDeviceRepository repository = (BtDeviceRepository) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(BtDeviceRepository.class), null, parameters), null, 2, null);
        k.a.d.a.a_2 definition2 = this.module;
        Function0 parameters2 = k.a.c.f.b_2.a();
        BluetoothService bluetoothService = (BluetoothService) k.a.c.e.f_2.a(definition2.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(BluetoothService.class), null, parameters2), null, 2, null);
        return new BluetoothDeviceGatewayImpl(repository, bluetoothService);
    }

}
