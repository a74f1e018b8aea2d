/*
 * Declares bulk insert and per-user listing for Country records.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country;

import java.util.List;

public interface CountryDao {
    void insertAll(List<Country> records);

    List<Country> findByUserName(String userName);
}
