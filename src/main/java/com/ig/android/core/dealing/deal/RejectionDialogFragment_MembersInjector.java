/*
 * Fills the dataProvider field of an existing RejectionDialogFragment rather than constructing
 * one. injectMembers obtains a value from the Provider and assigns it through injectDataProvider,
 * so the fragment must already exist before this runs.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectionDialogFragment_MembersInjector implements MembersInjector<RejectionDialogFragment> {
    private final Provider<RejectionActionDataProvider> dataProvider;

    public RejectionDialogFragment_MembersInjector(Provider<RejectionActionDataProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public void injectMembers(RejectionDialogFragment instance) {
        injectDataProvider(instance, dataProvider.get());
    }

    /**
     * Writes the field directly from another class, so dataProvider on the fragment must not be
     * private.
     */
    public static void injectDataProvider(RejectionDialogFragment instance, RejectionActionDataProvider dataProvider) {
        instance.dataProvider = dataProvider;
    }

}
