/*
 * Drives a stockbroking order ticket. The setters fill a StockbrokingRequestBuilder and copy each
 * relevant change into the shares-based charge controller and the consideration-based one, and
 * most of them re-validate. The deal type chooses both the validator and the API call. Get-quote
 * and on-exchange requests pick a shares or consideration endpoint by size unit, and accepting a
 * quote goes straight to that call. A countdown timer receives its own updatable fields and is
 * saved in the Bundle with the deal type. setConsiderationChargeController has to run before
 * bindTicket, setSizeUnit, setTradeCurrencyIsoCode or a consideration currency update, because
 * those methods use the controller without a null check.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create;

import android.os.Bundle;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.controller.stockbroking.StockbrokingConsiderationChargeController;
import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingSharedValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.CreateStockbrokingApi;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.framework.time.UpdatableCountdownTimer;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.StringUtils;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

import retrofit2.Response;

@LegacyActivityScope
public class CreateStockBrokingOrderProvider extends StockbrokingTicketProvider<StockbrokingRequestBuilder> {

    /**
     * The class name serves as the connection id that is passed to the parent.
     */
    private static final String CREATE_STOCKBROKING_ORDER_PROVIDER_CONNECTION_ID =
                    CreateStockBrokingOrderProvider.class.getName();
    /**
     * Bundle key under which saveState writes the deal type and restoreState reads it back.
     */
    private static final String DEAL_TYPE_KEY = "dealType";
    private static final long COUNTDOWN_IN_SECONDS = 15;

    private final UpdatableCountdownTimer countdownTimer;
    private DealType dealType;
    private StockbrokingConsiderationChargeController considerationChargeController;
    private CreateStockbrokingApi api;

    @Inject
    public CreateStockBrokingOrderProvider(
                    LightstreamerController lightstreamerController,
                    NetworkConnectionObserver connectionObserver,
                    LegacyAccountInfoProvider accountInfoProvider,
                    RequestStateDatabase requestStateDatabase,
                    CreateStockbrokingApi api) {

        super(lightstreamerController,
              connectionObserver,
              accountInfoProvider,
              CREATE_STOCKBROKING_ORDER_PROVIDER_CONNECTION_ID,
              requestStateDatabase);

        this.api = api;
        this.request = new StockbrokingRequestBuilder();

        // The countdown runs for COUNTDOWN_IN_SECONDS; its updatable fields are routed to it by
        // addUpdatable and removeUpdatable.
        countdownTimer = new UpdatableCountdownTimer(COUNTDOWN_IN_SECONDS, 1L);
    }

    /**
     * Both controllers are checked for null, so the order type can be set before either controller
     * is attached.
     */
    private void setOrderTypeOnCalculators(OrderType type) {
        if (chargeController != null) {
            chargeController.setOrderType(type);
        }

        if (considerationChargeController != null) {
            considerationChargeController.setOrderType(type);
        }
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);

        // The deal type is only overwritten when the key is present, and saveState writes no key
        // for a null type, so the current value survives a Bundle that has none.
        if (state != null) {
            if (state.containsKey(DEAL_TYPE_KEY)) {
                this.dealType = (DealType)state.getSerializable(DEAL_TYPE_KEY);
            }
            countdownTimer.restoreState(state);
        }
    }

    public void bindTicket(StockbrokingTicketBindable ticketBindable) {
        // Both charge controllers get the same bid and offer streams, so each one prices from live
        // quotes whichever of them is enabled.
        bindHoldingsUpdatables(ticketBindable.getMarketPricesBindable());
        ticketBindable.bindCurrentMarketBid(chargeController.getBidDataUpdatable());
        ticketBindable.bindCurrentMarketBid(considerationChargeController.getBidDataUpdatable());
        ticketBindable.bindCurrentMarketOffer(chargeController.getOfferDataUpdatable());
        ticketBindable.bindCurrentMarketOffer(considerationChargeController.getOfferDataUpdatable());
        ticketBindable.bindDefaultTradeCurrencyIsoCode(tradeCurrencyIsoCodeUpdatable);
        ticketBindable.bindConsiderationQuantityOfShares(considerationSizeUpdatable);
        ticketBindable.bindUserMarketStatus(marketStatusUpdatable);
        ticketBindable.bindCurrencyConversion(considerationCurrencyUpdatable);
    }

    @Override
    public void addUpdatable(Enum field, Updatable updatable) {
        // Fields are routed by enum type: provider and holdings fields go to the parent, countdown
        // fields go to the timer, and any other enum is ignored.
        if (field instanceof BaseStockbrokingProvider.Fields
                        || field instanceof HoldingsCalculator.HoldingsField) {
            super.addUpdatable(field, updatable);
        } else if (field instanceof UpdatableCountdownTimer.CountdownUpdatableFields) {
            countdownTimer.register(field, updatable);
        }
    }

    @Override
    public void saveState(Bundle state) {
        super.saveState(state);

        if (state != null) {
            if (dealType != null) {
                state.putSerializable(DEAL_TYPE_KEY, this.dealType);
            }
            countdownTimer.saveState(state);
        }
    }

    public void unbindTicket(StockbrokingTicketBindable ticketBindable) {
        // Undoes bindTicket for each of the same updatables, so the two methods must stay in step.
        unbindHoldingsUpdatables(ticketBindable.getMarketPricesBindable());
        ticketBindable.unbindCurrentMarketBid(chargeController.getBidDataUpdatable());
        ticketBindable.unbindCurrentMarketBid(considerationChargeController.getBidDataUpdatable());
        ticketBindable.unbindCurrentMarketOffer(chargeController.getOfferDataUpdatable());
        ticketBindable.unbindCurrentMarketOffer(considerationChargeController.getOfferDataUpdatable());
        ticketBindable.unbindDefaultTradeCurrencyIsoCode(tradeCurrencyIsoCodeUpdatable);
        ticketBindable.unbindConsiderationQuantityOfShares(considerationSizeUpdatable);
        ticketBindable.unbindUserMarketStatus(marketStatusUpdatable);
        ticketBindable.unbindCurrencyConversion(considerationCurrencyUpdatable);
    }

    @Override
    public void removeUpdatable(Enum field, Updatable updatable) {
        // Uses the same routing as addUpdatable, so a field is removed from the same place it was
        // added.
        if (field instanceof BaseStockbrokingProvider.Fields
                        || field instanceof HoldingsCalculator.HoldingsField) {
            super.removeUpdatable(field, updatable);
        } else if (field instanceof UpdatableCountdownTimer.CountdownUpdatableFields) {
            countdownTimer.unregister(field, updatable);
        }
    }

    public DealType getDealType() {
        return dealType;
    }

    @Override
    public Direction getDirection() {
        return request.getDirection();
    }

    public String getEpic() {
        return request.getEpic();
    }

    @Override
    public BigDecimal getLevel() {
        return request.getLevel();
    }

    @Override
    public OrderType getOrderType() {
        return request.getType();
    }

    @Override
    public StockbrokingRequestBuilder getRequest() {
        return this.request;
    }

    @Override
    public Integer getSize() {
        return request.getSize();
    }

    public SizeUnit getSizeUnit() {
        return request.getSizeUnit();
    }

    @Override
    public StockbrokingSharedValidator<?> getValidator() {
        // dealType must be set first, because a switch on a null enum throws NullPointerException;
        // the default branch covers ON_EXCHANGE_SUBMIT.
        switch (dealType) {
        case AT_QUOTE_GET_QUOTE:
            return new StockbrokingGetQuoteRequestValidator(
                            request,
                            getMarketStatus(),
                            isLSConnected(),
                            isNetworkConnected(),
                            getSharesHeld(),
                            getSellOrderTotalSize());

        case AT_QUOTE_ACCEPT:
            return new StockbrokingAtQuoteRequestValidator(
                            request,
                            getMarketStatus(),
                            isLSConnected(),
                            isNetworkConnected(),
                            getSharesHeld(),
                            getSellOrderTotalSize());

        default:
            return new StockbrokingOnExchangeRequestValidator(
                            request,
                            getMarketStatus(),
                            isLSConnected(),
                            isNetworkConnected(),
                            getSharesHeld(),
                            getSellOrderTotalSize());
        }
    }

    @Override
    protected void restoreFromDatabase() {
        Single<Response<DealResponse>> single;

        // All three DealType constants are listed, so the default branch, which sends nothing, is
        // only reached for a constant added later.
        switch (dealType) {
        case AT_QUOTE_GET_QUOTE:
            // For get-quote and on-exchange deals the size unit picks the endpoint, either a share
            // count or a consideration amount; accepting a quote has only one endpoint.
            if (request.getSizeUnit().isShares()) {
                single = api.createQuote(request.getStockbrokingGetQuoteRequest());
            } else {
                single = api.createQuoteConsideration(request.getStockbrokingGetQuoteConsiderationRequest());
            }
            break;

        case AT_QUOTE_ACCEPT:
            single = api.createAtQuoteOrder(request.getStockbrokingAtQuoteRequest());
            break;

        case ON_EXCHANGE_SUBMIT:
            if (request.getSizeUnit().isShares()) {
                single = api.createOnExchangeOrder(request.getStockbrokingOnExchangeRequest());
            } else {
                single = api.createOnExchangeConsideration(request.getStockbrokingOnExchangeConsiderationRequest());
            }
            break;

        default:
            return;
        }

        requestData(single);
    }

    @Override
    public void submit() {
        // Accepting a quote sends its request directly through restoreFromDatabase, while every
        // other deal type goes through the inherited submit path.
        if (dealType.isAtQuoteAccept()) {
            restoreFromDatabase();
        } else {
            super.submit();
        }
    }

    @Override
    public boolean isOrderTypeMarketDay() {
        // Order type is MARKET, time in force is GFD
        return getOrderType() == OrderType.MARKET && request.getTimeInForce() == TimeInForce.GOOD_FOR_DAY;
    }

    @Override
    public boolean isQueueIfClosed() {
        // Set in setMarketStatus, which makes it true only while the market status is EDIT.
        return request.getQueueIfClosed();
    }

    public void pauseCountdown() {
        countdownTimer.pause();
    }

    public void resetCalculators() {
        // Both controllers are cleared, whichever size unit is active; both must already be
        // attached.
        chargeController.clearResult();
        considerationChargeController.clearResult();
    }

    public void resumeCountdown() {
        countdownTimer.resume();
    }

    public void stopCountdown() {
        // The timer is stopped, the registrations held by the parent are cleared, and the holdings
        // calculator is reset.
        countdownTimer.stop();
        updatableRegistration.clear();
        resetHoldingsCalculator();
    }

    public void setConsiderationAmount(String amountString) {
        // Empty text or a lone "." becomes null, because new BigDecimal(".") throws
        // NumberFormatException; for example "12.5" becomes 12.5, while text such as "1.2.3" still
        // throws.
        BigDecimal amount = StringUtils.isEmpty(amountString) || ".".equals(amountString) ?
                        null : new BigDecimal(amountString);

        request.setAmount(amount);
        // The amount is stored on the request before the null check, so the request holds it even
        // when no consideration controller is attached.
        if (considerationChargeController != null) {
            considerationChargeController.setSize(amount);
        }
        validate();
    }

    public void setConsiderationChargeController(
                    StockbrokingConsiderationChargeController considerationChargeController) {
        this.considerationChargeController = considerationChargeController;
    }

    @Override
    public void setCurrentMarketBid(BigDecimal currentMarketBid) {
        super.setCurrentMarketBid(currentMarketBid);
        request.setCurrentMarketBid(currentMarketBid);
    }

    @Override
    public void setCurrentMarketOffer(BigDecimal currentMarketOffer) {
        super.setCurrentMarketOffer(currentMarketOffer);
        request.setCurrentMarketOffer(currentMarketOffer);
    }

    public void setDealType(DealType dealType) {
        this.dealType = dealType;

        // If our deal type is AT_QUOTE, enforce order type of MARKET
        setOrderTypeOnCalculators(dealType.isAtQuote() ? OrderType.MARKET : request.getType());

        validate();
    }

    public void setDirection(Direction direction) {
        request.setDirection(direction);

        if (chargeController != null) {
            chargeController.setDirection(direction);
        }

        if (considerationChargeController != null) {
            considerationChargeController.setDirection(direction);
        }

        validate();
    }

    public void setEpic(String epic) {
        // Unlike the other setters, this one does not re-run validation.
        request.setEpic(epic);

        if (chargeController != null) {
            chargeController.setEpic(epic);
        }

        if (considerationChargeController != null) {
            considerationChargeController.setEpic(epic);
        }
    }

    @Override
    public void setLevel(BigDecimal level) {
        request.setLevel(level);

        if (chargeController != null) {
            chargeController.setLevel(level);
        }

        if (considerationChargeController != null) {
            considerationChargeController.setLevel(level);
        }

        validate();
    }

    @Override
    protected void setMarketStatus(MarketStatusModel marketStatus) {
        super.setMarketStatus(marketStatus);
        // Orders are queued while the market is closed only when the status is EDIT; any other
        // status clears the flag.
        request.setQueueIfClosed(marketStatus == MarketStatusModel.EDIT);
    }

    public void setOrderType(OrderType orderType) {
        request.setType(orderType);
        setOrderTypeOnCalculators(orderType);
        validate();
    }

    public void setSize(String sizeString) {
        // Integer.valueOf throws NumberFormatException for text that is not a whole number; for
        // example "250" becomes 250 on the request and BigInteger 250 on the charge controller.
        Integer size = StringUtils.isEmpty(sizeString) ? null : Integer.valueOf(sizeString);

        request.setSize(size);

        if (chargeController != null) {
            // The same emptiness test as above sends null for an empty size, so size is never
            // unboxed when it is null.
            chargeController.setSize(StringUtils.isEmpty(sizeString) ? null : BigInteger.valueOf(size));
        }

        validate();
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        request.setSizeUnit(sizeUnit);

        // Exactly one controller is enabled for each unit: CONSIDERATION enables the consideration
        // controller and SHARES enables the shares controller.
        considerationChargeController.setEnabled(sizeUnit.isConsideration());
        chargeController.setEnabled(sizeUnit.isShares());

        validate();
    }

    public void setTimeInForce(TimeInForce timeInForce) {
        request.setTimeInForce(timeInForce);
        validate();
    }

    @Override
    protected void setTradeCurrencyIsoCode(String tradeCurrencyIsoCode) {
        super.setTradeCurrencyIsoCode(tradeCurrencyIsoCode);

        request.setTradeCurrencyCode(tradeCurrencyIsoCode);
        // The ISO code goes to the request and to the consideration controller.
        considerationChargeController.setCurrencyCode(tradeCurrencyIsoCode);
    }

    /**
     * The update message is the conversion currency code, and the DisplaySettings argument is not
     * read.
     */
    private final Updatable<String> considerationCurrencyUpdatable = new Updatable<String>() {
        @Override
        public void update(String updateMessage, DisplaySettings isoCurrencyCode) {
            request.setConsiderationConversionCurrencyCode(updateMessage);
            considerationChargeController.setConsiderationCurrencyCode(updateMessage);
        }
    };

    /**
     * Sets the consideration share quantity from the ticket, then re-validates.
     */
    private final Updatable<Integer> considerationSizeUpdatable = (updateMessage, displayFormatSelector) -> {
        request.setConsiderationSize(updateMessage);
        validate();
    };
}
