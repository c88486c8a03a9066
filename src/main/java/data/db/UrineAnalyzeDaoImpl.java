/*
 * Persists urine analysis records in the urine_analyzes table, binding nineteen columns from each
 * UrineAnalyze and rebuilding objects from those columns on read. The constructor prepares insert,
 * update, delete and a bulk purge statement once against the shared RoomDatabase. Each write
 * method runs its statement inside its own transaction and marks it successful only if the
 * statement returns without throwing. getAll returns every row, flagged or not, and sets the id
 * after construction because the constructor takes every other column but not the id. deleteAll
 * removes only rows whose is_deleted flag is 1.
 */
package data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import domain.models.entities.UrineAnalyze;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UrineAnalyzeDaoImpl extends UrineAnalyzeDao {
  private final RoomDatabase database;

  /**
   * Used by insert and insertAll; INSERT OR REPLACE replaces any stored row the new one conflicts
   * with.
   */
  private final EntityInsertionAdapter insertAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public UrineAnalyzeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UrineAnalyze>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through, so 0 means the
        // record has no id yet; for example id 0 is written as NULL and id 42 as 42.
        return "INSERT OR REPLACE INTO `urine_analyzes`(`id`,`is_deleted`,`analyze_id`,`db_insertion_in_millis`,`see_date_in_millis`,`user`,`analyse_date_in_millis`,`urobilinogen`,`blood_in_urine`,`bilirubin`,`ketone_bodies`,`glucose`,`protein`,`urine_ph`,`nitrites`,`leukocyte`,`relativeDensity`,`ascorbicAcid`,`item`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrineAnalyze value) {
        // Binding positions must follow the column list: position 1 is the id that nullif
        // inspects, positions 2 to 19 follow the remaining columns in order.
        stmt.bindLong(1, value.getId());
        // is_deleted is stored as 1 or 0; getAll treats any nonzero value as true.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getAnalyseId());
        stmt.bindLong(4, value.getDbInsertionDateInMillis());
        // The see date is the only numeric value here that may be null; the other numbers are
        // bound directly.
        if (value.getSeeDateInMillis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSeeDateInMillis());
        }
        // getAll reads this column back through a char cast, so a stored 65 comes back as 'A'.
        stmt.bindLong(6, value.getUser());
        stmt.bindLong(7, value.getAnalyseDateInMillis());
        if (value.getUrobilinogen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrobilinogen());
        }
        if (value.getBloodInUrine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBloodInUrine());
        }
        if (value.getBilirubin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilirubin());
        }
        if (value.getKetoneBodies() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKetoneBodies());
        }
        if (value.getGlucose() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGlucose());
        }
        if (value.getProtein() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProtein());
        }
        // getAll reads this column with getShort and casts to byte, so only values from -128 to
        // 127 return unchanged; 7 comes back as 7, while 300 would come back as 44.
        stmt.bindLong(14, value.getUrinePh());
        if (value.getNitrites() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNitrites());
        }
        if (value.getLeukocyte() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLeukocyte());
        }
        if (value.getRelativeDensity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRelativeDensity());
        }
        if (value.getAscorbicAcid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAscorbicAcid());
        }
        stmt.bindLong(19, value.getItem());
      }
    };
    // Deletes by id alone; no other field of the passed record is read.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UrineAnalyze>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `urine_analyzes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrineAnalyze value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UrineAnalyze>(database) {
      @Override
      public String createQuery() {
        // The id is both written (parameter 1) and matched (parameter 20) from the same getter, so
        // an update changes only the row that already has this id and never moves it; with no such
        // row nothing changes. OR ABORT makes a constraint failure throw and undo this statement.
        return "UPDATE OR ABORT `urine_analyzes` SET `id` = ?,`is_deleted` = ?,`analyze_id` = ?,`db_insertion_in_millis` = ?,`see_date_in_millis` = ?,`user` = ?,`analyse_date_in_millis` = ?,`urobilinogen` = ?,`blood_in_urine` = ?,`bilirubin` = ?,`ketone_bodies` = ?,`glucose` = ?,`protein` = ?,`urine_ph` = ?,`nitrites` = ?,`leukocyte` = ?,`relativeDensity` = ?,`ascorbicAcid` = ?,`item` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrineAnalyze value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getAnalyseId());
        stmt.bindLong(4, value.getDbInsertionDateInMillis());
        if (value.getSeeDateInMillis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSeeDateInMillis());
        }
        stmt.bindLong(6, value.getUser());
        stmt.bindLong(7, value.getAnalyseDateInMillis());
        if (value.getUrobilinogen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrobilinogen());
        }
        if (value.getBloodInUrine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBloodInUrine());
        }
        if (value.getBilirubin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilirubin());
        }
        if (value.getKetoneBodies() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKetoneBodies());
        }
        if (value.getGlucose() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGlucose());
        }
        if (value.getProtein() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProtein());
        }
        stmt.bindLong(14, value.getUrinePh());
        if (value.getNitrites() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNitrites());
        }
        if (value.getLeukocyte() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLeukocyte());
        }
        if (value.getRelativeDensity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRelativeDensity());
        }
        if (value.getAscorbicAcid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAscorbicAcid());
        }
        stmt.bindLong(19, value.getItem());
        // Parameter 20 feeds the WHERE clause and must stay last to match the query text.
        stmt.bindLong(20, value.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only rows flagged is_deleted = 1 are removed; rows with the flag at 0 survive deleteAll.
        final String _query = "DELETE FROM urine_analyzes WHERE is_deleted == 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UrineAnalyze item) {
    // setTransactionSuccessful is reached only when the insert returns normally, so an exception
    // makes endTransaction roll the write back.
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final UrineAnalyze item) {
    database.beginTransaction();
    try {
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final UrineAnalyze... items) {
    database.beginTransaction();
    try {
      // The whole array shares one transaction, so one failing record rolls back the whole batch.
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<UrineAnalyze> getAll() {
    // No WHERE and no ORDER BY: rows flagged is_deleted are included, and row order is whatever
    // SQLite returns.
    final String _sql = "SELECT * FROM urine_analyzes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
      final int _cursorIndexOfAnalyseId = _cursor.getColumnIndexOrThrow("analyze_id");
      final int _cursorIndexOfDbInsertionDateInMillis = _cursor.getColumnIndexOrThrow("db_insertion_in_millis");
      final int _cursorIndexOfSeeDateInMillis = _cursor.getColumnIndexOrThrow("see_date_in_millis");
      final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
      final int _cursorIndexOfAnalyseDateInMillis = _cursor.getColumnIndexOrThrow("analyse_date_in_millis");
      final int _cursorIndexOfUrobilinogen = _cursor.getColumnIndexOrThrow("urobilinogen");
      final int _cursorIndexOfBloodInUrine = _cursor.getColumnIndexOrThrow("blood_in_urine");
      final int _cursorIndexOfBilirubin = _cursor.getColumnIndexOrThrow("bilirubin");
      final int _cursorIndexOfKetoneBodies = _cursor.getColumnIndexOrThrow("ketone_bodies");
      final int _cursorIndexOfGlucose = _cursor.getColumnIndexOrThrow("glucose");
      final int _cursorIndexOfProtein = _cursor.getColumnIndexOrThrow("protein");
      final int _cursorIndexOfUrinePh = _cursor.getColumnIndexOrThrow("urine_ph");
      final int _cursorIndexOfNitrites = _cursor.getColumnIndexOrThrow("nitrites");
      final int _cursorIndexOfLeukocyte = _cursor.getColumnIndexOrThrow("leukocyte");
      final int _cursorIndexOfRelativeDensity = _cursor.getColumnIndexOrThrow("relativeDensity");
      final int _cursorIndexOfAscorbicAcid = _cursor.getColumnIndexOrThrow("ascorbicAcid");
      final int _cursorIndexOfItem = _cursor.getColumnIndexOrThrow("item");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<UrineAnalyze> _result = new ArrayList<UrineAnalyze>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UrineAnalyze _item;
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final int _tmpAnalyseId;
        _tmpAnalyseId = _cursor.getInt(_cursorIndexOfAnalyseId);
        final long _tmpDbInsertionDateInMillis;
        _tmpDbInsertionDateInMillis = _cursor.getLong(_cursorIndexOfDbInsertionDateInMillis);
        final Long _tmpSeeDateInMillis;
        // A NULL see date stays null instead of being read as a number, mirroring the nullable
        // bind on insert and update.
        if (_cursor.isNull(_cursorIndexOfSeeDateInMillis)) {
          _tmpSeeDateInMillis = null;
        } else {
          _tmpSeeDateInMillis = _cursor.getLong(_cursorIndexOfSeeDateInMillis);
        }
        final char _tmpUser;
        _tmpUser = (char) _cursor.getInt(_cursorIndexOfUser);
        final long _tmpAnalyseDateInMillis;
        _tmpAnalyseDateInMillis = _cursor.getLong(_cursorIndexOfAnalyseDateInMillis);
        final String _tmpUrobilinogen;
        _tmpUrobilinogen = _cursor.getString(_cursorIndexOfUrobilinogen);
        final String _tmpBloodInUrine;
        _tmpBloodInUrine = _cursor.getString(_cursorIndexOfBloodInUrine);
        final String _tmpBilirubin;
        _tmpBilirubin = _cursor.getString(_cursorIndexOfBilirubin);
        final String _tmpKetoneBodies;
        _tmpKetoneBodies = _cursor.getString(_cursorIndexOfKetoneBodies);
        final String _tmpGlucose;
        _tmpGlucose = _cursor.getString(_cursorIndexOfGlucose);
        final String _tmpProtein;
        _tmpProtein = _cursor.getString(_cursorIndexOfProtein);
        final byte _tmpUrinePh;
        _tmpUrinePh = (byte) _cursor.getShort(_cursorIndexOfUrinePh);
        final String _tmpNitrites;
        _tmpNitrites = _cursor.getString(_cursorIndexOfNitrites);
        final String _tmpLeukocyte;
        _tmpLeukocyte = _cursor.getString(_cursorIndexOfLeukocyte);
        final String _tmpRelativeDensity;
        _tmpRelativeDensity = _cursor.getString(_cursorIndexOfRelativeDensity);
        final String _tmpAscorbicAcid;
        _tmpAscorbicAcid = _cursor.getString(_cursorIndexOfAscorbicAcid);
        final int _tmpItem;
        _tmpItem = _cursor.getInt(_cursorIndexOfItem);
        // The constructor receives every column except id, in table column order; the id is
        // applied afterwards with setId so the object carries its row key.
        _item = new UrineAnalyze(_tmpIsDeleted,_tmpAnalyseId,_tmpDbInsertionDateInMillis,_tmpSeeDateInMillis,_tmpUser,_tmpAnalyseDateInMillis,_tmpUrobilinogen,_tmpBloodInUrine,_tmpBilirubin,_tmpKetoneBodies,_tmpGlucose,_tmpProtein,_tmpUrinePh,_tmpNitrites,_tmpLeukocyte,_tmpRelativeDensity,_tmpAscorbicAcid,_tmpItem);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, on both the normal and the
      // exception path.
      _statement.release();
    }
  }

  @Override
  public void delete(final UrineAnalyze item) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
