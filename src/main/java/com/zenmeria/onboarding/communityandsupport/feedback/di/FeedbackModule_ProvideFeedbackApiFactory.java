/*
 * Turns the ServiceFactory into a FeedbackApi by calling the feedback module's provideFeedbackApi.
 * The factory keeps the module and the ServiceFactory provider, and every get resolves the
 * provider and runs the module method again. provideFeedbackApi can also be called statically with
 * objects already at hand.
 */
package com.zenmeria.onboarding.communityandsupport.feedback.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {

    private final FeedbackModule module;

    private final Provider<ServiceFactory> serviceFactoryProvider;

    public FeedbackModule_ProvideFeedbackApiFactory(
            final FeedbackModule module,
            final Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public static FeedbackApi provideFeedbackApi(final FeedbackModule module,
            final ServiceFactory serviceFactory) {
        // If the module returns a null API, this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideFeedbackApi(serviceFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FeedbackModule_ProvideFeedbackApiFactory create(
            final FeedbackModule module,
            final Provider<ServiceFactory> provider) {
        // The parameter named provider becomes the ServiceFactory provider that get reads later.
        return new FeedbackModule_ProvideFeedbackApiFactory(module, provider);
    }

    @Override
    public FeedbackApi get() {
        return provideFeedbackApi(module, serviceFactoryProvider.get());
    }
}
