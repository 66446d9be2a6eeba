/*
 * Sets the presenter field of an OrderPreviewDialogFragment. injectMembers takes one
 * OrderPreviewPresenter from the held provider per call and passes it to injectPresenter, which
 * writes the field; a later call replaces any earlier presenter.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPreviewDialogFragment_MembersInjector
    implements MembersInjector<OrderPreviewDialogFragment> {
  private final Provider<OrderPreviewPresenter> presenterProvider;

  public OrderPreviewDialogFragment_MembersInjector(Provider<OrderPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderPreviewDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OrderPreviewDialogFragment instance, OrderPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
