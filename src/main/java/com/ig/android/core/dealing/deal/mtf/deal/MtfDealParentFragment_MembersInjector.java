/*
 * Injects an MtfDealParentFragment with its MtfDealParentPresenter and a FragmentDecorator.
 * injectMembers resolves each value from its own Provider and writes it into the fragment's field
 * through a matching static setter.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.base.FragmentDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfDealParentFragment_MembersInjector
    implements MembersInjector<MtfDealParentFragment> {
  private final Provider<MtfDealParentPresenter> presenterProvider;

  private final Provider<FragmentDecorator> fragmentDecoratorProvider;

  public MtfDealParentFragment_MembersInjector(Provider<MtfDealParentPresenter> presenterProvider,
      Provider<FragmentDecorator> fragmentDecoratorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentDecoratorProvider = fragmentDecoratorProvider;
  }

  @Override
  public void injectMembers(MtfDealParentFragment instance) {
    // The presenter is set before the decorator. The setters are declared in the opposite order
    // below, but only these calls fix the order in which the fields are filled.
    injectPresenter(instance, presenterProvider.get());
    injectFragmentDecorator(instance, fragmentDecoratorProvider.get());
  }

  public static void injectFragmentDecorator(MtfDealParentFragment instance,
      FragmentDecorator fragmentDecorator) {
    instance.fragmentDecorator = fragmentDecorator;
  }

  public static void injectPresenter(MtfDealParentFragment instance,
      MtfDealParentPresenter presenter) {
    instance.presenter = presenter;
  }
}
