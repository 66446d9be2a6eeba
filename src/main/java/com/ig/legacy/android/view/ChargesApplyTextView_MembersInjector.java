package com.ig.legacy.android.view;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The constructor keeps nothing. Only the static setter assigns the field.
 */
public final class ChargesApplyTextView_MembersInjector implements MembersInjector<ChargesApplyTextView> {
    public ChargesApplyTextView_MembersInjector(Provider<LocaleProvider> provider) {
    }

    /**
     * Assigns the field directly, with no null check.
     */
    public static void injectLocaleProvider(ChargesApplyTextView chargesApplyTextView, LocaleProvider localeProvider) {
        chargesApplyTextView.localeProvider = localeProvider;
    }
}
