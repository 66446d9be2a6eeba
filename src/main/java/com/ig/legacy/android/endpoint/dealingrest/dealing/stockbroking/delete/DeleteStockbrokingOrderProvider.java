/*
 * Keeps a DealRequest for deleting a working stockbroking order and sends it through the delete
 * API from restoreFromDatabase. setDealId must be called before that restore, because
 * restoreFromDatabase passes whatever id is stored. applyTicketState and clearTicketState are
 * meant to be paired, so the edit ticket binds and later unbinds the same market status updatable.
 * Validation uses only market status and connection state.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.delete;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.DeleteStockbrokingApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;

import javax.inject.Inject;

/**
 * Responsible for keeping the {@link DealRequest} updated with the information required to delete an existing
 * stockbroking order on the exchange.
 */
@LegacyActivityScope
public class DeleteStockbrokingOrderProvider extends BaseStockbrokingProvider<DealRequest> {

    private final DeleteStockbrokingApi deleteApi;

    private String dealId;

    @Inject
    public DeleteStockbrokingOrderProvider(LightstreamerController lightstreamerController, NetworkConnectionObserver networkConnectionObserver,
                                           LegacyAccountInfoProvider accountInfoProvider, RequestStateDatabase requestStateDatabase, DeleteStockbrokingApi deleteApi) {
        super(lightstreamerController, networkConnectionObserver, accountInfoProvider,
                DeleteStockbrokingOrderProvider.class.getName(), requestStateDatabase);
        this.deleteApi = deleteApi;
        // A fresh, empty DealRequest fills the inherited request field, so restoreFromDatabase
        // never sends a null request.
        request = new DealRequest();
    }

    public void applyTicketState(StockbrokingEditTicketBindable ticket) {
        ticket.bindMarketStatus(marketStatusUpdatable);
    }

    public void clearTicketState(StockbrokingEditTicketBindable ticket) {
        // Unbinds the market status updatable that applyTicketState bound.
        ticket.unbindMarketStatus(marketStatusUpdatable);
    }

    @Override
    protected StockbrokingValidator getValidator() {
        // A new validator is built on each call, so it sees the market status and the
        // Lightstreamer and network connection flags as they are at that moment.
        return new StockbrokingValidator(getMarketStatus(), isLSConnected(), isNetworkConnected());
    }

    @Override
    protected void restoreFromDatabase() {
        requestData(deleteApi.deleteWorkingOrder(dealId, request));
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }
}
