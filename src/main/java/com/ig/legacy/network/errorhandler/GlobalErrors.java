/*
 * Error description built from a server error body, with the global error list filled through the
 * annotated setter and result and message through their setters. Getters fall back to "unknown
 * error" when a field is empty. Setting a non-empty message also replaces the global error list
 * with a code derived from it. Two shared instances stand for an unknown error and a missing
 * internet connection.
 */
package com.ig.legacy.network.errorhandler;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.ig.legacy.utils.core.CollectionUtils;
import com.ig.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class GlobalErrors {

    public static final GlobalErrors UNKNOWN_ERROR;

    public static final GlobalErrors NO_INTERNET_CONNECTION;

    static {
        UNKNOWN_ERROR = new GlobalErrors();
        UNKNOWN_ERROR.setGlobalErrors(Collections.singletonList("unknown error"));

        NO_INTERNET_CONNECTION = new GlobalErrors();
        NO_INTERNET_CONNECTION.setGlobalErrors(Collections.singletonList("no_internet_connection"));
    }

    private List<String> globalErrors = Collections.emptyList();

    private String result;

    private String message;

    private boolean hasGlobalErrorMessage() {
        // Only the first entry counts, so an empty list or an empty first string means there is no
        // message.
        return globalErrors.size() > 0 && StringUtils.isNotEmpty(globalErrors.get(0));
    }

    private String getGlobalErrorMessage() {
        // Falls back to the literal "unknown error", the same text that UNKNOWN_ERROR stores.
        return hasGlobalErrorMessage() ? globalErrors.get(0) : "unknown error";
    }

    /**
     * @return empty string if receive "unknown error"
     */
    public String getGlobalErrorMessageOrEmpty() {
        String globalErrorMessage = getGlobalErrorMessage();
        // A first entry equal to "unknown error" is treated as no entry, so UNKNOWN_ERROR yields
        // an empty string here.
        if (!globalErrorMessage.equals("unknown error")) {
            return globalErrorMessage;
        }
        return "";
    }

    @NonNull
    public List<String> getGlobalErrors() {
        return globalErrors;
    }

    public String getMessage() {
        // An empty message defers to the first global error, so both setMessage and
        // setGlobalErrors feed this result.
        return StringUtils.isEmpty(message) ? getGlobalErrorMessage() : message;
    }

    public String getResult() {
        return StringUtils.isEmpty(result) ? "unknown error" : result;
    }

    @JsonSetter("globalErrors")
    public void setGlobalErrors(List<String> globalErrors) {
        // A null list from JSON becomes empty, which keeps getGlobalErrors() and the size check
        // non-null.
        this.globalErrors = CollectionUtils.emptyIfNull(globalErrors);
    }

    public void setMessage(String message) {
        this.message = message;
        if (StringUtils.isNotEmpty(message)) {
            // For example, message "error.invalid.details" becomes the single code
            // "ERROR_INVALID_DETAILS" and replaces any list set earlier. A null or empty message
            // leaves the list untouched.
            setGlobalErrors(Collections.singletonList(message.replace(".", "_").toUpperCase()));
        }
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "GlobalErrors{" + "globalErrors=" + globalErrors + ", result='" + result
                + ", message='" + message + '\'' + '}';
    }
}
