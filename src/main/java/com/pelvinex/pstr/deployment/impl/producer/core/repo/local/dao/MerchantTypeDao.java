/*
 * Declares bulk insert and listing by parent type and user name for MerchantType records.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType;

import java.util.List;

public interface MerchantTypeDao {
    void insertAll(List<MerchantType> records);

    List<MerchantType> findByUserNameAndParentType(String parentType, String userName);
}
