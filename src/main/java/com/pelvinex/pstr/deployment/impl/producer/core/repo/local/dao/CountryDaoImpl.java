package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import android.database.Cursor;

import androidx.room.d0;
import androidx.room.p0;
import androidx.room.s0;
import androidx.room.v0;
import androidx.room.y0.b_2;
import androidx.room.y0.c_2;

import b.o.a.f_2;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the other tables here, isEnabled is a nullable Boolean, stored as 1, 0 or NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDaoImpl implements CountryDao {
  private final p0 __db;

  private final d0<Country> __insertionAdapterOfCountry;

  private final v0 __preparedStmtOfDeleteAll;

  public CountryDaoImpl(p0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new d0<Country>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `Country` (`userName`,`countryId`,`countryName`,`isEnabled`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(f_2 statement, Country value) {
        // Indexes follow the column order in d(): userName 1, countryId 2, countryName 3,
        // isEnabled 4.
        if (value.getUserName() == null) {
          statement.I(1);
        } else {
          statement.h(1, value.getUserName());
        }
        if (value.getCountryId() == null) {
          statement.I(2);
        } else {
          statement.h(2, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.I(3);
        } else {
          statement.h(3, value.getCountryName());
        }
        final Integer _tmp;
        // null stays null and goes to the NULL branch below; true becomes 1, false becomes 0.
        if (value.getEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.I(4);
        } else {
          statement.c0(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new v0(__db) {
      @Override
      public String d() {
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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCountry.h(records);
      // Reached only when h() returns normally; g() in finally runs either way.
      __db.z();
    } finally {
      __db.g();
    }
  }


  @Override
  public List<Country> findByUserName(String userName) {
    // Rows whose isEnabled is 0 or NULL are excluded, since `NULL is 1` is false.
    final String _sql = "SELECT * from Country WHERE userName = ? AND isEnabled is 1";
    final s0 _statement = s0.g(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.I(_argIndex);
    } else {
      _statement.h(_argIndex, userName);
    }
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = b_2.e(_cursor, "userName");
      final int _cursorIndexOfCountryId = b_2.e(_cursor, "countryId");
      final int _cursorIndexOfCountryName = b_2.e(_cursor, "countryName");
      final int _cursorIndexOfEnabled = b_2.e(_cursor, "isEnabled");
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
        final Integer _tmp;
        // Checked before getInt so a NULL column becomes a null Boolean rather than a number.
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        if (_tmp == null) {
          _tmpEnabled = null;
        } else {
          // Any nonzero value reads as true; given the filter, it is always 1 here.
          _tmpEnabled = _tmp != 0;
        }
        _item = new Country(_tmpUserName, _tmpCountryId, _tmpCountryName, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }
}
