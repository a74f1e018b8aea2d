/*
 * Stores and reads PosLocation rows in the POSItemLocation table. A list is upserted through one
 * prepared statement inside a single transaction. Two queries return a user's enabled locations or
 * one enabled location by id. Each read binds its one argument to a pooled statement, maps cursor
 * rows to new PosLocation objects by column name, and closes the cursor and releases the statement
 * in a finally block. Null strings are written and read as SQL NULL, and the enabled flag as 1 or
 * 0.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class POSItemLocationDaoImpl implements POSItemLocationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PosLocation> __insertionAdapterOfPosLocation;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPOSItemLocation;

    public POSItemLocationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Upsert: SQLite replaces a row that clashes on a unique or primary key, so saving a
        // location again overwrites the earlier copy instead of failing.
        this.__insertionAdapterOfPosLocation = new EntityInsertionAdapter<PosLocation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `POSItemLocation` (`userName`,`locationId`,`locationName`,`isEnabled`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final PosLocation entity) {
                // Placeholders 1 to 4 follow the column order written in the INSERT text;
                // reordering those columns means renumbering these binds.
                if (entity.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserName());
                }
                if (entity.getLocationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLocationId());
                }
                if (entity.getLocationName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLocationName());
                }
                final int _tmp;
                // True becomes 1 and false becomes 0, the value both reads filter on.
                _tmp = entity.isEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAllPOSItemLocation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM POSItemLocation";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, since every field maps straight to a string or integer column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<PosLocation> posLocations) {
        // Room throws here if the call comes from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPosLocation.insert(posLocations);
            // Skipped when any row throws. endTransaction then rolls back every row from this
            // call, so the list is saved whole or not at all.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<PosLocation> getEnabledLocations(final String userName) {
        // userName = ? never matches when null is bound, so a null user gets an empty list. There
        // is no ORDER BY, so the query does not set the row order.
        final String _sql = "SELECT * from POSItemLocation WHERE userName = ? AND isEnabled is 1";
        // Taken from Room's statement pool with room for one argument and released in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        // No cancellation signal is passed. The cursor is closed in the finally even if mapping
        // throws.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are resolved once by name; a renamed column makes this throw.
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            // Presized to the row count; zero rows yields an empty list.
            final List<PosLocation> _result = new ArrayList<PosLocation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PosLocation _item;
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Any non-zero value means enabled.
                _tmpIsEnabled = _tmp != 0;
                _item = new PosLocation(_tmpUserName, _tmpLocationId, _tmpLocationName, _tmpIsEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PosLocation getLocationById(final String locationId) {
        // IS ? lets a null id match rows whose id is NULL. Only enabled rows count, so a disabled
        // location returns null just like a missing one. No user filter is applied.
        final String _sql = "SELECT * from POSItemLocation WHERE locationId is ? AND isEnabled is 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (locationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final PosLocation _result;
            // Only the first row is mapped; further matches are ignored, and no match gives null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                final String _tmpLocationName;
                if (_cursor.isNull(_cursorIndexOfLocationName)) {
                    _tmpLocationName = null;
                } else {
                    _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp != 0;
                _result = new PosLocation(_tmpUserName, _tmpLocationId, _tmpLocationName, _tmpIsEnabled);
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
