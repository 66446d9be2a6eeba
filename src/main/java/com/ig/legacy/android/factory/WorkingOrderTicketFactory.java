/*
 * Builds, caches and reloads the binder behind a working order ticket, and exposes the containers
 * and mini snapshot parts that go with it. The constructor makes one field mapper and one notifier
 * on it, and both containers share that notifier, so market data and working order changes report
 * through the same path. getTicketBinder builds the streaming valves, value extractors, data
 * provider and binders once, then starts a loader whose result flows into the data provider.
 * reload acts only after that first call, reusing the valves while swapping in a fresh data
 * provider and loader.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.order.SimpleWorkingOrderContainer;
import com.ig.legacy.android.controller.order.WorkingOrderBinder;
import com.ig.legacy.android.controller.order.WorkingOrderTicketBindable;
import com.ig.legacy.android.controller.order.WorkingOrderTicketBinder;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.BindableHelperFactory;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.order.WorkingOrderDataProvider;
import com.ig.legacy.android.dataprovider.order.WorkingOrderLightstreamerValve;
import com.ig.legacy.android.dataprovider.order.WorkingOrderValueExtractor;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUSubscriptionProvider;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderResponseModel;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway.MarketDetailsForOrderApi;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactory;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.MarketDataStreamable;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.controller.market.MarketDataBinder;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.controller.market.MarketDataValueExtractor;
import com.ig.legacy.dataprovider.market.MarketDataLightstreamerValve;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.market.mini.MiniSnapshotFactory;
import com.ig.legacy.streamable.WorkingOrderStreamable;

/**
 * One instance serves all three factory roles, so the mini snapshot and the ticket work on the
 * same market data container.
 */
public class WorkingOrderTicketFactory implements WorkingOrderTicketBindable.Factory, SimpleWorkingOrderContainer.Factory, MiniSnapshotFactory
{
   private final LoaderBasedFeatureParameters featureParameters;
   private final MarketDetailsForOrderApi marketDetailsApi;
   private final UpdatableFieldMapper fieldMapper;
   private final UpdatableNotifier notifier;
   private final SimpleWorkingOrderContainer workingOrderContainer;
   private final MarketDataContainer marketDataContainer;
   private final LightstreamerController lightstreamerController;
   private final WOUSubscriptionProvider subscriptionProvider;
   /**
    * Null until the first getTicketBinder call; reload checks it to tell whether the ticket has
    * been built.
    */
   private WorkingOrderTicketBinder ticketBinder;
   /**
    * Set together with workingOrderValve on the first build and reused by every reload rather than
    * recreated.
    */
   private MarketDataLightstreamerValve marketDataValve;
   private WorkingOrderLightstreamerValve workingOrderValve;

   private final LoaderBasedMiniSnapshotFactory miniSnapshotFactory;

   public WorkingOrderTicketFactory(LoaderBasedFeatureParameters featureParameters, LightstreamerController lightstreamerController,
         WOUSubscriptionProvider subscriptionProvider, MarketDetailsForOrderApi marketDetailsApi, MiniSnapshotApi miniSnapshotApi)
   {
      this.featureParameters = featureParameters;
      this.lightstreamerController = lightstreamerController;
      this.subscriptionProvider = subscriptionProvider;
      this.marketDetailsApi = marketDetailsApi;
      // The notifier wraps this mapper and both containers take that notifier, so the mapper must
      // exist before them.
      fieldMapper = new UpdatableFieldMapper();
      notifier = new UpdatableNotifier(fieldMapper);
      workingOrderContainer = new SimpleWorkingOrderContainer(notifier);
      marketDataContainer = new SimpleMarketDataContainer(notifier);

      // Given the same market data container, so mini snapshot data lands where the ticket's
      // market data extractor reads.
      miniSnapshotFactory = new LoaderBasedMiniSnapshotFactory(featureParameters, marketDataContainer, miniSnapshotApi);
   }

   /**
    * The parameter shadows the field of the same name; callers pass a WorkingOrderDataProvider,
    * which is the container that receives the loaded response.
    */
   private void startLoader(String workingOrderId, Container<ResponseHolder<WorkingOrderResponseModel>> workingOrderContainer)
   {
      // The id comes from this class and the given string, so calling twice with one string
      // reaches one loader slot.
      int id = LoaderIdGenerator.getLoaderId(WorkingOrderTicketFactory.class, workingOrderId);
      LoaderFactory<WorkingOrderResponseModel> loaderFactory = new LoaderFactoryImp<>(featureParameters.getContext());
      loaderFactory.setRequest(marketDetailsApi.getWorkingOrderDetails(workingOrderId));
      // With a resetting manager, a loader reset sets the provider's content to null; results are
      // posted through the factory's handler rather than set at once.
      ContainerManager<WorkingOrderResponseModel> manager = featureParameters.getContainerManagerFactory().createResetting(workingOrderContainer, loaderFactory);
      // initLoader reuses a loader already registered under this id instead of issuing a new
      // request.
      featureParameters.getLoaderManager().initLoader(id, null, manager);
   }

   public WorkingOrderTicketBinder getTicketBinder(String workingOrderId)
   {
      // Later calls return the cached binder even if workingOrderId differs, so the first id
      // decides which order is loaded.
      if (ticketBinder == null)
      {
         MarketDataStreamable marketDataStreamValve = new MarketDataStreamable(marketDataContainer);
         WorkingOrderStreamable workingOrderStreamValve = new WorkingOrderStreamable(workingOrderContainer);
         MarketDataValueExtractor marketDataValueExtractor = new MarketDataValueExtractor(marketDataContainer);
         WorkingOrderValueExtractor workingOrderValueExtractor = new WorkingOrderValueExtractor(workingOrderContainer);
         // Each valve gets the container it fills and the shared field mapper; both are kept in
         // fields so reload can reuse them.
         marketDataValve =
               new MarketDataLightstreamerValve(lightstreamerController, marketDataContainer, fieldMapper, marketDataStreamValve, featureParameters.getContext());
         workingOrderValve = new WorkingOrderLightstreamerValve(subscriptionProvider, lightstreamerController, workingOrderContainer, fieldMapper, workingOrderStreamValve,
               featureParameters.getContext());
         WorkingOrderDataProvider workingOrderProvider = new WorkingOrderDataProvider(workingOrderContainer, marketDataContainer, workingOrderValueExtractor,
               marketDataValueExtractor, workingOrderValve, marketDataValve, fieldMapper, notifier);
         BindableHelper marketDataBindableHelper = new BindableHelper(fieldMapper, notifier, marketDataValueExtractor);
         BindableHelper workingOrderBindableHelper = new BindableHelper(fieldMapper, notifier, workingOrderValueExtractor);
         // One helper from the factory is handed to both binders, alongside a helper specific to
         // each side.
         BindableHelper sharedBindableHelper = new BindableHelperFactory().createHelper();
         MarketDataBinder marketDataBinder = new MarketDataBinder(sharedBindableHelper, marketDataBindableHelper, marketDataValve);
         WorkingOrderBinder workingOrderBinder = new WorkingOrderBinder(sharedBindableHelper, workingOrderBindableHelper, workingOrderValve);
         // The loader starts before the binder exists; its result reaches the provider later,
         // posted via the handler.
         startLoader(workingOrderId, workingOrderProvider);
         ticketBinder = new WorkingOrderTicketBinder(marketDataBinder, workingOrderBinder);
      }
      return ticketBinder;
   }

   public void reload(String marketDataId)
   {
      // Before the first getTicketBinder the valves are still null, so the call does nothing.
      if (ticketBinder != null)
      {
         // A new provider with fresh extractors, but the existing valves, mapper and notifier.
         WorkingOrderDataProvider workingOrderProvider = new WorkingOrderDataProvider(workingOrderContainer, marketDataContainer,
               new WorkingOrderValueExtractor(workingOrderContainer), new MarketDataValueExtractor(marketDataContainer), workingOrderValve, marketDataValve, fieldMapper, notifier);
         int id = LoaderIdGenerator.getLoaderId(WorkingOrderTicketFactory.class, marketDataId);
         // Destroying first makes the following initLoader with the same id create a new loader
         // and send a new request rather than reuse the old result.
         featureParameters.getLoaderManager().destroyLoader(id);
         startLoader(marketDataId, workingOrderProvider);
      }
   }

   public MarketDataContainer getMarketDataContainer()
   {
      return marketDataContainer;
   }

   @Override
   public MiniSnapshotBindable getMiniSnapshotBindable()
   {
      return miniSnapshotFactory.getMiniSnapshotBindable();
   }

   @Override
   public MiniSnapshotController getMiniSnapshotController()
   {
      return miniSnapshotFactory.getMiniSnapshotController();
   }

   @Override
   public SimpleWorkingOrderContainer getWorkingOrderContainer()
   {
      return workingOrderContainer;
   }
}
