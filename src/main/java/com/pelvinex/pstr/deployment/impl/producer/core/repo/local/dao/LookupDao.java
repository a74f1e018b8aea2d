/*
 * Declares bulk insert, per-user listing, and lookup by a list of ids for PaymentOption records.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption;

import java.util.List;

public interface LookupDao {
    void insertAll(List<PaymentOption> records);

    List<PaymentOption> findByUserName(String userName);

    List<PaymentOption> findByIds(List<String> paymentOptions);
}
