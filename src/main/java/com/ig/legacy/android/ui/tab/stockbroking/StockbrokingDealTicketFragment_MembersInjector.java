/*
 * A Dagger members injector for StockbrokingDealTicketFragment. It holds 21 Providers, fills every
 * dependency of the fragment and its superclasses in one injectMembers call, and takes each value
 * with a fresh get(). The fields declared higher up the class chain go first, through the static
 * methods of BindableConfirmReceiverFragment_MembersInjector and then
 * StockbrokingOrderFragment_MembersInjector. After that come the fields the deal ticket fragment
 * declares itself, set through the static methods of this class. Each Provider is used exactly
 * once per injection, and no field is set twice.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.LegacyDirectionSelector;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSellSizeWorkingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSizeStreamingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUManager;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.factory.OldMarketFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.BindableConfirmReceiverFragment_MembersInjector;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Dagger member injector for the deal ticket fragment.
 */
public final class StockbrokingDealTicketFragment_MembersInjector
    implements MembersInjector<StockbrokingDealTicketFragment> {
  /**
   * heartbeatProvider, networkConnectionObserver and contactDetailsProvider feed the fields that
   * BindableConfirmReceiverFragment_MembersInjector sets.
   */
  private final Provider<HeartbeatProvider> heartbeatProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserver;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  /**
   * The Providers from connectionManager through loaderBasedFeatureParameters feed the fields that
   * StockbrokingOrderFragment_MembersInjector sets.
   */
  private final Provider<ConnectionManager> connectionManager;

  private final Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider;

  private final Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider;

  /**
   * This Provider fills the order fragment's ticket provider field through injectTicketProvider.
   */
  private final Provider<CreateStockBrokingOrderProvider> createStockBrokingOrderProvider;

  /**
   * This is the first of two DecimalFormat Providers. It goes to the order fragment's decimal
   * format field, while decimalFormat2 goes to the deal ticket fragment's own decimalFormat2
   * field.
   */
  private final Provider<DecimalFormat> decimalFormat;

  private final Provider<OPUManager> opuManager;

  private final Provider<WOUManager> wouManager;

  private final Provider<LightstreamerController> lightstreamerController;

  private final Provider<MiniSnapshotApi> miniSnapshotApi;

  private final Provider<StockbrokingChargesApi> stockbrokingChargesApi;

  private final Provider<LoaderBasedFeatureParameters> loaderBasedFeatureParameters;

  /**
   * From localeProvider onward, the Providers feed fields that StockbrokingDealTicketFragment
   * declares itself, set by the static methods below.
   */
  private final Provider<LocaleProvider> localeProvider;

  /**
   * This has the same type as decimalFormat, so only its position in the constructor decides which
   * field receives which format.
   */
  private final Provider<DecimalFormat> decimalFormat2;

  private final Provider<StockbrokingPreferences> stockbrokingPreferences;

  private final Provider<TimingLogger> timingLogger;

  private final Provider<StockbrokingConfirmProvider> stockbrokingConfirmProvider;

  private final Provider<LegacyDirectionSelector> legacyDirectionSelector;

  private final Provider<OldMarketFactory> oldMarketFactory;

  /**
   * Callers must pass the Providers in exactly this order. The two DecimalFormat parameters share
   * a type, so swapping them would still pass type checking but would give each field the other
   * format.
   */
  public StockbrokingDealTicketFragment_MembersInjector(
      Provider<HeartbeatProvider> heartbeatProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserver,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<ConnectionManager> connectionManager,
      Provider<ShareSellSizeWorkingOrderProvider> shareSellSizeWorkingOrderProvider,
      Provider<ShareSizeStreamingProvider> shareSizeStreamingProvider,
      Provider<CreateStockBrokingOrderProvider> createStockBrokingOrderProvider,
      Provider<DecimalFormat> decimalFormat,
      Provider<OPUManager> opuManager,
      Provider<WOUManager> wouManager,
      Provider<LightstreamerController> lightstreamerController,
      Provider<MiniSnapshotApi> miniSnapshotApi,
      Provider<StockbrokingChargesApi> stockbrokingChargesApi,
      Provider<LoaderBasedFeatureParameters> loaderBasedFeatureParameters,
      Provider<LocaleProvider> localeProvider,
      Provider<DecimalFormat> decimalFormat2,
      Provider<StockbrokingPreferences> stockbrokingPreferences,
      Provider<TimingLogger> timingLogger,
      Provider<StockbrokingConfirmProvider> stockbrokingConfirmProvider,
      Provider<LegacyDirectionSelector> legacyDirectionSelector,
      Provider<OldMarketFactory> oldMarketFactory) {
    this.heartbeatProvider = heartbeatProvider;
    this.networkConnectionObserver = networkConnectionObserver;
    this.contactDetailsProvider = contactDetailsProvider;
    this.connectionManager = connectionManager;
    this.shareSellSizeWorkingOrderProvider = shareSellSizeWorkingOrderProvider;
    this.shareSizeStreamingProvider = shareSizeStreamingProvider;
    this.createStockBrokingOrderProvider = createStockBrokingOrderProvider;
    this.decimalFormat = decimalFormat;
    this.opuManager = opuManager;
    this.wouManager = wouManager;
    this.lightstreamerController = lightstreamerController;
    this.miniSnapshotApi = miniSnapshotApi;
    this.stockbrokingChargesApi = stockbrokingChargesApi;
    this.loaderBasedFeatureParameters = loaderBasedFeatureParameters;
    this.localeProvider = localeProvider;
    this.decimalFormat2 = decimalFormat2;
    this.stockbrokingPreferences = stockbrokingPreferences;
    this.timingLogger = timingLogger;
    this.stockbrokingConfirmProvider = stockbrokingConfirmProvider;
    this.legacyDirectionSelector = legacyDirectionSelector;
    this.oldMarketFactory = oldMarketFactory;
  }

  @Override
  public void injectMembers(StockbrokingDealTicketFragment instance) {
    // Fields declared higher up the class chain are filled first, then the order fragment's
    // fields, then the deal ticket fragment's own fields.
    BindableConfirmReceiverFragment_MembersInjector.injectHeartbeatProvider(instance, heartbeatProvider.get());
    BindableConfirmReceiverFragment_MembersInjector.injectNetworkConnectionObserver(instance, networkConnectionObserver.get());
    BindableConfirmReceiverFragment_MembersInjector.injectContactDetailsProvider(instance, contactDetailsProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectConnectionManager(instance, connectionManager.get());
    StockbrokingOrderFragment_MembersInjector.injectShareSellSizeWorkingOrderProvider(instance, shareSellSizeWorkingOrderProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectShareSizeStreamingProvider(instance, shareSizeStreamingProvider.get());
    // The create order provider becomes the order fragment's ticket provider.
    StockbrokingOrderFragment_MembersInjector.injectTicketProvider(instance, createStockBrokingOrderProvider.get());
    StockbrokingOrderFragment_MembersInjector.injectDecimalFormat(instance, decimalFormat.get());
    StockbrokingOrderFragment_MembersInjector.injectOpuManager(instance, opuManager.get());
    StockbrokingOrderFragment_MembersInjector.injectWouManager(instance, wouManager.get());
    StockbrokingOrderFragment_MembersInjector.injectLightstreamerController(instance, lightstreamerController.get());
    StockbrokingOrderFragment_MembersInjector.injectMiniSnapshotApi(instance, miniSnapshotApi.get());
    StockbrokingOrderFragment_MembersInjector.injectStockbrokingChargesApi(instance, stockbrokingChargesApi.get());
    // This is the last field that belongs to the order fragment. Every call after it targets
    // fields declared on the deal ticket fragment.
    StockbrokingOrderFragment_MembersInjector.injectFeatureParameters(instance, loaderBasedFeatureParameters.get());
    // The remaining calls use this class's own static methods for the fragment's own fields.
    injectLocaleProvider(instance, localeProvider.get());
    injectDecimalFormat2(instance, decimalFormat2.get());
    injectPreferences(instance, stockbrokingPreferences.get());
    injectTimingLogger(instance, timingLogger.get());
    injectConfirmProvider(instance, stockbrokingConfirmProvider.get());
    injectDirectionSelector(instance, legacyDirectionSelector.get());
    injectMarketFactory(instance, oldMarketFactory.get());
  }

  /**
   * Each static method below writes one package-visible field of the fragment and has no other
   * effect. They can be called alone to set or replace that single dependency.
   */
  public static void injectLocaleProvider(
      StockbrokingDealTicketFragment instance, LocaleProvider localeProvider) {
    instance.localeProvider = localeProvider;
  }

  public static void injectDirectionSelector(
      StockbrokingDealTicketFragment instance, LegacyDirectionSelector directionSelector) {
    instance.directionSelector = directionSelector;
  }

  public static void injectTimingLogger(
      StockbrokingDealTicketFragment instance, TimingLogger timingLogger) {
    instance.timingLogger = timingLogger;
  }

  public static void injectConfirmProvider(
      StockbrokingDealTicketFragment instance, StockbrokingConfirmProvider confirmProvider) {
    instance.confirmProvider = confirmProvider;
  }

  public static void injectMarketFactory(
      StockbrokingDealTicketFragment instance, OldMarketFactory marketFactory) {
    instance.marketFactory = marketFactory;
  }

  public static void injectPreferences(
      StockbrokingDealTicketFragment instance, StockbrokingPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * This fills the second DecimalFormat field, which stays separate from the one passed to the
   * order fragment injector.
   */
  public static void injectDecimalFormat2(
      StockbrokingDealTicketFragment instance, DecimalFormat decimalFormat2) {
    instance.decimalFormat2 = decimalFormat2;
  }
}
