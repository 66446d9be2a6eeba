/*
 * General-purpose InteractorError whose message is passed through StringUtils.normalize when it is
 * built. The no-argument form delegates with an empty message.
 */
package com.ig.legacy.interactors.errors;

import com.ig.utils.StringUtils;

public class GenericError implements InteractorError {
    private final String message;

    public GenericError() {
        this("");
    }

    public GenericError(String message) {
        this.message = StringUtils.normalize(message);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
