/*
 * Pairs a selected competitor with the POS items recorded against it, and treats two pairs as the
 * same when their competitor IDs match.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DeployedCompetitor implements Cloneable {
    /**
     * Null is accepted here, both by the constructor and by setPosItem.
     */
    private ArrayList<PosItem> posItem;
    private Competitor competitor;

    public final Competitor getCompetitor() {
        return this.competitor;
    }

    public final ArrayList<PosItem> getPosItem() {
        return this.posItem;
    }

    public final void setCompetitor(Competitor competitor) {
        Intrinsics.checkNotNullParameter(competitor, "<set-?>");
        this.competitor = competitor;
    }

    public final void setPosItem(ArrayList<PosItem> posItem) {
        this.posItem = posItem;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the same competitor and POS
        // item list with this object.
        return super.clone();
    }

    public DeployedCompetitor(Competitor competitor, ArrayList<PosItem> posItem) {
        Intrinsics.checkNotNullParameter(competitor, "competitor");
        this.competitor = competitor;
        this.posItem = posItem;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DeployedCompetitor) {
            Competitor competitor = ((DeployedCompetitor)other).competitor;
            Intrinsics.checkNotNull(competitor);
            String competitorId = competitor.getCompetitorId();
            Intrinsics.checkNotNull(this.competitor);
            if (Intrinsics.areEqual(competitorId, this.competitor.getCompetitorId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Competitor competitor = this.competitor;
        Intrinsics.checkNotNull(competitor);
        return competitor.getCompetitorId().hashCode();
    }
}
