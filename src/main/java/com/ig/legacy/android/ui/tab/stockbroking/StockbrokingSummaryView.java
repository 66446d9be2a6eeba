/*
 * Base view for a stockbroking order summary dialog. Subclasses supply the order direction and a
 * validation result, and this class builds the cost table, styles currency values and confirms or
 * rejects the order. The constructor finds the child views and injects the DecimalFormat, and only
 * then builds the CurrencyRenderer from it. The top price row is bound to the ticket's market
 * prices bindable while the view is shown or resumed, and it is unbound on hide. submitIfValid
 * either confirms through the dialog fragment or shows the parsed validity error.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ig.legacy.R;
import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBindable;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.framework.renderer.CurrencyRenderer;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.framework.parser.order.StockbrokingValidityParser;
import com.ig.legacy.android.view.ActivatableButton;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.android.view.KeyValuePair;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.utils.Validate;

import java.text.DecimalFormat;

import javax.inject.Inject;

public abstract class StockbrokingSummaryView extends DialogFragmentView {

    StockbrokingTicketBindable bindable;
    protected boolean enabled = true;

    protected StockbrokingOrderBookTopRow topRow;

    protected StockbrokingSummaryDetails detailsTable;
    protected ActivatableButton submitButton;
    protected KeyValuePair considerationRow;
    protected KeyValuePair commissionRow;
    protected KeyValuePair totalRow;
    protected KeyValuePair extraRow;
    protected StockbrokingSummaryDetails summaryDetails;

    private final StockbrokingDialogFragment dialogFragment;
    @Inject
    DecimalFormat decimalFormat;

    private final StockbrokingValidityParser validityParser;
    protected final CurrencyRenderer currencyRenderer;

    protected StockbrokingSummaryView(Context context, StockbrokingDialogFragment dialogFragment) {
        super(context);
        // The bindable is only set when the parent is a deal ticket fragment. Otherwise it stays
        // null and onShown, onResumed and onHide throw on it.
        if (dialogFragment.getParentFragment() instanceof StockbrokingDealTicketFragment) {
            bindable = ((StockbrokingTicketBindableProvider) dialogFragment.getParentFragment()).getStockbrokingTicketBindable();
        }

        topRow = (StockbrokingOrderBookTopRow) findViewById(R.id.touch_price);
        detailsTable = (StockbrokingSummaryDetails) findViewById(R.id.sb_deal_cost_details);
        submitButton = (ActivatableButton) findViewById(R.id.submit_order_button);
        summaryDetails = (StockbrokingSummaryDetails) findViewById(R.id.sb_deal_summary_details);

        View cancelButton = findViewById(R.id.sb_summary_cancel);


        // Must run before the CurrencyRenderer is built below, because the renderer takes
        // decimalFormat, which stays unset until this call.
        injectComponent();
        Validate.notNull(dialogFragment);
        this.dialogFragment = dialogFragment;

        validityParser = new StockbrokingValidityParser(getResources());
        currencyRenderer = new CurrencyRenderer(true, decimalFormat);

        // The cancel button is hidden and the submit button is relabelled as confirm, whatever the
        // subclass.
        cancelButton.setVisibility(GONE);
        submitButton.setText(R.string.confirm_order_button);
    }

    private void injectComponent() {
        StockbrokingComponentHolder.getComponent((FragmentActivity) getContext()).inject(this);
    }

    protected abstract Direction getDirection();

    /**
     * Returns a string resource id, not text: BUY gives total cost, and any other direction gives
     * total proceeds.
     */
    private int getTotalString() {
        return (getDirection() == Direction.BUY) ? R.string.stock_broking_total_cost : R.string.stock_broking_total_proceeds;
    }

    private void setCurrencyViewStyle(UpdatableTextView textView) {
        textView.setRenderer(currencyRenderer);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    /**
     * Inserts the row just above the total row, so the total stays below every detail row. If
     * addDefaultRows has not run, totalRow is null, indexOfChild returns -1 and the row is
     * appended instead. The value is rendered as currency with display settings chosen by
     * selector, and the asterisk is shown.
     */
    protected KeyValuePair addDetailRow(String keyName, String keyValue, String selector) {
        int position = detailsTable.indexOfChild(totalRow);
        KeyValuePair row = detailsTable.addRow(position, keyName, "");
        GenericTextView valueView = row.getValueView();
        valueView.setRenderer(currencyRenderer);
        valueView.update(keyValue, getDisplaySettings(selector));
        row.setAsteriskVisibility(VISIBLE);
        return row;
    }

    @Override
    public void onShown() {
        // A first show resumes before it attaches, and a view swapped into a shown dialog is not
        // resumed, so the row is unbound first and stays bound once either way.
        topRow.unbind(getBindable().getMarketPricesBindable());
        topRow.bind(getBindable().getMarketPricesBindable());
    }

    @Override
    public void onResumed() {
        topRow.bind(getBindable().getMarketPricesBindable());
    }

    @Override
    public void onHide() {
        topRow.unbind(getBindable().getMarketPricesBindable());
    }

    /**
     * Adds consideration, commission and total in that order, then an empty hidden extra row at
     * the end. The extra row stays below the total because addDetailRow inserts above the total.
     * The total and extra values also get the medium sans-serif face.
     */
    protected void addDefaultRows() {
        considerationRow = detailsTable.addRowFromResource(R.string.consideration, "");
        commissionRow = detailsTable.addRowFromResource(R.string.commission, "");
        totalRow = detailsTable.addRowFromResource(getTotalString(), "").useMediumFont();
        extraRow = detailsTable.addRowAtEnd("", "").useMediumFont();
        extraRow.setVisibility(View.GONE);

        considerationRow.getValueView().setRenderer(currencyRenderer);
        commissionRow.getValueView().setRenderer(currencyRenderer);
        setCurrencyViewStyle(totalRow.getValueView());
        setCurrencyViewStyle(extraRow.getValueView());
    }

    protected abstract StockbrokingValidity getValidationResult();

    /**
     * Empty hooks that subclasses may override; nothing in this class calls them.
     */
    public void bindUpdaters() {
    }

    public void unbindUpdaters() {
    }

    /**
     * A result whose isValid is false is turned into message text by the validity parser and
     * passed to the dialog fragment's showError, and the order is not confirmed. Only a valid
     * result reaches confirmOrder.
     */
    protected void submitIfValid() {
        StockbrokingValidity result = getValidationResult();
        if (result.isValid()) {
            dialogFragment.confirmOrder();
        } else {
            dialogFragment.showError(null, validityParser.parse(result), false);
        }
    }

    protected StockbrokingTicketBindable getBindable() {
        return bindable;
    }
}
