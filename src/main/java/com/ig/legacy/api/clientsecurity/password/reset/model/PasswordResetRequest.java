/*
 * Immutable request body for a password reset that carries one email address; Jackson builds it
 * through the constructor, reading the "email" property.
 */
package com.ig.legacy.api.clientsecurity.password.reset.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PasswordResetRequest {

    private final String email;

    public PasswordResetRequest(@JsonProperty("email") final String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
