package com.ig.core.session;

/**
 * Thrown if the host the server presents does not pass our trust validation checks.
 */
public class HostNotTrustedException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; carries a message or wraps the failing cause.
     */
    public HostNotTrustedException(String message) {
        super(message);
    }

    public HostNotTrustedException(Throwable cause) {
        super(cause);
    }
}
