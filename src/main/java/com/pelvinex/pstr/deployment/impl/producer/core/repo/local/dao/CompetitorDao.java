/*
 * Declares the storage calls for Competitor records: bulk insert, listing by user name, and single
 * lookup by competitor id.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;

import java.util.List;

public interface CompetitorDao {
    void insertAll(List<Competitor> records);

    List<Competitor> findByUserName(String userName);

    Competitor findByComptId(String id);
}
