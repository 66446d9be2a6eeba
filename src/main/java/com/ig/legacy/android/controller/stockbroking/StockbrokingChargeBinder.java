/*
 * Connects charge-estimate listeners to the result fields held by a BindableHelper. Each method
 * forwards its updatable to the helper together with a StockbrokingChargeUpdatableFields key. A
 * bind and its matching unbind use the same key, so a listener is removed from the field it was
 * added to. The class holds no data apart from the helper.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.stockbroking.StockbrokingChargeUpdatableFields;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.util.List;

/**
 * Implementation of StockbrokingChargeBindable
 */
public class StockbrokingChargeBinder implements StockbrokingChargeBindable {

    /**
     * Performs every subscription; this binder only chooses which field key each call uses.
     */
    private final BindableHelper bindableHelper;

    public StockbrokingChargeBinder(BindableHelper bindableHelper) {
        // Rejected at construction, so every later bind or unbind can use the helper without a
        // null check.
        Validate.notNull(bindableHelper);
        this.bindableHelper = bindableHelper;
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> updatable) {
        // Listeners on CHARGES receive the whole list of charges.
        bindableHelper.bindField(StockbrokingChargeUpdatableFields.CHARGES, updatable);
    }

    @Override
    public void bindCommission(Updatable<StockbrokingCharge> updatable) {
        // Commission is a single StockbrokingCharge under its own key, separate from the charges
        // list.
        bindableHelper.bindField(StockbrokingChargeUpdatableFields.COMMISSION, updatable);
    }

    @Override
    public void unbindCommission(Updatable<StockbrokingCharge> updatable) {
        bindableHelper.unbindField(StockbrokingChargeUpdatableFields.COMMISSION, updatable);
    }

    @Override
    public void bindConsideration(Updatable<MonetaryAmount> updatable) {
        // The consideration is a MonetaryAmount under the CONSIDERATION key.
        bindableHelper.bindField(StockbrokingChargeUpdatableFields.CONSIDERATION, updatable);
    }

    @Override
    public void unbindConsideration(Updatable<MonetaryAmount> updatable) {
        bindableHelper.unbindField(StockbrokingChargeUpdatableFields.CONSIDERATION, updatable);
    }

    @Override
    public void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> updatable) {
        // The trade-currency total and the user-currency total use separate keys, so a listener
        // bound to one gets nothing from the other.
        bindableHelper.bindField(StockbrokingChargeUpdatableFields.TOTAL_COST_IN_TRADE_CURRENCY, updatable);
    }

    @Override
    public void unbindTotalCostInTradeCurrency(
            Updatable<MonetaryAmount> updatable) {
        bindableHelper.unbindField(StockbrokingChargeUpdatableFields.TOTAL_COST_IN_TRADE_CURRENCY, updatable);
    }

    @Override
    public void unbindCharges(Updatable<List<StockbrokingCharge>> updatable) {
        bindableHelper.unbindField(StockbrokingChargeUpdatableFields.CHARGES, updatable);
    }

    @Override
    public void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable) {
        // Must receive the same updatable instance passed to bindTotalCostInUserCurrency for the
        // removal to match.
        bindableHelper.unbindField(StockbrokingChargeUpdatableFields.TOTAL_COST_IN_USER_CURRENCY, updatable);
    }

    @Override
    public void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> updatable) {
        bindableHelper.bindField(StockbrokingChargeUpdatableFields.TOTAL_COST_IN_USER_CURRENCY, updatable);
    }

}
