/*
 * Stores and reads PaymentOption rows in the PaymentOption table. insertAll upserts a list inside
 * one transaction, and findByUserName returns a user's enabled options. findByIds builds its SQL
 * at call time, with one placeholder per requested id. Every read binds its arguments to a pooled
 * statement, maps each cursor row to a new PaymentOption by column name, and closes the cursor and
 * releases the statement in a finally block.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentOptionDaoImpl implements LookupDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PaymentOption> __insertionAdapterOfPaymentOption;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllaymentOptions;

    public PaymentOptionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Upsert: a row that clashes on a unique or primary key is deleted and replaced by the new
        // one, so repeating a save overwrites rather than fails.
        this.__insertionAdapterOfPaymentOption = new EntityInsertionAdapter<PaymentOption>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PaymentOption` (`userName`,`optionId`,`optionName`,`isEnabled`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final PaymentOption entity) {
                if (entity.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserName());
                }
                if (entity.getOptionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getOptionId());
                }
                if (entity.getOptionName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getOptionName());
                }
                final int _tmp;
                // The flag is stored as 1 or 0, and findByUserName keeps only rows with 1.
                _tmp = entity.isEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteAllaymentOptions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM PaymentOption";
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
    public void insertAll(final List<PaymentOption> paymentOptions) {
        // Room throws here if the call comes from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPaymentOption.insert(paymentOptions);
            // Reached only if every row went in; otherwise endTransaction rolls the whole list
            // back. An empty list commits with no change.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<PaymentOption> findByUserName(final String UserName) {
        // A null UserName compares as unknown through = and matches no row, giving an empty list.
        // The query does not set the row order.
        final String _sql = "SELECT * from PaymentOption WHERE userName = ? AND isEnabled is 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (UserName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, UserName);
        }
        this.__db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, and the cursor is closed in the finally.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
            final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            // Presized from the row count; no rows gives an empty list.
            final List<PaymentOption> _result = new ArrayList<PaymentOption>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PaymentOption _item;
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpOptionId;
                if (_cursor.isNull(_cursorIndexOfOptionId)) {
                    _tmpOptionId = null;
                } else {
                    _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
                }
                final String _tmpOptionName;
                if (_cursor.isNull(_cursorIndexOfOptionName)) {
                    _tmpOptionName = null;
                } else {
                    _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Any non-zero value counts as enabled.
                _tmpIsEnabled = _tmp != 0;
                _item = new PaymentOption(_tmpUserName, _tmpOptionId, _tmpOptionName, _tmpIsEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PaymentOption> findByIds(final List<String> Ids) {
        // The IN list is built per call because its length depends on the input. A null Ids list
        // throws NullPointerException at size() before any query runs.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches by id alone, with no user or enabled filter, so disabled options and those of
        // any user are returned. The query sets no order.
        _stringBuilder.append("SELECT * FROM PaymentOption WHERE optionId IN (");
        final int _inputSize = Ids.size();
        // Appends one comma-separated ? per id: three ids give IN (?,?,?). An empty list gives IN
        // (), which SQLite accepts and which matches nothing, so the result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed arguments come before the list, so the argument count equals the list size;
        // three ids give 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids bind in list order to placeholders 1 through n. A null element binds as NULL, which
        // never matches through IN. Duplicate ids do not duplicate rows, since each row is tested
        // once against the whole list.
        for (String _item : Ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
            final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            // Presized from the row count; no matches gives an empty list.
            final List<PaymentOption> _result = new ArrayList<PaymentOption>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PaymentOption _item_1;
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpOptionId;
                if (_cursor.isNull(_cursorIndexOfOptionId)) {
                    _tmpOptionId = null;
                } else {
                    _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
                }
                final String _tmpOptionName;
                if (_cursor.isNull(_cursorIndexOfOptionName)) {
                    _tmpOptionName = null;
                } else {
                    _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                }
                final boolean _tmpIsEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                // Any non-zero value counts as enabled.
                _tmpIsEnabled = _tmp != 0;
                _item_1 = new PaymentOption(_tmpUserName, _tmpOptionId, _tmpOptionName, _tmpIsEnabled);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
