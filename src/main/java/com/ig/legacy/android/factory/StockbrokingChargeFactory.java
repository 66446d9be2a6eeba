/*
 * Wires one stockbroking charge estimate pipeline per instance. The constructor builds a field
 * mapper, notifier, result container and value extractor and joins them in a data provider. It
 * hands that provider to a reloadable requester whose request builder calls the charges API.
 * Bindables and controllers handed out later are new objects each time but reuse these shared
 * parts, so a controller's results reach every bindable from the same factory.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.controller.ReloadableRequester;
import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.stockbroking.SimpleStockbrokingChargeResultContainer;
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeBindable;
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeBinder;
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeController;
import com.ig.legacy.android.controller.stockbroking.StockbrokingChargeRequestContainer;
import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.DataProvider;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.dataprovider.stockbroking.StockbrokingChargeValueExtractor;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.LoaderFactoryImp;
import com.ig.utils.Validate;

/**
 * Kind of factory pattern that specialises in creation of {@link StockbrokingChargeBindable}s and {@link StockbrokingChargeController}
 */
public class StockbrokingChargeFactory implements StockbrokingChargeBindable.Factory {

    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;
    private final SimpleStockbrokingChargeResultContainer resultContainer;
    private final ValueExtractor valueExtractor;
    private final ReloadableRequester<StockbrokingChargeEstimateRequest, StockbrokingChargeEstimateResponse> requester;

    /**
     * @param parameters the parameters used to setup internal components
     */
    public StockbrokingChargeFactory(LoaderBasedFeatureParameters parameters, String chargeEstimateEpic, StockbrokingChargesApi stockbrokingChargesApi) {

        // Only parameters is checked; the epic and the API are used as passed.
        Validate.notNull(parameters);
        fieldMapper = new UpdatableFieldMapper<>();
        notifier = new UpdatableNotifier(fieldMapper);
        resultContainer = new SimpleStockbrokingChargeResultContainer();
        valueExtractor = new StockbrokingChargeValueExtractor(resultContainer);

        DataProvider<StockbrokingChargeEstimateResponse> stockbrokingChargeResponseDataProvider =
                new DataProvider<>(resultContainer, valueExtractor , fieldMapper , notifier);
        int loaderId = LoaderIdGenerator.getLoaderId(StockbrokingChargeFactory.class, chargeEstimateEpic);

        LoaderFactoryImp<StockbrokingChargeEstimateResponse> loaderFactory = new LoaderFactoryImp<>(parameters.getContext());
        // The requester owns the loader wiring; its request builder passes each request straight
        // to estimateCharges, and the container manager factory from parameters is forwarded for
        // it to use.
        requester = new ReloadableRequester<>(parameters.getLoaderManager(), stockbrokingChargeResponseDataProvider ,loaderId , loaderFactory,
             requestJson -> {
                 return stockbrokingChargesApi.estimateCharges(requestJson);
             }, parameters.getContainerManagerFactory());
    }


    @Override
    public StockbrokingChargeBindable getStockbrokingChargeBindable() {
        // A new binder on every call, but its helper reads the shared mapper, notifier and
        // extractor, so all binders observe the same result container.
        return new StockbrokingChargeBinder(new BindableHelper(fieldMapper, notifier, valueExtractor));
    }

    public StockbrokingChargeController getStockbrokingChargeController() {
        // Each controller gets a fresh request container while sharing the one requester and
        // result container with every other controller from this factory.
        return new StockbrokingChargeController(new StockbrokingChargeRequestContainer(), requester, resultContainer);
    }
}
