/*
 * Stores and reads Country rows in a Room database. The constructor builds an INSERT OR REPLACE
 * adapter that insertAll runs over a list in one transaction. findByUserName binds its argument
 * into a pooled query and maps each cursor row back to a Country by column name. Here the enabled
 * flag is a nullable Boolean, carried as NULL both into and out of the isEnabled column.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // A row that conflicts on a unique or primary key of Country replaces the existing one.
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Country` (`userName`,`countryId`,`countryName`,`isEnabled`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Country value) {
        // Indexes follow the column order in createQuery(): userName 1, countryId 2, countryName 3,
        // isEnabled 4.
        if (value.getUserName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserName());
        }
        if (value.getCountryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCountryName());
        }
        // Three-way mapping: true gives 1, false gives 0, null gives NULL. Example: a Country with
        // enabled null is stored with isEnabled NULL, which the finder's isEnabled is 1 does not
        // match, so it is not listed.
        final Integer _tmp;
        if (value.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Country";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Country> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list; an exception from any row leaves none of them
      // committed.
      __insertionAdapterOfCountry.insert(records);
      // Reached only when insert() returns normally; endTransaction() in finally runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<Country> findByUserName(String userName) {
    // A null userName binds NULL, and = never matches NULL, so the result is an empty list; rows
    // with isEnabled 0 or NULL are left out.
    final String _sql = "SELECT * from Country WHERE userName = ? AND isEnabled is 1";
    // Pooled query with one argument slot, handed back by release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      // An empty result gives an empty list, not null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final Boolean _tmpEnabled;
        // isNull is checked first because getInt returns a primitive int and cannot report NULL;
        // this keeps a NULL flag as a null Boolean.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _tmp != 0;
        }
        _item = new Country(_tmpUserName, _tmpCountryId, _tmpCountryName, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then the query released, in finally on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
