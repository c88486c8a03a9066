/*
 * Body of the devices Koin module: registers two view-model definitions, MyDevicesViewModel from
 * DevicesFactory and UroflowmeterViewModel from UroflowmeterFactory. Both are created per request
 * and both are also bound to ViewModel. Each factory receives the same module, so its lookups go
 * through that module's Koin context.
 */
package di.modules;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import presentation.screens.myDevices.MyDevicesViewModel;
import presentation.screens.uroflowmeter.UroflowmeterViewModel;

final class DevicesModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final DevicesModuleInit INSTANCE = new DevicesModuleInit();

    DevicesModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        DevicesFactory devicesFactory = new DevicesFactory(module);
        // One Factory kind is shared by both definitions, so neither view model is cached.
        Kind kind = Kind.Factory;
        BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MyDevicesViewModel.class), null, null, kind, false, false, null, devicesFactory, 140, null);
        module.getDefinitions().add(viewModelDefinition);
        // Binding to ViewModel lets Koin's view-model lookup resolve this definition; the
        // uroflowmeter definition below repeats the step.
        viewModelDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
        UroflowmeterFactory uroflowmeterFactory = new UroflowmeterFactory(module);
        BeanDefinition uroflowmeterDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UroflowmeterViewModel.class), null, null, kind, false, false, null, uroflowmeterFactory, 140, null);
        module.getDefinitions().add(uroflowmeterDefinition);
        uroflowmeterDefinition.bind(Reflection.getOrCreateKotlinClass(ViewModel.class));
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }

}
