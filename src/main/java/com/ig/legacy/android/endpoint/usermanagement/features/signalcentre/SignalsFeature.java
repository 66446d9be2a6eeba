/*
 * Immutable holder for a signal feature status, built through its single constructor whose
 * parameter Jackson binds from the "status" property.
 */
package com.ig.legacy.android.endpoint.usermanagement.features.signalcentre;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SignalsFeature {

    private final SignalsFeatureStatus status;

    public SignalsFeature(@JsonProperty("status") SignalsFeatureStatus status) {
        this.status = status;
    }

    public SignalsFeatureStatus getStatus() {
        return status;
    }

}
