/*
 * Declares bulk insert, listing by tag and user name, and single lookup by id for ItemTag records
 * kept as drop-down values.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;

import java.util.List;

public interface DropDownValueDao {
    void insertAll(List<ItemTag> records);

    List<ItemTag> findByUserNameAndTag(String tag, String userName);

    ItemTag findById(String id);
}
