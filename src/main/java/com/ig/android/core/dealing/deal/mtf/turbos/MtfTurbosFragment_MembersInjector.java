/*
 * Fills the presenter and turbosAdapter fields of an MtfTurbosFragment from their providers.
 * injectMembers sets both fields, and each static method sets one field, so other code can inject
 * a single dependency.
 */
package com.ig.android.core.dealing.deal.mtf.turbos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfTurbosFragment_MembersInjector implements MembersInjector<MtfTurbosFragment> {
  private final Provider<MtfTurbosPresenter> presenterProvider;

  private final Provider<TurbosGridAdapter> turbosAdapterProvider;

  public MtfTurbosFragment_MembersInjector(Provider<MtfTurbosPresenter> presenterProvider,
      Provider<TurbosGridAdapter> turbosAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.turbosAdapterProvider = turbosAdapterProvider;
  }

  @Override
  public void injectMembers(MtfTurbosFragment instance) {
    // The presenter is set before the adapter, and each injectMembers call gets new values from
    // both providers.
    injectPresenter(instance, presenterProvider.get());
    injectTurbosAdapter(instance, turbosAdapterProvider.get());
  }

  public static void injectPresenter(MtfTurbosFragment instance,
      MtfTurbosPresenter presenter) {
    // A plain field write, so the fragment's presenter field must be visible within this package.
    // Any earlier value is replaced.
    instance.presenter = presenter;
  }

  public static void injectTurbosAdapter(MtfTurbosFragment instance,
      TurbosGridAdapter turbosAdapter) {
    instance.turbosAdapter = turbosAdapter;
  }
}
