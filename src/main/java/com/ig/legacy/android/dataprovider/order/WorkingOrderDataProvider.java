/*
 * Takes one response that carries a working-order model and a market-data model and splits it into
 * two separate containers. It then reports field values to a notifier and nudges two streaming
 * valves. setContent is the only entry point that changes state. On success it fills both
 * containers, calls notifyUpdatableFields to pull each mapped key's value through the matching
 * extractor, announces whether content is present and clears errors. On failure it records errors
 * only when no full content is held. getErrorData, isEmpty and setErrorData each read or write
 * both containers together.
 */
package com.ig.legacy.android.dataprovider.order;

import android.util.Log;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.dataprovider.DataEventUpdatableFields;
import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.dataprovider.ValueExtractor;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderModel;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.WorkingOrderResponseModel;
import com.ig.legacy.android.framework.http.ResponseHolder;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.android.model.Container;
import com.ig.legacy.controller.market.MarketDataUpdatableField;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.utils.Validate;

/**
 * Combines a working-order container and a market-data container into one container fed by a
 * single response. Content counts as present only when both parts hold data, and the valves are
 * updated after every delivery.
 */
public class WorkingOrderDataProvider implements Container<ResponseHolder<WorkingOrderResponseModel>> {


    private final Container<WorkingOrderModel> workingOrderContainer;
    private final Container<MarketDataModel> marketDataContainer;
    /**
     * Typed with wildcards so notifyUpdatableFields can pass raw Enum keys; which extractor is
     * used depends only on the key's enum type.
     */
    private final ValueExtractor<?, ?> workingOrderExtractor;
    private final ValueExtractor<?, ?> marketDataExtractor;

    private final LightstreamerValve workingOrderValve;
    private final LightstreamerValve marketDataValve;

    /**
     * Supplies the keys that notifyUpdatableFields walks on each successful delivery.
     */
    private final UpdatableFieldMapper fieldMapper;
    private final UpdatableNotifier notifier;

    public WorkingOrderDataProvider(Container<WorkingOrderModel> workingOrderContainer,
                                    Container<MarketDataModel> marketDataContainer,
                                    ValueExtractor<?, ?> workingOrderExtractor,
                                    ValueExtractor<?, ?> marketDataExtractor,
                                    LightstreamerValve workingOrderValve,
                                    LightstreamerValve marketDataValve,
                                    UpdatableFieldMapper fieldMapper,
                                    UpdatableNotifier notifier) {

        Validate.notNull(workingOrderContainer);
        Validate.notNull(marketDataContainer);
        Validate.notNull(workingOrderExtractor);
        Validate.notNull(marketDataExtractor);
        Validate.notNull(workingOrderValve);
        Validate.notNull(marketDataValve);
        Validate.notNull(fieldMapper);
        Validate.notNull(notifier);

        this.workingOrderContainer = workingOrderContainer;
        this.marketDataContainer = marketDataContainer;
        this.workingOrderExtractor = workingOrderExtractor;
        this.marketDataExtractor = marketDataExtractor;
        this.workingOrderValve = workingOrderValve;
        this.marketDataValve = marketDataValve;
        this.fieldMapper = fieldMapper;
        this.notifier = notifier;
    }

    /**
     * setErrorData stores the errors only if both containers are empty. After that, the summary is
     * logged, then one line for each detail message.
     */
    private void logLoadFailure(GlobalErrors globalErrors) {
        setErrorData(globalErrors);

        Log.i(WorkingOrderDataProvider.class.getSimpleName(), "Data Loading failed: FAILED " + globalErrors);
        for (String loadError : globalErrors.getGlobalErrors()) {
            Log.i(WorkingOrderDataProvider.class.getSimpleName(), "Data Loading fail detail: " + loadError);
        }
    }

    private void updateValves() {
        if (workingOrderValve != null){
            workingOrderValve.update();
        }
        if (marketDataValve != null){
            marketDataValve.update();
        }
    }

    /**
     * Each key must be an Enum, or the cast throws ClassCastException. A
     * WorkingOrderUpdatableField.SIZE key goes to workingOrderExtractor.extract, and the result is
     * sent to notifier.notifyField under the same key. A MarketDataUpdatableField key uses the
     * market-data extractor instead. A key of any other enum type is skipped, not notified.
     */
    private void notifyUpdatableFields() {
        for (Object key : fieldMapper.getKeys()) {
            Enum updatableField = (Enum) key;
            ValueExtractor valueExtractor;
            if (updatableField instanceof MarketDataUpdatableField) {
                valueExtractor = marketDataExtractor;
            } else if (updatableField instanceof WorkingOrderUpdatableField) {
                valueExtractor = workingOrderExtractor;
            } else {
                continue;
            }
            Object value = valueExtractor.extract(updatableField);
            notifier.notifyField(updatableField, value);
        }
    }

    @Override
    public GlobalErrors getErrorData() {
        // Working-order errors win; the market-data container's errors are returned only when the
        // working-order container reports null.
        GlobalErrors workingErrors = workingOrderContainer.getErrorData();
        return workingErrors == null ? marketDataContainer.getErrorData() : workingErrors;
    }

    @Override
    public boolean isEmpty() {
        // True if either part is empty. Decides both the CONTENT_AVAILABLE flag and whether a
        // failed response may record errors.
        return workingOrderContainer.isEmpty() || marketDataContainer.isEmpty();
    }

    @Override
    public void setContent(ResponseHolder<WorkingOrderResponseModel> workingOrderData) {
        // A null response skips every notification but still reaches updateValves.
        if (workingOrderData != null) {
            if (workingOrderData.isSuccess()) {
                // Both containers are filled before notifyUpdatableFields, so the extractors read
                // the new models rather than the previous ones.
                workingOrderContainer.setContent(workingOrderData.getSuccessData().getWorkingOrderModel());
                marketDataContainer.setContent(workingOrderData.getSuccessData().getMarketDataModel());

                notifyUpdatableFields();
                // Sent after the field notifications and carries true only when both containers
                // now hold data.
                notifier.notifyField(DataEventUpdatableFields.CONTENT_AVAILABLE, !isEmpty());
                // Passing null always reaches both containers, because setErrorData lets null
                // through whatever content they hold.
                setErrorData(null);
            } else if (isEmpty()) {
                // Reached only when isEmpty is true, but setErrorData stores errors only when both
                // parts are empty. With market data present and no working order, nothing new is
                // stored, and the check below sees only errors the containers already held.
                setErrorData(workingOrderData.getFailData());

                // The failure is logged and sent as CONTENT_ERROR only when getErrorData now
                // returns something.
                if (getErrorData() != null) {
                    logLoadFailure(workingOrderData.getFailData());
                    notifier.notifyField(DataEventUpdatableFields.CONTENT_ERROR, workingOrderData.getFailData());
                }
            }
        }
        // Runs on every path, including a null response and a failure that was ignored because
        // content exists.
        updateValves();
    }

    @Override
    public void setErrorData(GlobalErrors globalErrors) {
        // Since && binds tighter than ||, null always clears both containers, while a non-null
        // value is stored only when both are empty.
        if (globalErrors == null || workingOrderContainer.isEmpty() && marketDataContainer.isEmpty()) {
            workingOrderContainer.setErrorData(globalErrors);
            marketDataContainer.setErrorData(globalErrors);
        }
    }

}
