/*
 * Links a deployment to a competitor, with an optional label and a position. The constructor sets
 * the ids and the label, and position stays 0 until setPosition is called.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeploymentCompetitor {
    private String deploymentId;
    private String competitorId;
    private int position;
    private String label;

    /**
     * Both ids must be non-null. label is not checked and may be null.
     */
    public DeploymentCompetitor(String deploymentId, String competitorId, String label) {
        Intrinsics.checkNotNullParameter(deploymentId, "deploymentID");
        Intrinsics.checkNotNullParameter(competitorId, "competitorID");
        this.deploymentId = deploymentId;
        this.competitorId = competitorId;
        this.label = label;
    }

    public final String getCompetitorId() {
        return this.competitorId;
    }

    public final String getDeploymentId() {
        return this.deploymentId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

}
