package com.ig.legacy.passwordreset.core.model;

/**
 * What the server did with a password reset request.
 */
public enum PasswordResetStatus {
    PASSWORD_SENT,
    MATCH_NOT_FOUND,
    DUPLICATE_MATCH,
    SUSPENDED_CLIENT,
    SUSPENDED_ACCOUNT
}
