/*
 * Binds and unbinds view-side Updatables to the consideration-charge result: quantity of shares,
 * consideration, commission, the charge list, and the totals in trade and user currency. Each
 * method passes its Updatable to the shared BindableHelper, together with one key from
 * StockbrokingConsiderationChargeUpdatableFields. The binder keeps no state besides that helper. A
 * bind and its paired unbind use the same key, so an Updatable should be released through the
 * method paired with the one that bound it.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.dataprovider.stockbroking.StockbrokingConsiderationChargeUpdatableFields;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.util.List;

public class StockbrokingConsiderationChargeBinder implements StockbrokingConsiderationChargeBindable {
    /**
     * Every method below calls this helper directly, so it is the binder's only dependency.
     */
    private final BindableHelper helper;

    public StockbrokingConsiderationChargeBinder(final BindableHelper helper) {
        // Checked at construction because every method dereferences the helper without a null
        // check.
        Validate.notNull(helper);
        this.helper = helper;
    }

    @Override
    public void unbindConsiderationQuantityOfShares(Updatable<Integer> quantityOfSharesUpdatable) {
        // Uses the same CONSIDERATION_QUANTITY_OF_SHARES key as bindConsiderationQuantityOfShares,
        // which is what pairs the two calls.
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.CONSIDERATION_QUANTITY_OF_SHARES, quantityOfSharesUpdatable);
    }

    @Override
    public void bindConsiderationQuantityOfShares(Updatable<Integer> quantityOfSharesUpdatable) {
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.CONSIDERATION_QUANTITY_OF_SHARES, quantityOfSharesUpdatable);
    }

    @Override
    public void bindTotalCostInTradeCurrency(Updatable<MonetaryAmount> totalCostInTradeCurrencyUpdatable) {
        // The trade-currency and user-currency totals have separate keys, so a view that shows
        // both binds two Updatables.
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.TOTAL_COST_IN_TRADE_CURRENCY, totalCostInTradeCurrencyUpdatable);
    }

    @Override
    public void bindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable) {
        // The whole charge list is bound as one value under CHARGES, not one Updatable per charge.
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.CHARGES, chargeListUpdatable);
    }

    @Override
    public void bindCommission(Updatable<StockbrokingCharge> commissionUpdatable) {
        // Commission is bound as a single StockbrokingCharge under its own COMMISSION key, apart
        // from the CHARGES list.
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.COMMISSION, commissionUpdatable);
    }

    @Override
    public void bindConsideration(Updatable<MonetaryAmount> considerationUpdatable) {
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.CONSIDERATION, considerationUpdatable);
    }

    @Override
    public void unbindCommission(Updatable<StockbrokingCharge> commissionUpdatable) {
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.COMMISSION, commissionUpdatable);
    }

    @Override
    public void unbindConsideration(Updatable<MonetaryAmount> considerationUpdatable) {
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.CONSIDERATION, considerationUpdatable);
    }

    @Override
    public void unbindTotalCostInTradeCurrency(Updatable<MonetaryAmount> totalCostInTradeCurrencyUpdatable) {
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.TOTAL_COST_IN_TRADE_CURRENCY, totalCostInTradeCurrencyUpdatable);
    }

    @Override
    public void unbindCharges(Updatable<List<StockbrokingCharge>> chargeListUpdatable) {
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.CHARGES, chargeListUpdatable);
    }

    @Override
    public void unbindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostInUserCurrencyUpdatable) {
        // Releases only the user-currency total; the trade-currency total stays bound until
        // unbindTotalCostInTradeCurrency is called.
        helper.unbindField(StockbrokingConsiderationChargeUpdatableFields.TOTAL_COST_IN_USER_CURRENCY, totalCostInUserCurrencyUpdatable);
    }

    @Override
    public void bindTotalCostInUserCurrency(Updatable<MonetaryAmount> totalCostInUserCurrencyUpdatable) {
        helper.bindField(StockbrokingConsiderationChargeUpdatableFields.TOTAL_COST_IN_USER_CURRENCY, totalCostInUserCurrencyUpdatable);
    }
}
