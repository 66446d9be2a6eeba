/*
 * Declares injection bindings for stockbroking features. Most methods turn an API interface into a
 * service object through the session-aware ServiceFactory, and because they are unscoped, each
 * injection calls the factory again. The two confirm-provider bindings return the injected
 * StockbrokingConfirmProvider under separate qualifiers, cached in the legacy activity scope. The
 * timing logger binding builds a logger from four dependencies, installs it as the static shared
 * instance and returns that instance.
 */
package com.ig.legacy.stockbroking.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.gateway.PollingApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.gateway.OrderListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway.PositionListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.CreateStockbrokingApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.DeleteStockbrokingApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditBookCostApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditStockbrokingApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.gateway.MarketDetailsApi;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway.MarketDetailsForOrderApi;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.lightstreamer.LegacyLightstreamerEndpointProvider;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.system.ConnectionInfoProvider;

import dagger.Provides;

@dagger.Module
public class StockbrokingModule {

  @Provides
  public CreateStockbrokingApi provideCreateStockbrokingApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(CreateStockbrokingApi.class);
  }

  /**
   * The create and edit confirm bindings pass through the same injected type. Only the qualifier
   * lets a consumer ask for one or the other, and the activity scope caches the result once per
   * component.
   */
  @CreateStockbrokingConfirmProvider
  @LegacyActivityScope
  @Provides
  StockbrokingConfirmProvider provideCreateStockbrokingConfirmProvider(StockbrokingConfirmProvider confirmProvider) {
    return confirmProvider;
  }

  @Provides
  public DeleteStockbrokingApi provideDeleteStockbrokingApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(DeleteStockbrokingApi.class);
  }

  @Provides
  public EditBookCostApi provideEditBookCostApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(EditBookCostApi.class);
  }

  @Provides
  public EditStockbrokingApi provideEditStockbrokingApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(EditStockbrokingApi.class);
  }

  /**
   * Edit counterpart of the create confirm binding, with its own qualifier and its own scoped
   * cache.
   */
  @EditStockbrokingConfirmProvider
  @LegacyActivityScope
  @Provides
  StockbrokingConfirmProvider provideEditStockbrokingConfirmProvider(StockbrokingConfirmProvider confirmProvider) {
    return confirmProvider;
  }

  @Provides
  public MarketDetailsApi provideMarketDetailsApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(MarketDetailsApi.class);
  }

  @Provides
  public MarketDetailsForOrderApi provideMarketDetailsForOrderApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(MarketDetailsForOrderApi.class);
  }

  @Provides
  public MiniSnapshotApi provideMiniSnapshotApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(MiniSnapshotApi.class);
  }

  @Provides
  public OrderListApi provideOrderListApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(OrderListApi.class);
  }

  @Provides
  public PollingApi providePollingApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(PollingApi.class);
  }

  @Provides
  public PositionListApi providePositionListApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(PositionListApi.class);
  }

  @Provides
  public StockbrokingChargesApi provideStockbrokingChargesApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(StockbrokingChargesApi.class);
  }

  /**
   * The API the timing logger posts through; provideTimingLogger receives it as its last argument.
   */
  @Provides
  public TimingLogger.TimingLogApi provideTimingLogApi(@SessionAwareClient ServiceFactory serviceFactory) {
    return serviceFactory.createService(TimingLogger.TimingLogApi.class);
  }

  @LegacyActivityScope
  @Provides
  TimingLogger provideTimingLogger(ConnectionInfoProvider connInfo,
                                   ObjectMapper mapper,
                                   LegacyLightstreamerEndpointProvider lightstreamerEndpointProvider,
                                   TimingLogger.TimingLogApi api) {
    // Installing the new logger as the static instance means code that calls
    // TimingLogger.getInstance() gets the same object the graph injects; each new scoped component
    // calls setInstance again.
    TimingLogger.setInstance(new TimingLogger(lightstreamerEndpointProvider, mapper, connInfo, api));
    return TimingLogger.getInstance();
  }
}
