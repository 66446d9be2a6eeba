/*
 * Holds one stockbroking deal request and drives its validation and submission. Listeners register
 * for the VALIDATION event through addUpdatable, and each validate call runs the subclass's
 * validator, caches the result and pushes it to them. submit stamps the request with the
 * heartbeat's time and a deal reference derived from that time, then hands control to the
 * subclass's restoreFromDatabase. The request survives recreation through saveState and
 * restoreState under the "request" Bundle key, and market status arrives through
 * marketStatusUpdatable; setHeartbeat must run before submit.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import android.os.Bundle;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.framework.updatable.UpdatableProvider;
import com.ig.legacy.android.framework.updatable.UpdatableRegistration;
import com.ig.legacy.android.heartbeat.Heartbeat;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

/**
 * Base provider for submitting stockbroking deal requests.
 *
 * @param <T> the request to be submitted.
 */
public abstract class BaseStockbrokingProvider<T extends DealRequest> extends BaseProvider<DealResponse> implements UpdatableProvider {

    protected T request;
    /**
     * Listener registry keyed by event, as an empty anonymous subclass of UpdatableRegistration.
     */
    protected final UpdatableRegistration updatableRegistration = new UpdatableRegistration() {
    };

    private final LightstreamerController lightstreamerController;
    private final NetworkConnectionObserver networkObserver;
    /**
     * Last validation result; stays null until validate or getValidationResult first runs.
     */
    private StockbrokingValidity validationResult;
    private MarketStatusModel marketStatus;
    private Heartbeat heartbeat;

    protected BaseStockbrokingProvider(
            final LightstreamerController lightstreamerController,
            final NetworkConnectionObserver networkObserver,
            final LegacyAccountInfoProvider accountInfoProvider,
            final String tag,
            final RequestStateDatabase requestStateDatabase) {
        super(accountInfoProvider, tag, requestStateDatabase);

        Validate.notNull(networkObserver);
        this.networkObserver = networkObserver;

        Validate.notNull(lightstreamerController);
        this.lightstreamerController = lightstreamerController;
    }

    public void saveState(final Bundle state) {
        if (request != null) {
            // Saved only when a request exists, so a later restoreState finds no key and keeps its
            // current request.
            state.putSerializable("request", request);
        }
    }

    @SuppressWarnings("unchecked")
    public void restoreState(final Bundle state) {
        // A null bundle or missing key leaves the field unchanged; the unchecked cast relies on
        // the saved value being of type T.
        if (state != null && state.containsKey("request")) {
            request = (T) state.getSerializable("request");
        }
    }

    public void addUpdatable(final Enum event, final Updatable updatable) {
        updatableRegistration.register(event, updatable);

        // Registering for VALIDATION runs validation at once, so a result is pushed right after
        // the listener is added.
        if (event == Fields.VALIDATION) {
            validate();
        }
    }

    public void removeUpdatable(final Enum event, final Updatable updatable) {
        updatableRegistration.unregister(event, updatable);
    }

    public String getDealReference() {
        // Requires a request to have been set or restored first.
        return request.getDealReference();
    }

    protected MarketStatusModel getMarketStatus() {
        return marketStatus;
    }

    public StockbrokingValidity getValidationResult() {
        // Validates lazily on the first call; later calls return the cached result until validate
        // runs again.
        if (validationResult == null) {
            this.validationResult = this.validate();
        }
        return validationResult;
    }

    protected abstract StockbrokingValidator getValidator();

    protected abstract void restoreFromDatabase();

    public void submit() {
        // One time value both stamps the request and seeds the deal reference, so the two stay
        // consistent.
        final Long currentServerTime = heartbeat.getIntervalMillis();
        request.setSubmittedTimestamp(currentServerTime);
        request.setDealReference(generateDealReference(currentServerTime));

        restoreFromDatabase();
    }

    protected boolean isLSConnected() {
        return lightstreamerController.isConnected();
    }

    protected boolean isNetworkConnected() {
        return networkObserver.isConnected();
    }

    public StockbrokingValidity validate() {
        // A fresh validator comes from the subclass on every call; its result is stored and sent
        // to VALIDATION listeners before being returned.
        validationResult = getValidator().validate();
        updatableRegistration.update(Fields.VALIDATION, validationResult);
        return validationResult;
    }

    public void setHeartbeat(final Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    protected void setMarketStatus(MarketStatusModel marketStatus) {
        this.marketStatus = marketStatus;
    }

    /**
     * Records only the latest market status for getMarketStatus; the fields argument is ignored.
     */
    protected final Updatable<MarketStatusModel> marketStatusUpdatable = (marketStatus, fields) -> setMarketStatus(marketStatus);

    public enum Fields {
        VALIDATION
    }
}
