/*
 * Holds one published deployment's merchant name, outlet name, id and publish time as an immutable
 * value that is equal to another when all four fields match. PublishedAdapter sorts and displays
 * these values and requests details by deployId.
 */
package com.pelvinex.pstr.deployment.listing;

import java.util.Objects;

public final class DeploymentListItem {

    public DeploymentListItem(String merchantName, String outletName, String deployId, long publishDate) {
        this.merchantName = merchantName;
        this.outletName = outletName;
        this.deployId = deployId;
        this.publishDate = publishDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOutletName() {
        return outletName;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getDeployId() {
        return deployId;
    }

    private final String merchantName;
    private final String outletName;
    private final String deployId;
    private final long publishDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeploymentListItem)) {
            return false;
        }
        DeploymentListItem other = (DeploymentListItem) o;
        if (!Objects.equals(merchantName, other.merchantName)) {
            return false;
        }
        if (!Objects.equals(outletName, other.outletName)) {
            return false;
        }
        if (!Objects.equals(deployId, other.deployId)) {
            return false;
        }
        return publishDate == other.publishDate;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31, so items equal by
        // equals hash alike; the long time goes through Long.hashCode.
        return ((merchantName.hashCode() * 31 + outletName.hashCode()) * 31 + deployId.hashCode()) * 31
                + Long.hashCode(publishDate);
    }

    @Override
    public String toString() {
        // For example, merchant "A", outlet "B", id "7" and time 5 give
        // "DeploymentListItem(merchantName=A, outletName=B, deployId=7, publishDate=5)".
        return "DeploymentListItem(merchantName=" + merchantName + ", outletName=" + outletName + ", deployId="
                + deployId + ", publishDate=" + publishDate + ")";
    }
}
