/*
 * Stores and reads Zone rows in a Room database. The constructor builds an insertion adapter and a
 * delete statement once, and both reuse compiled SQL on the shared database. insert writes a whole
 * list inside one transaction. getEnabledEntries runs a pooled, parameterised query and maps each
 * row back into a Zone. Each public method blocks and first checks that it is not running inside a
 * suspending transaction.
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

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZoneDaoImpl implements PosDao {
    private final RoomDatabase database;
    /**
     * Holds one compiled INSERT and rebinds it for each Zone, so a list of any length reuses the
     * same statement.
     */
    private final EntityInsertionAdapter<Zone> insertionAdapterOfZone;
    private final SharedSQLiteStatement deleteAllStatement;

    public ZoneDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapterOfZone = new EntityInsertionAdapter<Zone>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row clashing with a key or unique constraint of the
                // table replaces the old row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `Zone` (`userName`,`zoneId`,`zoneName`,`countryId`,`isEnabled`) VALUES (?,?,?,?,?)";
            }

            // Binds the zone's values in column order: userName, zoneId, zoneName, countryId, isEnabled.
            @Override
            public void bind(SupportSQLiteStatement statement, Zone zone) {
                if (zone.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, zone.getUserName());
                }
                if (zone.getZoneId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, zone.getZoneId());
                }
                if (zone.getZoneName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, zone.getZoneName());
                }
                if (zone.getCountryId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, zone.getCountryId());
                }
                // Stored as 1 or 0. getEnabledEntries matches only the value 1 and reads any
                // non-zero value back as true.
                statement.bindLong(5, (long) (zone.isEnabled() ? 1 : 0));
            }
        };
        // Running this statement removes every Zone row, whatever its user or country.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Zone";
            }
        };
    }

    /**
     * Empty because every column maps to a String or, for isEnabled, a 0/1 integer that needs no
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(List<Zone> zones) {
        // Rejects a call made while a suspending transaction is active on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of the list. An empty list commits with no change.
        try {
            insertionAdapterOfZone.insert(zones);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Zone> getEnabledEntries(String countryId, String userName) {
        // The pooled query takes two arguments, with placeholder 1 for userName and 2 for
        // countryId, the reverse of the parameter order. Because a comparison with NULL is never
        // true in SQL, a null userName or countryId returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from Zone WHERE userName = ? AND countryId = ? and isEnabled is 1", 2);
        if (userName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userName);
        }
        if (countryId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, countryId);
        }
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<Zone> zones;
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws before any row is read.
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int zoneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zoneId");
            int zoneNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zoneName");
            int countryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
            zones = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String rowUserName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String rowZoneId = cursor.isNull(zoneIdIndex) ? null : cursor.getString(zoneIdIndex);
                String rowZoneName = cursor.isNull(zoneNameIndex) ? null : cursor.getString(zoneNameIndex);
                String rowCountryId = cursor.isNull(countryIdIndex) ? null : cursor.getString(countryIdIndex);
                boolean rowEnabled = cursor.getInt(enabledIndex) != 0;
                // The Zone constructor rejects null strings, so a row holding NULL in any text
                // column throws here, and the finally block still runs.
                zones.add(new Zone(rowUserName, rowZoneId, rowZoneName, rowCountryId, rowEnabled));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even when mapping a row throws.
            cursor.close();
            query.release();
        }
        return zones;
    }
}
