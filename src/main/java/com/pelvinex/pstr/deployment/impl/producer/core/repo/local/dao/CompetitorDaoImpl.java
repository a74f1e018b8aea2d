/*
 * Stores and reads Competitor rows in a Room database through SQLite statements. The constructor
 * builds an insertion adapter whose query and bind method together turn one Competitor into one
 * INSERT OR REPLACE row, and insertAll runs that adapter over a whole list inside one transaction.
 * Each finder binds its argument into a pooled RoomSQLiteQuery, runs it, and maps each cursor row
 * back to a Competitor by column name. Each finder closes the cursor and releases the query in
 * finally. Both finders return only rows whose isEnabled is 1, so disabled records stay in the
 * table but are not read back here.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitorDaoImpl implements CompetitorDao {
  // Database that every statement and query in this class runs against; set once in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Competitor> __insertionAdapterOfCompetitor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompetitorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that conflicts on a unique or primary key of Competitor overwrites
    // the existing row instead of failing the insert.
    this.__insertionAdapterOfCompetitor = new EntityInsertionAdapter<Competitor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Competitor` (`userName`,`comptId`,`comptName`,`isEnabled`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Competitor value) {
        // Placeholder indexes are 1-based and must follow the column order in createQuery(): userName 1,
        // comptId 2, comptName 3, isEnabled 4.
        if (value.getUserName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserName());
        }
        if (value.getCompetitorId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompetitorId());
        }
        if (value.getCompetitorName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCompetitorName());
        }
        // Stored as 1 or 0; the finders filter on isEnabled is 1, so a Competitor saved with false
        // is kept but not returned by them.
        statement.bindLong(4, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Competitor";
        return _query;
      }
    };
  }

  // Reports that this DAO needs no type converters, since each column maps to a String or to a
  // boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Competitor> records) {
    // Room check that rejects a call made from inside a suspending transaction, since this method
    // opens its own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so if any insert throws, none of the list is
      // committed; an empty list writes nothing.
      __insertionAdapterOfCompetitor.insert(records);
      // Reached only when insert() returns normally; endTransaction() in finally runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<Competitor> findByUserName(String userName) {
    // userName = ? never matches when bound to NULL, because = against NULL is not true in SQL, so
    // a null userName yields an empty list; findByComptId uses IS, which does match NULL.
    final String _sql = "SELECT * from Competitor WHERE userName = ? AND isEnabled is 1";
    // Borrows a pooled query with one argument slot; it must be handed back with release() in
    // finally.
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
      // Columns are looked up by name because SELECT * gives no fixed order; a missing column
      // throws before any row is read.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCompetitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "comptId");
      final int _cursorIndexOfCompetitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "comptName");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      // Sized from the row count, so zero matches returns an empty list, not null.
      final List<Competitor> _result = new ArrayList<Competitor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Competitor _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpCompId;
        if (_cursor.isNull(_cursorIndexOfCompetitorId)) {
          _tmpCompId = null;
        } else {
          _tmpCompId = _cursor.getString(_cursorIndexOfCompetitorId);
        }
        final String _tmpCompName;
        if (_cursor.isNull(_cursorIndexOfCompetitorName)) {
          _tmpCompName = null;
        } else {
          _tmpCompName = _cursor.getString(_cursorIndexOfCompetitorName);
        }
        final boolean _tmpEnabled;
        // Given the query's isEnabled is 1 filter, this is true for every returned row.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item = new Competitor(_tmpUserName, _tmpCompId, _tmpCompName, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Competitor findByComptId(String id) {
    // IS treats NULL as equal to NULL, so a null id matches rows whose comptId is NULL.
    final String _sql = "SELECT * from Competitor WHERE comptId is ? and isEnabled is 1";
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
      final int _cursorIndexOfCompetitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "comptId");
      final int _cursorIndexOfCompetitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "comptName");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final Competitor _result;
      // Only the first row is used; with no ORDER BY, the query does not fix which of several
      // matches comes first. No match gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpCompId;
        if (_cursor.isNull(_cursorIndexOfCompetitorId)) {
          _tmpCompId = null;
        } else {
          _tmpCompId = _cursor.getString(_cursorIndexOfCompetitorId);
        }
        final String _tmpCompName;
        if (_cursor.isNull(_cursorIndexOfCompetitorName)) {
          _tmpCompName = null;
        } else {
          _tmpCompName = _cursor.getString(_cursorIndexOfCompetitorName);
        }
        final boolean _tmpEnabled;
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _result = new Competitor(_tmpUserName, _tmpCompId, _tmpCompName, _tmpEnabled);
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
