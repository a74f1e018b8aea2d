/*
 * Stores and reads ItemTag records in the DropDownValue table of a Room database. insertAll runs
 * an INSERT OR REPLACE adapter over a list in one transaction. The adapter's bind writes the
 * entity's tag id, tag code and tag name into the id, tag and name columns, and both finders read
 * those columns back into the same ItemTag constructor slots. findByUserNameAndTag lists enabled
 * rows for one user and tag, while findById returns the first row with a given id whatever its
 * isEnabled value. Each finder borrows a pooled query and closes the cursor and releases the query
 * in finally.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DropDownValueDaoImpl implements DropDownValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemTag> __insertionAdapterOfItemTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DropDownValueDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Entity ItemTag maps to table DropDownValue; a row that conflicts on a unique or primary key
    // is replaced.
    this.__insertionAdapterOfItemTag = new EntityInsertionAdapter<ItemTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DropDownValue` (`userName`,`id`,`tag`,`name`,`isEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ItemTag value) {
        // Indexes follow the column order in createQuery(): userName 1, id 2, tag 3, name 4, isEnabled 5.
        if (value.getUserName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserName());
        }
        if (value.getTagId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTagId());
        }
        if (value.getTagCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTagCode());
        }
        if (value.getTagName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTagName());
        }
        // Stored as 1 or 0; findByUserNameAndTag skips rows stored with 0, but findById still
        // returns them.
        statement.bindLong(5, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DropDownValue";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<ItemTag> records) {
    // Room check that rejects a call made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits or none of it does; an empty list writes nothing.
      __insertionAdapterOfItemTag.insert(records);
      // Reached only when insert() returns normally; endTransaction() in finally runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ItemTag> findByUserNameAndTag(String tag, String userName) {
    // Mixed operators: userName = ? never matches a NULL argument, while tag is ? matches NULL to
    // NULL. So a null tag with a real userName lists that user's enabled rows that have no tag,
    // but a null userName yields an empty list.
    final String _sql = "SELECT * from DropDownValue WHERE userName = ? AND tag is ? and isEnabled is 1";
    // Two argument slots, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows placeholder order in the SQL, not parameter order: userName fills slot 1
    // even though tag is the first parameter, and swapping them would match tag values against
    // user names.
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved by name once before the loop; a missing column throws.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      // Zero matches gives an empty list, not null.
      final List<ItemTag> _result = new ArrayList<ItemTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemTag _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        // True for every row here, because the query keeps only rows with isEnabled 1.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item = new ItemTag(_tmpUserName, _tmpId, _tmpTag, _tmpName, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemTag findById(String id) {
    // No isEnabled filter, so a disabled entry is still found; IS lets a null id match a row whose
    // id is NULL.
    final String _sql = "SELECT * from DropDownValue WHERE id is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final ItemTag _result;
      // Only the first row is used, and the query has no ORDER BY; no match gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpEnabled;
        // This can be false here because findById does not filter on isEnabled; getInt returns a
        // primitive, so the flag cannot come back null.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result = new ItemTag(_tmpUserName, _tmpId, _tmpTag, _tmpName, _tmpEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed, then the query returned to its pool, on every exit.
      _cursor.close();
      _statement.release();
    }
  }
}
