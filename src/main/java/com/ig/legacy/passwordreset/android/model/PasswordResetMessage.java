package com.ig.legacy.passwordreset.android.model;

import androidx.annotation.StringRes;

/**
 * The string resources of what the user is told about one password reset result; no title means
 * the general one.
 */
public class PasswordResetMessage {
    @StringRes private final int titleId;
    @StringRes private final int messageId;

    public PasswordResetMessage(@StringRes int messageId) {
        this(0, messageId);
    }

    public PasswordResetMessage(@StringRes int titleId, @StringRes int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMessageId() {
        return messageId;
    }
}
