/*
 * Callbacks for web application-form events beyond those of the base form listener, which
 * ApplicationFormInteropListener calls.
 */
package com.zenmeria.onboarding.createaccount.model;

import androidx.annotation.NonNull;

import com.zenmeria.onboarding.web.FormEventListener;

public interface ApplicationFormEventListener extends FormEventListener {

    void onSessionChange();

    void onPasswordReminder();

    /**
     * The cstToken is read from the event's JSON payload by ApplicationFormInteropListener before
     * this is called.
     */
    void onExplorePlatform(@NonNull final String cstToken);

    void onFundAccount(@NonNull final String cstToken);

}
