/*
 * Builds the knockout direction presenter for Dagger from market dealer streams and a knockout
 * markets resources provider. get() resolves both providers and hands them to newInstance, which
 * calls the constructor. KnockoutDirectionTextView_MembersInjector is what receives the presenter
 * type built here.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnockoutDirectionPresenter_Factory implements Factory<KnockoutDirectionPresenter> {
  private final Provider<MarketDealerStreams> streamsProvider;

  private final Provider<KnockoutMarketsResourcesProvider> resourcesProvider;

  public KnockoutDirectionPresenter_Factory(Provider<MarketDealerStreams> streamsProvider,
      Provider<KnockoutMarketsResourcesProvider> resourcesProvider) {
    this.streamsProvider = streamsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static route for constructing the presenter from ready instances, without any provider.
   */
  public static KnockoutDirectionPresenter newInstance(MarketDealerStreams streams,
      KnockoutMarketsResourcesProvider resourcesProvider) {
    return new KnockoutDirectionPresenter(streams, resourcesProvider);
  }

  @Override
  public KnockoutDirectionPresenter get() {
    return newInstance(streamsProvider.get(), resourcesProvider.get());
  }
}
