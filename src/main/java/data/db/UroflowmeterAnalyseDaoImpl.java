/*
 * Stores and reads UroflowmeterAnalyse rows in the uroflowmeter_analyzes table of a Room database.
 * The constructor builds four reusable statements: insert-or-replace, delete by id, update by id,
 * and delete of flagged rows. Each write method runs one of these inside its own transaction, so
 * an exception skips setTransactionSuccessful and the work is rolled back. Reads rebuild each
 * entity column by column: is_deleted 0/1 becomes a boolean, a NULL see date becomes null, and the
 * data text is turned back into an int array by the shared IntArrayConverter. Because the
 * constructor takes no id, the id is set afterwards, and getById returns LiveData that re-runs its
 * query whenever the table changes.
 */
package data.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.lifecycle.ComputableLiveData;

import data.db.converters.IntArrayConverter;

import domain.models.entities.UroflowmeterAnalyse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each public method overrides one of UroflowmeterAnalyseDao, and all of them share the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings("unchecked")
public final class UroflowmeterAnalyseDaoImpl extends UroflowmeterAnalyseDao {
    /**
     * Every statement and query in this class runs against this database; its transaction calls
     * wrap all writes and its invalidation tracker drives getById.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insert and insertAll; the adapter keeps one statement and rebinds it for each
     * entity.
     */
    private final EntityInsertionAdapter<UroflowmeterAnalyse> __insertionAdapterOfUroflowmeterAnalyse;

    /**
     * Removes one row chosen by id; only delete uses it.
     */
    private final EntityDeletionOrUpdateAdapter<UroflowmeterAnalyse> __deletionAdapterOfUroflowmeterAnalyse;

    /**
     * Rewrites every column of the row whose id equals the entity's id; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<UroflowmeterAnalyse> __updateAdapterOfUroflowmeterAnalyse;

    /**
     * Removes all rows whose is_deleted flag is 1; deleteAll runs it, so rows not flagged stay in
     * the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

    /**
     * Used in both directions: int[] to text when binding in the insert and update adapters, and
     * text back to int[] when getAll and getById read rows.
     */
    private final IntArrayConverter __intArrayConverter = new IntArrayConverter();

    public UroflowmeterAnalyseDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUroflowmeterAnalyse = new EntityInsertionAdapter<UroflowmeterAnalyse>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored
                // without an explicit id rather than as row 0. OR REPLACE removes any existing row
                // that conflicts on a unique key and then inserts the new one, instead of failing.
                return "INSERT OR REPLACE INTO `uroflowmeter_analyzes`(`id`,`is_deleted`,`analyse_date`,`db_insertion_date_in_millis`,`see_date_in_millis`,`average_speed`,`max_speed`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            // Binds positions 1 to 8 in the order of the column list in createQuery; changing
            // either side alone would put values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, UroflowmeterAnalyse value) {
                stmt.bindLong(1, value.getId());
                final int _tmp;
                // is_deleted is stored as 1 for true and 0 for false; the readers treat any
                // non-zero value as true.
                _tmp = value.isDeleted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getAnalyseDateInMillis());
                stmt.bindLong(4, value.getDbInsertionDateInMillis());
                // An absent see date is stored as SQL NULL, which the readers map back to a null
                // Long.
                if (value.getSeeDateInMillis() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSeeDateInMillis());
                }
                stmt.bindLong(6, value.getAverageSpeed());
                stmt.bindLong(7, value.getMaxSpeed());
                // Example: data {3, 7, 12} is stored as the text "3, 7, 12", and an empty array as
                // an empty string.
                final String _tmp_1 = __intArrayConverter.toDbString(value.getData());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfUroflowmeterAnalyse = new EntityDeletionOrUpdateAdapter<UroflowmeterAnalyse>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `uroflowmeter_analyzes` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UroflowmeterAnalyse value) {
                // Only the id is bound, so the other fields of the passed entity have no effect on
                // which row is removed; an id with no row deletes nothing.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfUroflowmeterAnalyse = new EntityDeletionOrUpdateAdapter<UroflowmeterAnalyse>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception,
                // which skips setTransactionSuccessful in update and so rolls the change back.
                return "UPDATE OR ABORT `uroflowmeter_analyzes` SET `id` = ?,`is_deleted` = ?,`analyse_date` = ?,`db_insertion_date_in_millis` = ?,`see_date_in_millis` = ?,`average_speed` = ?,`max_speed` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UroflowmeterAnalyse value) {
                // Positions 1 to 8 carry the new values and position 9 selects the row. Both take
                // getId(), so this statement never changes an id, and an entity whose id has no
                // row updates nothing.
                stmt.bindLong(1, value.getId());
                final int _tmp;
                _tmp = value.isDeleted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getAnalyseDateInMillis());
                stmt.bindLong(4, value.getDbInsertionDateInMillis());
                if (value.getSeeDateInMillis() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSeeDateInMillis());
                }
                stmt.bindLong(6, value.getAverageSpeed());
                stmt.bindLong(7, value.getMaxSpeed());
                final String _tmp_1 = __intArrayConverter.toDbString(value.getData());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                stmt.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM uroflowmeter_analyzes WHERE is_deleted == 1";
                return _query;
            }
        };
    }

    @Override
    public void update(final UroflowmeterAnalyse analyse) {
        // beginTransaction comes before try and endTransaction sits in finally; if handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __updateAdapterOfUroflowmeterAnalyse.handle(analyse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final UroflowmeterAnalyse analyse) {
        __db.beginTransaction();
        try {
            // Follows the same transaction pattern as update; the new row id returned by the
            // adapter is not used.
            __insertionAdapterOfUroflowmeterAnalyse.insert(analyse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final UroflowmeterAnalyse... analyses) {
        __db.beginTransaction();
        try {
            // All entities share one transaction, so an exception on any of them rolls back every
            // row this call inserted.
            __insertionAdapterOfUroflowmeterAnalyse.insert(analyses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<UroflowmeterAnalyse> getAll() {
        final String _sql = "SELECT * FROM uroflowmeter_analyzes";
        // The query has no placeholders, hence 0 arguments; release in finally hands the statement
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up once by name before the loop, and
            // getColumnIndexOrThrow throws if a column is missing, so a mismatched schema fails
            // here before any row is built.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
            final int _cursorIndexOfAnalyseDate = _cursor.getColumnIndexOrThrow("analyse_date");
            final int _cursorIndexOfDbInsertionDate = _cursor.getColumnIndexOrThrow("db_insertion_date_in_millis");
            final int _cursorIndexOfSeeDate = _cursor.getColumnIndexOrThrow("see_date_in_millis");
            final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("average_speed");
            final int _cursorIndexOfMaxSpeed = _cursor.getColumnIndexOrThrow("max_speed");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            // The list is sized from the row count; an empty table returns an empty list, never
            // null.
            final List<UroflowmeterAnalyse> _result = new ArrayList<UroflowmeterAnalyse>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UroflowmeterAnalyse _item;
                final boolean _tmpIsDeleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp != 0;
                final long _tmpAnalyseDateInMillis;
                _tmpAnalyseDateInMillis = _cursor.getLong(_cursorIndexOfAnalyseDate);
                final long _tmpDbInsertionDateInMillis;
                _tmpDbInsertionDateInMillis = _cursor.getLong(_cursorIndexOfDbInsertionDate);
                final Long _tmpSeeDateInMillis;
                // The isNull check is what lets a NULL see date come back as null, because reading
                // it with getLong cannot produce null.
                if (_cursor.isNull(_cursorIndexOfSeeDate)) {
                    _tmpSeeDateInMillis = null;
                } else {
                    _tmpSeeDateInMillis = _cursor.getLong(_cursorIndexOfSeeDate);
                }
                final int _tmpAverageSpeed;
                _tmpAverageSpeed = _cursor.getInt(_cursorIndexOfAverageSpeed);
                final int _tmpMaxSpeed;
                _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
                final int[] _tmpData;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfData);
                // Parses the text written by toDbString back into the int array.
                _tmpData = __intArrayConverter.fromDbString(_tmp_1);
                _item = new UroflowmeterAnalyse(_tmpIsDeleted, _tmpAnalyseDateInMillis, _tmpDbInsertionDateInMillis, _tmpSeeDateInMillis, _tmpAverageSpeed, _tmpMaxSpeed, _tmpData);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // The entity constructor has no id parameter, so the stored id is assigned after
                // construction.
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column read or a conversion
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final UroflowmeterAnalyse analyse) {
        __db.beginTransaction();
        try {
            // Uses the same transaction pattern as update; the count of deleted rows is not
            // returned.
            __deletionAdapterOfUroflowmeterAnalyse.handle(analyse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so the next call can be handed the same statement again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
        __db.beginTransaction();
        try {
            // The number of removed rows is returned here but discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDeleted.release(_stmt);
        }
    }

    @Override
    public LiveData<UroflowmeterAnalyse> getById(final long uid) {
        final String _sql = "SELECT * FROM uroflowmeter_analyzes WHERE id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        // compute runs on the database's query executor, not on the caller's thread. The bound
        // query is kept for the whole life of the LiveData, so every recompute reuses it.
        return new ComputableLiveData<UroflowmeterAnalyse>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected UroflowmeterAnalyse compute() {
                // The observer is created lazily on the first compute and registered only once.
                // The tracker holds it weakly, so this field is what keeps it alive for as long as
                // the LiveData exists.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("uroflowmeter_analyzes") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to uroflowmeter_analyzes, not only to this id, marks the
                            // value stale and triggers another compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfIsDeleted = _cursor.getColumnIndexOrThrow("is_deleted");
                    final int _cursorIndexOfAnalyseDate = _cursor.getColumnIndexOrThrow("analyse_date");
                    final int _cursorIndexOfDbInsertionDate = _cursor.getColumnIndexOrThrow("db_insertion_date_in_millis");
                    final int _cursorIndexOfSeeDate = _cursor.getColumnIndexOrThrow("see_date_in_millis");
                    final int _cursorIndexOfAverageSpeed = _cursor.getColumnIndexOrThrow("average_speed");
                    final int _cursorIndexOfMaxSpeed = _cursor.getColumnIndexOrThrow("max_speed");
                    final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
                    final UroflowmeterAnalyse _result;
                    // At most the first row is used; when no row has this id, the LiveData value
                    // is null.
                    if (_cursor.moveToFirst()) {
                        final boolean _tmpIsDeleted;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp != 0;
                        final long _tmpAnalyseDateInMillis;
                        _tmpAnalyseDateInMillis = _cursor.getLong(_cursorIndexOfAnalyseDate);
                        final long _tmpDbInsertionDateInMillis;
                        _tmpDbInsertionDateInMillis = _cursor.getLong(_cursorIndexOfDbInsertionDate);
                        final Long _tmpSeeDateInMillis;
                        if (_cursor.isNull(_cursorIndexOfSeeDate)) {
                            _tmpSeeDateInMillis = null;
                        } else {
                            _tmpSeeDateInMillis = _cursor.getLong(_cursorIndexOfSeeDate);
                        }
                        final int _tmpAverageSpeed;
                        _tmpAverageSpeed = _cursor.getInt(_cursorIndexOfAverageSpeed);
                        final int _tmpMaxSpeed;
                        _tmpMaxSpeed = _cursor.getInt(_cursorIndexOfMaxSpeed);
                        final int[] _tmpData;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfData);
                        _tmpData = __intArrayConverter.fromDbString(_tmp_1);
                        _result = new UroflowmeterAnalyse(_tmpIsDeleted, _tmpAnalyseDateInMillis, _tmpDbInsertionDateInMillis, _tmpSeeDateInMillis, _tmpAverageSpeed, _tmpMaxSpeed, _tmpData);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query must survive for later
                    // recomputes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this object is garbage collected, since compute
                // may run again after every invalidation.
                _statement.release();
            }
        }.getLiveData();
    }
}
