/*
 * Fills the seven injected fields of EditBookCostDialogFragment from a set of Providers held by
 * this injector. The Providers come in through the constructor or create, and injectMembers calls
 * get on each one and passes the result to a static helper that writes the matching field. The
 * helpers assign fields directly, which works because the fragment's fields are package-private or
 * protected and both classes share this package. Callers must pass Providers in the constructor
 * order, which differs from the order injectMembers assigns them in.
 */
package com.ig.legacy.android.dialog;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BookCostProvider;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class EditBookCostDialogFragment_MembersInjector
        implements MembersInjector<EditBookCostDialogFragment> {
  /**
   * Every field holds a Provider whatever its name, and get is called on it once per injectMembers
   * call.
   */
  private final Provider<StockbrokingConfirmProvider> stockbrokingConfirmProvider;

  private final Provider<PositionsProvider> positionsProviderProvider;

  private final Provider<BookCostProvider> bookCostProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<HeartbeatProvider> heartbeatProvider;


  /**
   * The parameter order here must match create and every caller, because all seven parameters are
   * Providers and a swap in position would only show up as a type mismatch at the matching field.
   */
  public EditBookCostDialogFragment_MembersInjector(Provider<StockbrokingConfirmProvider> stockbrokingConfirmProvider,
      Provider<PositionsProvider> positionsProviderProvider,
      Provider<BookCostProvider> bookCostProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<HeartbeatProvider> heartbeatProvider) {
    this.stockbrokingConfirmProvider = stockbrokingConfirmProvider;
    this.positionsProviderProvider = positionsProviderProvider;
    this.bookCostProvider = bookCostProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.heartbeatProvider = heartbeatProvider;
  }

  /**
   * A static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<EditBookCostDialogFragment> create(Provider<StockbrokingConfirmProvider> stockbrokingConfirmProvider, Provider<PositionsProvider> positionsProviderProvider, Provider<BookCostProvider> bookCostProvider, Provider<ContactDetailsProvider> contactDetailsProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<DecimalFormat> decimalFormatProvider, Provider<HeartbeatProvider> heartbeatProvider) {
    return new EditBookCostDialogFragment_MembersInjector(stockbrokingConfirmProvider, positionsProviderProvider, bookCostProvider, contactDetailsProvider, networkConnectionObserverProvider, decimalFormatProvider, heartbeatProvider);
  }

  @Override
  public void injectMembers(EditBookCostDialogFragment instance) {
    injectContactDetailsProvider(instance, contactDetailsProvider.get());
    injectNetworkConnectionObserver(instance, networkConnectionObserverProvider.get());
    injectStockbrokingConfirmProvider(instance, stockbrokingConfirmProvider.get());
    injectPositionsProvider(instance, positionsProviderProvider.get());
    injectBookCostProvider(instance, bookCostProvider.get());
    injectHeartbeatProvider(instance, heartbeatProvider.get());
    injectDecimalFormat(instance, decimalFormatProvider.get());
  }

  /**
   * Each static helper sets one field on its own, without needing the Provider set, and holds no
   * state.
   */
  public static void injectContactDetailsProvider(
      EditBookCostDialogFragment instance, ContactDetailsProvider contactDetailsProvider) {
    instance.contactDetailsProvider = contactDetailsProvider;
  }

  public static void injectNetworkConnectionObserver(
      EditBookCostDialogFragment instance, NetworkConnectionObserver networkConnectionObserver) {
    instance.networkConnectionObserver = networkConnectionObserver;
  }

  public static void injectStockbrokingConfirmProvider(
      EditBookCostDialogFragment instance, StockbrokingConfirmProvider stockbrokingConfirmProvider) {
    instance.stockbrokingConfirmProvider = stockbrokingConfirmProvider;
  }

  public static void injectPositionsProvider(
      EditBookCostDialogFragment instance, PositionsProvider positionsProvider) {
    instance.positionsProvider = positionsProvider;
  }

  public static void injectBookCostProvider(
      EditBookCostDialogFragment instance, BookCostProvider bookCostProvider) {
    instance.bookCostProvider = bookCostProvider;
  }

  public static void injectHeartbeatProvider(
      EditBookCostDialogFragment instance, HeartbeatProvider heartbeatProvider) {
    instance.heartbeatProvider = heartbeatProvider;
  }

  public static void injectDecimalFormat(
      EditBookCostDialogFragment instance, DecimalFormat decimalFormat) {
    instance.decimalFormat = decimalFormat;
  }
}
