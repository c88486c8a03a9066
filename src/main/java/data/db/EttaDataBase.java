/*
 * Defines the app's Room database, exposing three DAO accessors and a factory that builds either a
 * temporary in-memory instance or one backed by a file named by DATABASE_NAME. Callers reach the
 * factory through the static factory field, and every create call builds a new database object.
 */
package data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EttaDataBase extends RoomDatabase {
    /**
     * Room uses this name for the database file in the app's database directory; it applies only
     * to the file-backed branch.
     */
    private static final String DATABASE_NAME = "etta.db";

    public abstract BtDeviceDao deviceDao();
    public abstract UrineAnalyzeDao urineDao();
    public abstract UroflowmeterAnalyseDao uroflowmeterDao();


    public static final EttaDataBase.EttaDataBaseFactory factory = new EttaDataBase.EttaDataBaseFactory((DefaultConstructorMarker)null);

    public static final class EttaDataBaseFactory {

        public final EttaDataBase create(Context context, boolean inMemory) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            RoomDatabase.Builder<EttaDataBase> roomBuilder;
            // An in-memory database takes no file name and its contents are lost once it is
            // closed, which makes this branch suitable for throwaway instances.
            if (inMemory) {
                roomBuilder = Room.inMemoryDatabaseBuilder(context, EttaDataBase.class);
            } else {
                roomBuilder = Room.databaseBuilder(context, EttaDataBase.class, DATABASE_NAME);
            }

            RoomDatabase.Builder<EttaDataBase> builder = roomBuilder;
            Intrinsics.checkExpressionValueIsNotNull(builder, "if (inMemory) {\n        …ABASE_NAME)\n            }");
            EttaDataBase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(database, "builder.build()");
            return database;
        }

        /**
         * Uses false for inMemory when bit 2 of the mask is set.
         */
        public static EttaDataBase create$default(EttaDataBase.EttaDataBaseFactory factory, Context context, boolean inMemory, int mask, Object marker) {
            // Example: with mask 2 the result is file-backed whatever inMemory was passed; with
            // mask 0 the caller's value is kept. The marker argument is never read.
            if ((mask & 2) != 0) {
                inMemory = false;
            }

            return factory.create(context, inMemory);
        }

        private EttaDataBaseFactory() {
        }

        public EttaDataBaseFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


}
