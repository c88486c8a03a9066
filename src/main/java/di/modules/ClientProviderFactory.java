package di.modules;

import android.content.Context;
import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ClientProviderFactory extends Lambda<RxBleClient> implements Function1<k.a.c.f.a_2, RxBleClient> {

    final k.a.d.a.a_2 module;

    ClientProviderFactory(k.a.d.a.a_2 module) {
        super(1);
        this.module = module;
    }

    @Override
    public final RxBleClient invoke(k.a.c.f.a_2 it) {
        k.a.d.a.a_2 definition = this.module;
        Function0 parameters = k.a.c.f.b_2.a();
        return RxBleClient.create((Context) k.a.c.e.f_2.a(definition.c().a(), new k.a.c.e.g_2("", Reflection.getOrCreateKotlinClass(Context.class), null, parameters), null, 2, null));
    }

}
