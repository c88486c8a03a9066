/*
 * Body of the database Koin module: registers EttaDataBase with a DatabaseProvider tied to the
 * module being defined.
 */
package di.modules;

import data.db.EttaDataBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

final class DatabaseModuleInit extends Lambda<Unit> implements Function1<ModuleDefinition, Unit> {

    public static final DatabaseModuleInit INSTANCE = new DatabaseModuleInit();

    DatabaseModuleInit() {
        super(1);
    }

    public final void defineBindings(ModuleDefinition module) {
        DatabaseProvider databaseProvider = new DatabaseProvider(module);
        // Single kind keeps the first database built by DatabaseProvider and returns it on every
        // later lookup, so the app shares one database instance per Koin context.
        BeanDefinition ettaDataBaseDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(EttaDataBase.class), null, null, Kind.Single, false, false, null, databaseProvider, 140, null);
        module.getDefinitions().add(ettaDataBaseDefinition);
    }

    @Override
    public Unit invoke(ModuleDefinition module) {
        defineBindings(module);
        return Unit.INSTANCE;
    }
}
