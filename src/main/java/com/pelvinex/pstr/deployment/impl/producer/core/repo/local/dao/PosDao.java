/*
 * Declares bulk saving of Zone records and reading enabled entries by country id and user name.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone;

import java.util.List;

public interface PosDao {
    void insert(List<Zone> poss);
    List<Zone> getEnabledEntries(String countryId,String userName);
}
