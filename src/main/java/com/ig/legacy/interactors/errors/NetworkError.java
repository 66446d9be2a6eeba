/*
 * Error value holding a result string and a message. Its equality is value-based, so two errors
 * with the same pair compare equal and hash alike.
 */
package com.ig.legacy.interactors.errors;

public class NetworkError implements InteractorError {

    private final String result;

    private final String message;

    public NetworkError() {
        this("", "");
    }

    public NetworkError(String result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a NetworkError never equals a
        // NoNetworkConnectivityError or an InterruptedError, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        NetworkError that = (NetworkError) o;

        if (result != null ? !result.equals(that.result) : that.result != null) return false;
        return message != null ? message.equals(that.message) : that.message == null;

    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Computes 31*h(result)+h(message), treating a null field as 0, which stays consistent
        // with the null-aware equals above.
        int resultcode = result != null ? result.hashCode() : 0;
        resultcode = 31 * resultcode + (message != null ? message.hashCode() : 0);
        return resultcode;
    }

    @Override
    public String toString() {
        return "NetworkError{" +
                "result='" + result + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
