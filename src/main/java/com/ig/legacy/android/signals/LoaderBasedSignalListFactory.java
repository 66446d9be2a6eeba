/*
 * Wires the signal-list feature around one shared response container, value extractor, field
 * mapper and notifier. The constructor builds that state together with a Lightstreamer valve over
 * the same container and mapper. getSignalListBindable caches a single binder built on the shared
 * state. getSignalListController destroys any loader left by an earlier call, then builds a new
 * loader-backed requester that fetches the list through SignalsApi.getSignalsList. It wraps that
 * requester, the request holder and the cached binder in a new controller.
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
import com.ig.legacy.android.factory.LoaderIdGenerator;
import com.ig.legacy.android.framework.ContainerManager;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.rest.RequestBuilderFactory;
import com.ig.legacy.signals.SignalListBindable;
import com.ig.legacy.signals.SignalListBinder;
import com.ig.legacy.signals.SignalListController;
import com.ig.legacy.signals.SignalListFactory;
import com.ig.legacy.signals.SignalListLightstreamerSubscriptionValve;
import com.ig.legacy.signals.SignalListResponseContainer;
import com.ig.legacy.signals.SignalListResponseValueExtractor;
import com.ig.legacy.signals.SimpleSignalListController;
import com.ig.legacy.signals.SimpleSignalListResponseContainer;

/**
 * Class is responsible for loading and updating Signal List.
 *
 */
public class LoaderBasedSignalListFactory implements SignalListFactory {
  // enriched dependencies
  private LoaderBasedFeatureParameters featureParameters;

  // items
  private SignalListResponseContainer responseContainer;
  /**
   * Reads values out of responseContainer for the data provider and the bindable helper.
   */
  private ValueExtractor valueExtractor;
  private UpdatableFieldMapper fieldMapper;
  private UpdatableNotifier notifier;
  private RequestHolder<EmptyRequest> requestHolder;
  private Requester<EmptyRequest> requester;

  private final LightstreamerValve valve;
  private final SignalsApi signalsApi;

  // stored objects
  private SignalListBindable signalListBindable;

  public LoaderBasedSignalListFactory(@NonNull final LoaderBasedFeatureParameters featureParameters,
      @NonNull final LightstreamerController lightstreamerController,
      @NonNull final SignalsApi signalsApi) {
    this.featureParameters = featureParameters;
    this.signalsApi = signalsApi;
    // The request holder gets its own mapper and notifier, separate from the instance fields set
    // below, so request changes are reported through a notifier that the data provider and binder
    // are not given.
    final UpdatableFieldMapper fieldMapper = new UpdatableFieldMapper();
    final UpdatableNotifier notifier = new UpdatableNotifier(fieldMapper);
    requestHolder = new RequestHolder<>(new EmptyRequest(), notifier);

    // These are the instances shared by the response container, valve, data provider and bindable
    // helper, so all of them see the same field mapping and notifications.
    this.fieldMapper = new UpdatableFieldMapper();
    this.notifier = new UpdatableNotifier(this.fieldMapper);

    responseContainer = new SimpleSignalListResponseContainer(this.notifier);
    valueExtractor = new SignalListResponseValueExtractor(responseContainer);

    // The valve receives the same container and mapper as the data provider, and is later attached
    // both to the data provider and to the binder.
    valve = new SignalListLightstreamerSubscriptionValve(lightstreamerController, responseContainer, this.fieldMapper);
  }

  /**
   * Builds a complete new loading pipeline on every call: a data provider over the shared state, a
   * loader factory for the feature's context, a request builder, a resetting container manager,
   * and a requester tying them together under a fixed loader id.
   */
  private Requester<EmptyRequest> createRequester() {
    final DataProvider dataProvider =
        new DataProvider<>(responseContainer, valueExtractor, fieldMapper, notifier);

    final LoaderFactoryImp loaderFactory =
        new LoaderFactoryImp<>(featureParameters.getContext());
    // The request argument is ignored because getSignalsList takes no parameters; EmptyRequest
    // only fills the generic type.
    final RequestBuilderFactory<EmptyRequest, SignalsResponse> requestBuilderFactory =
        (request) -> signalsApi.getSignalsList();

    // Same class and tag as in getSignalListController, so the id destroyed there is the one this
    // requester registers under.
    final int loaderId =
        LoaderIdGenerator.getLoaderId(LoaderBasedSignalListFactory.class, "Signal_List_Factory");

    final ContainerManager containerManager =
        featureParameters.getContainerManagerFactory().createResetting(dataProvider, loaderFactory);

    // Links the data provider to the same valve instance the binder holds.
    dataProvider.setValve(valve);

    return new SimpleRequester<>(
        featureParameters.getLoaderManager(), loaderFactory, containerManager,
        requestBuilderFactory, loaderId);
  }

  @Override
  public SignalListBindable getSignalListBindable() {
    // Built once; every controller returned later shares this same binder.
    if (signalListBindable == null) {
      final BindableHelper bindableHelper =
          new BindableHelper(fieldMapper, notifier, valueExtractor);
      final BindableHelper uiHelper = new BindableHelperFactory().createHelper();

      signalListBindable = new SignalListBinder(uiHelper, bindableHelper, valve);
    }

    return signalListBindable;
  }

  @Override
  public SignalListController getSignalListController() {
    // A non-null requester means an earlier call already set up a loader under this id. Destroying
    // it first discards that loader and any result it holds before a new requester uses the same
    // id.
    if (requester != null) {
      final int loaderId =
          LoaderIdGenerator.getLoaderId(LoaderBasedSignalListFactory.class, "Signal_List_Factory");
      featureParameters.getLoaderManager().destroyLoader(loaderId);
    }
    requester = createRequester();
    // Each call returns a new controller, but all of them share the one request holder and the
    // cached binder.
    return new SimpleSignalListController(
        new BasicController<>(requestHolder, requester, getSignalListBindable()));
  }
}
