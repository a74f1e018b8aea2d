/*
 * Declares bulk saving of PosItem records, listing a user's enabled items, and fetching one item
 * by id.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

import java.util.List;

public interface POSItemDao {
    void insert(List<? extends PosItem> posItems);

    List<PosItem> getEnabledItems(String userName);

    PosItem getItemById(String posItemId);
}
