/*
 * A Room database that exposes one DAO per master-data kind plus a DeploymentStore, with Room
 * generating the implementations of the abstract accessors. Callers get an instance through the
 * static Factory. MasterDataWriter pulls the DAOs from it to store a MasterData bundle.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelvinex.pstr.deployment.draft.store.DeploymentStore;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CompetitorDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CountryDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.DropDownValueDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.LookupDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.MerchantTypeDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemGroupDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemLocationDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.PosDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.migration.DraftDatabaseMigrations;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * The single Factory instance; the private constructor keeps it the only one.
     */
    public static final Factory Factory = new Factory();

    public abstract CountryDao countryDao();

    public abstract POSItemDao posItemDao();

    public abstract POSItemGroupDao posItemGroupDao();

    public abstract POSItemLocationDao itemLocationDao();

    public abstract LookupDao paymentOptionDao();

    public abstract DeploymentStore settingsDao();

    public abstract MerchantTypeDao merchantTypeDao();

    public abstract DropDownValueDao dropDownValueDao();

    public abstract PosDao zoneDao();

    public abstract CompetitorDao comptrDao();

    public static final class Factory {
        private Factory() {}

        /**
         * Builds from the application context, so the database does not keep the passed context
         * alive. In memory, dbName is ignored, no migrations are registered, and the data is lost
         * when the database is closed. On disk, only the 15 to 16 and 16 to 17 migrations are
         * registered, so a file at any other older version has no upgrade path and Room refuses to
         * open it. Both branches allow queries on the main thread.
         */
        public final AppDatabase create(Context context, boolean inMemory, String dbName) {
            Context applicationContext = context.getApplicationContext();
            if (inMemory)
                return Room.inMemoryDatabaseBuilder(applicationContext, AppDatabase.class)
                        .allowMainThreadQueries().build();
            else
                return Room.databaseBuilder(applicationContext, AppDatabase.class, dbName)
                        .addMigrations(DraftDatabaseMigrations.getMigration15To16(), DraftDatabaseMigrations.getMigration16To17())
                        .allowMainThreadQueries()
                        .build();
        }
    }
}
