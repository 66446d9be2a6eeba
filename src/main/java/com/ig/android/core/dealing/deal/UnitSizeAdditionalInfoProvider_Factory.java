/*
 * Builds UnitSizeAdditionalInfoProvider objects from market dealer streams and a size-unit
 * converter. Unlike the knockout factory, get() resolves the converter at once and passes an
 * instance, not a Provider, so the converter is obtained when the object is built.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.SizeUnitToStringConverter;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitSizeAdditionalInfoProvider_Factory implements Factory<UnitSizeAdditionalInfoProvider> {
    private final Provider<MarketDealerStreams> streamsProvider;

    private final Provider<SizeUnitToStringConverter> converterProvider;

    public UnitSizeAdditionalInfoProvider_Factory(Provider<MarketDealerStreams> streamsProvider, Provider<SizeUnitToStringConverter> converterProvider) {
        this.streamsProvider = streamsProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public UnitSizeAdditionalInfoProvider get() {
        return newInstance(streamsProvider.get(), converterProvider.get());
    }

    /**
     * Both arguments here are already-resolved instances.
     */
    public static UnitSizeAdditionalInfoProvider newInstance(MarketDealerStreams streams, SizeUnitToStringConverter converter) {
        return new UnitSizeAdditionalInfoProvider(streams, converter);
    }

}
