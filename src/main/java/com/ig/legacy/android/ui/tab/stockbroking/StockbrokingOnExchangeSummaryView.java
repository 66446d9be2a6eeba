/*
 * Shows the summary of an on-exchange stockbroking order before it is submitted. The constructor
 * finds the views and clears the detail rows. setTicketProvider stores the provider and then
 * builds the rows from its request: direction, then size or amount, then order type and level.
 * bindUpdaters attaches lambdas that fill the consideration, total, user-currency, commission and
 * charges rows as values arrive, and unbindUpdaters detaches them. The submit button is tied to
 * the provider's validation result and calls submitIfValid when clicked.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBindable;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.ui.framework.parser.DirectionParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeAndTimeInForceParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeParser;
import com.ig.legacy.android.ui.framework.parser.TimeInForceParser;
import com.ig.legacy.android.ui.updatable.DirectionBackgroundUpdater;
import com.ig.legacy.android.ui.updatable.DirectionColourUpdater;
import com.ig.legacy.android.view.KeyValuePair;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.util.List;

public class StockbrokingOnExchangeSummaryView extends StockbrokingSummaryView {

  protected StockbrokingTicketProvider ticketProvider;
  /**
   * Writes the total cost in the trade currency into totalRow.
   */
  protected final Updatable<MonetaryAmount> secondaryAmountUpdater =
      (monetaryAmount, displaySettings) -> {
        applyAmount(totalRow, monetaryAmount);
      };
  private final Updatable<MonetaryAmount> currencyUpdater =
      new Updatable<MonetaryAmount>() {
        @Override
        public void update(
            MonetaryAmount monetaryAmount, DisplaySettings pricePercentageDisplaySettings) {

          // The request is read on every update, so the comparison below always uses the current
          // trade currency.
          final StockbrokingRequestBuilder requestBuilder =
              (StockbrokingRequestBuilder) ticketProvider.getRequest();

          // Only a total in another currency is shown. For example, a trade in GBP with a USD
          // total fills extraRow and puts "/ " before its rendered text. When the currencies
          // match, the row is left untouched, and this code never hides it again.
          if (monetaryAmount != null
              && !requestBuilder.getTradeCurrencyCode().equals(monetaryAmount.getCurrencyCode())) {
            applyAmount(extraRow, monetaryAmount);
            extraRow
                .getValueView()
                .setText(
                    String.format("%s%s", "/ ", extraRow.getValueView().getText()));
            extraRow.setVisibility(VISIBLE);
          }
        }
      };
  /**
   * Writes the commission charge into commissionRow.
   */
  protected final Updatable<StockbrokingCharge> chargeUpdater =
      (stockbrokingCharge, displaySettings) ->
          applyAmount(commissionRow, stockbrokingCharge);

  protected final Updatable<List<StockbrokingCharge>> chargesListUpdater =
      (stockbrokingCharges, charges) -> {
        // The enabled flag is cleared after the first non-null list, so later updates add no more
        // rows and charge rows are not duplicated.
        if (stockbrokingCharges != null && enabled) {
          for (final StockbrokingCharge charge : stockbrokingCharges) {
            addDetailRow(charge.getDisplayName(), charge.getAmount().toPlainString(), charge.getCurrencyCode())
                .setAsteriskVisibility(VISIBLE);
          }
          enabled = false;
        }
      };
  /**
   * Writes the consideration amount into considerationRow.
   */
  protected final Updatable<MonetaryAmount> primaryAmountUpdater =
      (monetaryAmount, displaySettings) -> {
        applyAmount(considerationRow, monetaryAmount);
      };
  protected UpdatableTextView directionView;
  View immediateFillWarningView;
  View summaryInfoView;
  View editInfoView;
  TextView openTimeView;

  /**
   * The views are looked up after the superclass constructor has run. The rows are cleared here so
   * that the rows added later by setTicketProvider are the only ones shown.
   */
  public StockbrokingOnExchangeSummaryView(
      final Context context, StockbrokingDialogFragment dialogFragment) {
    super(context, dialogFragment);
    directionView =
        (UpdatableTextView) findViewById(R.id.sb_deal_summary_direction);
    immediateFillWarningView = findViewById(R.id.sb_immediate_fill_warning);
    summaryInfoView = findViewById(R.id.open_stocks_summary_info);
    editInfoView = findViewById(R.id.open_stocks_edit_info);
    openTimeView = (TextView) findViewById(R.id.open_stocks_time);
    InstrumentationCallbacks.setOnClickListenerCalled(submitButton, view -> submitIfValid());
    summaryDetails.removeAllViews();
  }

  /**
   * Returns 0 for any order type other than STOP or LIMIT. injectComponent calls this only for
   * types that are not MARKET.
   */
  protected int getOrderTypeLabel(final OrderType orderType) {
    switch (orderType) {
      case STOP:
        return R.string.stop_level;
      case LIMIT:
        return R.string.orders_order_level;
      default:
        return 0;
    }
  }

  /**
   * Joins the order type and the time in force into one label through the combined parser.
   */
  private String describeOrderType(final StockbrokingRequestBuilder requestBuilder) {
    final OrderTypeAndTimeInForce orderTypeAndTimeInForce =
        new OrderTypeAndTimeInForce(requestBuilder.getType(), requestBuilder.getTimeInForce());
    final Resources resources = getResources();
    return new OrderTypeAndTimeInForceParser(
        resources, new OrderTypeParser(resources), new TimeInForceParser(resources))
        .parse(orderTypeAndTimeInForce);
  }

  private void showQueuedMarketNotice() {
    // The notice views appear only for orders queued while the market is closed. Otherwise they
    // keep their layout visibility.
    if (ticketProvider.isQueueIfClosed()) {
      summaryInfoView.setVisibility(VISIBLE);
      editInfoView.setVisibility(VISIBLE);
      openTimeView.setVisibility(GONE);
      openTimeView.setText(
          getResources()
              .getString(
                  R.string.stock_brocking_market_opening_time,
                  ticketProvider.getMarketOpeningTime()));
    }
  }

  /**
   * Appends a row after any existing ones, so rows appear in call order. amount must not be null
   * because toString is called on it.
   */
  protected KeyValuePair createPair(final int labelResourceId, final Object amount) {
    return summaryDetails.addRowAtEnd(getResources().getString(labelResourceId), amount.toString());
  }

  @Override
  public void bindUpdaters() {
    super.bindUpdaters();
    final StockbrokingTicketBindable bindable = getBindable();
    bindable.bindConsideration(primaryAmountUpdater);
    bindable.bindTotalCostInTradeCurrency(secondaryAmountUpdater);
    bindable.bindTotalCostInUserCurrency(currencyUpdater);
    bindable.bindCommission(chargeUpdater);
    bindable.bindCharges(chargesListUpdater);
  }

  /**
   * The provider must be stored first, because addDefaultRows, injectComponent and
   * showQueuedMarketNotice all read it. The submit button is also registered for validation
   * updates, so it follows the provider's validity.
   */
  public void setTicketProvider(StockbrokingTicketProvider ticketProvider) {
    this.ticketProvider = ticketProvider;
    this.ticketProvider.addUpdatable(
        BaseStockbrokingProvider.Fields.VALIDATION, submitButton);
    addDefaultRows();
    injectComponent();
    showQueuedMarketNotice();
  }

  /**
   * A null amount leaves the row's earlier value and asterisk exactly as they were.
   */
  protected void applyAmount(KeyValuePair keyValuePair, MonetaryAmount monetaryAmount) {
    if (monetaryAmount != null) {
      keyValuePair
          .getValueView()
          .update(
              monetaryAmount.getAmount().toPlainString(),
              getDisplaySettings(monetaryAmount.getCurrencyCode()));
      keyValuePair.setAsteriskVisibility(VISIBLE);
    }
  }

  @Override
  public void unbindUpdaters() {
    super.unbindUpdaters();
    final StockbrokingTicketBindable bindable = getBindable();
    // Each updater is detached through the unbind method matching its bind in bindUpdaters.
    bindable.unbindConsideration(primaryAmountUpdater);
    bindable.unbindTotalCostInTradeCurrency(secondaryAmountUpdater);
    bindable.unbindTotalCostInUserCurrency(currencyUpdater);
    bindable.unbindCommission(chargeUpdater);
    bindable.unbindCharges(chargesListUpdater);
  }

  /**
   * This cast only works when ticketProvider is a CreateStockBrokingOrderProvider. Rows follow the
   * size unit. A share-sized limit order gives Quantity, Order type, Order level, while a
   * consideration-sized market order gives Specified amount, Order type, Quantity.
   */
  protected void injectComponent() {
    final StockbrokingRequestBuilder requestBuilder =
        ((CreateStockBrokingOrderProvider) ticketProvider).getRequest();
    final DealDirection dealDirection = requestBuilder.getDirection().toDealDirection();
    final DirectionParser directionParser = new DirectionParser(getResources());

    directionView.setText(directionParser.parse(dealDirection).toUpperCase());
    new DirectionColourUpdater(directionView).updateColour(dealDirection);
    new DirectionBackgroundUpdater(directionView).update(dealDirection, null);

    if (requestBuilder.getSizeUnit().isShares()) {
      createPair(R.string.quantity, requestBuilder.getSize());
    } else {
      final String amount = requestBuilder.getAmount().toPlainString();
      final KeyValuePair amountRow =
          createPair(R.string.stock_broking_specified_amount, amount);
      currencyRenderer.render(
          amountRow.getValueView(),
          amount,
          getDisplaySettings(requestBuilder.getConsiderationConversionCurrencyCode()));
    }
    createPair(R.string.stock_broking_order_type, describeOrderType(requestBuilder));
    // Market orders carry no level, so they get no level row.
    if (requestBuilder.getType() != OrderType.MARKET) {
      createPair(getOrderTypeLabel(requestBuilder.getType()), requestBuilder.getLevel());
    }
    // For consideration-sized orders the derived share quantity is added after the order rows.
    if (requestBuilder.getSizeUnit().isConsideration()) {
      createPair(R.string.quantity, requestBuilder.getSize());
    }
    showImmediateFillWarning();
  }

  protected void showImmediateFillWarning() {
    // The warning is only ever made visible here and is never hidden.
    if (ticketProvider.isOnExchangeQuoteLikelyToBeFilledImmediately()) {
      immediateFillWarningView.setVisibility(VISIBLE);
    }
  }

  @Override
  protected Direction getDirection() {
    return ticketProvider.getDirection();
  }

  @Override
  protected int getLayout() {
    return R.layout.sb_onexchange_summary;
  }

  @Override
  protected StockbrokingValidity getValidationResult() {
    return ticketProvider.getValidationResult();
  }
}
