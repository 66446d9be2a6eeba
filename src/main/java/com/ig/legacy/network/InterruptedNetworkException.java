/*
 * NetworkException subtype raised when a gateway call's I/O is interrupted.
 */
package com.ig.legacy.network;

public class InterruptedNetworkException extends NetworkException {

    public InterruptedNetworkException(String result, String message) {
        super(result, message);
    }
}
