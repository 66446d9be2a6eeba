/*
 * Fills the seven dependency fields of a StockbrokingTouchPricesFragment from seven javax.inject
 * providers, as Dagger's MembersInjector for that fragment. The providers are fixed at
 * construction, either directly or through the static create factory. injectMembers pulls one
 * value from each provider and hands it to a static inject method that assigns the matching field.
 * Because those static methods write the fragment's package-visible fields directly, each can also
 * be called on its own to set one dependency without providers. Nothing is cached here, so every
 * injectMembers call asks each provider again.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.LegacyDirectionSelector;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.factory.OldMarketFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Writes the injected dependencies straight into the fragment's fields.
 */
public final class StockbrokingTouchPricesFragment_MembersInjector implements MembersInjector<StockbrokingTouchPricesFragment> {
  /**
   * Provider fields are numbered by constructor position, not by the order injectMembers uses
   * them: provider supplies the network observer, provider2 the contact details, provider3 the
   * DecimalFormat, provider4 the order provider, provider5 the market factory, provider6 the
   * loader parameters and provider7 the direction selector.
   */
  private final Provider<NetworkConnectionObserver> provider;

  private final Provider<ContactDetailsProvider> provider2;

  private final Provider<DecimalFormat> provider3;

  private final Provider<CreateStockBrokingOrderProvider> provider4;

  private final Provider<OldMarketFactory> provider5;

  private final Provider<LoaderBasedFeatureParameters> provider6;

  private final Provider<LegacyDirectionSelector> provider7;


    /**
     * Only stores the providers; no provider is asked for a value until injectMembers runs, so
     * building the injector does not touch any fragment.
     */
    public StockbrokingTouchPricesFragment_MembersInjector(Provider<NetworkConnectionObserver> provider, Provider<ContactDetailsProvider> provider2, Provider<DecimalFormat> provider3, Provider<CreateStockBrokingOrderProvider> provider4, Provider<OldMarketFactory> provider5, Provider<LoaderBasedFeatureParameters> provider6, Provider<LegacyDirectionSelector> provider7) {
    this.provider = provider;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }

  public static MembersInjector<StockbrokingTouchPricesFragment> create(Provider<NetworkConnectionObserver> provider, Provider<ContactDetailsProvider> provider2, Provider<DecimalFormat> provider3, Provider<CreateStockBrokingOrderProvider> provider4, Provider<OldMarketFactory> provider5, Provider<LoaderBasedFeatureParameters> provider6, Provider<LegacyDirectionSelector> provider7) {
    return new StockbrokingTouchPricesFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  /**
   * Calls get() once on each provider per call, so whether the fragment receives a shared or a
   * fresh object depends on each provider's scoping. Contact details are assigned first and the
   * decimal format last, which matters only if a provider's get() has side effects.
   */
  @Override
  public void injectMembers(StockbrokingTouchPricesFragment instance) {
    injectContactDetailsProvider(instance, provider2.get());
    injectNetworkObserver(instance, provider.get());
    injectDirectionSelector(instance, provider7.get());
    injectOrderProvider(instance, provider4.get());
    injectMarketFactory(instance, provider5.get());
    injectLoaderParameters(instance, provider6.get());
    injectDecimalFormat(instance, provider3.get());
  }

    /**
     * Each static inject method is a plain field assignment with no null check, so passing null
     * leaves that field null.
     */
    public static void injectContactDetailsProvider(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, ContactDetailsProvider contactDetailsProvider) {
        stockbrokingTouchPricesFragment.contactDetailsProvider = contactDetailsProvider;
    }

    public static void injectNetworkObserver(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, NetworkConnectionObserver networkConnectionObserver) {
        stockbrokingTouchPricesFragment.networkObserver = networkConnectionObserver;
    }

    public static void injectDirectionSelector(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, LegacyDirectionSelector legacyDirectionSelector) {
        stockbrokingTouchPricesFragment.directionSelector = legacyDirectionSelector;
    }

    public static void injectOrderProvider(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, CreateStockBrokingOrderProvider createStockBrokingOrderProvider) {
        stockbrokingTouchPricesFragment.orderProvider = createStockBrokingOrderProvider;
    }

    public static void injectMarketFactory(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, OldMarketFactory oldMarketFactory) {
        stockbrokingTouchPricesFragment.marketFactory = oldMarketFactory;
    }

    public static void injectLoaderParameters(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, LoaderBasedFeatureParameters loaderBasedFeatureParameters) {
        stockbrokingTouchPricesFragment.loaderParameters = loaderBasedFeatureParameters;
    }

    public static void injectDecimalFormat(StockbrokingTouchPricesFragment stockbrokingTouchPricesFragment, DecimalFormat decimalFormat) {
        stockbrokingTouchPricesFragment.decimalFormat = decimalFormat;
    }
}
