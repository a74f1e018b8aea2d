/*
 * Abstract store for drafts and their child rows, with abstract per-table queries and writes.
 * saveAll fixes the write order: the deployment first, then POS items, competitor items and
 * payment options, each handed to its abstract save method.
 */
package com.pelvinex.pstr.deployment.draft.store;

import com.pelvinex.pstr.deployment.draft.DeploymentBundle;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentCompetitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPosItem;

import java.util.List;

public abstract class DeploymentStore {
    public abstract int deleteByDraftId(String draftId);

    public abstract List<Deployment> findByMerchant(String str);

    public abstract DeploymentBundle loadBundle(String str);

    public abstract Deployment findById(String str);

    public abstract int countPendingSync(String str);

    public abstract void saveCompetitorItems(List<DeploymentCompetitor> list);

    public abstract void savePaymentOptions(List<DeploymentOption> list);

    public abstract void savePosItems(List<DeploymentPosItem> list);

    public abstract long saveDeployment(Deployment deployment);

    public void saveAll(
        Deployment deployment,
        List<DeploymentPosItem> posItems,
        List<DeploymentCompetitor> competitorItems,
        List<DeploymentOption> paymentOptions
    ) {
        // The long returned by saveDeployment is dropped, so the child lists are saved without it.
        saveDeployment(deployment);
        savePosItems(posItems);
        saveCompetitorItems(competitorItems);
        savePaymentOptions(paymentOptions);
    }
}
