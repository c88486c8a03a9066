/*
 * Stores and reads device rows in the devices table, mapping each BtDevice to four columns:
 * address, raw name, analyzer type as text via AnalyzerConverter, and a 1/0 default flag. The
 * constructor prepares every insert, update and delete adapter and the shared reset statement once
 * against the same RoomDatabase. Each write method runs one adapter or statement call inside its
 * own transaction, marks it successful only if that call returns, and ends it in finally. Reads
 * turn cursor rows back into BtDevice in the same column layout, and getAllDevices re-runs its
 * query whenever the devices table changes.
 */
package data.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.db.converters.AnalyzerConverter;
import domain.models.entities.BtDevice;
import domain.models.values.Analyzer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BtDeviceDaoImpl extends BtDeviceDao {
  private final RoomDatabase database;

  /**
   * Converts the Analyzer type to the text kept in the type column and back; every write adapter
   * and every read path uses this one instance, so both directions must stay consistent.
   */
  private final AnalyzerConverter analyzerConverter = new AnalyzerConverter();

  /**
   * Writes all four columns with INSERT OR REPLACE, so a device that conflicts with a stored row
   * replaces it; insert, insertReplace and insertAll all go through this adapter.
   */
  private final EntityInsertionAdapter insertReplaceAdapter;

  /**
   * Same binding as insertReplaceAdapter but with INSERT OR IGNORE, so a conflicting device leaves
   * the stored row untouched; only insertDevice uses it.
   */
  private final EntityInsertionAdapter insertIgnoreAdapter;

  /**
   * Deletes by mac_addr alone; the other fields of the passed device are not read.
   */
  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Shared statement that clears the default flag on every row; clearDefault borrows it with
   * acquire and must hand it back with release.
   */
  private final SharedSQLiteStatement resetDefaultStatement;

  public BtDeviceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertReplaceAdapter = new EntityInsertionAdapter<BtDevice>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `devices`(`mac_addr`,`raw_name`,`type`,`is_default`) "
            + "VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtDevice value) {
        // Binding positions must follow the column list in createQuery: 1 address, 2 raw name, 3
        // type text, 4 default flag; a null field is written as SQL NULL.
        if (value.getMacAddr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddr());
        }
        if (value.getRawName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawName());
        }
        // A null result from the converter is stored as NULL rather than as text.
        final String _tmp = analyzerConverter.toDbString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The flag is stored as 1 or 0; the read paths treat any nonzero value as true, so true is
        // written as 1 and read back as true.
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<BtDevice>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `devices`(`mac_addr`,`raw_name`,`type`,`is_default`) VALUES"
            + " (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtDevice value) {
        if (value.getMacAddr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddr());
        }
        if (value.getRawName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawName());
        }
        final String _tmp = analyzerConverter.toDbString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<BtDevice>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `devices` WHERE `mac_addr` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtDevice value) {
        if (value.getMacAddr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddr());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BtDevice>(database) {
      @Override
      public String createQuery() {
        // The address is used twice: parameter 1 rewrites it and parameter 5 picks the row, both
        // from the same getter, so an update never moves a row to another address and changes
        // nothing if no row holds that address. OR ABORT makes a constraint failure throw and undo
        // this statement.
        return "UPDATE OR ABORT `devices` SET `mac_addr` = ?,`raw_name` = ?,`type` = ?,`is_default`"
            + " = ? WHERE `mac_addr` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BtDevice value) {
        if (value.getMacAddr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddr());
        }
        if (value.getRawName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRawName());
        }
        final String _tmp = analyzerConverter.toDbString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Parameter 5 feeds the WHERE clause and must stay last to match the query text.
        if (value.getMacAddr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMacAddr());
        }
      }
    };
    this.resetDefaultStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every device loses the default flag, including rows that already
        // hold 0.
        final String _query = "UPDATE devices SET is_default = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(BtDevice item) {
    // insert always replaces on conflict; insertDevice is the path that keeps an existing row
    // instead.
    insertReplace(item);
  }

  @Override
  public void update(BtDevice item) {
    updateDevice(item);
  }

  public void insertReplace(final BtDevice btDevice) {
    // setTransactionSuccessful is reached only when the insert returns normally, so an exception
    // leaves the transaction unmarked and endTransaction rolls it back.
    database.beginTransaction();
    try {
      insertReplaceAdapter.insert(btDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void updateDevice(final BtDevice btDevice) {
    database.beginTransaction();
    try {
      updateAdapter.handle(btDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final BtDevice btDevice) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(btDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void makeDefault(final BtDevice btDevice) {
    database.beginTransaction();
    try {
      // Runs the inherited makeDefault inside one transaction, so all the writes it makes commit
      // together or roll back together.
      BtDeviceDaoImpl.super.makeDefault(btDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final BtDevice... devices) {
    database.beginTransaction();
    try {
      // The whole array shares one transaction, so a failure on any device rolls back the whole
      // batch.
      insertReplaceAdapter.insert(devices);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearDefault() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = resetDefaultStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      resetDefaultStatement.release(_stmt);
    }
  }

  @Override
  public BtDevice getDefaultDevice() {
    // There is no ORDER BY, so if several rows carry is_default = 1 the one returned is whichever
    // SQLite yields first.
    final String _sql = "SELECT * FROM devices WHERE is_default == 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfMacAddr = _cursor.getColumnIndexOrThrow("mac_addr");
      final int _cursorIndexOfRawName = _cursor.getColumnIndexOrThrow("raw_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final BtDevice _result;
      // Only the first row is read; an empty result gives null, so callers must handle the case of
      // no default device.
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        final String _tmpRawName;
        _tmpRawName = _cursor.getString(_cursorIndexOfRawName);
        final Analyzer _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = analyzerConverter.fromDbString(_tmp);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _result = new BtDevice(_tmpMacAddr,_tmpRawName,_tmpType,_tmpIsDefault);
      } else {
        _result = null;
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
  public long insertDevice(final BtDevice btDevice) {
    long _result;
    database.beginTransaction();
    try {
      // OR IGNORE means a device that conflicts with a stored row is not written and the stored
      // row keeps its values; the returned value is the row id the insert reports.
      _result = insertIgnoreAdapter.insertAndReturnId(btDevice);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public LiveData<List<BtDevice>> getAllDevices() {
    // Ordering by rowid ascending gives the same order on every emission instead of leaving it to
    // SQLite.
    final String _sql = "SELECT * FROM devices ORDER BY rowid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor rather than the caller's thread, and each run
    // publishes a fresh list through the returned LiveData.
    return new ComputableLiveData<List<BtDevice>>(database.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BtDevice> compute() {
        // The observer is created on the first compute and kept afterwards, so there is one per
        // LiveData; any write to devices calls invalidate, which schedules another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("devices") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addObserver(_observer);
        }
        // The same statement object serves every recompute because it has no parameters to rebind.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfMacAddr = _cursor.getColumnIndexOrThrow("mac_addr");
          final int _cursorIndexOfRawName = _cursor.getColumnIndexOrThrow("raw_name");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<BtDevice> _result = new ArrayList<BtDevice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BtDevice _item;
            final String _tmpMacAddr;
            _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
            final String _tmpRawName;
            _tmpRawName = _cursor.getString(_cursorIndexOfRawName);
            final Analyzer _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = analyzerConverter.fromDbString(_tmp);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            _item = new BtDevice(_tmpMacAddr,_tmpRawName,_tmpType,_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement lives as long as this object and goes back to the pool only when it
        // is finalized, not after each compute.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public BtDevice findByMacAddr(final String addr) {
    final String _sql = "SELECT * FROM devices WHERE mac_addr == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null address is bound as NULL, and mac_addr == NULL is never true in SQL, so
    // findByMacAddr(null) returns null.
    if (addr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, addr);
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfMacAddr = _cursor.getColumnIndexOrThrow("mac_addr");
      final int _cursorIndexOfRawName = _cursor.getColumnIndexOrThrow("raw_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final BtDevice _result;
      // Only the first matching row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpMacAddr;
        _tmpMacAddr = _cursor.getString(_cursorIndexOfMacAddr);
        final String _tmpRawName;
        _tmpRawName = _cursor.getString(_cursorIndexOfRawName);
        final Analyzer _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = analyzerConverter.fromDbString(_tmp);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _result = new BtDevice(_tmpMacAddr,_tmpRawName,_tmpType,_tmpIsDefault);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
