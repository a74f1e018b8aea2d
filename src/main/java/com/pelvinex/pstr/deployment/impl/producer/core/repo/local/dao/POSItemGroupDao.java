/*
 * Declares bulk saving of ItemGroup records, listing a user's enabled groups, and fetching one
 * group by id.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;

import java.util.List;

public interface POSItemGroupDao {
    void insert(List<ItemGroup> itemGroups);

    List<ItemGroup> getEnabledGroups(String userName);

    ItemGroup getGroupById(String groupId);
}
