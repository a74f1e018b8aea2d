/*
 * Records that a POS item sits at a POS location within a deployment, with a sort order. All
 * values are fixed by the constructor because the class has no setters.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeploymentPosItem {
    private String deploymentId;
    private String posLocationId;
    private String posItemId;
    private int sortOrder;

    /**
     * All three ids must be non-null. sortOrder is stored as given, including zero or negative
     * values.
     */
    public DeploymentPosItem(String deploymentID, String posLocationID, String posItemID, int sortOrder) {
        Intrinsics.checkNotNullParameter(deploymentID, "deploymentID");
        Intrinsics.checkNotNullParameter(posLocationID, "posLocationID");
        Intrinsics.checkNotNullParameter(posItemID, "posItemID");
        this.deploymentId = deploymentID;
        this.posLocationId = posLocationID;
        this.posItemId = posItemID;
        this.sortOrder = sortOrder;
    }

    public final String getDeploymentId() {
        return this.deploymentId;
    }

    public final String getPosItemId() {
        return this.posItemId;
    }

    public final String getPosLocationId() {
        return this.posLocationId;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

}
