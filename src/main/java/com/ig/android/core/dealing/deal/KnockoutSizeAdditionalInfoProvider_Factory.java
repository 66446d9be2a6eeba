/*
 * Builds KnockoutSizeAdditionalInfoProvider objects from six injected Providers. get() resolves
 * the streams, the Observable of strings, Resources and the locale provider at build time. The
 * size-unit converter and the lot formatter are forwarded as Providers, so the built object
 * obtains them only when it asks. newInstance mirrors the constructor's parameter order, in which
 * positions two and three take Providers rather than instances.
 */
package com.ig.android.core.dealing.deal;

import android.content.res.Resources;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.dealing.SizeUnitToStringConverter;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class KnockoutSizeAdditionalInfoProvider_Factory implements Factory<KnockoutSizeAdditionalInfoProvider> {
    private final Provider<MarketDealerStreams> streamsProvider;

    private final Provider<SizeUnitToStringConverter> converterProvider;

    private final Provider<CurrenciesPerLotFormatter> formatterProvider;

    /**
     * Only the element type is fixed here, so which String stream is supplied is decided by the
     * binding behind this Provider.
     */
    private final Provider<Observable<String>> observableProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LocaleProvider> localeProvider;

    public KnockoutSizeAdditionalInfoProvider_Factory(Provider<MarketDealerStreams> streamsProvider, Provider<SizeUnitToStringConverter> converterProvider, Provider<CurrenciesPerLotFormatter> formatterProvider, Provider<Observable<String>> observableProvider, Provider<Resources> resourcesProvider, Provider<LocaleProvider> localeProvider) {
        this.streamsProvider = streamsProvider;
        this.converterProvider = converterProvider;
        this.formatterProvider = formatterProvider;
        this.observableProvider = observableProvider;
        this.resourcesProvider = resourcesProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public KnockoutSizeAdditionalInfoProvider get() {
        // Mixes resolved values and raw Providers: converterProvider and formatterProvider are
        // passed unresolved, and the other four are resolved in argument order.
        return newInstance(streamsProvider.get(), converterProvider, formatterProvider, observableProvider.get(), resourcesProvider.get(), localeProvider.get());
    }

    /**
     * Callers invoking this directly must pass Providers, not instances, for the converter and the
     * formatter.
     */
    public static KnockoutSizeAdditionalInfoProvider newInstance(MarketDealerStreams streams, Provider<SizeUnitToStringConverter> converterProvider, Provider<CurrenciesPerLotFormatter> formatterProvider, Observable<String> observable, Resources resources, LocaleProvider localeProvider) {
        return new KnockoutSizeAdditionalInfoProvider(streams, converterProvider, formatterProvider, observable, resources, localeProvider);
    }

}
