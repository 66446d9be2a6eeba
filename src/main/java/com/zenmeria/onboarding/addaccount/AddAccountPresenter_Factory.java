/*
 * Builds AddAccountPresenter objects from four dependencies: a DeviceFormDataSender typed to
 * AppDeviceData, a Jackson ObjectMapper, an OnboardingNavigator and an
 * OnboardingParsedDeeplinkProvider. The static create and the constructor each store one provider
 * per dependency. get resolves them in sender, mapper, navigator, deeplink order and passes the
 * results to newInstance, which calls the presenter constructor.
 */
package com.zenmeria.onboarding.addaccount;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmeria.onboarding.OnboardingNavigator;
import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.DeviceFormDataSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAccountPresenter_Factory implements Factory<AddAccountPresenter> {
    private final Provider<OnboardingParsedDeeplinkProvider> deeplinkProviderProvider;
    private final Provider<ObjectMapper> mapperProvider;
    private final Provider<OnboardingNavigator> navigatorProvider;
    private final Provider<DeviceFormDataSender<AppDeviceData>> senderProvider;

    /**
     * The four providers are positional and must arrive in sender, mapper, navigator, deeplink
     * order. Because their type arguments all differ, a mismatched order fails to compile.
     */
    public AddAccountPresenter_Factory(Provider<DeviceFormDataSender<AppDeviceData>> provider, Provider<ObjectMapper> provider2, Provider<OnboardingNavigator> provider3, Provider<OnboardingParsedDeeplinkProvider> provider4) {
        this.senderProvider = provider;
        this.mapperProvider = provider2;
        this.navigatorProvider = provider3;
        this.deeplinkProviderProvider = provider4;
    }

    @Override // javax.inject.Provider
    public AddAccountPresenter get() {
        // Every call resolves all four providers before constructing, so an exception from any of
        // them means no presenter is created.
        return newInstance(this.senderProvider.get(), this.mapperProvider.get(), this.navigatorProvider.get(), this.deeplinkProviderProvider.get());
    }

    public static AddAccountPresenter_Factory create(Provider<DeviceFormDataSender<AppDeviceData>> provider, Provider<ObjectMapper> provider2, Provider<OnboardingNavigator> provider3, Provider<OnboardingParsedDeeplinkProvider> provider4) {
        return new AddAccountPresenter_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Lets code build the presenter directly from ready dependencies, without providers, using the
     * same argument order as the constructor.
     */
    public static AddAccountPresenter newInstance(DeviceFormDataSender<AppDeviceData> deviceFormDataSender, ObjectMapper objectMapper, OnboardingNavigator onboardingNavigator, OnboardingParsedDeeplinkProvider onboardingParsedDeeplinkProvider) {
        return new AddAccountPresenter(deviceFormDataSender, objectMapper, onboardingNavigator, onboardingParsedDeeplinkProvider);
    }
}
