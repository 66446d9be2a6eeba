/*
 * Checks email addresses with the Android platform's email pattern, behind the
 * EmailAddressValidator interface.
 */
package com.ig.legacy.android.createaccount.model.demo.email;

import android.util.Patterns;

import com.ig.legacy.validator.email.EmailAddressValidator;
import com.ig.utils.StringUtils;

public class AndroidEmailAddressValidator implements EmailAddressValidator {
    @Override
    public boolean isValidAddress(String aEmail) {
        // The pattern only runs once StringUtils.isNoneEmpty accepts the input, and matches()
        // needs the whole string to fit.
        return StringUtils.isNoneEmpty(aEmail) && Patterns.EMAIL_ADDRESS.matcher(aEmail).matches();
    }
}
