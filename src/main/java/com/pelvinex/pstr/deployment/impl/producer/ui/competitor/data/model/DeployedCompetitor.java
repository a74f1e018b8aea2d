package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

import f.e0.d.k_2;

import java.util.ArrayList;

/**
 * Pairs a competitor with the POS items recorded against it. posItem may be null, meaning no
 * items.
 */
public final class DeployedCompetitor implements Cloneable {
    private ArrayList<PosItem> posItem;
    private Competitor competitor;

    public final Competitor getCompetitor() {
        return this.competitor;
    }

    public final ArrayList<PosItem> getPosItem() {
        return this.posItem;
    }

    public final void setCompetitor(Competitor competitor) {
        k_2.e(competitor, "<set-?>");
        this.competitor = competitor;
    }

    public final void setPosItem(ArrayList<PosItem> posItem) {
        this.posItem = posItem;
    }

    /**
     * This is a shallow copy, so the clone shares the same Competitor and posItem list.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public DeployedCompetitor(Competitor competitor, ArrayList<PosItem> posItem) {
        k_2.e(competitor, "competitor");
        this.competitor = competitor;
        this.posItem = posItem;
    }

    /**
     * Two instances are equal when their competitor ids match, whatever their POS items. hashCode
     * uses the same id.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof DeployedCompetitor) {
            Competitor competitor = ((DeployedCompetitor)other).competitor;
            k_2.c(competitor);
            String competitorId = competitor.getCompetitorId();
            k_2.c(this.competitor);
            if (k_2.a(competitorId, this.competitor.getCompetitorId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Competitor competitor = this.competitor;
        k_2.c(competitor);
        return competitor.getCompetitorId().hashCode();
    }
}
