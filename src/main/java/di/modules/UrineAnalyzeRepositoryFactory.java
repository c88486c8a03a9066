/*
 * Builds the urine analysis repository over the app database, which it resolves by type from the
 * module's registry each time the container invokes it.
 */
package di.modules;

import app.bluetooth.storage.UrineAnalyzeRepositoryImpl;
import app.storage.repository.UrineAnalyzeRepository;
import data.db.EttaDataBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.instance.InstanceRegistry;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class UrineAnalyzeRepositoryFactory extends Lambda<UrineAnalyzeRepository> implements Function1<ParameterList, UrineAnalyzeRepository> {

    final ModuleDefinition module;

    UrineAnalyzeRepositoryFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final UrineAnalyzeRepository invoke(ParameterList it) {
        // Runs only on invoke. Since StorageModuleInit marks this definition single, the database
        // is fetched once and passed to the one repository built.
        EttaDataBase database = (EttaDataBase) InstanceRegistry.resolve$default(this.module.getKoinContext().getInstanceRegistry(), new InstanceRequest("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, ParameterListKt.emptyParameterDefinition()), null, 2, null);
        return new UrineAnalyzeRepositoryImpl(database);
    }

}
