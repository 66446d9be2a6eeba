/*
 * Decides whether a charge estimate request is complete enough to send. Each check passes a
 * condition and a failure code to addResult, in a fixed order: disabled, epic, currency, order
 * type, direction, size, level. The controller builds a new validator on every submit, passing the
 * current order type, disabled flag and latest live price, and loads the request only when the
 * result is PASS.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.validator.BaseValidator;
import com.ig.legacy.validator.BoxFullException;

import java.math.BigDecimal;

/**
 * Validator used for stockbroking charge request
 *
 * @param <REQUEST> Container that contains request itself
 */
public class StockbrokingChargeRequestValidator<REQUEST extends BaseStockbrokingChargeContainer>
        extends BaseValidator<StockbrokingChargeValidationEnum> {

    private final OrderType orderType;
    protected final REQUEST container;
    private final boolean disabled;
    private final BigDecimal latestPrice;

    public StockbrokingChargeRequestValidator(REQUEST container, OrderType orderType, boolean disabled,
                                              BigDecimal latestPrice) {
        this.container = container;
        this.orderType = orderType;
        this.disabled = disabled;
        // The price is a snapshot taken at construction, so a validator must not be kept across
        // price updates.
        this.latestPrice = latestPrice;
    }

    protected boolean isMissing(Object property) {
        // Only null counts as missing, so an empty epic or currency string passes these checks.
        return property == null;
    }

    @Override
    protected void runChecks() throws BoxFullException {
        addResult(disabled, StockbrokingChargeValidationEnum.FAIL_DISABLED);
        addResult(isMissing(container.getEpic()), StockbrokingChargeValidationEnum.FAIL_EPIC_MISSING);
        addResult(isMissing(container.getCurrencyCode()), StockbrokingChargeValidationEnum.FAIL_CURRENCY_CODE_NOT_RECEIVED);
        addResult(isMissing(orderType), StockbrokingChargeValidationEnum.FAIL_MISSING_ORDER_TYPE);
        addResult(isDirectionNotSelected(), StockbrokingChargeValidationEnum.FAIL_DIRECTION_MISSING);
        addResult(isMissing(container.getSize()), StockbrokingChargeValidationEnum.FAIL_SIZE_MISSING);
        addResult(isLevelInvalid(), StockbrokingChargeValidationEnum.FAIL_LEVEL_MISSING);
    }

    protected boolean isDirectionNotSelected() {
        // A direction of NONE fails the same way as no direction at all.
        return isMissing(container.getDirection()) || container.getDirection() == Direction.NONE;
    }

    protected boolean isLevelInvalid() {
        // For MARKET orders the live price is checked instead of the stored level. For example,
        // with a SELL MARKET order and no bid received yet, the live price is null, so this fails
        // even when the container holds a level.
        return isMissing(orderType == OrderType.MARKET ? latestPrice : container.getLevel());
    }
}
