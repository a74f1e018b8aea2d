/*
 * Bundles every master-data collection fetched together, seven entity lists plus two response
 * wrappers, so MasterDataWriter can insert them all in one transaction. Each field is final and
 * each getter returns the stored reference, so the lists stay as mutable as the caller made them.
 * MasterDataWriter unwraps both wrappers with getList while saving, so passing null for either
 * makes the save throw.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.model;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone;

import java.util.List;

public final class MasterData {
    private final List<Competitor> comptrLst;
    private final List<Country> ctryLst;
    private final List<PosLocation> itmLocnLst;
    private final List<PaymentOption> pymtOptnLst;
    private final List<PosItem> posItmLst;
    private final List<ItemGroup> posItmGrpLst;
    private final List<Zone> zoneLst;
    /**
     * This is a wrapper rather than a plain list, and MasterDataWriter reads its contents through
     * getList.
     */
    private final MerchantTypeResponse mrchTypLst;
    private final DropDownValueResponse dropDnLst;

    /**
     * The wildcard parameter lets callers pass a list of any PosItem subtype. The unchecked cast
     * keeps that same list object, so anything added through getPosItmLst must match the list's
     * real element type.
     */
    @SuppressWarnings("unchecked")
    public MasterData(List<Competitor> comptrLst, List<Country> ctryLst, List<PosLocation> itmLocnLst, List<PaymentOption> pymtOptnLst, List<? extends PosItem> posItmLst, List<ItemGroup> posItmGrpLst, List<Zone> zoneLst, MerchantTypeResponse mrchTypLst, DropDownValueResponse dropDnLst) {
        this.comptrLst = comptrLst;
        this.ctryLst = ctryLst;
        this.itmLocnLst = itmLocnLst;
        this.pymtOptnLst = pymtOptnLst;
        this.posItmLst = (List<PosItem>) posItmLst;
        this.posItmGrpLst = posItmGrpLst;
        this.zoneLst = zoneLst;
        this.mrchTypLst = mrchTypLst;
        this.dropDnLst = dropDnLst;
    }

    public final List<Competitor> getComptrLst() {
        return this.comptrLst;
    }

    public final List<Country> getCtryLst() {
        return this.ctryLst;
    }

    public final DropDownValueResponse getDropDnLst() {
        return this.dropDnLst;
    }

    public final List<PosLocation> getItmLocnLst() {
        return this.itmLocnLst;
    }

    public final MerchantTypeResponse getMrchTypLst() {
        return this.mrchTypLst;
    }

    public final List<ItemGroup> getPosItmGrpLst() {
        return this.posItmGrpLst;
    }

    public final List<PosItem> getPosItmLst() {
        return this.posItmLst;
    }

    public final List<PaymentOption> getPymtOptnLst() {
        return this.pymtOptnLst;
    }

    public final List<Zone> getZoneLst() {
        return this.zoneLst;
    }
}
