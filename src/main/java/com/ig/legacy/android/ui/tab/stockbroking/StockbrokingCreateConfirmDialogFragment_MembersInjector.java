/*
 * A Dagger members injector for the create confirm dialog. It keeps one Provider per injected
 * field, and injectMembers pulls a value from each Provider and writes it into the fragment's
 * package-visible field. The static methods each set one field and do nothing else, so they can
 * also be called on their own.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockbrokingCreateConfirmDialogFragment_MembersInjector
    implements MembersInjector<StockbrokingCreateConfirmDialogFragment> {
  private final Provider<CreateStockBrokingOrderProvider> orderProvider;

  private final Provider<StockbrokingConfirmProvider> confirmProvider;

  public StockbrokingCreateConfirmDialogFragment_MembersInjector(
      Provider<CreateStockBrokingOrderProvider> orderProvider,
      Provider<StockbrokingConfirmProvider> confirmProvider) {
    this.orderProvider = orderProvider;
    this.confirmProvider = confirmProvider;
  }

  @Override
  public void injectMembers(StockbrokingCreateConfirmDialogFragment instance) {
    // get() is called on every injection, so each fragment receives whatever instance the binding
    // supplies at that moment. For these two fields the order of the calls does not matter.
    injectCreateOrderProvider(instance, orderProvider.get());
    injectConfirmProvider(instance, confirmProvider.get());
  }

  public static void injectCreateOrderProvider(
      StockbrokingCreateConfirmDialogFragment instance,
      CreateStockBrokingOrderProvider createOrderProvider) {
    instance.createOrderProvider = createOrderProvider;
  }

  public static void injectConfirmProvider(
      StockbrokingCreateConfirmDialogFragment instance,
      StockbrokingConfirmProvider confirmProvider) {
    instance.confirmProvider = confirmProvider;
  }
}
