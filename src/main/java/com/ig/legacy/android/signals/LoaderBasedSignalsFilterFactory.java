/*
 * Wires the signal filter feature in parallel with the list factory, but with its own state. A
 * response container, value extractor, field mapper and notifier are shared by a cached bindable
 * and by requesters that post the held Filters through SignalsApi.modifyFilters. The constructor
 * builds that state and a Lightstreamer valve over the same container and mapper. Each controller
 * call makes a new requester under a fixed filter loader id and wraps it with the filters holder
 * and the cached bindable.
 */
package com.ig.legacy.android.signals;

import com.ig.legacy.android.endpoint.signals.list.SignalsResponse;
import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.controller.SimpleRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.util.BasicController;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.BindableHelperFactory;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.RequestHolder;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.endpoint.signals.list.Filters;
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.legacy.signals.SignalListBindable;
import com.ig.legacy.signals.SignalListBinder;
import com.ig.legacy.signals.SignalListFilterController;
import com.ig.legacy.signals.SignalListLightstreamerSubscriptionValve;
import com.ig.legacy.signals.SignalListResponseContainer;
import com.ig.legacy.signals.SignalListResponseValueExtractor;
import com.ig.legacy.signals.SimpleSignalFilterController;
import com.ig.legacy.signals.SimpleSignalListResponseContainer;

/**
 * Class is responsible for instantiating filter controller, storage,
 * loader settings and its bindable.
 *
 */
public class LoaderBasedSignalsFilterFactory implements SignalFilterListFactory {
  // enriched dependencies
  private LoaderBasedFeatureParameters featureParameters;

  // items
  private SignalListResponseContainer responseContainer;
  private ValueExtractor valueExtractor;
  private UpdatableFieldMapper fieldMapper;
  private UpdatableNotifier notifier;
  /**
   * Holds the Filters that later become the modifyFilters request body.
   */
  private RequestHolder<Filters> filtersHolder;

  private final LightstreamerValve valve;
  private final SignalsApi signalsApi;

  // stored objects
  private SignalListBindable signalListBindable;

  public LoaderBasedSignalsFilterFactory(
      @NonNull final LoaderBasedFeatureParameters featureParameters,
      @NonNull final LightstreamerController lightstreamerController,
      @NonNull final SignalsApi signalsApi) {
    this.signalsApi = signalsApi;
    this.featureParameters = featureParameters;

    // The filters holder starts from a default Filters and has its own mapper and notifier, apart
    // from the instance fields that the data provider and binder use.
    final UpdatableFieldMapper fieldMapper = new UpdatableFieldMapper();
    final UpdatableNotifier notifier = new UpdatableNotifier(fieldMapper);
    filtersHolder = new RequestHolder<>(new Filters(), notifier);

    // These instances are shared by the response container, valve, data provider and bindable
    // helper.
    this.fieldMapper = new UpdatableFieldMapper();
    this.notifier = new UpdatableNotifier(this.fieldMapper);

    responseContainer = new SimpleSignalListResponseContainer(this.notifier);
    valueExtractor = new SignalListResponseValueExtractor(responseContainer);

    // The valve gets the same container and mapper as the data provider, and is later attached to
    // both the data provider and the binder.
    valve = new SignalListLightstreamerSubscriptionValve(lightstreamerController, responseContainer, this.fieldMapper);
  }

  /**
   * Builds a fresh pipeline on each call: a data provider over the shared state, a loader factory,
   * a filter request builder, a resetting container manager and a requester.
   */
  private Requester<Filters> createRequester() {
    final DataProvider dataProvider =
        new DataProvider<>(responseContainer, valueExtractor, fieldMapper, notifier);

    final LoaderFactoryImp loaderFactory =
        new LoaderFactoryImp<>(featureParameters.getContext());
    // The Filters passed to the builder become the POST body of modifyFilters, which returns the
    // same SignalsResponse type as the list request.
    final RequestBuilderFactory<Filters, SignalsResponse> requestFilterBuilderFactory =
        signalsApi::modifyFilters;

    // Uses a different class and tag from the list factory, so the two features ask for distinct
    // loader ids.
    final int loaderId = LoaderIdGenerator.getLoaderId(LoaderBasedSignalsFilterFactory.class,
        "Signal_List_Filter_Factory");

    final ContainerManager containerManager =
        featureParameters.getContainerManagerFactory().createResetting(dataProvider, loaderFactory);

    // Links the data provider to the same valve instance the binder holds.
    dataProvider.setValve(valve);

    return new SimpleRequester<>(
        featureParameters.getLoaderManager(), loaderFactory, containerManager,
        requestFilterBuilderFactory, loaderId);
  }

  /**
   * Each call creates a new requester under the fixed filter loader id. It returns a new
   * controller that shares the single filters holder and the cached binder.
   */
  @Override
  public SignalListFilterController getSignalFilterController() {
    return new SimpleSignalFilterController(
        new BasicController<>(filtersHolder, createRequester(), getSignalListBindable()));
  }

  @Override
  public SignalListBindable getSignalListBindable() {
    // Built once and reused by every controller this factory returns.
    if (signalListBindable == null) {
      final BindableHelper bindableHelper =
          new BindableHelper(fieldMapper, notifier, valueExtractor);
      final BindableHelper uiHelper = new BindableHelperFactory().createHelper();

      signalListBindable = new SignalListBinder(uiHelper, bindableHelper, valve);
    }

    return signalListBindable;
  }
}
