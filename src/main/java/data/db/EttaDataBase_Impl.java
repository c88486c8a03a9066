/*
 * Serves as Room's concrete database: it creates the three tables, checks their shape after a
 * migration, tracks them so that changes can be invalidated, empties them on request and hands out
 * lazily built DAO singletons. createOpenHelper plugs a RoomOpenHelper delegate into the
 * open-helper factory taken from the configuration, so table creation, migration checks and open
 * callbacks all run when the database is opened. The DAO accessors share this object's lock and
 * volatile fields, so each DAO is built at most once for each database object.
 */
package data.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public final class EttaDataBase_Impl extends EttaDataBase {
    /**
     * Volatile, so that the unsynchronised fast-path read in the accessor sees a fully constructed
     * DAO.
     */
    private volatile BtDeviceDao deviceDaoInstance;
    private volatile UrineAnalyzeDao urineDaoInstance;
    private volatile UroflowmeterAnalyseDao uroflowmeterDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is handed to the delegate, and Room compares it with the stored version to
        // choose between creating, migrating or simply opening. The two hash strings at the end
        // are the current and legacy identity hashes, which Room checks against room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Because mac_addr is the primary key there is at most one row per address;
                // raw_name is the only column here that may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`mac_addr` TEXT NOT NULL, `raw_name` TEXT, `type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`mac_addr`))");
                // AUTOINCREMENT keeps deleted ids from being reused; see_date_in_millis is the
                // only nullable column, and is_deleted is an INTEGER because SQLite has no boolean
                // type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `urine_analyzes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_deleted` INTEGER NOT NULL, `analyze_id` INTEGER NOT NULL, `db_insertion_in_millis` INTEGER NOT NULL, `see_date_in_millis` INTEGER, `user` INTEGER NOT NULL, `analyse_date_in_millis` INTEGER NOT NULL, `urobilinogen` TEXT NOT NULL, `blood_in_urine` TEXT NOT NULL, `bilirubin` TEXT NOT NULL, `ketone_bodies` TEXT NOT NULL, `glucose` TEXT NOT NULL, `protein` TEXT NOT NULL, `urine_ph` INTEGER NOT NULL, `nitrites` TEXT NOT NULL, `leukocyte` TEXT NOT NULL, `relativeDensity` TEXT NOT NULL, `ascorbicAcid` TEXT NOT NULL, `item` INTEGER NOT NULL)");
                // data is the only TEXT column, so anything structured stored there has to be
                // serialised to a string first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `uroflowmeter_analyzes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_deleted` INTEGER NOT NULL, `analyse_date` INTEGER NOT NULL, `db_insertion_date_in_millis` INTEGER NOT NULL, `see_date_in_millis` INTEGER, `average_speed` INTEGER NOT NULL, `max_speed` INTEGER NOT NULL, `data` TEXT NOT NULL)");
                // Room's bookkeeping table holds the schema identity hash in the row with id 42;
                // later opens compare it with the hash given to RoomOpenHelper so that a schema
                // change without a version bump can be detected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"81a605b5725c74a61589596a19e6e95e\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it discards the schema rather than migrating it; all three
                // app tables are dropped together.
                _db.execSQL("DROP TABLE IF EXISTS `devices`");
                _db.execSQL("DROP TABLE IF EXISTS `urine_analyzes`");
                _db.execSQL("DROP TABLE IF EXISTS `uroflowmeter_analyzes`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when the builder registered no callbacks, which is why both
                // loops check it before iterating.
                if (EttaDataBase_Impl.this.mCallbacks != null) {
                    int size = EttaDataBase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        EttaDataBase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is initialised and before
                // user callbacks run, because both may reach the database through this object.
                EttaDataBase_Impl.this.mDatabase = _db;
                EttaDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (EttaDataBase_Impl.this.mCallbacks != null) {
                    int size = EttaDataBase_Impl.this.mCallbacks.size();

                    for(int i = 0; i < size; ++i) {
                        EttaDataBase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's standard pre-migration step; this schema declares no FTS tables, so it
                // has no such triggers to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Runs after a migration. Each table is read back and compared with its expected
            // column definitions, and the first mismatch throws, which stops the open. The tables
            // are checked in the order devices, urine_analyzes, uroflowmeter_analyzes, so a later
            // table is checked only when every earlier one matched.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                HashMap columns = new HashMap(4);
                // The arguments are the column name, its type, a NOT NULL flag and its position in
                // the primary key, where 0 means the column is not part of the key.
                columns.put("mac_addr", new TableInfo.Column("mac_addr", "TEXT", true, 1));
                columns.put("raw_name", new TableInfo.Column("raw_name", "TEXT", false, 0));
                columns.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                columns.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("devices", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(_db, "devices");
                // Example: a migration that left raw_name NOT NULL gives the found column a true
                // notNull flag, so the two definitions differ and the exception message prints
                // both of them.
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle devices(domain.models.entities.BtDevice).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    // The capacity of 19 matches the nineteen urine_analyzes columns put into the
                    // map below.
                    columns = new HashMap(19);
                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                    columns.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
                    columns.put("analyze_id", new TableInfo.Column("analyze_id", "INTEGER", true, 0));
                    columns.put("db_insertion_in_millis", new TableInfo.Column("db_insertion_in_millis", "INTEGER", true, 0));
                    columns.put("see_date_in_millis", new TableInfo.Column("see_date_in_millis", "INTEGER", false, 0));
                    columns.put("user", new TableInfo.Column("user", "INTEGER", true, 0));
                    columns.put("analyse_date_in_millis", new TableInfo.Column("analyse_date_in_millis", "INTEGER", true, 0));
                    columns.put("urobilinogen", new TableInfo.Column("urobilinogen", "TEXT", true, 0));
                    columns.put("blood_in_urine", new TableInfo.Column("blood_in_urine", "TEXT", true, 0));
                    columns.put("bilirubin", new TableInfo.Column("bilirubin", "TEXT", true, 0));
                    columns.put("ketone_bodies", new TableInfo.Column("ketone_bodies", "TEXT", true, 0));
                    columns.put("glucose", new TableInfo.Column("glucose", "TEXT", true, 0));
                    columns.put("protein", new TableInfo.Column("protein", "TEXT", true, 0));
                    columns.put("urine_ph", new TableInfo.Column("urine_ph", "INTEGER", true, 0));
                    columns.put("nitrites", new TableInfo.Column("nitrites", "TEXT", true, 0));
                    columns.put("leukocyte", new TableInfo.Column("leukocyte", "TEXT", true, 0));
                    columns.put("relativeDensity", new TableInfo.Column("relativeDensity", "TEXT", true, 0));
                    columns.put("ascorbicAcid", new TableInfo.Column("ascorbicAcid", "TEXT", true, 0));
                    columns.put("item", new TableInfo.Column("item", "INTEGER", true, 0));
                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    expected = new TableInfo("urine_analyzes", columns, foreignKeys, indices);
                    found = TableInfo.read(_db, "urine_analyzes");
                    if (!expected.equals(found)) {
                        throw new IllegalStateException("Migration didn't properly handle urine_analyzes(domain.models.entities.UrineAnalyze).\n Expected:\n" + expected + "\n Found:\n" + found);
                    } else {
                        // The capacity of 8 matches the eight uroflowmeter_analyzes columns.
                        columns = new HashMap(8);
                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        columns.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
                        columns.put("analyse_date", new TableInfo.Column("analyse_date", "INTEGER", true, 0));
                        columns.put("db_insertion_date_in_millis", new TableInfo.Column("db_insertion_date_in_millis", "INTEGER", true, 0));
                        columns.put("see_date_in_millis", new TableInfo.Column("see_date_in_millis", "INTEGER", false, 0));
                        columns.put("average_speed", new TableInfo.Column("average_speed", "INTEGER", true, 0));
                        columns.put("max_speed", new TableInfo.Column("max_speed", "INTEGER", true, 0));
                        columns.put("data", new TableInfo.Column("data", "TEXT", true, 0));
                        foreignKeys = new HashSet(0);
                        indices = new HashSet(0);
                        expected = new TableInfo("uroflowmeter_analyzes", columns, foreignKeys, indices);
                        found = TableInfo.read(_db, "uroflowmeter_analyzes");
                        if (!expected.equals(found)) {
                            throw new IllegalStateException("Migration didn't properly handle uroflowmeter_analyzes(domain.models.entities.UroflowmeterAnalyse).\n Expected:\n" + expected + "\n Found:\n" + found);
                        }
                    }
                }
            }
        }, "81a605b5725c74a61589596a19e6e95e", "0f6138b4deb750ebc89d6643e5001e05");
        // The helper takes its name from the configuration, which is null for an in-memory
        // database, and sends lifecycle events to the callback built above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The actual helper is built by the factory carried in the configuration, so the choice of
        // SQLite implementation stays with the builder.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Registering the three tables lets observers, such as queries that return LiveData, be
        // notified when writes touch them; no shadow or view tables exist here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"devices", "urine_analyzes", "uroflowmeter_analyzes"});
    }

    @Override
    public void clearAllTables() {
        // RoomDatabase asks every database for this; it empties the three tables in one transaction.
        super.assertNotMainThread();
        // assertNotMainThread throws when this runs on the main thread, unless the builder allowed
        // main-thread queries.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back all three, so the tables are never left partly emptied.
            super.beginTransaction();
            // DELETE removes the rows but keeps the tables, and the AUTOINCREMENT counters are not
            // reset, so new ids carry on from their previous highest values.
            _db.execSQL("DELETE FROM `devices`");
            _db.execSQL("DELETE FROM `urine_analyzes`");
            _db.execSQL("DELETE FROM `uroflowmeter_analyzes`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public BtDeviceDao deviceDao() {
        // Double-checked locking: the unlocked read handles the usual case cheaply, and the second
        // check inside the lock stops two threads from both building a DAO.
        if (this.deviceDaoInstance != null) {
            return this.deviceDaoInstance;
        } else {
            synchronized(this) {
                if (this.deviceDaoInstance == null) {
                    this.deviceDaoInstance = new BtDeviceDaoImpl(this);
                }

                return this.deviceDaoInstance;
            }
        }
    }

    @Override
    public UrineAnalyzeDao urineDao() {
        // This uses the same pattern as deviceDao. All three accessors lock on this database
        // object, so first calls to different DAOs briefly wait for one another.
        if (this.urineDaoInstance != null) {
            return this.urineDaoInstance;
        } else {
            synchronized(this) {
                if (this.urineDaoInstance == null) {
                    this.urineDaoInstance = new UrineAnalyzeDaoImpl(this);
                }

                return this.urineDaoInstance;
            }
        }
    }

    @Override
    public UroflowmeterAnalyseDao uroflowmeterDao() {
        // This uses the same double-checked pattern and the same lock as the other two accessors,
        // so the DAO is built at most once for each database object.
        if (this.uroflowmeterDaoInstance != null) {
            return this.uroflowmeterDaoInstance;
        } else {
            synchronized(this) {
                if (this.uroflowmeterDaoInstance == null) {
                    this.uroflowmeterDaoInstance = new UroflowmeterAnalyseDaoImpl(this);
                }

                return this.uroflowmeterDaoInstance;
            }
        }
    }
}
