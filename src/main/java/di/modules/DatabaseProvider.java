/*
 * Opens the app database by resolving the Android Context from the module's Koin registry and
 * handing it to EttaDataBase's static factory object.
 */
package di.modules;

import android.content.Context;

import data.db.EttaDataBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class DatabaseProvider extends Lambda<EttaDataBase> implements Function1<ParameterList, EttaDataBase> {

    final ModuleDefinition module;

    DatabaseProvider(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final EttaDataBase invoke(ParameterList it) {
        // Runs only on the first request, because DatabaseModuleInit registers it as Single. The
        // parameter list is ignored, and the Context lookup fails if none is registered.
        EttaDataBase.EttaDataBaseFactory companion = EttaDataBase.factory;
        // Companion factory called with its default arguments
        return EttaDataBase.EttaDataBaseFactory.create$default(companion, (Context) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null), false, 2, null);
    }

}
