/*
 * Summary screen for an at-quote stockbroking order: it shows the quoted price for the order's
 * direction, the size, the charges and totals, and a countdown to quote expiry. setTicketProvider
 * must be called before bindUpdaters, bindContent or any button click, because each of them
 * dereferences orderProvider. Countdown state changes from the provider swap the submit and
 * requote buttons, recolour the countdown text and fade the price and detail values. The fade
 * level is saved to the bundle, so a restored view starts at the same alpha. Submitting pauses the
 * countdown and marks the deal as accepting the quote; requoting marks it as fetching a new quote
 * before calling submitIfValid.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.ContextExtensions;
import com.ig.legacy.R;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ConfirmationCharge;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.Content;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.ReportData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingRequestBuilder;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.DealType;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.framework.time.UpdatableCountdownTimer;
import com.ig.legacy.android.ui.framework.parser.stockbroking.QuoteExpiryCountdownParser;
import com.ig.legacy.android.view.ActivatableButton;
import com.ig.legacy.android.view.GenericTextView;
import com.ig.legacy.android.view.KeyValuePair;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.util.Map;

/**
 * View for a stockbroking deal summary.
 */

public class StockbrokingAtQuoteSummaryView extends StockbrokingSummaryView {
	private GenericTextView<UpdatableCountdownTimer.State> countdownText;
	private QuoteCountdownView countdownView;
	private CreateStockBrokingOrderProvider orderProvider;
	/**
	 * Tracks the alpha last applied by animateAlpha, because an AlphaAnimation with fillAfter
	 * leaves the views' own alpha property unchanged. It is the start point of the next fade and
	 * the value written by saveState.
	 */
	private float currentAlpha = 1.0f;

	/**
	 * Registered for STATE_CHANGE in bindUpdaters. The switch has no default, so states other than
	 * RUNNING and EXPIRED leave the buttons as they are.
	 */
	private final Updatable<UpdatableCountdownTimer.State> countdownListener = new Updatable<UpdatableCountdownTimer.State>() {
		@Override
		public void update(UpdatableCountdownTimer.State value, DisplaySettings displaySettings) {
			switch (value) {
				// While the quote is live, requote is hidden, submit is shown, the countdown uses
				// the theme's primary text colour, and values fade back to full opacity.
				case RUNNING:
					switchButtons(requoteButton, submitButton,
							ContextExtensions.getResourceIdFromAttribute(getContext(), android.R.attr.textColorPrimary), 1.0f);
					break;
				// On expiry, submit is hidden, requote is shown, the countdown turns to the theme
				// error colour and values dim to 0.4. The deal type is reset so that the next
				// submission asks for a fresh quote.
				case EXPIRED:
					switchButtons(submitButton, requoteButton,
							ContextExtensions.getResourceIdFromAttribute(getContext(), R.attr.colorError), 0.4f);
					orderProvider.setDealType(DealType.AT_QUOTE_GET_QUOTE);
					break;
			}

		}
	};

	/**
	 * These initializers run after the superclass constructor returns and before the constructor
	 * body below, so they look up whatever that constructor has put in the view hierarchy.
	 * countdownListener only reads requoteButton when update runs, so its earlier declaration is
	 * harmless.
	 */
	private ActivatableButton requoteButton = findViewById(R.id.requote_order_button);
	private TextView sellPriceView = findViewById(R.id.sb_atquote_summary_sell_price);
	private TextView buyPriceView = findViewById(R.id.sb_atquote_summary_buy_price);
	private LinearLayout countdownContainer = findViewById(R.id.sb_atquote_countdown_timer);
	private View buyView = findViewById(R.id.sb_atquote_summary_buy_view);
	private View sellView = findViewById(R.id.sb_atquote_summary_sell_view);

	public StockbrokingAtQuoteSummaryView(Context context, StockbrokingDialogFragment parent, Bundle savedInstanceState) {
		super(context, parent);

		// The countdown is paused before submitting, so the quote cannot expire while the accept
		// request is being validated and sent.
		InstrumentationCallbacks.setOnClickListenerCalled(submitButton, v -> {
			orderProvider.pauseCountdown();
			orderProvider.setDealType(DealType.AT_QUOTE_ACCEPT);
			submitIfValid();
		});

		// Values are restored to full opacity over one second before the deal type is switched to
		// a quote request.
		InstrumentationCallbacks.setOnClickListenerCalled(requoteButton, v -> {
			animateAlpha(1.0f, 1000);
			requestQuote();
			submitIfValid();
		});

		// Runs after the field initializers, so countdownContainer is already resolved.
		initCountdown();

		// currentAlpha is still 1.0 here, so a saved 1.0 does nothing and a saved 0.4 is applied
		// at once with zero duration.
		if(savedInstanceState != null) {
			float alpha = savedInstanceState.getFloat("current_alpha_key", 1.0f);
			animateAlpha(alpha, 0);
		}
	}

	/**
	 * A null charge leaves the row untouched. The row is returned either way so callers can chain
	 * calls such as useMediumFont.
	 */
	private KeyValuePair formatCharge(KeyValuePair key, ConfirmationCharge charge) {
		if (charge != null) {
			key.getValueView().update(charge.getValue(), getDisplaySettings(charge.getCurrency()));
		}
		return key;
	}

	@Override
	public void saveState(Bundle savedInstanceState) {
		// The key must match the one read in the constructor.
		savedInstanceState.putFloat("current_alpha_key", currentAlpha);
	}

	/**
	 * Does nothing when the target equals currentAlpha. For example, going from 1.0 to 0.4 over
	 * 1000 ms animates the buy and sell prices and every value view in detailsTable. fillAfter
	 * keeps 0.4 once the animation ends.
	 */
	private void animateAlpha(float newAlpha, int duration) {
		float oldAlpha = currentAlpha;
		if(newAlpha != oldAlpha) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(oldAlpha, newAlpha);
			alphaAnimation.setDuration(duration);
			alphaAnimation.setFillAfter(true);

			buyPriceView.startAnimation(alphaAnimation);
			sellPriceView.startAnimation(alphaAnimation);
			// Each child of detailsTable must be a KeyValuePair, otherwise the cast throws
			// ClassCastException.
			for (int i = 0; i < detailsTable.getChildCount(); i++) {
				KeyValuePair childView = (KeyValuePair) detailsTable.getChildAt(i);
				childView.getValueView().startAnimation(alphaAnimation);
			}

			currentAlpha = newAlpha;
		}
	}

	/**
	 * countdownColour is a colour resource id already resolved from a theme attribute, not a
	 * colour value.
	 */
	private void switchButtons(ActivatableButton itemToHide, ActivatableButton itemToShow, int countdownColour, float newAlpha) {
		itemToHide.setVisibility(GONE);
		itemToShow.setVisibility(VISIBLE);
		countdownText.setTextColor(ContextCompat.getColor(getContext(), countdownColour));
		animateAlpha(newAlpha, 1000);
	}

	/**
	 * Adding order decides the layout: the expiry text sits before the circular counter in the
	 * container, with 12dp-spacing padding on its right.
	 */
	private void initCountdown() {
		countdownText = new GenericTextView<>(getContext(), new QuoteExpiryCountdownParser(getResources()));
		countdownText.setPadding(0, 0, (int) getResources().getDimension(R.dimen.spacing_12), 0);

		countdownView = new QuoteCountdownView(getContext());
		countdownView.setTextAppearance(getContext(), R.style.QuoteCountdown);

		countdownContainer.addView(countdownText);
		countdownContainer.addView(countdownView);

	}

	/**
	 * Only the deal type changes; the submission itself is made by the caller.
	 */
	private void requestQuote() {
		orderProvider.setDealType(DealType.AT_QUOTE_GET_QUOTE);
	}

	@Override
	protected StockbrokingValidity getValidationResult() {
		return orderProvider.getValidationResult();
	}

	/**
	 * Each registration here needs a matching removal in unbindUpdaters, or the provider
	 * keeps updating a detached view.
	 */
	@Override
	public void bindUpdaters() {
		// STATE_CHANGE has two listeners: countdownText renders the state as text, and
		// countdownListener swaps the buttons and fades.
		super.bindUpdaters();
		orderProvider.addUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, requoteButton);
		orderProvider.addUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, submitButton);
		orderProvider.addUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.TIME_TICK, countdownView);
		orderProvider.addUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.STATE_CHANGE, countdownText);
		orderProvider.addUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.STATE_CHANGE, countdownListener);
	}

	/**
	 * A null level shows an empty price. Only the view matching the content's direction is made
	 * visible; the other keeps its layout state.
	 */
	public void bindContent(Content content) {
		ReportData reportData = content.getReportData();
		String levelToDisplay = "";

		if (content.getLevel() != null) {
			levelToDisplay = content.getLevel().toPlainString();
		}
		switch (content.getDirection()) {
			case BUY:
				buyView.setVisibility(VISIBLE);
				buyPriceView.setText(levelToDisplay);
				break;
			case SELL:
				sellView.setVisibility(VISIBLE);
				sellPriceView.setText(levelToDisplay);
				break;
		}
		StockbrokingRequestBuilder stockbrokingRequestBuilder = orderProvider.getRequest();
		// When the order size is given as a consideration amount, an extra row shows that amount
		// rendered in the conversion currency.
		if (stockbrokingRequestBuilder.getSizeUnit().isConsideration()) {
            String amount = stockbrokingRequestBuilder.getAmount().toPlainString();
            final KeyValuePair row = summaryDetails.addRowFromResource(R.string.stock_broking_specified_amount, amount);
			currencyRenderer.render(row.getValueView(), amount,
                    getDisplaySettings(stockbrokingRequestBuilder.getConsiderationConversionCurrencyCode()));
		}
		summaryDetails.addRowFromResource(R.string.quantity, reportData.getQuantity().getValue());
		summaryDetails.alignValuesLeft();
		Map<String, ConfirmationCharge> charges = reportData.getPriceBreakdown().getCharges();
		// The charge rows are added only while the inherited enabled flag is set, and the flag is
		// then cleared. A later bindContent call therefore does not add the charge rows a second
		// time.
		if (charges != null && enabled) {
			for (ConfirmationCharge charge : charges.values()) {
				addDetailRow(charge.getLabel(), charge.getValue(), charge.getCurrency());
			}
			enabled = false;
		}

		formatCharge(considerationRow, reportData.getConsideration());
		formatCharge(commissionRow, reportData.getPriceBreakdown().getCommission());
		formatCharge(totalRow, reportData.getTotalAmount()).useMediumFont();

		final ConfirmationCharge totalAmountAccountCurrency = reportData.getTotalAmountAccountCurrency();

		// The account-currency total gets its own row only when it exists and its currency differs
		// from the main total's, for example when the total and account currencies are not the
		// same.
		if (totalAmountAccountCurrency != null && !totalAmountAccountCurrency.getCurrency().equals(reportData.getTotalAmount().getCurrency())) {
			formatCharge(extraRow, totalAmountAccountCurrency);
			extraRow.setVisibility(View.VISIBLE);
			extraRow.setAsteriskVisibility(View.VISIBLE);
		}

		considerationRow.setAsteriskVisibility(View.VISIBLE);
		commissionRow.setAsteriskVisibility(View.VISIBLE);
		totalRow.setAsteriskVisibility(View.VISIBLE);
	}

	/**
	 * The provider must be a CreateStockBrokingOrderProvider, otherwise the cast throws
	 * ClassCastException. The default rows are added only after orderProvider is assigned.
	 */
	public void setTicketProvider(final StockbrokingTicketProvider provider) {
		orderProvider = (CreateStockBrokingOrderProvider) provider;
		addDefaultRows();

	}

	@Override
	public void unbindUpdaters() {
		super.unbindUpdaters();
		// Removes exactly the five registrations made in bindUpdaters.
		orderProvider.removeUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, requoteButton);
		orderProvider.removeUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, submitButton);
		orderProvider.removeUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.TIME_TICK, countdownView);
		orderProvider.removeUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.STATE_CHANGE, countdownText);
		orderProvider.removeUpdatable(UpdatableCountdownTimer.CountdownUpdatableFields.STATE_CHANGE, countdownListener);
	}

	@Override
	protected int getLayout() {
		return R.layout.sb_atquote_summary;
	}

	@Override
	protected Direction getDirection() {
		// Reads the direction from the provider's request rather than from bound content, so it
		// works before bindContent.
		return orderProvider.getRequest().getDirection();
	}

	// Switches the order to accept the current quote.
	public void injectComponent() {
		// Sets the same deal type as the submit button, but without pausing the countdown or
		// submitting.
		orderProvider.setDealType(DealType.AT_QUOTE_ACCEPT);
	}
}
