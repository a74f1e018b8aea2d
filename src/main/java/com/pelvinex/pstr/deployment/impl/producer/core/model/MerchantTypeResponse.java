/*
 * Wraps the MerchantType rows carried in MasterData. Unlike DropDownValueResponse, its list field
 * is not final and can be swapped through setList after construction.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.model;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType;

import java.util.List;

public final class MerchantTypeResponse {
    private List<MerchantType> list;

    public MerchantTypeResponse(List<MerchantType> list) {
        this.list = list;
    }

    public final List<MerchantType> getList() {
        return list;
    }

    public final void setList(List<MerchantType> list) {
        this.list = list;
    }
}
