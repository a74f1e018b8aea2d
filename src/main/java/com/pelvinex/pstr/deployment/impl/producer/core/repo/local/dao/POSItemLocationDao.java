/*
 * Declares bulk saving of PosLocation records, listing a user's enabled locations, and fetching
 * one location by id.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation;

import java.util.List;

public interface POSItemLocationDao {
    void insert(List<PosLocation> posLocations);

    List<PosLocation> getEnabledLocations(String userName);

    PosLocation getLocationById(String locationId);
}
