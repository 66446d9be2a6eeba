/*
 * Routes incoming web interop events from the application form to an ApplicationFormEventListener.
 * handleOtherEvent maps each event listed in its switch to a listener callback and pulls a
 * cstToken from the JSON payload where the callback needs one.
 */
package com.zenmeria.onboarding.createaccount.model;

import com.zenmeria.onboarding.web.BaseInteropListener;
import com.zenmeria.onboarding.web.IncomingInteropEvent;
import com.zenmeria.onboarding.web.InteropDataParser;

import javax.inject.Inject;

import timber.log.Timber;

public class ApplicationFormInteropListener extends BaseInteropListener<ApplicationFormEventListener> {

    @Inject
    ApplicationFormInteropListener(ApplicationFormEventListener listener, InteropDataParser dataParser) {
        super(listener, new IncomingInteropEvent.Factory(), dataParser);
    }

    @Override
    protected boolean handleOtherEvent(IncomingInteropEvent event, String json, ApplicationFormEventListener listener) {
        switch (event) {
            // Login and logout both lead to the same session-change callback, so the listener is
            // not told which one happened.
            case LOGIN:
            case LOGOUT:
                listener.onSessionChange();
                return true;
            case FUND_ACCOUNT:
                listener.onFundAccount(extractCstToken(json));
                return true;
            case PASSWORD_REMINDER:
                listener.onPasswordReminder();
                return true;
            case EXPLORE_PLATFORM:
            case DOCUMENT_UPLOAD:
                listener.onExplorePlatform(extractCstToken(json));
                return true;
            case TRACKING:
                Timber.d("Tracking Event -> %s", json);
                return true;
        }
        // Returning false tells the base class that the event was not handled; this applies to any
        // event not matched above.
        return false;
    }

    /**
     * Looks up the cstToken key in the raw event JSON using the parser held by the base class.
     */
    private String extractCstToken(String json) {
        return dataParser.extractValue(json, "cstToken");
    }
}
