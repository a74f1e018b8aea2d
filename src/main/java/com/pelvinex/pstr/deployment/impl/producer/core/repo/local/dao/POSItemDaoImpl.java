/*
 * Stores and reads PosItem rows in the POSItem table of a Room database. Saving sends a whole list
 * through one prepared upsert statement inside a single transaction, binding each field by
 * position. Each of the two reads takes a pooled query and binds one argument. It then maps each
 * cursor row to a new PosItem by column name, and closes the cursor and releases the query in a
 * finally block. Null strings are written and read as SQL NULL, and the enabled flag is stored as
 * 1 or 0.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class POSItemDaoImpl implements POSItemDao {
    /**
     * Database that every statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PosItem> __insertionAdapterOfPosItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllposItem;

    public POSItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Upsert adapter. With INSERT OR REPLACE, a row that clashes with an existing one on a
        // unique or primary key makes SQLite delete the old row and insert this one, so saving an
        // item again overwrites it instead of failing.
        this.__insertionAdapterOfPosItem = new EntityInsertionAdapter<PosItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `POSItem` (`userName`,`posItemId`,`posItemName`,`isEnabled`,`itemGroupId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final PosItem entity) {
                // Placeholders are numbered from 1 in the column order of the INSERT text, so
                // changing that column list means renumbering every bind call below.
                if (entity.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserName());
                }
                if (entity.getPosItemId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPosItemId());
                }
                if (entity.getPosItemName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPosItemName());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0, which is the value
                // the reads' isEnabled is 1 filter matches.
                _tmp = entity.isEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp);
                if (entity.getItemGroupId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getItemGroupId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllposItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM POSItem";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, since every field here maps straight to a string or integer column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<? extends PosItem> posItems) {
        // Room throws here if the call comes from inside a suspending transaction, before any work
        // starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and executes the statement once per element; an empty list writes nothing but
            // still commits.
            this.__insertionAdapterOfPosItem.insert(posItems);
            // Reached only if every row was inserted. If one throws, endTransaction in the finally
            // rolls back all rows of this call, so a list is saved whole or not at all.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<PosItem> getEnabledItems(final String userName) {
        // With userName = ?, a bound null compares as unknown in SQL and matches no row, so null
        // yields an empty list. Rows are sorted by name with SQLite's default binary collation:
        // 'Zed' comes before 'apple', and rows with a null name come first.
        final String _sql = "SELECT * from POSItem WHERE userName = ? AND isEnabled is 1 ORDER BY posItemName ASC";
        // Takes a statement from Room's pool, sized for one argument; it has to be released after
        // use, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal. The cursor is closed in the finally, so an
        // exception while mapping rows does not leak it.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong one.
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfPosItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemId");
            final int _cursorIndexOfPosItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfItemGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGroupId");
            // Presized to the row count; no matching rows gives an empty list, never null.
            final List<PosItem> _result = new ArrayList<PosItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PosItem _item;
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpPosItemId;
                if (_cursor.isNull(_cursorIndexOfPosItemId)) {
                    _tmpPosItemId = null;
                } else {
                    _tmpPosItemId = _cursor.getString(_cursorIndexOfPosItemId);
                }
                final String _tmpPosItemName;
                if (_cursor.isNull(_cursorIndexOfPosItemName)) {
                    _tmpPosItemName = null;
                } else {
                    _tmpPosItemName = _cursor.getString(_cursorIndexOfPosItemName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Any non-zero stored value reads as enabled, not only 1.
                _tmpIsEnabled = _tmp != 0;
                final String _tmpItemGroupId;
                if (_cursor.isNull(_cursorIndexOfItemGroupId)) {
                    _tmpItemGroupId = null;
                } else {
                    _tmpItemGroupId = _cursor.getString(_cursorIndexOfItemGroupId);
                }
                _item = new PosItem(_tmpUserName, _tmpPosItemId, _tmpPosItemName, _tmpIsEnabled, _tmpItemGroupId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public PosItem getItemById(final String posItemId) {
        // Unlike the list query, IS ? also matches a NULL id when null is passed. No user filter
        // is applied, so if several users share the id, the query does not fix which matching row
        // comes first. A disabled item is treated as absent.
        final String _sql = "SELECT * FROM POSItem WHERE posItemId is ? AND isEnabled is 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (posItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, posItemId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfPosItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemId");
            final int _cursorIndexOfPosItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfItemGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemGroupId");
            final PosItem _result;
            // Only the first row is mapped; any further matches are ignored, and no match returns
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpPosItemId;
                if (_cursor.isNull(_cursorIndexOfPosItemId)) {
                    _tmpPosItemId = null;
                } else {
                    _tmpPosItemId = _cursor.getString(_cursorIndexOfPosItemId);
                }
                final String _tmpPosItemName;
                if (_cursor.isNull(_cursorIndexOfPosItemName)) {
                    _tmpPosItemName = null;
                } else {
                    _tmpPosItemName = _cursor.getString(_cursorIndexOfPosItemName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp != 0;
                final String _tmpItemGroupId;
                if (_cursor.isNull(_cursorIndexOfItemGroupId)) {
                    _tmpItemGroupId = null;
                } else {
                    _tmpItemGroupId = _cursor.getString(_cursorIndexOfItemGroupId);
                }
                _result = new PosItem(_tmpUserName, _tmpPosItemId, _tmpPosItemName, _tmpIsEnabled, _tmpItemGroupId);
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
