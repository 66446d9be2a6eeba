/*
 * Base ticket screen for a stockbroking order, with subclasses supplying the concrete views,
 * providers and order submission. Streamed bid and offer values go into the ticket provider and
 * set the default of the order-level incrementor. Edits to the level text flow back into the
 * provider. Totals in the instrument and base currencies decide which rows and the charges panel
 * are shown. Working-order and position notifications keep the sell-size and share-size providers
 * current, and a delayed market triggers a one-off mini snapshot. Call order matters:
 * onContentViewCreated binds views, onActivityCreated wires the confirm provider, and the snapshot
 * controller and bindable exist only between onResume and onPause.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ig.android.core.base.TextWatcher;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.dialog.BindableDialogFragment;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.MonetaryAmount;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.Content;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSellSizeWorkingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.ShareSizeStreamingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.delete.DeleteStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUAdd;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUManager;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.intent.IntentId;
import com.ig.legacy.android.framework.renderer.ChangeDirectionTextRenderer;
import com.ig.legacy.android.framework.renderer.CurrencyRenderer;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerMessageUtil;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.BindableConfirmReceiverFragment;
import com.ig.legacy.android.ui.framework.parser.order.StockbrokingValidityParser;
import com.ig.legacy.android.ui.tab.PanelLoadingState;
import com.ig.legacy.android.ui.updatable.TickMatrixDecimalUpdater;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.android.view.ChangeScalableTextView;
import com.ig.legacy.android.view.IncrementorView;
import com.ig.legacy.android.view.IntegerTextView;
import com.ig.legacy.android.view.SbDelayedPriceRow;
import com.ig.legacy.android.view.StickyScrollView;
import com.ig.legacy.android.view.StockbrokingOrderBook;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.LazyTextViewUpdater;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.BooleanUtils;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.legacy.utils.core.incrementor.CustomIncrementor;
import com.ig.legacy.utils.core.incrementor.Incrementor;
import com.ig.legacy.utils.core.incrementor.TickMatrixIncrementor;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PROVIDER is the ticket provider type the subclass injects; it holds level, direction, market
 * prices, order type and validation for the order being built.
 */
public abstract class StockbrokingOrderFragment<PROVIDER extends StockbrokingTicketProvider> extends BindableConfirmReceiverFragment
		implements DataProviderListener, StockbrokingConfirmProvider.StockbrokingConfirmListener, StockbrokingConfirmProvider.DialogFinishListener,
		OrderBookListener, OPUListener, WOUListener, SingleActionDialogFragment.Listener {

	private static final String LOG_TAG = StockbrokingOrderFragment.class.getSimpleName();
	/**
	 * Step sizes given to the size incrementor in initSizeIncrementor, together with 500 and
	 * Incrementor.MAX_LIMIT_FIRST.
	 */
	private static final long[] QUANTITY_INCREMENTS = new long[]{1L, 50L, 100L};

	@Inject
	ConnectionManager connectionManager;

	@Inject
	ShareSellSizeWorkingOrderProvider shareSellSizeWorkingOrderProvider;

	@Inject
	ShareSizeStreamingProvider shareSizeStreamingProvider;

	/**
	 * Receives the typed level, bid, offer and heartbeat. Its order type decides whether the level
	 * field and order-book price clicks are enabled.
	 */
	@Inject
	PROVIDER ticketProvider;

	@Inject
	DecimalFormat decimalFormat;

	@Inject
	OPUManager opuManager;

	@Inject
	WOUManager wouManager;

	@Inject
	LightstreamerController lightstreamerController;

	@Inject
	MiniSnapshotApi miniSnapshotApi;

	@Inject
	StockbrokingChargesApi stockbrokingChargesApi;

	@Inject
	LoaderBasedFeatureParameters featureParameters;

	/**
	 * Shared with orderLevelIncrementorView. Its default value follows the bid for SELL tickets
	 * and the offer for every other direction.
	 */
	protected final TickMatrixIncrementor priceIncrementor = new TickMatrixIncrementor();

	/**
	 * Latest totals pushed by the total updatables; updateUsersBaseVisibility compares their
	 * currency codes.
	 */
	protected MonetaryAmount usersBaseTotalAmount;
	protected MonetaryAmount instrumentTotalAmount;
	/**
	 * Stays null until tradeableUpdatable first fires, so readers must allow for three states.
	 */
	protected Boolean isTradeable;

	/**
	 * Overwritten with the deal id parsed from each working-order deletion notification.
	 */
	protected String dealId;

	private MiniSnapshotController miniSnapshotController;
	private MiniSnapshotBindable miniSnapshotBindable;
	/**
	 * Ensures the delayed-market snapshot starts at most once per fragment, including after
	 * recreation, because it is written in onSaveInstanceState and read back in onActivityCreated.
	 */
	private boolean initialSnapshotRequested;
	/**
	 * Set by delayedMarketUpdatable; while true, isReadyToShowContent reports false.
	 */
	private boolean isMarketDelayed;

	/**
	 * After every edit, pushes the level into the ticket provider and rechecks charges visibility.
	 * Text that NumberValidationUtils.isNumber rejects clears the level to null rather than
	 * keeping the previous value.
	 */
	private TextWatcher levelTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
			// do nothing
		}

		@Override
		public void afterTextChanged(@Nullable Editable s) {
			String levelText = s.toString();
			ticketProvider.setLevel(NumberValidationUtils.isNumber(levelText) ? new BigDecimal(levelText) : null);
			updateChargesVisibility();
		}
	};

	// Views
	private ChangeScalableTextView netAndPercentageChangeView;
	private StickyScrollView stickyScrollView;
	protected IntegerTextView shareHoldingsView;
	protected UpdatableTextView estimatedValueView;
	protected IncrementorView orderLevelIncrementorView;
	protected IncrementorView sizeIncrementorView;
	protected UpdatableTextView instrumentTotalValueView;
	private UpdatableTextView usersBaseTotalValueView;
	protected TextView usersBaseTotalLabelView;
	private View totalCostsLayout;

	protected SbDelayedPriceRow delayedPriceRow;
	protected StockbrokingOrderBook orderBook;

	/**
	 * Assigned in onContentViewCreated. The string it receives is the KIID link, and a blank value
	 * means the current-price row is built without the KIID button.
	 */
	protected Updatable<String> viewsReadyUpdatable;

	/**
	 * Assumes the host activity is an AppCompatActivity with a support action bar.
	 */
	protected final Updatable<String> actionBarTitleUpdatable = (updatedValue, displaySettings) -> ((AppCompatActivity) getActivity()).getSupportActionBar()
			.setTitle(updatedValue);

	/**
	 * Stores the base-currency total and renders it, then reruns both visibility checks so the
	 * base row and charges panel reflect the new amount.
	 */
	protected final Updatable<MonetaryAmount> usersBaseTotalUpdatable = new Updatable<MonetaryAmount>() {
		@Override
		public void update(MonetaryAmount updatedValue, DisplaySettings displaySettings) {
			usersBaseTotalAmount = updatedValue;
			setAmountText(usersBaseTotalValueView, usersBaseTotalAmount);
			updateUsersBaseVisibility();
			updateChargesVisibility();
		}
	};

	/**
	 * Mirror of usersBaseTotalUpdatable for the instrument-currency total. A null amount blanks
	 * the text, which also hides the charges panel through isInvalidForCharges.
	 */
	protected final Updatable<MonetaryAmount> instrumentTotalUpdatable = new Updatable<MonetaryAmount>() {
		@Override
		public void update(MonetaryAmount updatedValue, DisplaySettings displaySettings) {
			setAmountText(instrumentTotalValueView, updatedValue);
			instrumentTotalAmount = updatedValue;
			updateUsersBaseVisibility();
			updateChargesVisibility();
		}
	};

	/**
	 * Null-guarded because netAndPercentageChangeView is only looked up once viewsReadyUpdatable
	 * has run.
	 */
	protected final Updatable<String> netChangeUpdatable = new Updatable<String>() {
		@Override
		public void update(String updatedValue, DisplaySettings displaySettings) {
			if (netAndPercentageChangeView != null) {
				netAndPercentageChangeView.setNetChange(updatedValue);
			}
		}
	};

	protected final Updatable<String> percentageChangeUpdatable = new Updatable<String>() {
		@Override
		public void update(String updatedValue, DisplaySettings displaySettings) {
			if (netAndPercentageChangeView != null) {
				netAndPercentageChangeView.setPercentageChange(updatedValue);
			}
		}
	};

	/**
	 * Unparseable bid strings are ignored, so the provider keeps the last good bid. For example,
	 * with direction SELL and bid "101.5", both the provider bid and the incrementor default
	 * become 101.5.
	 */
	protected final Updatable<String> currentBidUpdatable = new Updatable<String>() {
		@Override
		public void update(String updatedValue, DisplaySettings displaySettings) {
			BigDecimal bidPrice = MarketUtil.parseBigDecimal(updatedValue);
			if (bidPrice != null) {
				ticketProvider.setCurrentMarketBid(bidPrice);
				if (ticketProvider.getDirection() == Direction.SELL) {
					priceIncrementor.setDefaultValue(bidPrice);
				}
			}
		}
	};

	/**
	 * Uses != SELL, so a BUY or null direction makes the offer the incrementor default.
	 */
	protected final Updatable<String> currentOfferUpdatable = new Updatable<String>() {
		@Override
		public void update(String updatedValue, DisplaySettings displaySettings) {
			BigDecimal offerPrice = MarketUtil.parseBigDecimal(updatedValue);
			if (offerPrice != null) {
				ticketProvider.setCurrentMarketOffer(offerPrice);
				if (ticketProvider.getDirection() != Direction.SELL) {
					priceIncrementor.setDefaultValue(offerPrice);
				}
			}
		}
	};

	/**
	 * Only a true value triggers onMarketReady; false updates are ignored.
	 */
	protected final Updatable<Boolean> readyUpdatable = (updatedValue, displaySettings) -> {
		if (updatedValue) {
			onMarketReady();
		}
	};

	private final Updatable<Boolean> delayedMarketUpdatable = new Updatable<Boolean>() {
		@Override
		public void update(Boolean updatedValue, DisplaySettings displaySettings) {
			// A null value counts as not delayed. The first delayed update starts a single
			// snapshot request; the flag is saved in onSaveInstanceState so a recreated fragment does not
			// request it again.
			if (BooleanUtils.isTrue(updatedValue)) {
				isMarketDelayed = true;
				if (!initialSnapshotRequested) {
					// miniSnapshotController is only non-null between onResume and onPause.
					miniSnapshotController.start();
					initialSnapshotRequested = true;
				}
			} else {
				isMarketDelayed = false;
			}
		}
	};

	/**
	 * Stores the value as delivered, so a null update resets isTradeable to null.
	 */
	protected final Updatable<Boolean> tradeableUpdatable = new Updatable<Boolean>() {
		@Override
		public void update(Boolean updatedValue, DisplaySettings displaySettings) {
			isTradeable = updatedValue;
		}
	};

	/**
	 * Marks the tab loaded once the mini snapshot reports data available; false or null values are
	 * ignored.
	 */
	private final Updatable<Boolean> loadingCompleteUpdatable = (updatedValue, displaySettings) -> {
		if (BooleanUtils.isTrue(updatedValue)) {
			onTabLoaded();
		}
	};

	/**
	 * Any error from the mini snapshot also ends the loading state, so the panel does not stay in
	 * its loading view.
	 */
	private final Updatable<GlobalErrors> globalErrorsUpdatable = (updatedValue, displaySettings) -> {
		if (updatedValue != null) {
			// nothing to show, just say the tab has loaded
			onTabLoaded();
		}
	};

	protected StockbrokingValidityParser validityParser;

	// prices
	protected TickMatrixDecimalUpdater lastPriceUpdater;
	protected TickMatrixDecimalUpdater highPriceUpdater;
	protected TickMatrixDecimalUpdater lowPriceUpdater;

	@Override
	protected abstract void initViews();
	protected abstract void onResumeProviders();
	protected abstract void onMarketReady();

	protected abstract String getIsin();
	protected abstract MiniSnapshotBindable getMiniSnapshotBindable();
	protected abstract MiniSnapshotController getMiniSnapshotController();
	protected abstract StockbrokingConfirmProvider getStockbrokingConfirmProvider();

	/**
	 * Overridable; called from onContentViewCreated after sizeIncrementorView is bound.
	 */
	protected void initSizeIncrementor() {
		sizeIncrementorView.setHasTopLine(false);
		CustomIncrementor sizeIncrementor = new CustomIncrementor(QUANTITY_INCREMENTS, 500L, Incrementor.MAX_LIMIT_FIRST.longValue());
		sizeIncrementorView.setIncrementor(sizeIncrementor);
	}

	protected abstract StockbrokingDialogFragment getConfirmDialogFragment();

	/**
	 * The loading state is set first. The layout request is posted to the current thread's looper
	 * so it runs after the state change has been processed.
	 */
	private void onTabLoaded() {
		setTabLoadingState(PanelLoadingState.LOADED);
		// Request the layout asynchronously on the main thread's event loop.
		new Handler().post(() -> {
			if (stickyScrollView != null) {
				stickyScrollView.requestLayout();
			}
		});
	}

	/**
	 * A null amount writes an empty string with no currency settings, clearing the view.
	 * toPlainString avoids exponent notation, for example 1E+3 renders as "1000". Subclasses can
	 * suppress all writes through isAmountDisplayable.
	 */
	private void setAmountText(UpdatableTextView amountView, MonetaryAmount amount) {
		if (isAmountDisplayable()) {
			String amountString = "";
			DisplaySettings settings = null;
			if (amount != null) {
				amountString = amount.getAmount().toPlainString();
				settings = createCurrencySettings(amount.getCurrencyCode());
			}
			amountView.update(amountString, settings);
		}
	}

	/**
	 * Shows the total in the user's base currency only when both totals are known and their currencies differ.
	 */
	private void updateUsersBaseVisibility() {
		// Either total being null counts as the same currency. For example, GBP against USD shows
		// the row, and GBP against GBP hides it.
		boolean sameCurrency = instrumentTotalAmount == null || usersBaseTotalAmount == null
				|| usersBaseTotalAmount.getCurrencyCode().equals(instrumentTotalAmount.getCurrencyCode());
		usersBaseTotalValueView.setVisibility(sameCurrency ? View.GONE : View.VISIBLE);
	}

	private DisplaySettings createCurrencySettings(String currencyCode) {
		DisplaySettings settings = new DisplaySettings();
		settings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, currencyCode);
		return settings;
	}

	/**
	 * Hook that lets subclasses stop setAmountText from writing either total.
	 */
	protected boolean isAmountDisplayable() {
		return true;
	}

	/**
	 * With a KIID link, the main current-price row is inflated with the button layout. Without
	 * one, the no-KIID row is preferred, the placeholder is hidden, and the order book is told not
	 * to show the current price. If that row is absent, it falls back to the main row with the
	 * current price shown. A stub is inflated only while the found view is still a ViewStub.
	 */
	private void setCurrentPriceRow(boolean isShowingKiid, String kiidUrl) {
		final View rootView = getView();
		int layoutId;
		View targetRow;
		boolean shouldShowCurrentPrice;
		if (isShowingKiid) {
			layoutId = R.layout.sb_current_price_with_kiid_btn;
			targetRow = rootView.findViewById(R.id.sb_current_price_row);
			shouldShowCurrentPrice = true;
		} else {
			layoutId = R.layout.sb_current_price_without_kiid_btn;
			targetRow = rootView.findViewById(R.id.sb_current_price_no_kiid_row);
			if (targetRow != null) {
				rootView.findViewById(R.id.current_price_placeholder).setVisibility(View.GONE);
				shouldShowCurrentPrice = false;
			} else {
				targetRow = rootView.findViewById(R.id.sb_current_price_row);
				shouldShowCurrentPrice = true;
			}
		}

		ViewStub stub = null;
		if (isViewStub(targetRow)) {
			stub = (ViewStub) targetRow;
		}
		if (stub != null) {
			stub.setLayoutResource(layoutId);
			stub.inflate();
		}
		if (isShowingKiid) {
			setupLinkButton(kiidUrl, R.id.kiid_button);
		}
		// Always passes the main row id, whichever row was actually inflated; only the boolean
		// varies.
		orderBook.setCurrentPrice(R.id.sb_current_price_row, shouldShowCurrentPrice);
	}

	private boolean isViewStub(View view) {
		return view instanceof ViewStub;
	}

	private void initEstimatedValueRenderer() {
		estimatedValueView.setRenderer(new CurrencyRenderer(true, decimalFormat));
	}

	private void initPriceClickListener() {
		// Tapping the delayed-price button restarts the mini snapshot, refreshing delayed prices
		// on demand.
		delayedPriceRow.setButtonClickListener(view -> miniSnapshotController.start());
	}

	/**
	 * Creates the {@link StockbrokingOrderBook} inside the top level {@link StickyScrollView}.
	 */
	private void initOrderBook() {
		// The order book is built inside the sticky scroll view and reports clicks back through
		// OrderBookListener, so stickyScrollView must already be bound.
		orderBook = new StockbrokingOrderBook(stickyScrollView);
		orderBook.setOrderBookListener(this);
	}

	private void initOrderLevelView() {
		orderLevelIncrementorView.setHasTopLine(false);
		orderLevelIncrementorView.setIncrementor(priceIncrementor);
	}

	@Override
	protected boolean isReadyToShowContent() {
		return !isMarketDelayed;
	}

	protected abstract void onViewsReady();

	/**
	 * A valid ticket goes straight to the subclass's submitOrder. Otherwise the validity code is
	 * turned into a message and shown with an empty title.
	 */
	protected void validateOrder() {
		StockbrokingValidity validationResult = ticketProvider.getValidationResult();
		if (validationResult.isValid()) {
			submitOrder();
		} else {
			showDialog("", validityParser.parse(validationResult), getFragmentDialogTag());
		}
	}

	protected void refreshConfirmation() {
		getStockbrokingConfirmProvider().startConfirmPolling();
	}

	protected void updateHeartbeat() {
		// heartbeat is inherited state; this is called on DATA_RECEIVED from heartbeatProvider so
		// the ticket sees the latest value.
		ticketProvider.setHeartbeat(heartbeat);
	}

	private void showDialog(String title, String message, String tag) {
		SingleActionDialogFragment.Companion.newInstance(tag, title, message, getString(R.string.ok)).show(getFragmentManager());
	}

	protected void showProcessing() {
		showConfirmEnum(BindableDialogFragment.DialogFragmentViewType.PROCESSING);
	}

	protected abstract void submitOrder();

	protected abstract void onPauseProviders();

	protected abstract void handleProviderData(BaseProvider provider);

	protected DealDirection getInitialDirection() {
		// The direction passed in the fragment arguments; null if the key was not supplied.
		return (DealDirection) getArguments().getSerializable("key_direction");
	}

	/**
	 * Decides which providers count as real deal traffic for TimingLogger. Edit and delete always
	 * count, while a create counts only when its deal type is not a quote request.
	 */
	private boolean isOrderDealProvider(BaseProvider<?> dataProvider) {
		if (dataProvider instanceof EditStockbrokingOrderProvider ||
				dataProvider instanceof DeleteStockbrokingOrderProvider) {
			return true;
		} else if (dataProvider instanceof CreateStockBrokingOrderProvider) {
			CreateStockBrokingOrderProvider createProvider = (CreateStockBrokingOrderProvider) dataProvider;
			return !createProvider.getDealType().isGetQuote();
		}
		return false;
	}

	/**
	 * On DATA_RECEIVED, the heartbeat is refreshed before handleProviderData so subclass handling
	 * sees it. On DATA_FAILED from any provider, the confirm dialog is dismissed and the failure
	 * dialog shown. Other messages go only to the superclass.
	 */
	@Override
	public void onMessage(BaseProvider<?> dataProvider, Message message) {
		super.onMessage(dataProvider, message);
		switch (message) {
		case DATA_RECEIVED:
			if (dataProvider == heartbeatProvider) {
				updateHeartbeat();
			}
			handleProviderData(dataProvider);
			if (isOrderDealProvider(dataProvider)) {
				TimingLogger.getInstance().recordDealResponse(
						ticketProvider.getDealReference(), TimingLogger.FirstResponseType.ORDER_STATUS_IN_PROGRESS);
			}
			break;
		case DATA_FAILED:
			getConfirmDialogFragment().dismiss();
			showDealFailedDialog();
			if (isOrderDealProvider(dataProvider)) {
				TimingLogger.getInstance().recordFirstResponse(TimingLogger.FirstResponseType.ORDER_STATUS_ERROR);
			}
			break;
		}
	}

	/**
	 * Applies quote details to the pending create request; this relies on the ticket provider
	 * being a CreateStockBrokingOrderProvider.
	 */
	@Override
	public void onQuoteContent(Content result) {
		CreateStockBrokingOrderProvider createProvider = (CreateStockBrokingOrderProvider) ticketProvider;
		if (createProvider != null) {
			createProvider.getRequest().applyContent(result);
		}
	}

	@Override
	public void onViewType(StockbrokingDialogFragmentViewType type) {
		getConfirmDialogFragment().show(type, getChildFragmentManager(), getConfirmDialogTag());
	}

	/**
	 * Only positions on this ticket's epic update the share-size provider, which then reloads its
	 * stored data.
	 */
	@Override
	public void onPositionAdded(PositionsListDataItem position) {
		if (getEpic().equals(position.getEpic())) {
			shareSizeStreamingProvider.setDealId(position.getPositionData().getDealId());
			shareSizeStreamingProvider.restoreFromDatabase();
		}
	}

	@Override
	public void onPositionsRefreshed() {
		// Not interested in this event.
	}

	@Override
	public void onPositionDeleted(String dealId) {
		shareSizeStreamingProvider.onPositionClosed(dealId);
	}

	/**
	 * The argument only acts as a guard, and isAdded stops view access after detachment. INVISIBLE
	 * rather than GONE keeps the layout space when the level is disabled.
	 */
	protected void updateOrderLevel(final OrderTypeAndTimeInForce typeAndForce) {
		if (typeAndForce != null && isAdded()) {
			boolean isEnabled = isOrderLevelEnabled();
			orderLevelIncrementorView.setEnabled(isEnabled);
			orderLevelIncrementorView.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
		}
	}

	protected String getEpic() {
		return getArguments().getString("key_epic");
	}

	/**
	 * Same rule as isOrderLevelEnabled, so clicking the book and typing a level are blocked
	 * together.
	 */
	@Override
	public boolean isOrderBookClickEnabled() {
		// prices cannot be selected for market orders
		return ticketProvider.getOrderType() != OrderType.MARKET;
	}

	/**
	 * Setting the text fires levelTextWatcher, which is how a clicked price reaches the ticket
	 * provider.
	 */
	@Override
	public void onPriceClicked(CharSequence priceString, Direction priceType) {
		orderLevelIncrementorView.setText(priceString);
	}

	protected void showConfirmEnum(Enum<?> type) {
		getConfirmDialogFragment().show(type, getChildFragmentManager(), getConfirmDialogTag());
	}

	/**
	 * Only the deal-failed dialog's OK re-enables the view that a deal submission makes
	 * unclickable; other tags are ignored.
	 */
	@Override
	public void onConfirm(@NotNull String tag, @NotNull Bundle args) {
		if (tag.equals(IntentId.DEAL_FAILED_DIALOG_OK.name())) {
			View viewToDisableOnDeal = getViewToDisableOnDeal();
			if (viewToDisableOnDeal != null) {
				viewToDisableOnDeal.setClickable(true);
			}
		}
	}

	/**
	 * Chooses the message variant with the dealing phone number when one is known, otherwise the
	 * variant without it.
	 */
	private void showDealFailedDialog() {
		showDialog(
				"",
				contactDetailsProvider.getPrimaryDealingPhoneNumber().isEmpty()
						? getString(R.string.position_failed_message_nophonenumber)
						: getString(R.string.position_failed_message, new Object[]{contactDetailsProvider.getPrimaryDealingPhoneNumber()}),
				IntentId.DEAL_FAILED_DIALOG_OK.name());
	}

	protected boolean isOrderLevelEnabled() {
		return ticketProvider.getOrderType() != OrderType.MARKET;
	}

	/**
	 * INVISIBLE keeps the panel's space so the layout does not jump as size or totals come and go.
	 */
	protected void updateChargesVisibility() {
		totalCostsLayout.setVisibility(isInvalidForCharges() ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Charges are hidden whenever the size or the instrument total text is empty.
	 */
	protected boolean isInvalidForCharges() {
		return StringUtils.isEmpty(sizeIncrementorView.getText()) || StringUtils.isEmpty(instrumentTotalValueView.getText());
	}

	/**
	 * Binds views first because the watcher, order book and incrementors below need them. The
	 * delayed-price row comes from the order book, so initOrderBook must run before it.
	 * viewsReadyUpdatable only builds the price row, change view and price updaters when a
	 * subclass later feeds it.
	 */
	@Override
	protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
		stickyScrollView = (StickyScrollView) contentView.findViewById(R.id.sticky_scroll);
		shareHoldingsView = (IntegerTextView) contentView.findViewById(R.id.share_holdings);
		estimatedValueView = (UpdatableTextView) contentView.findViewById(R.id.estimated_value);
		orderLevelIncrementorView = (IncrementorView) contentView.findViewById(R.id.order_level);
		sizeIncrementorView = (IncrementorView) contentView.findViewById(R.id.size);
		instrumentTotalValueView = (UpdatableTextView) contentView.findViewById(R.id.sb_total_value_instrument_currency);
		usersBaseTotalValueView = (UpdatableTextView) contentView.findViewById(R.id.sb_total_value_users_base);
		usersBaseTotalLabelView = (TextView) contentView.findViewById(R.id.sb_total_label_users_base);
		totalCostsLayout = contentView.findViewById(R.id.total_costs_layout);

		orderLevelIncrementorView.addTextChangedListener(levelTextWatcher);

		initOrderBook();
		delayedPriceRow = (SbDelayedPriceRow) orderBook.getDelayedPriceView();

		validityParser = new StockbrokingValidityParser(getResources());

		initEstimatedValueRenderer();
		initOrderLevelView();
		initSizeIncrementor();

		viewsReadyUpdatable = (updatedValue, displaySettings) -> {
			setCurrentPriceRow(!StringUtils.isBlank(updatedValue), updatedValue);
			netAndPercentageChangeView = (ChangeScalableTextView) getView().findViewById(R.id.net_and_percentage_change);
			netAndPercentageChangeView.setRenderer(new ChangeDirectionTextRenderer(getActivity()));
			initPriceUpdaters();
			onViewsReady();
		};

		initCurrencyRenderers();
		initPriceClickListener();
	}

	private void initCurrencyRenderers() {

		// One renderer instance is shared by both total views.
		final CurrencyRenderer currencyRendererNoPlusSign = new CurrencyRenderer(true, decimalFormat);

		usersBaseTotalValueView.setRenderer(currencyRendererNoPlusSign);

		instrumentTotalValueView.setRenderer(currencyRendererNoPlusSign);
	}

	/**
	 * Called from viewsReadyUpdatable, after the current-price row has been inflated.
	 */
	private void initPriceUpdaters() {
		final TextView lastPriceView = (TextView) getView().findViewById(R.id.last_price);
		final TextView highPriceView = (TextView) getView().findViewById(R.id.current_high_price);
		final TextView lowPriceView = (TextView) getView().findViewById(R.id.current_low_price);

		lastPriceUpdater = new TickMatrixDecimalUpdater(new LazyTextViewUpdater(lastPriceView));
		highPriceUpdater = new TickMatrixDecimalUpdater(new LazyTextViewUpdater(highPriceView));
		lowPriceUpdater = new TickMatrixDecimalUpdater(new LazyTextViewUpdater(lowPriceView));
	}

	/**
	 * When offline, the parsed no-internet message is shown as the dialog title with a null body.
	 * When online, the link opens through an ACTION_VIEW intent. The button is made visible only
	 * after its listener is set.
	 */
	protected void setupLinkButton(final String linkUrl, int viewId) {
		View linkView = getView().findViewById(viewId);
		linkView.setOnClickListener(view -> {
			if (!connectionManager.isNetworkConnected()) {
				showDialog(validityParser.parse(StockbrokingValidity.FAIL_NO_INTERNET), null, getFragmentDialogTag());
			} else {
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.setData(Uri.parse(linkUrl));
				startActivity(intent);
			}
		});
		linkView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRejected(String reason, String errorCode) {
		getConfirmDialogFragment().showError(reason, errorCode, true);
	}

	protected void refreshTicket() {
		ticketProvider.validate();
	}

	/**
	 * Charge calculation is enabled only when the load returned data, then the ticket is
	 * revalidated so it reflects that state.
	 */
	@Override
	protected void handleLoadResult(boolean hasData) {
		super.handleLoadResult(hasData);
		ticketProvider.setChargeControllerEnabled(hasData);
		refreshTicket();
	}

	/**
	 * initViews runs before the confirm listeners are attached. Confirm provider state is restored
	 * from the same bundle that saveState wrote.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		featureParameters.setLoaderManager(getActivity().getSupportLoaderManager());
		getStockbrokingConfirmProvider().setStockbrokingConfirmListener(this);
		getStockbrokingConfirmProvider().setDialogFinishListener(this);
		getStockbrokingConfirmProvider().restoreState(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the flag saved in onSaveInstanceState so a recreated fragment does not request the
			// delayed snapshot twice.
			initialSnapshotRequested = savedInstanceState.getBoolean("INITIAL_SNAPSHOT_REQUESTED", false);
		}
	}

	@Override
	public void onTimeout() {
		// Shown when confirm polling expires; the message carries the deal reference and, if
		// available, the phone number.
		getConfirmDialogFragment().showError(null, getPollingExpiredMessage(), false);
	}

	/**
	 * Picks the message with or without the dealing phone number, always including the confirm
	 * provider's deal reference.
	 */
	private String getPollingExpiredMessage() {
		final String reference = getStockbrokingConfirmProvider().getDealReference();
		final String phoneNumber = contactDetailsProvider.getPrimaryDealingPhoneNumber();

		if (phoneNumber.isEmpty()) {
			return getString(R.string.deal_rejected_missingconfirms_unverified_no_phone_number, new Object[]{reference});
		} else {
			return getString(R.string.deal_rejected_missingconfirms_unverified, new Object[]{reference, phoneNumber});
		}
	}

	/**
	 * Undoes the listener and loader wiring from onActivityCreated before the superclass tears the
	 * view down.
	 */
	@Override
	public void onDestroyView() {
		getStockbrokingConfirmProvider().setStockbrokingConfirmListener(null);
		getStockbrokingConfirmProvider().setDialogFinishListener(null);
		featureParameters.setLoaderManager(null);
		onDestroyViewFragment();
		super.onDestroyView();
	}

	/**
	 * Public so subclasses can extend the cleanup; it removes the watcher added in
	 * onContentViewCreated.
	 */
	public void onDestroyViewFragment() {
		orderLevelIncrementorView.removeTextChangedListener(levelTextWatcher);
	}

	@Override
	public void onWorkingOrderAdded(String notification) {
		Log.debug(LOG_TAG, "onOrderAdded: " + notification);
		// skip the message prefix to get the JSON body
		String jsonString = notification.substring(4);
		try {
			WOUAdd event = JacksonObjectMapperFactory.getObjectMapper().readValue(jsonString, WOUAdd.class);
			WorkingOrderListData workingOrder = event.getBody().getWorkingOrder();
			MarketListData market = event.getBody().getMarket();

			String dealId = workingOrder.getDealId();
			String size = workingOrder.getSize();

			if (Direction.SELL.equals(workingOrder.getDirection())
					&& getIsin().equals(market.getIsin())
					&& shareSellSizeWorkingOrderProvider.getDefaultCurrencyIsoCode().equals(workingOrder.getCurrencyCodeISO())) {
				shareSellSizeWorkingOrderProvider.onWorkingOrderAdded(dealId, size);
			}
		} catch (Exception e) {
			Log.error(LOG_TAG, "onOrderAdded exception", e);
		}
	}

	@Override
	public void onWorkingOrderDeleted(String notification) {
		String jsonString = notification.substring(4);
		// The extracted id is kept in the dealId field before being passed on.
		dealId = LightstreamerMessageUtil.extractJsonValue("dealId", jsonString);
		Log.debug(LOG_TAG, "onOrderDeleted: " + notification);
		shareSellSizeWorkingOrderProvider.onWorkingOrderDeleted(dealId);
	}

	@Override
	public void onWorkingOrderUpdated() {
		// Not interested in this event.
	}

	@Override
	public void onInvalidUpdate() {
		// Not interested in this event.
	}

	/**
	 * Each of the three providers is deactivated. If it was waiting to request on resume and this
	 * pause is not a configuration change (getChangingConfigurations() == 0), it is flagged to
	 * make a fresh request. The snapshot listeners are then removed, and the controller is
	 * released and nulled.
	 */
	@Override
	public void onPause() {
		super.onPause();
		getStockbrokingConfirmProvider().deactivate(getContext());
		if (getStockbrokingConfirmProvider().isRequestOnResume()) {
			if (getActivity().getChangingConfigurations() == 0) {
				getStockbrokingConfirmProvider().setNewRequestRequired(true);
			}
		}

		shareSellSizeWorkingOrderProvider.deactivate(getContext());
		if (shareSellSizeWorkingOrderProvider.isRequestOnResume()) {
			if (getActivity().getChangingConfigurations() == 0) {
				shareSellSizeWorkingOrderProvider.setNewRequestRequired(true);
			}
		}

		shareSizeStreamingProvider.deactivate(getContext());
		if (shareSizeStreamingProvider.isRequestOnResume()) {
			if (getActivity().getChangingConfigurations() == 0) {
				shareSizeStreamingProvider.setNewRequestRequired(true);
			}
		}

		onPauseProviders();
		opuManager.removeListener(this);
		wouManager.removeListener(this);

		miniSnapshotBindable.removeAvailableListener(loadingCompleteUpdatable);
		miniSnapshotBindable.removeErrorListener(globalErrorsUpdatable);
		miniSnapshotController.release();
		miniSnapshotController = null;
		miniSnapshotBindable = null;
	}

	/**
	 * Reactivates the same providers, retrying only when the network is connected. A received
	 * confirm is shown only if this fragment is visible and the result is not a quote. A deal
	 * reference without a response resumes confirm polling. The snapshot controller and bindable
	 * are fetched anew on every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getStockbrokingConfirmProvider().activate(getContext().getApplicationContext());
		if (getStockbrokingConfirmProvider().isRequestOnResume() && networkConnectionObserver.isConnected()) {
			getStockbrokingConfirmProvider().retry();
		}

		shareSellSizeWorkingOrderProvider.activate(getContext().getApplicationContext());
		if (shareSellSizeWorkingOrderProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
			shareSellSizeWorkingOrderProvider.retry();
		}

		shareSizeStreamingProvider.activate(getContext().getApplicationContext());
		if (shareSizeStreamingProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
			shareSizeStreamingProvider.retry();
		}

		onResumeProviders();

		opuManager.addListener(this);
		wouManager.addListener(this);

		if (getStockbrokingConfirmProvider().isResponseReceived()) {
			// check we are still the visible fragment!
			if (isVisible() && !getStockbrokingConfirmProvider().isConfirmDataQuote()) {
				getStockbrokingConfirmProvider().showConfirmData();
			}
		} else if (getStockbrokingConfirmProvider().getDealReference() != null) {
			refreshConfirmation();
		}

		miniSnapshotController = getMiniSnapshotController();
		miniSnapshotBindable = getMiniSnapshotBindable();
		miniSnapshotBindable.addAvailableListener(loadingCompleteUpdatable);
		miniSnapshotBindable.addErrorListener(globalErrorsUpdatable);
	}

	/**
	 * Null-checked because the confirm provider comes from a subclass hook and may not be
	 * available yet. The snapshot flag is saved alongside provider state for onActivityCreated to
	 * restore.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (getStockbrokingConfirmProvider() != null) {
			getStockbrokingConfirmProvider().saveState(outState);
		}
		if (ticketProvider != null) {
			ticketProvider.saveState(outState);
		}
		outState.putBoolean("INITIAL_SNAPSHOT_REQUESTED", initialSnapshotRequested);
	}

	/**
	 * Derived from the fragment dialog tag, for example "tag" gives "tagCONFIRM", so confirm
	 * dialogs do not collide with validation dialogs.
	 */
	protected String getConfirmDialogTag() {
		return getFragmentDialogTag() + "CONFIRM";
	}

	/**
	 * Exposes the private delayed-market handler so subclasses can bind it to their market data.
	 */
	protected Updatable<Boolean> getDelayedMarketUpdatable() {
		return delayedMarketUpdatable;
	}
}
