/*
 * Write-side contract for saving a MasterData bundle, implemented by MasterDataWriter.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import com.pelvinex.pstr.deployment.impl.producer.core.model.MasterData;

public interface MasterDataStore {
    void save(MasterData masterData);
}
