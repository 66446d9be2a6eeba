/*
 * Thrown when no connection is reported, and its result and message are both empty strings.
 */
package com.ig.legacy.network;

public class NoNetworkConnectivityException extends NetworkException {

    public NoNetworkConnectivityException() {
        super("", "");
    }
}
