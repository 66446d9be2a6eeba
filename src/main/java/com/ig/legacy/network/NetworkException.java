/*
 * Unchecked exception carrying a result string and a message, both kept exactly as given.
 */
package com.ig.legacy.network;

public class NetworkException extends RuntimeException {

    private final String result;
    private final String message;

    public NetworkException(String result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public String getResult() {
        return result;
    }
}
