/*
 * NetworkError subtype whose no-argument constructor delegates with an empty result and an empty
 * message.
 */
package com.ig.legacy.interactors.errors;

public class NoNetworkConnectivityError extends NetworkError {

    public NoNetworkConnectivityError() {
        this("", "");
    }

    public NoNetworkConnectivityError(String result, String message) {
        super(result, message);
    }
}
