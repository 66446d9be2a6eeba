/*
 * Fills the presenter field of a DepositDemoFragment: injectMembers asks the stored Provider for a
 * presenter and passes it to the static injectPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositDemoFragment_MembersInjector implements MembersInjector<DepositDemoFragment> {

    private final Provider<DepositDemoPresenter> presenterProvider;


    public DepositDemoFragment_MembersInjector(Provider<DepositDemoPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;

    }


    @Override

    public void injectMembers(DepositDemoFragment instance) {

        // Each injection asks the provider again, so injecting twice may give the fragment a
        // different presenter instance.
        injectPresenter(instance, presenterProvider.get());

    }


    public static void injectPresenter(DepositDemoFragment depositDemoFragment,
            DepositDemoPresenter presenter) {
        // This is a plain field write, so a second call overwrites the earlier presenter.
        depositDemoFragment.presenter = presenter;
    }
}
