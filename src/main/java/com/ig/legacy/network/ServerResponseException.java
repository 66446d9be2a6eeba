/*
 * NetworkException that also keeps the HTTP status code of the unsuccessful response it describes.
 */
package com.ig.legacy.network;

public class ServerResponseException extends NetworkException {

    private final int statusCode;

    public ServerResponseException(String result, String message, int statusCode) {
        super(result, message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
