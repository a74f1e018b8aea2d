/*
 * Saves a fetched MasterData bundle by handing each of its nine collections to the matching
 * AppDatabase DAO.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import com.pelvinex.pstr.deployment.impl.producer.core.model.MasterData;

public final class MasterDataWriter implements MasterDataStore {
    private final AppDatabase appDatabase;

    public MasterDataWriter(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
    }

    @Override
    public void save(MasterData masterData) {
        // All nine inserts share one Room transaction. If any of them throws, including getList on
        // a null wrapper, every earlier insert is rolled back and the exception reaches the
        // caller.
        appDatabase.runInTransaction(() -> {
            appDatabase.countryDao().insertAll(masterData.getCtryLst());
            appDatabase.posItemDao().insert(masterData.getPosItmLst());
            appDatabase.itemLocationDao().insert(masterData.getItmLocnLst());
            appDatabase.paymentOptionDao().insertAll(masterData.getPymtOptnLst());
            // Both response wrappers are unwrapped here, and the list inside each is passed to its
            // DAO as is.
            appDatabase.merchantTypeDao().insertAll(masterData.getMrchTypLst().getList());
            appDatabase.dropDownValueDao().insertAll(masterData.getDropDnLst().getList());
            appDatabase.zoneDao().insert(masterData.getZoneLst());
            appDatabase.comptrDao().insertAll(masterData.getComptrLst());
            appDatabase.posItemGroupDao().insert(masterData.getPosItmGrpLst());
        });
    }
}
