/*
 * Dagger members injector for EditStockbrokingOrderFragment that holds one Provider for each of
 * its twenty injected fields. The constructor only stores the providers; nothing is resolved until
 * injectMembers runs. injectMembers then fills the fields declared by
 * BindableConfirmReceiverFragment, then those of StockbrokingOrderFragment, through their own
 * injectors, and finally the six fields of this fragment through the static methods here. Those
 * methods write the fields directly, so the fragment's injected fields must stay visible to this
 * package.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSellSizeWorkingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSizeStreamingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.delete.DeleteStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUSubscriptionProvider;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway.MarketDetailsForOrderApi;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.BindableConfirmReceiverFragment_MembersInjector;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Injects the members of EditStockbrokingOrderFragment and of its base classes.
 */
public final class EditStockbrokingOrderFragment_MembersInjector implements MembersInjector<EditStockbrokingOrderFragment> {
  /**
   * Providers for the fields declared by BindableConfirmReceiverFragment, consumed by the first
   * three injection calls.
   */
  private final Provider<HeartbeatProvider> heartbeatProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  /**
   * Provider for the connection manager field set through the StockbrokingOrderFragment injector.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider;

  private final Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider;

  /**
   * Feeds the base class's ticketProvider field with the edit-specific provider type this fragment
   * is parameterised with.
   */
  private final Provider<EditStockbrokingOrderProvider> ticketProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<OPUManager> opuManagerProvider;

  /**
   * Feeds the base class's WOU manager field; editWouManagerProvider is a separate provider for
   * the same type and feeds this fragment's editWouManager.
   */
  private final Provider<WOUManager> wouManagerProvider;

  private final Provider<LightstreamerController> lightstreamerControllerProvider;

  private final Provider<MiniSnapshotApi> miniSnapshotApiProvider;

  private final Provider<StockbrokingChargesApi> stockbrokingChargesApiProvider;

  /**
   * Feature parameters whose loader manager the fragment sets in onCreate before building its
   * charge factory.
   */
  private final Provider<LoaderBasedFeatureParameters> featureParametersProvider;

  /**
   * From here on, the providers back the fields declared by EditStockbrokingOrderFragment itself.
   */
  private final Provider<DeleteStockbrokingOrderProvider> deleteOrderProvider;

  private final Provider<WOUManager> editWouManagerProvider;

  private final Provider<WOUSubscriptionProvider> wouSubscriptionProvider;

  private final Provider<MarketDetailsForOrderApi> marketDetailsApiProvider;

  private final Provider<TimingLogger> timingLoggerProvider;

  /**
   * Carries the qualified confirm provider binding that matches the annotated field on the
   * fragment.
   */
  private final Provider<StockbrokingConfirmProvider> confirmProvider;

  /**
   * Stores each provider as given without calling get, so no dependency is created while the
   * injector is built.
   */
  public EditStockbrokingOrderFragment_MembersInjector(
      Provider<HeartbeatProvider> heartbeatProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider,
      Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider,
      Provider<EditStockbrokingOrderProvider> ticketProvider,
      Provider<DecimalFormat> decimalFormatProvider, Provider<OPUManager> opuManagerProvider,
      Provider<WOUManager> wouManagerProvider,
      Provider<LightstreamerController> lightstreamerControllerProvider,
      Provider<MiniSnapshotApi> miniSnapshotApiProvider,
      Provider<StockbrokingChargesApi> stockbrokingChargesApiProvider,
      Provider<LoaderBasedFeatureParameters> featureParametersProvider,
      Provider<DeleteStockbrokingOrderProvider> deleteOrderProvider,
      Provider<WOUManager> editWouManagerProvider,
      Provider<WOUSubscriptionProvider> wouSubscriptionProvider,
      Provider<MarketDetailsForOrderApi> marketDetailsApiProvider,
      Provider<TimingLogger> timingLoggerProvider,
      Provider<StockbrokingConfirmProvider> confirmProvider) {
    this.heartbeatProvider = heartbeatProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.shareSellSizeWorkingOrderProvider = shareSellSizeWorkingOrderProvider;
    this.shareSizeStreamingProvider = shareSizeStreamingProvider;
    this.ticketProvider = ticketProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.opuManagerProvider = opuManagerProvider;
    this.wouManagerProvider = wouManagerProvider;
    this.lightstreamerControllerProvider = lightstreamerControllerProvider;
    this.miniSnapshotApiProvider = miniSnapshotApiProvider;
    this.stockbrokingChargesApiProvider = stockbrokingChargesApiProvider;
    this.featureParametersProvider = featureParametersProvider;
    this.deleteOrderProvider = deleteOrderProvider;
    this.editWouManagerProvider = editWouManagerProvider;
    this.wouSubscriptionProvider = wouSubscriptionProvider;
    this.marketDetailsApiProvider = marketDetailsApiProvider;
    this.timingLoggerProvider = timingLoggerProvider;
    this.confirmProvider = confirmProvider;
  }

  /**
   * Each get() is called on every injection, so each injected fragment receives whatever instance
   * its provider returns at that time.
   */
  @Override
  public void injectMembers(EditStockbrokingOrderFragment instance) {
    // Base-class fields are written through the base injectors' static methods, which keeps field
    // access inside their own packages.
    BindableConfirmReceiverFragment_MembersInjector.injectHeartbeatProvider(instance, heartbeatProvider.get());
    BindableConfirmReceiverFragment_MembersInjector.injectNetworkConnectionObserver(instance, networkConnectionObserverProvider.get());
    BindableConfirmReceiverFragment_MembersInjector.injectContactDetailsProvider(instance, contactDetailsProvider.get());
    // StockbrokingOrderFragment fields follow, including the ticket provider, feature parameters
    // and charges API that the fragment's factories read.
    StockbrokingOrderFragment_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectShareSellSizeWorkingOrderProvider(instance, shareSellSizeWorkingOrderProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectShareSizeStreamingProvider(instance, shareSizeStreamingProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectTicketProvider(instance, ticketProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectDecimalFormat(instance, decimalFormatProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectOpuManager(instance, opuManagerProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectWouManager(instance, wouManagerProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectLightstreamerController(instance, lightstreamerControllerProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectMiniSnapshotApi(instance, miniSnapshotApiProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectStockbrokingChargesApi(instance, stockbrokingChargesApiProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectFeatureParameters(instance, featureParametersProvider.get());
    // The fragment's own six fields are written last; these are plain field writes, so their order
    // relative to each other does not matter.
    injectTimingLogger(instance, timingLoggerProvider.get());
    injectConfirmProvider(instance, confirmProvider.get());
    injectDeleteOrderProvider(instance, deleteOrderProvider.get());
    injectEditWouManager(instance, editWouManagerProvider.get());
    injectWouSubscriptionProvider(instance, wouSubscriptionProvider.get());
    injectMarketDetailsApi(instance, marketDetailsApiProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a null argument is stored as is; each static
   * method below follows the same rule.
   */
  public static void injectTimingLogger(EditStockbrokingOrderFragment instance,
      TimingLogger timingLogger) {
    instance.timingLogger = timingLogger;
  }

  /**
   * Sets the confirm provider that submitOrder and submitDeleteOrder initialise with a deal
   * reference.
   */
  public static void injectConfirmProvider(EditStockbrokingOrderFragment instance,
      StockbrokingConfirmProvider confirmProvider) {
    instance.confirmProvider = confirmProvider;
  }

  /**
   * Sets the delete provider that onActivityCreated registers as a listener and gives the deal id.
   */
  public static void injectDeleteOrderProvider(EditStockbrokingOrderFragment instance,
      DeleteStockbrokingOrderProvider deleteOrderProvider) {
    instance.deleteOrderProvider = deleteOrderProvider;
  }

  /**
   * Sets the manager that onResume and onPause add and remove the fragment as a listener on.
   */
  public static void injectEditWouManager(EditStockbrokingOrderFragment instance,
      WOUManager editWouManager) {
    instance.editWouManager = editWouManager;
  }

  /**
   * Sets the subscription provider later passed into the WorkingOrderTicketFactory constructor.
   */
  public static void injectWouSubscriptionProvider(EditStockbrokingOrderFragment instance,
      WOUSubscriptionProvider wouSubscriptionProvider) {
    instance.wouSubscriptionProvider = wouSubscriptionProvider;
  }

  /**
   * Sets the market details API, also passed only into the WorkingOrderTicketFactory constructor.
   */
  public static void injectMarketDetailsApi(EditStockbrokingOrderFragment instance,
      MarketDetailsForOrderApi marketDetailsApi) {
    instance.marketDetailsApi = marketDetailsApi;
  }
}
