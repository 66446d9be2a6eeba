package com.ig.legacy.passwordreset.core.model;

/**
 * Turns the result of a password reset, a status name or an error code of the server, into what
 * the user is told.
 */
public interface PasswordResetParser {
    String parseTitle(String result);

    /**
     * A message that names a phone number names the one given.
     */
    String parseMessage(String result, String phoneNumber);
}
