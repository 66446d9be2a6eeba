/*
 * Possible results of a password reset request, which Jackson reads from JSON by constant name.
 */
package com.ig.legacy.api.clientsecurity.password.reset.model;

public enum PasswordResetJacksonStatus {
    PASSWORD_SENT,
    MATCH_NOT_FOUND,
    DUPLICATE_MATCH,
    SUSPENDED_CLIENT,
    SUSPENDED_ACCOUNT
}
