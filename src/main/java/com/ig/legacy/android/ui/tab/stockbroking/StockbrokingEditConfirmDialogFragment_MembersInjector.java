/*
 * A Dagger members injector for the edit confirm dialog. It keeps one Provider per injected field,
 * and injectMembers pulls a value from each Provider and writes it into the fragment's field. The
 * static methods each set one field and do nothing else, so they can also be called on their own.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockbrokingEditConfirmDialogFragment_MembersInjector
    implements MembersInjector<StockbrokingEditConfirmDialogFragment> {
  private final Provider<EditStockbrokingOrderProvider> editOrderProvider;

  private final Provider<StockbrokingConfirmProvider> confirmProvider;

  public StockbrokingEditConfirmDialogFragment_MembersInjector(
      Provider<EditStockbrokingOrderProvider> editOrderProvider,
      Provider<StockbrokingConfirmProvider> confirmProvider) {
    this.editOrderProvider = editOrderProvider;
    this.confirmProvider = confirmProvider;
  }

  @Override
  public void injectMembers(StockbrokingEditConfirmDialogFragment instance) {
    // get() is called on every injection, so each fragment receives whatever instance the binding
    // supplies at that moment. For these two fields the order of the calls does not matter.
    injectEditOrderProvider(instance, editOrderProvider.get());
    injectConfirmProvider(instance, confirmProvider.get());
  }

  public static void injectEditOrderProvider(
      StockbrokingEditConfirmDialogFragment instance,
      EditStockbrokingOrderProvider editOrderProvider) {
    instance.editOrderProvider = editOrderProvider;
  }

  public static void injectConfirmProvider(
      StockbrokingEditConfirmDialogFragment instance,
      StockbrokingConfirmProvider confirmProvider) {
    instance.confirmProvider = confirmProvider;
  }
}
