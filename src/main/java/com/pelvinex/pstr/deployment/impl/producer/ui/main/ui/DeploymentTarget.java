package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui;

/**
 * Stage of a deployment.
 */
public enum DeploymentTarget {
    /**
     * Declared order is SAVE_LOCALLY, SAVE_REMOTELY, PUBLISH, and ordinal() follows it.
     */
    SAVE_LOCALLY,

    SAVE_REMOTELY,

    PUBLISH
}
