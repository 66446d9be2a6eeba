/*
 * Holds the state for editing one working stockbroking order and builds a validator and an edit
 * request from it. The level and size the user enters go into an EditStockbrokingOrderRequest;
 * direction, order type and filled size come from the SimpleWorkingOrderContainer given to
 * setWorkingOrderContainer. Each level or size change is passed on to chargeController and then
 * revalidated. A view attaches and detaches the updatables through bind and unbind, and saveState
 * and restoreState carry the fields through a Bundle. setWorkingOrderContainer must run before
 * getTimeInForce, isOrderTypeMarketDay, isFullEdit, isUnfilled or getValidator, because those read
 * the container or values copied from it.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit;

import android.os.Bundle;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.controller.order.SimpleWorkingOrderContainer;
import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingSharedValidator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditStockbrokingApi;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

@LegacyActivityScope
public class EditStockbrokingOrderProvider extends StockbrokingTicketProvider<EditStockbrokingOrderRequest> {

    /**
     * Used only by restoreFromDatabase to build the edit call for dealId.
     */
    private final EditStockbrokingApi api;

    @Inject
    public EditStockbrokingOrderProvider(LightstreamerController lightstreamerController, NetworkConnectionObserver networkConnectionObserver, LegacyAccountInfoProvider accountInfoProvider, RequestStateDatabase requestStateDatabase, EditStockbrokingApi api) {
        super(lightstreamerController, networkConnectionObserver, accountInfoProvider, EditStockbrokingOrderProvider.class.getName(), requestStateDatabase);
        this.api = api;
        // The request exists from construction on, but its size stays null until setSize runs, so
        // getSize and the validator's size checks need setSize first.
        this.request = new EditStockbrokingOrderRequest();
    }

    /**
     * Each of these two updatables forwards the view's value to chargeController only when
     * chargeController is non-null; otherwise the update is dropped.
     */
    private final Updatable<String> epicUpdatable = (update, settings) -> {
        if (chargeController != null) {
            chargeController.setEpic(update);
        }
    };
    private final Updatable<Direction> directionUpdatable = (update, settings) -> {
        if (chargeController != null) {
            chargeController.setDirection(update);
        }
    };
    /**
     * Bound to the view's order level, yet the value replaces filledSize, truncated toward zero,
     * so 12.7 becomes 12.
     */
    private final Updatable<BigDecimal> filledSizeUpdatable = new Updatable<BigDecimal>() {
        @Override
        public void update(BigDecimal update, DisplaySettings settings) {
            filledSize = update.toBigInteger();
        }
    };

    /**
     * Source of direction, order type, filled size and time in force for this edit.
     */
    private SimpleWorkingOrderContainer workingOrderContainer;
    /**
     * Set by filledSizeUpdatable or restored from the Bundle, unlike filledSizeFromModel, which
     * comes from the working order container.
     */
    private BigInteger filledSize;
    private String dealId;
    private BigDecimal filledSizeFromModel;
    /**
     * Requested total size from setSize; getWorkingQuantity subtracts filledSize from it.
     */
    private BigInteger totalSize;
    /**
     * Becomes true in submit; nothing in this class sets it back to false.
     */
    private boolean attemptingToDeal;
    private Direction direction;
    private OrderType orderType;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // Each field is restored only when its key is present, so absent keys leave the current
        // value. The sizes are read as int and filledSizeFromModel as float, matching the types
        // saveState writes.
        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("direction")) {
                direction = (Direction) savedInstanceState.getSerializable("direction");
            }

            if (savedInstanceState.containsKey("filledSize")) {
                filledSize = BigInteger.valueOf(savedInstanceState.getInt("filledSize"));
            }

            if (savedInstanceState.containsKey("filledSizeFromModel")) {
                // new BigDecimal(float) keeps the float's binary value, so 0.1f comes back as
                // 0.100000001490116... rather than 0.1.
                filledSizeFromModel = new BigDecimal(savedInstanceState.getFloat("filledSizeFromModel"));
            }

            if (savedInstanceState.containsKey("orderType")) {
                orderType = (OrderType) savedInstanceState.getSerializable("orderType");
            }

            if (savedInstanceState.containsKey("totalSize")) {
                totalSize = BigInteger.valueOf(savedInstanceState.getInt("totalSize"));
            }
        }
    }

    /**
     * chargeController is used here without a null check, so it must be set before bind is called.
     */
    public void bind(StockbrokingEditTicketBindable view) {
        bindHoldingsUpdatables(view.getMarketPricesBindable());
        view.bindTradeDirection(directionUpdatable);
        view.bindEpic(epicUpdatable);
        // Bid data is bound to the current market bid and offer data to the current market offer
        // here; unbind unbinds the same two updatables from them.
        view.bindCurrentMarketBid(chargeController.getBidDataUpdatable());
        view.bindCurrentMarketOffer(chargeController.getOfferDataUpdatable());
        view.bindOrderLevel(filledSizeUpdatable);
        view.bindCurrencyCode(tradeCurrencyIsoCodeUpdatable);
        view.bindMarketStatus(marketStatusUpdatable);
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        // Only non-null fields are written, which is what lets restoreState skip absent keys.
        // Sizes are stored through intValue, which keeps only the low 32 bits of larger values.
        if (direction != null) {
            outState.putSerializable("direction", direction);
        }

        if (filledSize != null) {
            outState.putInt("filledSize", filledSize.intValue());
        }

        if (filledSizeFromModel != null) {
            outState.putFloat("filledSizeFromModel", filledSizeFromModel.floatValue());
        }

        if (orderType != null) {
            outState.putSerializable("orderType", orderType);
        }

        if (totalSize != null) {
            outState.putInt("totalSize", totalSize.intValue());
        }
    }

    /**
     * Hands each updatable back to the view so the view can detach them; not every unbind name
     * mirrors the one used in bind (bindLevel unbinds what bindOrderLevel bound).
     */
    public void unbind(StockbrokingEditTicketBindable view) {

        unbindHoldingsUpdatables(view.getMarketPricesBindable());
        view.unbindCurrentMarketBid(this.chargeController.getBidDataUpdatable());
        view.unbindCurrentMarketOffer(this.chargeController.getOfferDataUpdatable());
        view.unbindDirection(directionUpdatable);
        view.unbindEpic(epicUpdatable);
        view.bindLevel(filledSizeUpdatable);
        view.unbindCurrencyCode(tradeCurrencyIsoCodeUpdatable);
        view.unbindMarketStatus(marketStatusUpdatable);
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public BigDecimal getLevel() {
        return request.getLevel();
    }

    @Override
    public OrderType getOrderType() {
        return orderType;
    }

    public TimeInForce getTimeInForce() {
        // Time in force is read from the container on each call rather than kept in a field.
        return workingOrderContainer.getOrderTypeAndTimeInForce().getTimeInForce();
    }

    @Override
    public Integer getSize() {
        // Throws when no size has been set, because the request size is still null.
        return request.getSize().intValue();
    }

    @Override
    public StockbrokingSharedValidator<?> getValidator() {
        // A fresh validator is built on each call from the current state. By position,
        // currentMarketBid is passed as the validator's maximum level and currentMarketOffer as
        // its minimum level.
        return new EditStockbrokingOrderValidator(request,
                getMarketStatus(),
                isLSConnected(),
                isNetworkConnected(),
                currentMarketBid,
                currentMarketOffer,
                workingOrderContainer,
                getSharesHeld(),
                getSellOrderTotalSize(),
                getDirection());
    }

    public BigInteger getWorkingQuantity() {
        // Both sizes must be non-null; for example, 100 total with 40 filled gives 60.
        return totalSize.subtract(filledSize);
    }

    @Override
    protected void restoreFromDatabase() {
        // Resends the edit for the stored dealId with the current request through requestData.
        requestData(api.editWorkingOrder(dealId, request));
    }

    @Override
    public void submit() {
        // The flag is set before super.submit, so it is already true while submission runs.
        setAttemptingToDeal(true);

        super.submit();
    }

    public boolean isAttemptingToDeal() {
        return attemptingToDeal;
    }

    public boolean isFullEdit() {
        // True when the container's filled size, truncated, equals the requested size; for
        // example, filled 50.0 with a size of 50 gives true.
        return filledSizeFromModel.toBigInteger().equals(request.getSize());
    }

    @Override
    public boolean isOrderTypeMarketDay() {
        OrderTypeAndTimeInForce orderTypeAndTimeInForce = workingOrderContainer.getOrderTypeAndTimeInForce();

        // Both parts must match: a MARKET order with GOOD_FOR_DAY time in force.
        return OrderType.MARKET.equals(orderTypeAndTimeInForce.getOrderType()) &&
                TimeInForce.GOOD_FOR_DAY.equals(orderTypeAndTimeInForce.getTimeInForce());
    }

    @Override
    public boolean isQueueIfClosed() {
        // Edits never ask to queue while the market is closed.
        return false;
    }

    public boolean isUnfilled() {
        // compareTo is used instead of equals so that 0.00 also counts as zero, since
        // BigDecimal.equals also compares scale.
        return filledSizeFromModel.compareTo(BigDecimal.ZERO) == 0;
    }

    public void refreshOrder() {
        // Only reruns validation against the current state.
        validate();
    }

    public void setAttemptingToDeal(boolean attemptingToDeal) {
        this.attemptingToDeal = attemptingToDeal;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    @Override
    public void setLevel(BigDecimal level) {
        // The request is updated first so that the validate call at the end sees the new level.
        request.setLevel(level);
        if (chargeController != null) {
            chargeController.setLevel(level);
        }
        validate();
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;

        // Unlike setLevel and setSize, this needs chargeController to be non-null.
        chargeController.setOrderType(orderType);
    }

    public void setSize(Integer size) {
        // A null size clears both totalSize and the request size, skips chargeController and still
        // validates, where isSizeIncorrect reports it.
        totalSize = size == null ? null : BigInteger.valueOf(size);
        request.setSize(totalSize);

        if (chargeController != null && totalSize != null) {
            chargeController.setSize(totalSize);
        }

        validate();
    }

    public void setWorkingOrderContainer(SimpleWorkingOrderContainer workingOrderContainer) {
        // The three copied values overwrite any that restoreState brought back, if this runs
        // afterwards.
        this.workingOrderContainer = workingOrderContainer;

        direction = workingOrderContainer.getDirection();
        filledSizeFromModel = workingOrderContainer.getFilledSize();
        orderType = workingOrderContainer.getOrderType();
    }
}
