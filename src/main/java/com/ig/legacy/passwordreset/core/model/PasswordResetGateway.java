package com.ig.legacy.passwordreset.core.model;

/**
 * Asks the server to send the details of the account registered with an email address.
 */
public interface PasswordResetGateway {
    PasswordResetStatus requestPasswordReset(String emailAddress);
}
