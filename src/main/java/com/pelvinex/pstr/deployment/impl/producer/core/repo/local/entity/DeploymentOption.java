/*
 * Links a deployment to an option id, with a rank that starts at 0 and changes only through
 * setRank.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeploymentOption {
    private String deploymentId;
    private String optionId;
    private int rank;

    /**
     * Rejects a null deployment id or option id.
     */
    public DeploymentOption(String deploymentID, String optionID) {
        Intrinsics.checkNotNullParameter(deploymentID, "deploymentID");
        Intrinsics.checkNotNullParameter(optionID, "optionID");
        this.deploymentId = deploymentID;
        this.optionId = optionID;
    }

    public final String getDeploymentId() {
        return this.deploymentId;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getOptionId() {
        return this.optionId;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

}
