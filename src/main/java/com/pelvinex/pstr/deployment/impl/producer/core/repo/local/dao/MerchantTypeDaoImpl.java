package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import android.database.Cursor;

import androidx.room.d0;
import androidx.room.p0;
import androidx.room.s0;
import androidx.room.v0;
import androidx.room.y0.b_2;
import androidx.room.y0.c_2;

import b.o.a.f_2;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The description field of MerchantType is written to and read from the parentType column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantTypeDaoImpl implements MerchantTypeDao {
  private final p0 __db;

  private final d0<MerchantType> __insertionAdapterOfMerchantType;

  private final v0 __preparedStmtOfDeleteAll;

  public MerchantTypeDaoImpl(p0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantType = new d0<MerchantType>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `MerchantType` (`userName`,`mrchTypId`,`mrchTypeNm`,`parentType`,`isEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(f_2 statement, MerchantType value) {
        // Indexes follow the column order in d(): userName 1, mrchTypId 2, mrchTypeNm 3,
        // parentType 4, isEnabled 5.
        if (value.getUserName() == null) {
          statement.I(1);
        } else {
          statement.h(1, value.getUserName());
        }
        if (value.getMerchantTypeId() == null) {
          statement.I(2);
        } else {
          statement.h(2, value.getMerchantTypeId());
        }
        if (value.getMerchantTypeName() == null) {
          statement.I(3);
        } else {
          statement.h(3, value.getMerchantTypeName());
        }
        // getDescription fills parentType, so findByUserNameAndParentType matches on this value.
        if (value.getDescription() == null) {
          statement.I(4);
        } else {
          statement.h(4, value.getDescription());
        }
        statement.c0(5, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new v0(__db) {
      @Override
      public String d() {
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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfMerchantType.h(records);
      // Reached only when h() returns normally; g() in finally runs either way.
      __db.z();
    } finally {
      __db.g();
    }
  }


  @Override
  public List<MerchantType> findByUserNameAndParentType(String parentType, String userName) {
    // `parentType is ?` matches NULL parentType rows; `userName = ?` never matches a NULL
    // userName.
    final String _sql = "SELECT * from MerchantType WHERE userName = ? AND  parentType is ? and isEnabled is 1";
    final s0 _statement = s0.g(_sql, 2);
    // userName is placeholder 1 and parentType is 2, the reverse of the method signature.
    int _argIndex = 1;
    if (userName == null) {
      _statement.I(_argIndex);
    } else {
      _statement.h(_argIndex, userName);
    }
    _argIndex = 2;
    if (parentType == null) {
      _statement.I(_argIndex);
    } else {
      _statement.h(_argIndex, parentType);
    }
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = b_2.e(_cursor, "userName");
      final int _cursorIndexOfMerchantTypeId = b_2.e(_cursor, "mrchTypId");
      final int _cursorIndexOfMerchantTypeName = b_2.e(_cursor, "mrchTypeNm");
      // The same column written from getDescription at index 4, so the value round-trips into the
      // description field.
      final int _cursorIndexOfDescription = b_2.e(_cursor, "parentType");
      final int _cursorIndexOfEnabled = b_2.e(_cursor, "isEnabled");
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
        // Always true because only rows with isEnabled 1 are selected.
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
        _item = new MerchantType(_tmpUserName, _tmpMerchantTypeId, _tmpMerchantTypeName, _tmpDescription, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }
}
