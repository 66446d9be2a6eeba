/*
 * Builds a SignalsPresenter from a SignalCentreFeatureInteractor, with get taking the interactor
 * from a provider.
 */
package com.ig.legacy.android.ui.screen.signals;

import com.ig.legacy.signals.interactor.SignalCentreFeatureInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalsPresenter_Factory implements Factory<SignalsPresenter> {

    private final Provider<SignalCentreFeatureInteractor> interactorProvider;

    public SignalsPresenter_Factory(Provider<SignalCentreFeatureInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SignalsPresenter get() {
        return createPresenter(interactorProvider.get());
    }

    /**
     * Builds the presenter from an interactor the caller already has.
     */
    public static SignalsPresenter createPresenter(SignalCentreFeatureInteractor interactor) {
        return new SignalsPresenter(interactor);
    }
}
