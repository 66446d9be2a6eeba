/*
 * Names the outgoing interop events and turns a message into an OutgoingInteropEvent by filling it
 * into the event's format pattern.
 */
package com.zenmeria.onboarding.createaccount;

import androidx.annotation.NonNull;

public enum OutgoingInteropEventType {
    APP_DEVICE("'app/device', %s"),
    SSO_SET("'sso/set', '%s'"),
    APP_USER("'app/user', %s"),
    CST_SET("'cst/set','%s'"),
    TRACKING_START("'tracking/start', %s");

    private final String eventKey;

    OutgoingInteropEventType(String eventKey) {
        this.eventKey = eventKey;
    }

    public OutgoingInteropEvent withMessage(@NonNull String message) {
        // For example, SSO_SET.withMessage("abc") yields 'sso/set', 'abc', while APP_DEVICE puts
        // the message in without quotes.
        return new OutgoingInteropEvent(String.format(eventKey, message));
    }
}
