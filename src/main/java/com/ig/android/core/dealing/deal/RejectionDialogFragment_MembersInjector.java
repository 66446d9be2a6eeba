package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector that fills the dataProvider field of RejectionDialogFragment.
 */
public final class RejectionDialogFragment_MembersInjector implements MembersInjector<RejectionDialogFragment> {
    public RejectionDialogFragment_MembersInjector(Provider<RejectionActionDataProvider> dataProvider) {
    }

    @Override
    public void injectMembers(RejectionDialogFragment instance) {
        injectActionDataProvider(instance, null);
    }

    /**
     * Writes the given value straight into the field with no checks.
     */
    public static void injectActionDataProvider(RejectionDialogFragment instance, RejectionActionDataProvider actionDataProvider) {
        instance.dataProvider = actionDataProvider;
    }

}
