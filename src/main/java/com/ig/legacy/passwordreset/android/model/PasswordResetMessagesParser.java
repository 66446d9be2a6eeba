/*
 * Turns a reset result into title and message text by looking the result up in a map of string
 * resources, falling back to general error texts.
 */
package com.ig.legacy.passwordreset.android.model;

import android.content.res.Resources;
import com.ig.legacy.R;
import com.ig.legacy.passwordreset.core.model.PasswordResetParser;
import java.util.Map;

/**
 * Looks a result up in the messages; a result without a message of its own gets the general error.
 */
public class PasswordResetMessagesParser implements PasswordResetParser {
    private final Resources resources;
    private final Map<String, PasswordResetMessage> messages;

    public PasswordResetMessagesParser(Resources resources, Map<String, PasswordResetMessage> messages) {
        this.resources = resources;
        this.messages = messages;
    }

    @Override
    public String parseTitle(String result) {
        PasswordResetMessage message = messages.get(result);
        // A mapped result whose title id is 0, as set by the one-argument PasswordResetMessage
        // constructor, also gets the general error title.
        return resources.getString(message != null && message.getTitleId() != 0 ? message.getTitleId() : R.string.lost_details_error_title);
    }

    @Override
    public String parseMessage(String result, String phoneNumber) {
        PasswordResetMessage message = messages.get(result);
        if (message != null) {
            // The phone number is passed as a format argument; a message text without a
            // placeholder simply ignores it.
            return resources.getString(message.getMessageId(), phoneNumber);
        }
        // For an unmapped result, an empty phone number picks the general text without a number;
        // any other value is filled into the general text.
        return phoneNumber.isEmpty()
                ? resources.getString(R.string.service_unexpected_error_no_phone_number)
                : resources.getString(R.string.service_unexpected_error, phoneNumber);
    }
}
