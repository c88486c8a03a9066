package data.db;

import a.o.a.b_2;

import androidx.room.a_2;
import androidx.room.i_2;
import androidx.room.k_2;
import androidx.room.o.c_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Defines the schema for three tables and, on open, checks column by column that the stored tables
 * match it.
 */
public final class EttaDataBase_Impl extends EttaDataBase {
    /**
     * volatile lets the unlocked read in each getter see a fully built DAO.
     */
    private volatile BtDeviceDao deviceDaoInstance;
    private volatile UrineAnalyzeDao urineDaoInstance;
    private volatile UroflowmeterAnalyseDao uroflowmeterDaoInstance;

    @Override
    protected a.o.a.c_2 a(a_2 config) {
        k_2 _openCallback = new k_2(config, new k_2.a_2(1) {
            @Override
            public void a(b_2 _db) {
                // mac_addr is the only key, and raw_name is the only nullable column here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`mac_addr` TEXT NOT NULL, `raw_name` TEXT, `type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`mac_addr`))");
                // Nineteen columns, where see_date_in_millis is the only nullable one. id values
                // come from AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `urine_analyzes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_deleted` INTEGER NOT NULL, `analyze_id` INTEGER NOT NULL, `db_insertion_in_millis` INTEGER NOT NULL, `see_date_in_millis` INTEGER, `user` INTEGER NOT NULL, `analyse_date_in_millis` INTEGER NOT NULL, `urobilinogen` TEXT NOT NULL, `blood_in_urine` TEXT NOT NULL, `bilirubin` TEXT NOT NULL, `ketone_bodies` TEXT NOT NULL, `glucose` TEXT NOT NULL, `protein` TEXT NOT NULL, `urine_ph` INTEGER NOT NULL, `nitrites` TEXT NOT NULL, `leukocyte` TEXT NOT NULL, `relativeDensity` TEXT NOT NULL, `ascorbicAcid` TEXT NOT NULL, `item` INTEGER NOT NULL)");
                // Eight columns, where see_date_in_millis is again the only nullable one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `uroflowmeter_analyzes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_deleted` INTEGER NOT NULL, `analyse_date` INTEGER NOT NULL, `db_insertion_date_in_millis` INTEGER NOT NULL, `see_date_in_millis` INTEGER, `average_speed` INTEGER NOT NULL, `max_speed` INTEGER NOT NULL, `data` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row. The same hash string is passed to the
                // helper below, so any table change must update both together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"81a605b5725c74a61589596a19e6e95e\")");
            }

            @Override
            public void b(b_2 _db) {
                // Drops the same three tables the create step makes. Keep this list in step with
                // it.
                _db.execSQL("DROP TABLE IF EXISTS `devices`");
                _db.execSQL("DROP TABLE IF EXISTS `urine_analyzes`");
                _db.execSQL("DROP TABLE IF EXISTS `uroflowmeter_analyzes`");
            }

            @Override
            protected void c(b_2 _db) {
                // When g is null, no callbacks run.
                if (EttaDataBase_Impl.this.g != null) {
                    int size = EttaDataBase_Impl.this.g.size();

                    for(int i = 0; i < size; ++i) {
                        ((i_2.b_2)EttaDataBase_Impl.this.g.get(i)).a(_db);
                    }
                }

            }

            @Override
            public void d(b_2 _db) {
                // The handle is stored first, ahead of a(_db) and the callbacks. Keep that order.
                EttaDataBase_Impl.this.a_5 = _db;
                EttaDataBase_Impl.this.a(_db);
                if (EttaDataBase_Impl.this.g != null) {
                    int size = EttaDataBase_Impl.this.g.size();

                    for(int i = 0; i < size; ++i) {
                        ((i_2.b_2)EttaDataBase_Impl.this.g.get(i)).b(_db);
                    }
                }

            }

            @Override
            public void e(b_2 _db) {
            }

            @Override
            public void f(b_2 _db) {
                androidx.room.o.b_2.a(_db);
            }

            @Override
            protected void g(b_2 _db) {
                // Capacity 4 equals the column count of devices. Each entry must match its CREATE
                // TABLE column: the boolean is true only for NOT NULL columns, and the last
                // argument is 1 only for the PRIMARY KEY column.
                HashMap columns = new HashMap(4);
                columns.put("mac_addr", new c_2.a_2("mac_addr", "TEXT", true, 1));
                columns.put("raw_name", new c_2.a_2("raw_name", "TEXT", false, 0));
                columns.put("type", new c_2.a_2("type", "TEXT", true, 0));
                columns.put("is_default", new c_2.a_2("is_default", "INTEGER", true, 0));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                c_2 expected = new c_2("devices", columns, foreignKeys, indices);
                c_2 found = c_2.a(_db, "devices");
                // Tables are checked in order. The first mismatch throws, and later tables are
                // left unchecked.
                if (!expected.equals(found)) {
                    throw new IllegalStateException("Migration didn't properly handle devices(domain.models.entities.BtDevice).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    // Nineteen entries, one for each urine_analyzes column. id is the only one
                    // with 1 as its last argument.
                    columns = new HashMap(19);
                    columns.put("id", new c_2.a_2("id", "INTEGER", true, 1));
                    columns.put("is_deleted", new c_2.a_2("is_deleted", "INTEGER", true, 0));
                    columns.put("analyze_id", new c_2.a_2("analyze_id", "INTEGER", true, 0));
                    columns.put("db_insertion_in_millis", new c_2.a_2("db_insertion_in_millis", "INTEGER", true, 0));
                    columns.put("see_date_in_millis", new c_2.a_2("see_date_in_millis", "INTEGER", false, 0));
                    columns.put("user", new c_2.a_2("user", "INTEGER", true, 0));
                    columns.put("analyse_date_in_millis", new c_2.a_2("analyse_date_in_millis", "INTEGER", true, 0));
                    columns.put("urobilinogen", new c_2.a_2("urobilinogen", "TEXT", true, 0));
                    columns.put("blood_in_urine", new c_2.a_2("blood_in_urine", "TEXT", true, 0));
                    columns.put("bilirubin", new c_2.a_2("bilirubin", "TEXT", true, 0));
                    columns.put("ketone_bodies", new c_2.a_2("ketone_bodies", "TEXT", true, 0));
                    columns.put("glucose", new c_2.a_2("glucose", "TEXT", true, 0));
                    columns.put("protein", new c_2.a_2("protein", "TEXT", true, 0));
                    columns.put("urine_ph", new c_2.a_2("urine_ph", "INTEGER", true, 0));
                    columns.put("nitrites", new c_2.a_2("nitrites", "TEXT", true, 0));
                    columns.put("leukocyte", new c_2.a_2("leukocyte", "TEXT", true, 0));
                    columns.put("relativeDensity", new c_2.a_2("relativeDensity", "TEXT", true, 0));
                    columns.put("ascorbicAcid", new c_2.a_2("ascorbicAcid", "TEXT", true, 0));
                    columns.put("item", new c_2.a_2("item", "INTEGER", true, 0));
                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    expected = new c_2("urine_analyzes", columns, foreignKeys, indices);
                    found = c_2.a(_db, "urine_analyzes");
                    if (!expected.equals(found)) {
                        throw new IllegalStateException("Migration didn't properly handle urine_analyzes(domain.models.entities.UrineAnalyze).\n Expected:\n" + expected + "\n Found:\n" + found);
                    } else {
                        // Eight entries, one for each uroflowmeter_analyzes column.
                        columns = new HashMap(8);
                        columns.put("id", new c_2.a_2("id", "INTEGER", true, 1));
                        columns.put("is_deleted", new c_2.a_2("is_deleted", "INTEGER", true, 0));
                        columns.put("analyse_date", new c_2.a_2("analyse_date", "INTEGER", true, 0));
                        columns.put("db_insertion_date_in_millis", new c_2.a_2("db_insertion_date_in_millis", "INTEGER", true, 0));
                        columns.put("see_date_in_millis", new c_2.a_2("see_date_in_millis", "INTEGER", false, 0));
                        columns.put("average_speed", new c_2.a_2("average_speed", "INTEGER", true, 0));
                        columns.put("max_speed", new c_2.a_2("max_speed", "INTEGER", true, 0));
                        columns.put("data", new c_2.a_2("data", "TEXT", true, 0));
                        foreignKeys = new HashSet(0);
                        indices = new HashSet(0);
                        expected = new c_2("uroflowmeter_analyzes", columns, foreignKeys, indices);
                        found = c_2.a(_db, "uroflowmeter_analyzes");
                        if (!expected.equals(found)) {
                            throw new IllegalStateException("Migration didn't properly handle uroflowmeter_analyzes(domain.models.entities.UroflowmeterAnalyse).\n Expected:\n" + expected + "\n Found:\n" + found);
                        }
                    }
                }
            }
        }, "81a605b5725c74a61589596a19e6e95e", "0f6138b4deb750ebc89d6643e5001e05");
        a.o.a.c_2.b_2.a_2 builder = a.o.a.c_2.b_2.a(config.b);
        builder.a(config.c);
        builder.a(_openCallback);
        a.o.a.c_2.b_2 configuration = builder.a();
        return config.a.a(configuration);
    }

    @Override
    protected androidx.room.f_2 c() {
        // This schema has no shadow tables and no views.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // These are the same three table names the create statements use. A new table must appear
        // in both places.
        return new androidx.room.f_2(this, _shadowTablesMap, _viewTables, new String[]{"devices", "urine_analyzes", "uroflowmeter_analyzes"});
    }

    @Override
    public BtDeviceDao deviceDao() {
        // Double-checked locking gives at most one DAO per database object, with no locking once
        // it exists.
        if (this.deviceDaoInstance != null) {
            return this.deviceDaoInstance;
        } else {
            synchronized(this) {
                // Checked again under the lock, because another thread may have created it in the
                // meantime.
                if (this.deviceDaoInstance == null) {
                    this.deviceDaoInstance = new BtDeviceDaoImpl(this);
                }

                return this.deviceDaoInstance;
            }
        }
    }

    @Override
    public UrineAnalyzeDao urineDao() {
        // Same double-checked pattern as deviceDao, with its own volatile field.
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
        // Same double-checked pattern as deviceDao, with its own volatile field.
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
