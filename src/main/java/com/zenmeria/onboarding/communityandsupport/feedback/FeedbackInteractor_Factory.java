/*
 * Builds FeedbackInteractor objects around a FeedbackApi. create wraps the API provider, and each
 * get draws an API from it and constructs a new interactor through newInstance.
 */
package com.zenmeria.onboarding.communityandsupport.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackInteractor_Factory implements Factory<FeedbackInteractor> {

    private final Provider<FeedbackApi> apiProvider;

    public FeedbackInteractor_Factory(Provider<FeedbackApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public FeedbackInteractor get() {
        // The provider is queried on every call, not once at construction.
        return newInstance(apiProvider.get());
    }

    public static FeedbackInteractor_Factory create(Provider<FeedbackApi> apiProvider) {
        return new FeedbackInteractor_Factory(apiProvider);
    }

    public static FeedbackInteractor newInstance(FeedbackApi api) {
        return new FeedbackInteractor(api);
    }
}
