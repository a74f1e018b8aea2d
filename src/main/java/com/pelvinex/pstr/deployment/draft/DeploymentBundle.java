/*
 * Groups one Deployment with its POS item, competitor and payment option rows. These are the same
 * four pieces that DeploymentStore.saveAll writes and that loadBundle returns. Getters hand out
 * the live lists, so callers can add to them in place. Setters replace the whole list reference.
 */
package com.pelvinex.pstr.deployment.draft;

import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentCompetitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPosItem;

import java.util.ArrayList;
import java.util.List;

public final class DeploymentBundle {
    /**
     * Null until setDeployment is called; no default instance is created.
     */
    private Deployment deployment;

    /**
     * Each child list starts as an empty raw ArrayList and can be swapped, even for null, through
     * its setter.
     */
    private List<DeploymentPosItem> posItems = new ArrayList();

    private List<DeploymentCompetitor> competitorItems = new ArrayList();

    private List<DeploymentOption> paymentOptions = new ArrayList();

    public final List<DeploymentCompetitor> getCompetitorItems() {
        return this.competitorItems;
    }

    public final Deployment getDeployment() {
        return this.deployment;
    }

    public final List<DeploymentPosItem> getPosItems() {
        return this.posItems;
    }

    public final List<DeploymentOption> getPaymentOptions() {
        return this.paymentOptions;
    }

    public final void setCompetitorItems(List<DeploymentCompetitor> list) {
        this.competitorItems = list;
    }

    public final void setDeployment(Deployment deployment) {
        this.deployment = deployment;
    }

    public final void setPosItems(List<DeploymentPosItem> list) {
        this.posItems = list;
    }

    public final void setPaymentOptions(List<DeploymentOption> list) {
        this.paymentOptions = list;
    }
}
