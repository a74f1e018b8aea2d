/*
 * Stores and reads MerchantType rows in a Room database. insertAll runs an INSERT OR REPLACE
 * adapter over a list in one transaction. findByUserNameAndParentType lists the enabled rows for
 * one user and parent type, mapping each cursor row back to a MerchantType by column name. The
 * entity's description value travels through the parentType column in both directions: bind writes
 * getDescription() there and the finder reads it back into the description constructor slot. The
 * parentType a caller filters on is therefore whatever was stored as description.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantTypeDaoImpl implements MerchantTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MerchantType> __insertionAdapterOfMerchantType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MerchantTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // A row that conflicts on a unique or primary key of MerchantType replaces the existing one.
    this.__insertionAdapterOfMerchantType = new EntityInsertionAdapter<MerchantType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MerchantType` (`userName`,`mrchTypId`,`mrchTypeNm`,`parentType`,`isEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MerchantType value) {
        // Indexes follow the column order in createQuery(): userName 1, mrchTypId 2, mrchTypeNm 3,
        // parentType 4, isEnabled 5.
        if (value.getUserName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserName());
        }
        if (value.getMerchantTypeId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMerchantTypeId());
        }
        if (value.getMerchantTypeName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMerchantTypeName());
        }
        // The description value fills the parentType column, which the finder filters on.
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // Stored as 1 or 0; rows saved with false are not returned by the finder.
        statement.bindLong(5, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM merchanttype";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<MerchantType> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the list; an exception on any row commits none of them.
      __insertionAdapterOfMerchantType.insert(records);
      // Reached only when insert() returns normally; endTransaction() in finally runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<MerchantType> findByUserNameAndParentType(String parentType, String userName) {
    // userName = ? never matches a NULL argument, while parentType is ? matches NULL to NULL; a
    // null userName therefore returns an empty list.
    final String _sql = "SELECT * from MerchantType WHERE userName = ? AND  parentType is ? and isEnabled is 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slots follow placeholder order in the SQL: userName is 1 and parentType is 2, the reverse of
    // the parameter order.
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (parentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns resolved by name once; a missing one throws before any row is read.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mrchTypId");
      final int _cursorIndexOfMerchantTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "mrchTypeNm");
      // The parentType column is read into the entity's description slot, mirroring how bind
      // stored it.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      // Zero matches gives an empty list, not null.
      final List<MerchantType> _result = new ArrayList<MerchantType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MerchantType _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpMerchantTypeId;
        if (_cursor.isNull(_cursorIndexOfMerchantTypeId)) {
          _tmpMerchantTypeId = null;
        } else {
          _tmpMerchantTypeId = _cursor.getString(_cursorIndexOfMerchantTypeId);
        }
        final String _tmpMerchantTypeName;
        if (_cursor.isNull(_cursorIndexOfMerchantTypeName)) {
          _tmpMerchantTypeName = null;
        } else {
          _tmpMerchantTypeName = _cursor.getString(_cursorIndexOfMerchantTypeName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpEnabled;
        // True for every returned row, given the query's isEnabled is 1 filter.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item = new MerchantType(_tmpUserName, _tmpMerchantTypeId, _tmpMerchantTypeName, _tmpDescription, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then the pooled query released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
