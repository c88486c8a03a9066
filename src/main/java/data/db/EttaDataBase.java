package data.db;

import android.content.Context;

import androidx.room.h_2;
import androidx.room.i_2;

import i.t.d.j_2;

/**
 * Holds the three DAOs. EttaDataBase_Impl supplies them and creates each at most once per database
 * object.
 */
public abstract class EttaDataBase extends i_2 {
    private static final String DATABASE_NAME = "etta.db";

    public abstract BtDeviceDao deviceDao();
    public abstract UrineAnalyzeDao urineDao();
    public abstract UroflowmeterAnalyseDao uroflowmeterDao();


    /**
     * The single shared factory. The null marker is ignored, because that constructor only
     * delegates.
     */
    public static final EttaDataBase.EttaDataBaseFactory factory = (EttaDataBase.EttaDataBaseFactory)(new EttaDataBase.EttaDataBaseFactory((i.t.d.g_2)null));

    public static final class EttaDataBaseFactory {

        public final EttaDataBase create(Context context, boolean inMemory) {
            j_2.b(context, "context");
            i_2.a_2 roomBuilder;
            // An in-memory database takes no file name. Otherwise the data goes to the etta.db
            // file.
            if (inMemory) {
                roomBuilder = h_2.a(context, EttaDataBase.class);
            } else {
                roomBuilder = h_2.a(context, EttaDataBase.class, DATABASE_NAME);
            }

            i_2.a_2 builder = roomBuilder;
            j_2.a(builder, "if (inMemory) {\n        …ABASE_NAME)\n            }");
            i_2 database = builder.a();
            j_2.a(database, "builder.build()");
            return (EttaDataBase)database;
        }

        /**
         * Uses false for inMemory when bit 2 of the mask is set.
         */
        public static EttaDataBase create$default(EttaDataBase.EttaDataBaseFactory factory, Context context, boolean inMemory, int mask, Object marker) {
            // Other mask bits and the marker are ignored. The context is passed through unchanged.
            if ((mask & 2) != 0) {
                inMemory = false;
            }

            return factory.create(context, inMemory);
        }

        private EttaDataBaseFactory() {
        }

        public EttaDataBaseFactory(i.t.d.g_2 constructorMarker) {
            this();
        }
    }


}
