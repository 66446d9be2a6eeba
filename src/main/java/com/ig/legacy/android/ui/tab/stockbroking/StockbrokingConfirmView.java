/*
 * Confirmation dialog content for a stockbroking order report. bind picks a title and icon from
 * the report type and fills the summary, cost and reference tables from ReportData. Acknowledged
 * and amended orders get a full report with the estimate notice and asterisks. Fully filled orders
 * get a full report without them, cancelled orders get only a short summary, and other report
 * types get only the title padding. The DecimalFormat is field-injected from the activity's
 * stockbroking component during construction, so the context must be a FragmentActivity.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.confirm.model.ConfirmValueLabelPairModel;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ConfirmationCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.Content;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ReportData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockBrokingConfirmData;
import com.ig.legacy.android.framework.renderer.CurrencyRenderer;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.android.view.KeyValuePair;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.utils.StringUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Stockbroking confirm view.
 */
public class StockbrokingConfirmView extends DialogFragmentView {
    /**
     * Resolved after super(context) returns and before injectDependencies runs in the constructor
     * body.
     */
    private TextView titleView = findViewById(R.id.confirm_title);
    private StockbrokingSummaryDetails summaryDetails = findViewById(R.id.sb_deal_summary_details);
    private StockbrokingSummaryDetails costDetails = findViewById(R.id.sb_deal_cost_details);
    private StockbrokingSummaryDetails referenceDetails = findViewById(R.id.sb_deal_reference_table);
    private View estimateValueView = findViewById(R.id.estimate_value_view);
    private View summaryInfoView = findViewById(R.id.open_stocks_summary_info);
    private View editInfoView = findViewById(R.id.open_stocks_edit_info);
    private TextView openTimeView = findViewById(R.id.open_stocks_time);
    private final CurrencyRenderer currencyRenderer;

    @Inject
    DecimalFormat decimalFormat;

    /**
     * Injection must come first, because the renderer is built from decimalFormat; reversing the
     * order would hand the renderer a null format.
     */
    public StockbrokingConfirmView(Context context) {
        super(context);
        injectDependencies();
        this.currencyRenderer = new CurrencyRenderer(true, decimalFormat);
    }

    /**
     * The row is first filled with the raw value, then re-rendered through currencyRenderer in the
     * charge's own currency. A null charge throws NullPointerException.
     */
    private KeyValuePair addChargeRow(StockbrokingSummaryDetails container, ConfirmationCharge charge) {
        final KeyValuePair keyValuePair = container.addRowAtEnd(charge.getLabel(), charge.getValue());
        GenericTextView valueView = keyValuePair.getValueView();
        valueView.setRenderer(currencyRenderer);
        valueView.update(charge.getValue(), getDisplaySettings(charge.getCurrency()));
        return keyValuePair;
    }

    /**
     * Successful reports get the filled icon; all others get the received icon.
     */
    private void setTitle(@StringRes int stringRes, boolean isSuccessfulReport) {
        titleView.setText(getContext().getString(stringRes));
        titleView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(getContext(), isSuccessfulReport ? R.drawable.order_filled : R.drawable.order_received),
            null, null, null);
    }

    /**
     * With no opening-time info, the three views are left untouched.
     */
    private void showMarketOpening(ConfirmValueLabelPairModel openingTimeInfo) {
        if (openingTimeInfo != null) {
            summaryInfoView.setVisibility(View.VISIBLE);
            editInfoView.setVisibility(View.VISIBLE);
            // The opening-time text is shown alongside the info views.
            openTimeView.setVisibility(View.VISIBLE);
            openTimeView.setText(getResources().getString(R.string.stock_brocking_market_opening_time, openingTimeInfo.getValue()));
        }
    }

    /**
     * Used only for cancelled orders. There is no try/catch here, so a missing model throws out of
     * bind.
     */
    private void bindSummary(ReportData reportData, boolean hideLevel) {
        addRow(summaryDetails, reportData.getMarketName());
        addRow(summaryDetails, reportData.getDirection());
        addRow(summaryDetails, reportData.getQuantity());
        addRow(costDetails, reportData.getOrderType());
        if (!hideLevel) {
            addRow(costDetails, reportData.getOrderLevel());
        }
        addRow(costDetails, reportData.getDealingReference());
    }

    /**
     * Order type appears only for unsuccessful reports. The level is always shown for a fill and
     * otherwise only when hideLevel is false; for example, a fill with hideLevel true still shows
     * it. Rows added before a NullPointerException stay on screen.
     */
    private void bindFullReport(ReportData reportData, boolean isSuccessfulReport, boolean hideLevel) {
        try {
            summaryDetails.alignValuesLeft();
            addRow(summaryDetails, reportData.getMarketName());
            addRow(summaryDetails, reportData.getDirection());
            addRow(summaryDetails, reportData.getQuantity());

            if (!isSuccessfulReport) {
                addRow(summaryDetails, reportData.getOrderType());
            }

            if (!hideLevel || isSuccessfulReport) {
                addRow(summaryDetails, reportData.getOrderLevel());
            }

            // INVISIBLE rather than GONE keeps the asterisk's space, so successful and estimated
            // reports lay out their rows the same way.
            int asteriskVisibility = isSuccessfulReport ? View.INVISIBLE : View.VISIBLE;

            addChargeRow(costDetails, reportData.getConsideration()).setAsteriskVisibility(asteriskVisibility);
            addChargeRow(costDetails, reportData.getPriceBreakdown().getCommission()).setAsteriskVisibility(asteriskVisibility);

            // A null charges map throws here and is caught below.
            for (ConfirmationCharge charge : reportData.getPriceBreakdown().getCharges().values()) {
                addChargeRow(costDetails, charge).setAsteriskVisibility(asteriskVisibility);
            }

            KeyValuePair totalAmountRow = addChargeRow(costDetails, reportData.getTotalAmount())
                    .useMediumFont();
            totalAmountRow.setAsteriskVisibility(asteriskVisibility);

            final ConfirmationCharge totalAmountAccountCurrency = reportData.getTotalAmountAccountCurrency();

            // The extra row has an empty label. Its rendered amount is prefixed so that a rendered
            // value X reads "/ X" under the total.
            if (hasOtherCurrency(reportData, totalAmountAccountCurrency)) {
                final KeyValuePair keyValuePair = costDetails.addRowAtEnd("", "");
                UpdatableTextView valueView = keyValuePair.getValueView();
                valueView.setRenderer(currencyRenderer);
                valueView.update(totalAmountAccountCurrency.getValue(), getDisplaySettings(totalAmountAccountCurrency.getCurrency()));
                final String stringToPrepend = "/ ";
                valueView.setText(String.format("%s%s", stringToPrepend, valueView.getText()));
                keyValuePair.useMediumFont();
                keyValuePair.setAsteriskVisibility(asteriskVisibility);
            }

            // The estimate notice is shown only for reports that are not successful.
            estimateValueView.setVisibility(isSuccessfulReport ? View.GONE : View.VISIBLE);

            referenceDetails.alignValuesLeft();
            addRow(referenceDetails, reportData.getDealingReference());
            showMarketOpening(reportData.getClosedMarketInfo());
        } catch (NullPointerException e) {
            // Incomplete report data is only logged; the remaining rows are skipped.
            Log.d("DEVLOG", "crash");
        }
    }

    /**
     * A null model throws NullPointerException.
     */
    private void addRow(StockbrokingSummaryDetails details, ConfirmValueLabelPairModel model) {
        details.addRowAtEnd(model.getLabel(), model.getValue());
    }

    /**
     * True only when an account-currency charge exists and its currency differs from the total
     * amount's currency.
     */
    private boolean hasOtherCurrency(ReportData reportData, ConfirmationCharge accountCurrencyCharge) {
        return accountCurrencyCharge != null && !StringUtils.isEqualSequence(reportData.getTotalAmount().getCurrency(),
                accountCurrencyCharge.getCurrency());
    }

    /**
     * Throws ClassCastException if the view's context is not itself a FragmentActivity.
     */
    private void injectDependencies() {
        FragmentActivity activity = (FragmentActivity) getContext();
        StockbrokingComponentHolder.getComponent(activity).inject(this);
    }

    /**
     * Binds {@link StockBrokingConfirmData} (report data) to UI component.
     *
     * @param confirmData Report data for the confirm screen.
     * @param hideLevel   Whether to hide the given level information in the ticket
     */
    public void bind(StockBrokingConfirmData confirmData, boolean hideLevel) {
        // The title padding is set before the switch, so it applies for every report type,
        // including those that return early.
        ReportData reportData = confirmData.getContent().getReportData();
        titleView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.ticket_outer_padding));
        Content.ReportType reportType = confirmData.getContent().getReportType();
        // A null report type throws NullPointerException at the enum switch.
        switch (reportType) {
            case ACKNOWLEDGE:
                setTitle(R.string.order_acknowledge, false);
                break;
            // Returns early so the full report is bound as successful, without the shared
            // unsuccessful binding below.
            case FULL_FILL:
                setTitle(R.string.order_filled, true);
                bindFullReport(reportData, true, hideLevel);
                return;
            case CANCELED:
                setTitle(R.string.order_cancelled, true);
                bindSummary(reportData, hideLevel);
                return;
            case EDIT:
                setTitle(R.string.order_amended, false);
                titleView.setText(getContext().getString(R.string.order_amended));
                titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.order_received), null, null, null);
                break;
            // Unknown report types show no title text and no rows.
            default:
                return;
        }
        bindFullReport(reportData, false, hideLevel);
    }

    @Override
    protected int getLayout() {
        return R.layout.sb_confirm;
    }
}
