/*
 * Immutable password reset reply that holds a single status value, which Jackson fills in through
 * the annotated constructor.
 */
package com.ig.legacy.api.clientsecurity.password.reset.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PasswordResetResponse {

    private final PasswordResetJacksonStatus passwordResetStatus;

    /**
     * The JSON key is "result", so a reply like {"result":"PASSWORD_SENT"} becomes that status.
     */
    public PasswordResetResponse(@JsonProperty("result")final PasswordResetJacksonStatus passwordResetStatus) {
        this.passwordResetStatus = passwordResetStatus;
    }

    public PasswordResetJacksonStatus getPasswordResetStatus() {
        return passwordResetStatus;
    }
}
