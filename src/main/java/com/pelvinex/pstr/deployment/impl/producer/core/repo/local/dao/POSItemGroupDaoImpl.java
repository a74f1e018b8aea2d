/*
 * Stores and reads ItemGroup rows in the POSItemGroup table. A list is saved through one upsert
 * statement inside a single transaction. Each of the two reads binds one argument, maps cursor
 * rows to new ItemGroup objects by column name, and closes the cursor and releases the pooled
 * query in a finally block. The entity's group id lives in the id column and its sort order in the
 * position column, and the insert binding and both reads have to keep that mapping in step.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class POSItemGroupDaoImpl implements POSItemGroupDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ItemGroup> __insertionAdapterOfItemGroup;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllposItemGroup;

    public POSItemGroupDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes SQLite delete a row that clashes on a unique or primary key and
        // insert the new one, so saving a group again overwrites it.
        this.__insertionAdapterOfItemGroup = new EntityInsertionAdapter<ItemGroup>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `POSItemGroup` (`userName`,`id`,`groupName`,`isEnabled`,`position`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final ItemGroup entity) {
                if (entity.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserName());
                }
                // The second placeholder is the id column, filled from getGroupId.
                if (entity.getGroupId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGroupId());
                }
                if (entity.getGroupName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getGroupName());
                }
                final int _tmp;
                // Stored as 1 for true and 0 for false, matching the isEnabled is 1 filter in the
                // list query.
                _tmp = entity.isEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp);
                // The sort order is an int bound to the position column. It has no null branch, so
                // every saved row gets a number.
                statement.bindLong(5, entity.getSortOrder());
            }
        };
        this.__preparedStmtOfDeleteAllposItemGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM POSItemGroup";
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
    public void insert(final List<ItemGroup> itemGroups) {
        // Room throws here if the call comes from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfItemGroup.insert(itemGroups);
            // Reached only when every row went in; otherwise endTransaction rolls the whole batch
            // back, so no partial list stays saved. An empty list commits with no change.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<ItemGroup> getEnabledGroups(final String userName) {
        // A null userName matches nothing through =, giving an empty list. There is no ORDER BY,
        // so rows arrive in whatever order SQLite returns them. Callers that need the groups in
        // order have to sort by the position value themselves.
        final String _sql = "SELECT * from POSItemGroup WHERE userName = ? AND isEnabled is 1";
        // A pooled statement with room for one argument; the finally releases it after the cursor
        // closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            // The group id is read from the id column. A missing column makes this throw rather
            // than read the wrong data.
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            // Presized from the row count; no rows gives an empty list, not null.
            final List<ItemGroup> _result = new ArrayList<ItemGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemGroup _item;
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Any non-zero value reads as enabled.
                _tmpIsEnabled = _tmp != 0;
                final int _tmpSortOrder;
                // Read without a null check, unlike the string columns; the insert always binds a
                // number to this column.
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item = new ItemGroup(_tmpUserName, _tmpGroupId, _tmpGroupName, _tmpIsEnabled, _tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ItemGroup getGroupById(final String groupId) {
        // IS ? also matches a NULL id when null is passed. Unlike the list query, this applies no
        // enabled or user filter, so it can return a disabled group or another user's group with
        // the same id.
        final String _sql = "SELECT * from POSItemGroup WHERE id is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final ItemGroup _result;
            // Only the first matching row is mapped; with none, the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                final String _tmpGroupName;
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _tmpGroupName = null;
                } else {
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                _tmpIsEnabled = _tmp != 0;
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _result = new ItemGroup(_tmpUserName, _tmpGroupId, _tmpGroupName, _tmpIsEnabled, _tmpSortOrder);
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
