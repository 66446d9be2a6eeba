/*
 * Runs a stockbroking order ticket screen where the user picks a direction, a deal type (at quote
 * or on exchange), a size in shares or as a consideration amount, and an order type. Each choice
 * is pushed into ticketProvider, and results come back into the views through Updatable callbacks.
 * onResumeProviders binds those callbacks to the shared ticket bindable and onPauseProviders
 * unbinds the same set, so the two lists must change together. Submitting goes through
 * submitOrder: it either opens an on-exchange summary dialog, or it submits and ties
 * confirmProvider's polling to the new deal reference. updateDealTypeViews reads the provider's
 * deal type, so one must be set before it runs, either from preferences in onViewStateRestored or
 * from dealTypeUpdatable. onMarketReady then loads holdings and working orders and applies, once
 * only, any direction passed to newInstance.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.FormattersKt;
import com.ig.android.core.base.TextWatcher;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.base.locale.LocaleProviderKt;
import com.ig.android.core.commons.RxUtils;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.LegacyDirectionSelector;
import com.ig.legacy.R;
import com.ig.legacy.android.adapter.StringParsingAdapter;
import com.ig.legacy.android.adapter.TitledShorthandSpinnerAdapter;
import com.ig.legacy.android.adapter.TitledSpinnerAdapter;
import com.ig.legacy.android.controller.market.SimpleMarketDataContainer;
import com.ig.legacy.android.controller.stockbroking.StockbrokingConsiderationChargeFactory;
import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBindable;
import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBinder;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dialog.BindableDialogFragment;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.DealType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.SizeUnit;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.factory.OldMarketFactory;
import com.ig.legacy.android.factory.StockbrokingChargeFactory;
import com.ig.legacy.android.ui.framework.parser.OrderTypeAndTimeInForceParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeAndTimeInForceShorthandParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeParser;
import com.ig.legacy.android.ui.framework.parser.SymbolAppendParser;
import com.ig.legacy.android.ui.framework.parser.TimeInForceParser;
import com.ig.legacy.android.ui.framework.parser.stockbroking.SizeUnitParser;
import com.ig.legacy.android.view.ActivatableButton;
import com.ig.legacy.android.view.DirectionSwitch;
import com.ig.legacy.android.view.IncrementorView;
import com.ig.legacy.android.view.Spinner;
import com.ig.legacy.android.view.TabToggle;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.stockbroking.di.CreateStockbrokingConfirmProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.currency.DefaultCurrencyCodeParser;
import com.ig.legacy.utils.core.incrementor.CustomIncrementor;
import com.ig.legacy.utils.core.incrementor.Incrementor;
import com.ig.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements StockbrokingTicketBindableProvider through getStockbrokingTicketBindable. That method
 * lazily builds one binder, and getBindable hands the same instance to onResumeProviders,
 * onPauseProviders and onViewsReady.
 */
public class StockbrokingDealTicketFragment extends StockbrokingOrderFragment<CreateStockBrokingOrderProvider> implements StockbrokingTicketBindableProvider {

    /**
     * Ladder of step values handed to the consideration incrementor in initConsiderationSizeView; it
     * is kept in ascending order so each step is larger than the one before.
     */
    private static final long[] sizeSteps = {500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};

    /**
     * Order type choices for the shares size. Its items come from bindOrderTypesAvailable in
     * onResumeProviders, and the adapter is shown in orderTypeSpinner.
     */
    private TitledShorthandSpinnerAdapter<OrderTypeAndTimeInForce> orderTypeAdapter;
    /**
     * Order type choices for the consideration size, fed separately by
     * bindConsiderationOrderTypesAvailable and shown in considerationOrderTypeSpinner.
     */
    private TitledShorthandSpinnerAdapter<OrderTypeAndTimeInForce> considerationOrderTypeAdapter;
    /**
     * Stays null until the first currency code arrives in sizeHintUpdatable. After that it is
     * rebuilt with every code and can be narrowed to shares only by restrictSizeUnitsToShares.
     */
    private TitledSpinnerAdapter<SizeUnit> sizeUnitAdapter;

    private Spinner considerationOrderTypeSpinner;

    /**
     * Only one of placeOrderButton and atQuoteSubmitButton is registered for VALIDATION at a time.
     * setValidationButtons swaps them whenever updateDealTypeViews runs.
     */
    private ActivatableButton placeOrderButton;

    private ActivatableButton atQuoteSubmitButton;

    private UpdatableTextView estimatedSharesText;

    private UpdatableTextView estimatedAmountText;

    /**
     * Text is written by MaxAndWorkingValueHolder. The view is visible only while the direction
     * switch reports SELL.
     */
    private UpdatableTextView maxSharesCanSellText;

    private DirectionSwitch directionSwitch;

    private View orderPanel;

    private View onExchangeSubmitPanel;

    private IncrementorView considerationSizeView;

    /**
     * Sends each edit of the share size to the provider as raw text, then refreshes charges and
     * estimates. It is attached to sizeView in onContentViewCreated and detached in
     * onDestroyViewFragment.
     */
    private TextWatcher sizeTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(@Nullable Editable s) {
            ticketProvider.setSize(s.toString());
            updateChargesVisibility();
        }

        @Override
        public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * The consideration counterpart of sizeTextWatcher. It sends the typed amount as text through
     * setConsiderationAmount and shares the same attach and detach points.
     */
    private TextWatcher considerationTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(@Nullable Editable s) {
            ticketProvider.setConsiderationAmount(s.toString());
            updateChargesVisibility();
        }

        @Override
        public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * The view found by R.id.size, which carries sizeTextWatcher.
     */
    private IncrementorView sizeView;

    /**
     * The left tab means at quote and the right tab means on exchange. Checked means on exchange,
     * both in the listener set by initDealSwitch and in setDealTypeSwitch.
     */
    private TabToggle dealSwitch;

    private Spinner sizeSpinner;

    private Spinner orderTypeSpinner;

    private View noTradingPanel;

    private View dealPanel;

    private View openStocksInfoPanel;

    private View dealInfoPanel;

    private TextView openStocksTimeText;

    @Inject
    LocaleProvider localeProvider;

    @Inject
    DecimalFormat decimalFormat2;

    @Inject
    StockbrokingPreferences preferences;

    @Inject
    TimingLogger timingLogger;

    @CreateStockbrokingConfirmProvider
    @Inject
    StockbrokingConfirmProvider confirmProvider;

    @Inject
    LegacyDirectionSelector directionSelector;

    @Inject
    OldMarketFactory marketFactory;

    /**
     * Starts as an already disposed Disposable so onDestroyView can dispose it even if
     * onContentViewCreated never subscribed.
     */
    private Disposable directionSubscription = Disposables.disposed();

    /**
     * The currency code arrives here; the size-unit adapter is rebuilt for that currency, and the
     * saved unit and size are then re-applied to the new adapter. That order matters, because
     * setSelection in restoreSizeUnitSelection needs the new adapter to be in place already.
     */
    private final Updatable<String> sizeHintUpdatable = (data, ds) -> {
        // The incoming currency code also becomes the hint of the consideration size field.
        considerationSizeView.setHint(data);
        createSizeUnitAdapter(data);
        restoreSizeUnitSelection();
        // Sends the stored share size back through setSize as text, so the provider receives it
        // again after the unit list has been rebuilt.
        resendSize();
    };

    /**
     * The SizeUnitParser receives the currency code, so the spinner labels are built for that
     * currency. The previous adapter is replaced, not updated.
     */
    private void createSizeUnitAdapter(String data) {
        sizeUnitAdapter = new TitledSpinnerAdapter<SizeUnit>(getActivity(), R.layout.size_spinner_view, new SizeUnitParser(getResources(), data, new DefaultCurrencyCodeParser()));
        // The list is passed as SizeUnit.values() in declaration order, and restoreSizeUnitSelection
        // relies on that when it selects by ordinal.
        sizeUnitAdapter.update(Arrays.asList(SizeUnit.values()), null);
        sizeSpinner.setAdapter(sizeUnitAdapter);

    }

    /**
     * setNoTradingPanelVisibility(GONE) hides the no-trading panel and also every deal control and
     * both submit buttons. The W8BEN panel is then shown with a link button for uri. While that
     * panel is visible, isW8BENButtonShown keeps updateDealTypeViews from showing the order panel
     * again.
     */
    private void showW8BenPanel(String uri) {
        setNoTradingPanelVisibility(View.GONE);
        getView().findViewById(R.id.w8ben_panel).setVisibility(View.VISIBLE);
        setupLinkButton(uri, R.id.w8ben_btn);
    }

    /**
     * Stores the epic and the direction in the arguments. The direction name is also stored under
     * fragmentAction, but only when it is not NONE. onMarketReady reads that key and removes it,
     * so it takes effect once even if the fragment is recreated from the same arguments. Example:
     * BUY stores fragmentAction "BUY", while NONE stores no such key.
     */
    public static Fragment newInstance(String epic, DealDirection direction) {
        Bundle args = new Bundle();
        args.putString("key_epic", epic);
        args.putSerializable("key_direction", direction);

        if (direction != DealDirection.NONE) {
            args.putString("fragmentAction", direction.name());
        }

        Fragment newFragment = new StockbrokingDealTicketFragment();
        newFragment.setArguments(args);

        return newFragment;
    }

    /**
     * Null values are skipped without touching the view. Example: a value of 120 becomes "120",
     * then the shares string, then the estimation string, separated by single spaces.
     */
    private final Updatable<Integer> estimatedSharesUpdatable = (value, ds) -> {
        if (value != null) {
            final String textToDisplay = String.format("%s %s %s", value.toString(), getResources().getString(R.string.stock_broking_shares), getResources().getString(R.string.stock_broking_estimation));
            estimatedSharesText.update(textToDisplay, null);
            updateEstimateVisibility();
        }
    };
    /**
     * AT_QUOTE clears the right tab and forces at quote, and ON_EXCHANGE clears the left tab and
     * forces on exchange. Each of these goes through setDealType, which also saves the preference.
     * NONE shows the no-trading panel. Any other state keeps the current switch and only refreshes
     * the views for the current deal type.
     */
    private final Updatable<SimpleMarketDataContainer.AtQuoteOnExchangeAllowedState> dealTypeUpdatable = (state, ds) -> {
        switch (state) {
            case AT_QUOTE:
                dealSwitch.clearRight();
                setDealTypeSwitch(false);
                break;
            case ON_EXCHANGE:
                dealSwitch.clearLeft();
                setDealTypeSwitch(true);
                break;
            case NONE:
                // The Handler is built on the current thread's Looper. The panel change therefore
                // runs after this callback returns, not inline.
                Handler noTrading = new Handler();
                noTrading.post(() -> setNoTradingPanelVisibility(View.VISIBLE));
                return;
            default:
                updateDealTypeViews();
                break;
        }
    };

    /**
     * Joins two separate feeds, total share holdings and the size of working sell orders, into the
     * text of maxSharesCanSellText. Either feed may arrive first, and nothing is drawn until both
     * have. Example: holdings 1000 and working 300 give "(700" plus the max label plus ", 300"
     * plus the working label plus ")". With working 0, only the max part appears.
     */
    private class MaxAndWorkingValueHolder {
        private final NumberFormat numberFormat;
        private final String maxLabel;
        private final String sharesWorkingLabel;
        private Integer totalShareHoldings;
        private Integer sellOrderTotalSize;
        private String formattedSellOrderTotal;

        public MaxAndWorkingValueHolder() {
            // Grouping is switched on, so in an English locale 12500 is written as 12,500. The
            // locale comes from the injected localeProvider, so the holder has to be built after
            // injection.
            numberFormat = NumberFormat.getInstance(LocaleProviderKt.toLocale(localeProvider.getLocaleString()));
            numberFormat.setGroupingUsed(true);
            maxLabel = getString(R.string.stock_broking_max);
            sharesWorkingLabel = getString(R.string.stock_broking_shares_working);
        }

        public void setSellOrderTotalSize(Integer sellOrderTotalSize) {
            this.sellOrderTotalSize = sellOrderTotalSize;
            // Formatted once here and reused every time the label is redrawn.
            formattedSellOrderTotal = numberFormat.format(sellOrderTotalSize);

            // When holdings are already known, the sellable amount is recomputed as holdings minus
            // the working sell size.
            if (totalShareHoldings != null) {
                setMaxCanSellAndView(totalShareHoldings - sellOrderTotalSize);
            }
        }

        public void setTotalShareHoldings(Integer totalShareHoldings) {
            this.totalShareHoldings = totalShareHoldings;

            // With no working size yet, the whole holding counts as sellable. setMaxCanSellAndView
            // still draws nothing until both values exist.
            int resultThatCanBeSold = sellOrderTotalSize != null ? totalShareHoldings - sellOrderTotalSize : totalShareHoldings;
            setMaxCanSellAndView(resultThatCanBeSold);
        }

        private void setMaxCanSellAndView(int totalMaxCanSellDifference) {
            final String totalMaxCanSell = numberFormat.format(totalMaxCanSellDifference);
            if (totalShareHoldings != null && sellOrderTotalSize != null) {

                if (sellOrderTotalSize == 0) {
                    maxSharesCanSellText.setText("(" + totalMaxCanSell + maxLabel + ")");
                } else {
                    maxSharesCanSellText.setText("(" + totalMaxCanSell + maxLabel + ", " + formattedSellOrderTotal + sharesWorkingLabel + ")");
                }
            }
        }
    }

    /**
     * Created in onActivityCreated. totalHoldingsUpdatable and sellOrderSizeUpdatable forward into
     * it, so they depend on it existing by the time they are called.
     */
    private MaxAndWorkingValueHolder maxAndWorkingHolder;

    /**
     * Bound to long position total size next to shareHoldingsView, so the same holdings figure
     * feeds both the view and the holder.
     */
    private final Updatable<Integer> totalHoldingsUpdatable = (data, ds) -> {
        maxAndWorkingHolder.setTotalShareHoldings(data);
    };

    private final Updatable<Integer> sellOrderSizeUpdatable = (data, ds) -> {
        maxAndWorkingHolder.setSellOrderTotalSize(data);
    };

    /**
     * The size unit listener calls this in pairs. Each call refreshes charges, so one unit change
     * refreshes them twice.
     */
    private void showFirstHideSecond(View first, View second) {
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.GONE);
        updateChargesVisibility();
    }

    /**
     * Only installs the adapter. The items arrive later through the bindable.
     */
    private void setSpinnerAdapter(StringParsingAdapter adapter, Spinner spinner) {
        spinner.setAdapter(adapter);
    }

    /**
     * Undoes the bindings made in onViewsReady. When lastPriceUpdater is null, the method unbinds
     * none of the price views.
     */
    private void unbindPriceViews(StockbrokingTicketBindable bindable) {
        if (lastPriceUpdater != null) {
            bindable.unbindRangeData(lastPriceUpdater.getRangeDataUpdatable());
            bindable.unbindRangeData(highPriceUpdater.getRangeDataUpdatable());
            bindable.unbindRangeData(lowPriceUpdater.getRangeDataUpdatable());
            bindable.unbindLastTradedPrice(lastPriceUpdater);
            bindable.unbindHighFormatted(highPriceUpdater);
            bindable.unbindLowFormatted(lowPriceUpdater);
            bindable.unbindNetChange(netChangeUpdatable);
            bindable.unbindPercentageChange(percentageChangeUpdatable);
        }
    }

    /**
     * Moves the VALIDATION updatable from one button to the other, so validation results reach
     * only the active submit button. Example: at quote calls this with (placeOrderButton,
     * atQuoteSubmitButton).
     */
    private void setValidationButtons(ActivatableButton inactive, ActivatableButton active) {
        ticketProvider.removeUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, inactive);
        ticketProvider.addUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, active);
    }

    /**
     * A NONE direction falls to the default branch and leaves the current visibility as it is.
     */
    private void updateSellMaxVisibility(Direction direction) {
        switch (direction) {
            case SELL:
                maxSharesCanSellText.setVisibility(View.VISIBLE);
                break;
            case BUY:
                maxSharesCanSellText.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Labels are upper-cased with the app locale from localeProvider, not the device default.
     */
    private void initDealSwitch() {
        Locale locale = LocaleProviderKt.toLocale(localeProvider.getLocaleString());
        dealSwitch.setTextLeft(getString(R.string.stock_broking_deal_at_quote).toUpperCase(locale));
        dealSwitch.setTextRight(getString(R.string.stock_broking_deal_on_exchange).toUpperCase(locale));
        // Every checked change goes through setDealType, which also saves the switch position.
        dealSwitch.setOnCheckedChangeListener((button, checked) -> {

            DealType newDealType;
            if (checked) {
                newDealType = DealType.ON_EXCHANGE_SUBMIT;
            } else {
                // When the provider's deal type is an at-quote accept, unchecking back to at quote
                // does nothing, so the accept deal type is kept.
                if (ticketProvider.getDealType() != null && ticketProvider.getDealType().isAtQuoteAccept()) {
                    return;
                }
                newDealType = DealType.AT_QUOTE_GET_QUOTE;
            }
            setDealType(newDealType);

        });
    }

    /**
     * Maps SELL and BUY straight across. NONE and any other value give Direction.NONE.
     */
    private Direction toMarketDirection(DealDirection dealDirection) {
        switch (dealDirection) {
            case SELL:
                return Direction.SELL;
            case BUY:
                return Direction.BUY;
            case NONE:
            default:
                return Direction.NONE;
        }
    }

    /**
     * The switch starts inactive. onPriceClicked checks this flag before letting a price click
     * choose the side.
     */
    private void initDirectionSwitch() {
        directionSwitch.setIsActive(false);
        // Each direction change updates the provider and the max-can-sell visibility. It then
        // rebuilds the label in front of the total: proceeds plus estimation for SELL, cost plus
        // estimation for BUY, and empty for NONE.
        directionSwitch.setDirectionChangedListener((direction) -> {
            ticketProvider.setDirection(direction);
            updateSellMaxVisibility(direction);
            String prefix;
            switch (direction) {
                case SELL:
                    prefix = String.format("%s %s", getString(R.string.stock_broking_proceeds), getString(R.string.stock_broking_estimation));
                    break;
                case BUY:
                    prefix = String.format("%s %s", getString(R.string.stock_broking_cost), getString(R.string.stock_broking_estimation));
                    break;
                case NONE:
                default:
                    prefix = "";
                    break;
            }
            // The prefix goes through SymbolAppendParser in COLON_AND_SPACE mode before it is
            // shown as the total label.
            SymbolAppendParser parser = new SymbolAppendParser(getResources(), SymbolAppendParser.Mode.COLON_AND_SPACE);
            usersBaseTotalLabelView.setText(parser.parse(prefix));

            // The price incrementor's default follows the live price at the moment the direction
            // changes.
            priceIncrementor.setDefaultValue(ticketProvider.getLivePrice());

        });
    }


    /**
     * The consideration field has no top line, uses the sizeSteps ladder, and accepts at most two
     * decimal places.
     */
    private void initConsiderationSizeView() {

        considerationSizeView.setHasTopLine(false);

        // The ladder is passed together with 250000L, and Incrementor.MAX_LIMIT_SECOND is the last
        // argument.
        CustomIncrementor customIncrementor = new CustomIncrementor(sizeSteps, 250000L,
                Incrementor.MAX_LIMIT_SECOND.longValue());
        considerationSizeView.setIncrementor(customIncrementor);
        considerationSizeView.setMaxDecimalPlaces(2);

    }

    /**
     * When queueIfClosed is true and an adapter exists, only SHARES is offered. Passing false does
     * not change the list here; the full SizeUnit list comes back the next time
     * createSizeUnitAdapter runs.
     */
    private void restrictSizeUnitsToShares(boolean queueIfClosed) {
        if (queueIfClosed && sizeUnitAdapter != null) {
            sizeUnitAdapter.update(Collections.singletonList(SizeUnit.SHARES), null);
        }
    }

    /**
     * Runs on every onResume and registers placeOrderButton for VALIDATION and estimatedValueView
     * for HOLDINGS_VALUE.
     */
    private void addTicketUpdatables() {
        ticketProvider.addUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, placeOrderButton);
        ticketProvider.addUpdatable(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, estimatedValueView);
    }

    private void updateImeOptions(boolean isOnExchange) {
        // IME_FLAG_NO_EXTRACT_UI together with IME_ACTION_NEXT, or with no action
        final int imeValue = isOnExchange ? 268435461 : 268435456;

        // Both size fields get the same options, whichever one is visible, and then both lose
        // focus.
        sizeIncrementorView.setImeOptions(imeValue);
        considerationSizeView.setImeOptions(imeValue);

        sizeIncrementorView.clearFocus();
        considerationSizeView.clearFocus();
    }

    /**
     * Does nothing when the provider holds no size. Otherwise a size of 250 is sent back as "250".
     */
    private void resendSize() {
        Integer size = ticketProvider.getSize();
        if (size != null) {
            ticketProvider.setSize(size.toString());
        }
    }

    /**
     * Looks up the container by epic from the injected market factory on every call.
     */
    private MarketDataContainer getMarketDataContainer() {
        return getMarketPricesFactory().getMarketDataContainer(getEpic());
    }

    /**
     * Created on first use and then cached. onActivityCreated and getStockbrokingTicketBindable
     * both use this getter, so the charge controller and the charge bindable come from the same
     * factory.
     */
    private StockbrokingChargeFactory getStockbrokingChargeFactoryForCreate() {
        if (createChargeFactory == null) {
            createChargeFactory = new StockbrokingChargeFactory(featureParameters, "Create", stockbrokingChargesApi);
        }
        return createChargeFactory;
    }

    private StockbrokingChargeFactory createChargeFactory;

    private StockbrokingConsiderationChargeFactory considerationChargeFactory;

    /**
     * Same lazy pattern as the create charge factory, for charges on consideration-sized orders.
     */
    private StockbrokingConsiderationChargeFactory getStockbrokingConsiderationChargeFactory() {
        if (considerationChargeFactory == null) {
            considerationChargeFactory = new StockbrokingConsiderationChargeFactory(featureParameters, stockbrokingChargesApi);
        }
        return considerationChargeFactory;
    }

    /**
     * With no unit stored, the spinner stays at whatever position the new adapter starts on.
     */
    private void restoreSizeUnitSelection() {
        final SizeUnit sizeUnit = ticketProvider.getSizeUnit();
        if (sizeUnit != null) {
            sizeSpinner.setSelection(sizeUnit.ordinal());
        }
    }

    /**
     * Renders the estimated trade amount. It shows a single figure when the
     * account currency matches the instrument currency, and "account/instrument" when they differ.
     * Amounts are rounded down.
     */
    private void updateEstimatedAmountText() {
        // Both totals must be present. Until then the previous estimate text stays. Matching
        // currency codes show one amount; different codes show the user's amount, a slash, then
        // the instrument amount. Every amount is formatted with decimalFormat2 and
        // RoundingMode.DOWN.
        if (usersBaseTotalAmount != null && instrumentTotalAmount != null) {
            BigDecimal usersBaseAmount = usersBaseTotalAmount.getAmount();
            BigDecimal instrumentAmount = instrumentTotalAmount.getAmount();
            String estimatedText = "";

            if (usersBaseTotalAmount.getCurrencyCode().equals(instrumentTotalAmount.getCurrencyCode())) {
                estimatedText = String.format("%s %s",
                    FormattersKt.formatCurrency(decimalFormat2, instrumentTotalAmount.getCurrencyCode(), instrumentAmount, false, RoundingMode.DOWN), getResources().getString(R.string.stock_broking_estimation));
            } else {
                estimatedText = String.format("%s/%s %s", FormattersKt.formatCurrency(decimalFormat2, usersBaseTotalAmount.getCurrencyCode(), usersBaseAmount, false, RoundingMode.DOWN),
                    FormattersKt.formatCurrency(decimalFormat2, instrumentTotalAmount.getCurrencyCode(), instrumentAmount, false, RoundingMode.DOWN), getResources().getString(R.string.stock_broking_estimation));
            }
            estimatedAmountText.update(estimatedText, null);
        }
    }

    /**
     * Reads the panel's current visibility, so it is true only after showW8BenPanel has run on
     * this view.
     */
    private boolean isW8BENButtonShown() {
        return getView().findViewById(R.id.w8ben_panel).getVisibility() == View.VISIBLE;
    }

    /**
     * Submits the ticket. Confirm polling is tied to the new deal reference
     * before the processing dialog is shown.
     */
    private void submitTicket() {
        ticketProvider.submit();
        confirmProvider.initialise(ticketProvider.getDealReference());
        showProcessing();
    }

    /**
     * Called from onPause. It stops the provider's countdown, and onViewType resumes it when the
     * at-quote summary is shown.
     */
    private void clearDealState() {
        ticketProvider.stopCountdown();
    }

    /**
     * Consideration units show the estimated share count, and share units show the estimated
     * amount; the other text is GONE. The shown text becomes INVISIBLE rather than GONE while its
     * input or its own text is empty, so the layout keeps its space. The provider must already
     * have a size unit.
     */
    private void updateEstimateVisibility() {
        if (ticketProvider.getSizeUnit().isConsideration()) {
            estimatedAmountText.setVisibility(View.GONE);
            estimatedSharesText.setVisibility(StringUtils.isEmpty(considerationSizeView.getText())
                || StringUtils.isEmpty(estimatedSharesText.getText()) ? View.INVISIBLE : View.VISIBLE);
        } else {
            estimatedSharesText.setVisibility(View.GONE);
            estimatedAmountText.setVisibility(StringUtils.isEmpty(sizeIncrementorView.getText())
                || StringUtils.isEmpty(estimatedAmountText.getText()) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void updateDealTypeViews() {
        // This assumes the provider already has a deal type, which onViewStateRestored or
        // dealTypeUpdatable sets earlier.
        boolean isGetQuote = ticketProvider.getDealType().isAtQuote();
        boolean isOpenStocks = ticketProvider.isQueueIfClosed();
        // Example: queued while closed and at quote makes isOpenStocksAt true. Then the at-quote
        // button and the deal info panel are hidden, and the open stocks panel with the market
        // opening time is shown. Queued and on exchange keeps the normal panels but still limits
        // units to shares.
        boolean isOpenStocksAt = isOpenStocks && isGetQuote;
        atQuoteSubmitButton.setVisibility(isGetQuote && !isOpenStocksAt ? View.VISIBLE : View.GONE);
        onExchangeSubmitPanel.setVisibility(isGetQuote ? View.GONE : View.VISIBLE);
        // The order panel stays hidden while the W8BEN panel is visible, even on exchange.
        orderPanel.setVisibility(isGetQuote || isW8BENButtonShown() ? View.GONE : View.VISIBLE);
        openStocksInfoPanel.setVisibility(isOpenStocksAt ? View.VISIBLE : View.GONE);
        dealInfoPanel.setVisibility(isOpenStocksAt ? View.GONE : View.VISIBLE);
        if (isOpenStocksAt) {
            openStocksTimeText.setText(getString(R.string.stock_brocking_market_opening_time, ticketProvider.getMarketOpeningTime()));
            openStocksTimeText.setVisibility(View.VISIBLE);
        }

        if (isGetQuote) {
            setValidationButtons(placeOrderButton, atQuoteSubmitButton);
        } else {
            setValidationButtons(atQuoteSubmitButton, placeOrderButton);
            // isTradeable is a nullable flag. Until it is known, the place order button keeps its
            // current label; true gives the preview label.
            if (isTradeable != null) {
                placeOrderButton.setText(isTradeable ? R.string.preview_order_button : R.string.betslip_button_submit_hover);
            }
        }

        restrictSizeUnitsToShares(isOpenStocks);
        updateEstimateVisibility();
        // IME options follow on exchange, which is the opposite of isGetQuote.
        updateImeOptions(!isGetQuote);

    }

    private void setDealType(DealType dealType) {
        // The provider gets the new type before updateDealTypeViews reads it back.
        ticketProvider.setDealType(dealType);
        updateDealTypeViews();
        // This persists the switch position itself, which is read back in onViewStateRestored.
        preferences.setDealTypeSelected(dealSwitch.isChecked());
    }

    /**
     * true means ON_EXCHANGE_SUBMIT and false means AT_QUOTE_GET_QUOTE. The matching type is
     * applied directly after the switch is set.
     */
    private void setDealTypeSwitch(boolean onExchangeState) {
        dealSwitch.setChecked(onExchangeState);
        DealType newDealType = onExchangeState ? DealType.ON_EXCHANGE_SUBMIT : DealType.AT_QUOTE_GET_QUOTE;
        setDealType(newDealType);
    }

    /**
     * NONE leaves the switch untouched. Any other value that is not BUY becomes SELL.
     */
    private void setDirectionSwitch(DealDirection dealDirection) {
        if (dealDirection != DealDirection.NONE) {
            Direction direction = (dealDirection == DealDirection.BUY) ? Direction.BUY : Direction.SELL;
            directionSwitch.setDirection(direction);

        }
    }

    /**
     * Whatever visibility is passed for the no-trading panel, the deal switch, both panels and
     * both submit buttons are hidden. showW8BenPanel passes GONE to hide all of them.
     */
    private void setNoTradingPanelVisibility(int visibility) {
        noTradingPanel.setVisibility(visibility);
        dealSwitch.setVisibility(View.GONE);
        orderPanel.setVisibility(View.GONE);
        dealPanel.setVisibility(View.GONE);
        placeOrderButton.setVisibility(View.GONE);
        atQuoteSubmitButton.setVisibility(View.GONE);
    }

    /**
     * Reloads market prices for the epic the provider holds, which onActivityCreated sets.
     */
    @Override
    protected void loadContent() {
        getMarketPricesFactory().reload(ticketProvider.getEpic());
    }

    @Override
    protected void initViews() {
        StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
    }

    /**
     * Binds every updatable to the bindable and to the ticket provider, then activates the
     * bindable last. Each bind here has a matching unbind in onPauseProviders. bindDelayedMarket
     * and bindLongPositionTotalSize are each bound twice, to different receivers.
     */
    @Override
    protected void onResumeProviders() {
        final StockbrokingTicketBindable bindable = getBindable();
        bindable.bindRangeData(priceIncrementor);
        bindable.bindKiidUrl(actionBarTitleUpdatable);
        bindable.bindLongPositionTotalSize(shareHoldingsView);
        bindable.bindLongPositionTotalSize(totalHoldingsUpdatable);
        bindable.bindSellOrderTotalSize(sellOrderSizeUpdatable);
        bindable.bindDelayedMarket(delayedPriceRow);
        bindable.bindOrderTypesAvailable(orderTypeAdapter);
        bindable.bindConsiderationOrderTypesAvailable(considerationOrderTypeAdapter);
        ticketProvider.bindTicket(bindable);
        bindable.bindTotalCostInTradeCurrency(instrumentTotalUpdatable);
        bindable.bindTotalCostInUserCurrency(usersBaseTotalUpdatable);
        bindable.bindCurrencyConversion(sizeHintUpdatable);
        bindable.bindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        bindable.bindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());
        bindable.bindDelayedMarket(getDelayedMarketUpdatable());
        bindable.bindConsiderationQuantityOfShares(estimatedSharesUpdatable);
        bindable.bindMarketName(viewsReadyUpdatable);
        bindable.bindShowSummaries(tradeableUpdatable);
        bindable.bindAtQuoteOnExchangeAllowedState(dealTypeUpdatable);
        orderBook.bind(getBindable().getMarketPricesBindable());
        bindable.bindCurrentMarketOffer(currentOfferUpdatable);
        bindable.bindCurrentMarketBid(currentBidUpdatable);
        bindable.addAvailableListener(readyUpdatable);
        bindable.activate();
    }

    /**
     * When a W8BEN url exists, the panel replaces the ticket and nothing else is loaded. Otherwise
     * holdings and working sell orders are loaded by ISIN, the opening time is stored, and the
     * views are refreshed before any direction from newInstance is applied.
     */
    @Override
    protected void onMarketReady() {
        MarketDataContainer container = getMarketDataContainer();

        String w8benUrl = container.getW8benUrl();
        if (w8benUrl != null) {
            showW8BenPanel(w8benUrl);
        } else {
            String isin = container.getIsin();
            shareSizeStreamingProvider.loadShareData(isin, container);
            shareSellSizeWorkingOrderProvider.loadWorkingOrders(isin, container, true);
            ticketProvider.setMarketOpeningTime(container.getInstrumentOpeningTime());
            updateDealTypeViews();

            String action = getArguments().getString("fragmentAction");
            if (action != null) {
                DealDirection direction = DealDirection.valueOf(action);
                // A SELL request is applied only when the displayed holdings text parses to more
                // than zero. For example "0" leaves the direction unset, while BUY is always
                // applied.
                if (direction != DealDirection.SELL
                    || Integer.valueOf(String.valueOf(shareHoldingsView.getText())) > 0) {
                    directionSwitch.update(toMarketDirection(direction), null);
                    // On exchange with order level enabled, the order level field is prefilled
                    // with the live price in plain notation, with no exponent.
                    if (isOrderLevelEnabled()) {
                        if (ticketProvider.getDealType().isOnExchange()) {
                            orderLevelIncrementorView.setText(ticketProvider.getLivePrice().toPlainString());
                        }
                    }
                }
                // Removed whether or not the direction was applied, so it takes effect at most
                // once.
                getArguments().remove("fragmentAction");
            }
        }

    }

    @Override
    protected StockbrokingDialogFragment getConfirmDialogFragment() {
        // Reuses a dialog already attached under the confirm tag, for example after recreation,
        // and otherwise builds a new one for this epic. The cast expects that tag to hold only
        // this dialog type.
        StockbrokingCreateConfirmDialogFragment fragment = (StockbrokingCreateConfirmDialogFragment) getChildFragmentManager()
            .findFragmentByTag(getConfirmDialogTag());
        return (fragment == null) ? StockbrokingCreateConfirmDialogFragment.newInstance(getEpic()) : fragment;
    }

    @Override
    public String getDealingPhoneNumber() {
        return contactDetailsProvider.getPrimaryDealingPhoneNumber();
    }

    /**
     * Clears every input and estimate and sets the direction to NONE on both the switch and the
     * provider. The provider's calculators are reset before the provider direction is cleared.
     */
    @Override
    public void onDialogFinished() {
        orderLevelIncrementorView.setText("");
        sizeIncrementorView.setText("");
        considerationSizeView.setText("");
        usersBaseTotalUpdatable.update(null, null);
        instrumentTotalUpdatable.update(null, null);
        estimatedSharesUpdatable.update(null, null);
        directionSwitch.setLastNotifiedDirection(Direction.NONE);
        directionSwitch.setDirection(Direction.NONE);
        sizeIncrementorView.requestFocus();

        ticketProvider.resetCalculators();
        ticketProvider.setDirection(Direction.NONE);
    }

    /**
     * These are the price bindings that unbindPriceViews removes in onPauseProviders.
     */
    @Override
    protected void onViewsReady() {
        final StockbrokingTicketBindable bindable = getBindable();
        bindable.bindRangeData(lastPriceUpdater.getRangeDataUpdatable());
        bindable.bindRangeData(highPriceUpdater.getRangeDataUpdatable());
        bindable.bindRangeData(lowPriceUpdater.getRangeDataUpdatable());
        bindable.bindLastTradedPrice(lastPriceUpdater);
        bindable.bindHighFormatted(highPriceUpdater);
        bindable.bindLowFormatted(lowPriceUpdater);
        bindable.bindNetChange(netChangeUpdatable);
        bindable.bindPercentageChange(percentageChangeUpdatable);
    }

    /**
     * Get quote deals poll for a quote; all other deal types poll for a deal confirmation.
     */
    @Override
    protected void refreshConfirmation() {
        if (ticketProvider.getDealType().isGetQuote()) {
            confirmProvider.startQuotePolling();
        } else {
            confirmProvider.startConfirmPolling();
        }
    }

    /**
     * Uses the same split as refreshConfirmation: a requesting-quote view for get quote, and the
     * generic processing view otherwise.
     */
    @Override
    protected void showProcessing() {
        Enum<?> viewType;
        if (ticketProvider.getDealType().isGetQuote()) {
            viewType = StockbrokingDialogFragmentViewType.REQUESTING_QUOTE;
        } else {
            viewType = BindableDialogFragment.DialogFragmentViewType.PROCESSING;
        }
        showConfirmEnum(viewType);
    }

    /**
     * At quote deals submit at once. On exchange shows the summary dialog first when isTradeable
     * is true. Otherwise the ticket is submitted, then timing for CREATE_ORDER starts for this
     * epic.
     */
    @Override
    protected void submitOrder() {

        if (ticketProvider.getDealType().isAtQuote()) {
            submitTicket();
        } else {
            if (isTradeable) {
                showConfirmEnum(StockbrokingDialogFragmentViewType.ON_EXCHANGE_SUMMARY);
            } else {
                submitTicket();
                TimingLogger.getInstance().start(TimingLogger.Action.CREATE_ORDER, getEpic(), getString(R.string.transaction_header_reference));
            }
        }

    }

    /**
     * The bindable is deactivated before anything is unbound, the reverse of onResumeProviders,
     * which activates last. The onViewsReady price bindings are removed at the end.
     */
    @Override
    protected void onPauseProviders() {
        final StockbrokingTicketBindable bindable = getBindable();
        bindable.deactivate();
        ticketProvider.unbindTicket(bindable);
        bindable.unbindKiidUrl(actionBarTitleUpdatable);
        bindable.unbindLongPositionTotalSize(shareHoldingsView);
        bindable.unbindLongPositionTotalSize(totalHoldingsUpdatable);
        bindable.unbindSellOrderTotalSize(sellOrderSizeUpdatable);
        bindable.unbindDelayedMarket(delayedPriceRow);
        bindable.unbindOrderTypesAvailable(orderTypeAdapter);
        bindable.unbindConsiderationOrderTypesAvailable(considerationOrderTypeAdapter);
        bindable.unbindRangeData(priceIncrementor);
        bindable.unbindTotalCostInTradeCurrency(instrumentTotalUpdatable);
        bindable.unbindTotalCostInUserCurrency(usersBaseTotalUpdatable);
        bindable.unbindCurrencyConversion(sizeHintUpdatable);
        bindable.unbindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        bindable.unbindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());
        bindable.unbindDelayedMarket(getDelayedMarketUpdatable());
        bindable.unbindConsiderationQuantityOfShares(estimatedSharesUpdatable);
        bindable.unbindMarketName(viewsReadyUpdatable);
        bindable.unbindShowSummaries(tradeableUpdatable);
        bindable.unbindAtQuoteOnExchangeAllowedState(dealTypeUpdatable);
        orderBook.unbind(getBindable().getMarketPricesBindable());
        bindable.unbindCurrentMarketOffer(currentOfferUpdatable);
        bindable.unbindCurrentMarketBid(currentBidUpdatable);
        bindable.removeAvailableListener(readyUpdatable);

        unbindPriceViews(bindable);
    }


    /**
     * Polling restarts only for updates from ticketProvider whose deal reference passes
     * confirmProvider's match against the reference given in submitTicket. Other providers and
     * non-matching references are ignored.
     */
    @Override
    protected void handleProviderData(BaseProvider provider) {
        if (provider.equals(ticketProvider) && confirmProvider.dealReferencesMatch(ticketProvider.getData().getDealReference())) {
            refreshConfirmation();
        }
    }

    /**
     * For get quote deals, a confirmed deal reference is redirected to
     * GET_QUOTE_DEAL_REFERENCE_CONFIRMED. Every other view type goes to the superclass, and the
     * at-quote summary also resumes the countdown that onPause stopped.
     */
    @Override
    public void onViewType(StockbrokingDialogFragmentViewType viewType) {
        if (StockbrokingDialogFragmentViewType.DEAL_REFERENCE_CONFIRMED == viewType && ticketProvider.getDealType().isGetQuote()) {
            getConfirmDialogFragment().show(StockbrokingDialogFragmentViewType.GET_QUOTE_DEAL_REFERENCE_CONFIRMED,
                getChildFragmentManager(), getConfirmDialogTag());
        } else {
            super.onViewType(viewType);
            if (StockbrokingDialogFragmentViewType.AT_QUOTE_SUMMARY == viewType) {
                ticketProvider.resumeCountdown();
            }
        }

    }

    /**
     * A clicked price picks the direction only while the switch is inactive, the state
     * initDirectionSwitch sets at startup.
     */
    @Override
    public void onPriceClicked(CharSequence editTextContent, Direction direction) {
        super.onPriceClicked(editTextContent, direction);
        if (!directionSwitch.isActive()) {
            directionSwitch.setDirection(direction);
        }
    }

    /**
     * Adds the estimate text and its visibility to the superclass refresh, so every size, unit or
     * direction change also updates the estimate.
     */
    @Override
    protected void updateChargesVisibility() {
        super.updateChargesVisibility();
        updateEstimatedAmountText();
        updateEstimateVisibility();
    }

    /**
     * The deal type comes from the default shared preferences key stockbroking_deal_type_selected,
     * with false meaning at quote. The initial direction is applied only when there is no saved
     * state.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstance) {
        super.onViewStateRestored(savedInstance);
        setDealTypeSwitch(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("stockbroking_deal_type_selected", false));
        if (savedInstance == null) {
            setDirectionSwitch(getInitialDirection());
        }
    }

    @Override
    protected void onContentViewCreated(View rootView, Bundle savedInstanceState) {
        super.onContentViewCreated(rootView, savedInstanceState);
        placeOrderButton = (ActivatableButton) rootView.findViewById(R.id.place_order_button);
        atQuoteSubmitButton = (ActivatableButton) rootView.findViewById(R.id.at_quote_submit);
        orderPanel = rootView.findViewById(R.id.order_panel);
        onExchangeSubmitPanel = rootView.findViewById(R.id.on_exchange_submit);
        estimatedSharesText = (UpdatableTextView) rootView.findViewById(R.id.estimated_shares_no);
        estimatedAmountText = (UpdatableTextView) rootView.findViewById(R.id.estimated_trade_amount);
        maxSharesCanSellText = (UpdatableTextView) rootView.findViewById(R.id.max_shares_can_sell);
        directionSwitch = (DirectionSwitch) rootView.findViewById(R.id.direction_switch);
        considerationSizeView = (IncrementorView) rootView.findViewById(R.id.size_consideration);
        dealSwitch = (TabToggle) rootView.findViewById(R.id.deal_switch);
        sizeSpinner = (Spinner) rootView.findViewById(R.id.size_spinner);
        orderTypeSpinner = (Spinner) rootView.findViewById(R.id.order_type_spinner);
        considerationOrderTypeSpinner = (Spinner) rootView.findViewById(R.id.consideration_order_type_spinner);
        noTradingPanel = rootView.findViewById(R.id.no_trading_panel);
        dealPanel = rootView.findViewById(R.id.deal_panel);
        openStocksInfoPanel = rootView.findViewById(R.id.open_stocks_info_panel);
        dealInfoPanel = rootView.findViewById(R.id.deal_info_panel);
        openStocksTimeText = (TextView) rootView.findViewById(R.id.open_stocks_time);
        sizeView = (IncrementorView) rootView.findViewById(R.id.size);

        // Shares shows the share size field and its order types. A consideration unit shows the
        // consideration pair instead, selects its first order type when none is selected, and on
        // exchange copies that order type and time in force into the provider.
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                final SizeUnit selectedItem = (SizeUnit) parent.getItemAtPosition(pos);

                ticketProvider.setSizeUnit(selectedItem);

                if (selectedItem.isShares()) {
                    showFirstHideSecond(sizeIncrementorView, considerationSizeView);
                    showFirstHideSecond(orderTypeSpinner, considerationOrderTypeSpinner);
                    updateOrderLevel((OrderTypeAndTimeInForce) orderTypeSpinner.getSelectedItem());

                } else {
                    showFirstHideSecond(considerationSizeView, sizeIncrementorView);
                    showFirstHideSecond(considerationOrderTypeSpinner, orderTypeSpinner);

                    // A negative position means nothing is selected. Selecting index 0 gives the
                    // cast below an item to read.
                    if (considerationOrderTypeSpinner.getSelectedItemPosition() < 0) {
                        considerationOrderTypeSpinner.setSelection(0);
                    }

                    final OrderTypeAndTimeInForce orderType = (OrderTypeAndTimeInForce) considerationOrderTypeSpinner.getSelectedItem();
                    updateOrderLevel(orderType);

                    if (DealType.ON_EXCHANGE_SUBMIT == ticketProvider.getDealType()) {
                        ticketProvider.setOrderType(orderType.getOrderType());
                        ticketProvider.setTimeInForce(orderType.getTimeInForce());
                    }
                }
                updateChargesVisibility();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        sizeView.addTextChangedListener(sizeTextWatcher);
        considerationSizeView.addTextChangedListener(considerationTextWatcher);

        orderTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Both halves of the combined item go to the provider, and then the order level
                // view is updated for that item.
                final OrderTypeAndTimeInForce item = (OrderTypeAndTimeInForce) orderTypeSpinner.getItemAtPosition(pos);
                ticketProvider.setOrderType(item.getOrderType());
                ticketProvider.setTimeInForce(item.getTimeInForce());
                updateOrderLevel(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        considerationOrderTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // This reads from parent, so the position selected in the consideration list is
                // looked up in the consideration list.
                final OrderTypeAndTimeInForce item = (OrderTypeAndTimeInForce) parent.getItemAtPosition(pos);
                ticketProvider.setOrderType(item.getOrderType());
                ticketProvider.setTimeInForce(item.getTimeInForce());
                updateOrderLevel(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // Place order validates with the deal type as it stands. The at-quote button first forces
        // AT_QUOTE_GET_QUOTE, which also moves an accept state back to getting a quote.
        InstrumentationCallbacks.setOnClickListenerCalled(placeOrderButton, v -> validateOrder());
        InstrumentationCallbacks.setOnClickListenerCalled(atQuoteSubmitButton, v -> {
            ticketProvider.setDealType(DealType.AT_QUOTE_GET_QUOTE);
            validateOrder();
        });
        // This button forces the on exchange deal type through setDealTypeSwitch, which saves the
        // preference too.
        InstrumentationCallbacks.setOnClickListenerCalled(rootView.findViewById(R.id.onexchange_button), v -> setDealTypeSwitch(true));

        initDealSwitch();
        initDirectionSwitch();

        final Resources resources = getResources();
        OrderTypeParser orderTypeParser = new OrderTypeParser(resources);
        OrderTypeAndTimeInForceParser parser = new OrderTypeAndTimeInForceParser(resources, orderTypeParser, new TimeInForceParser(resources));

        OrderTypeAndTimeInForceShorthandParser shorthandParser = new OrderTypeAndTimeInForceShorthandParser(resources, orderTypeParser);

        // Both order type adapters share one full parser and one shorthand parser, and both use
        // the same spinner layout.
        orderTypeAdapter = new TitledShorthandSpinnerAdapter<OrderTypeAndTimeInForce>(getActivity(), R.layout.order_spinner_view, parser, shorthandParser);
        considerationOrderTypeAdapter = new TitledShorthandSpinnerAdapter<OrderTypeAndTimeInForce>(getActivity(), R.layout.order_spinner_view, parser, shorthandParser);

        setSpinnerAdapter(orderTypeAdapter, orderTypeSpinner);
        setSpinnerAdapter(considerationOrderTypeAdapter, considerationOrderTypeSpinner);

        initConsiderationSizeView();

        // observeSelectedDirection gets true only when there is no saved state. Each emitted
        // direction is set on the switch until onDestroyView disposes the subscription.
        directionSubscription = directionSelector.observeSelectedDirection(savedInstanceState == null)
            .subscribe(direction -> directionSwitch.setDirection(direction));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ticketProvider.addListener(this);
        // The charge controllers and the epic are given to the provider before restoreState. The
        // holder is created afterwards, so the holdings updatables bound in onResumeProviders find
        // it.
        ticketProvider.setChargeController(getStockbrokingChargeFactoryForCreate().getStockbrokingChargeController());
        ticketProvider.setConsiderationChargeController(getStockbrokingConsiderationChargeFactory().getStockbrokingConsiderationChargeController());
        ticketProvider.setEpic(getEpic());
        ticketProvider.restoreState(savedInstanceState);
        maxAndWorkingHolder = new MaxAndWorkingValueHolder();

    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before the superclass tears down the view, so no further
        // directions are set on the switch.
        directionSubscription = RxUtils.disposeSafely(directionSubscription);
        super.onDestroyView();
        ticketProvider.removeListener(this);
    }

    @Override
    public void onDestroyViewFragment() {
        // Detaches the two size watchers that were attached in onContentViewCreated.
        sizeView.removeTextChangedListener(sizeTextWatcher);
        considerationSizeView.removeTextChangedListener(considerationTextWatcher);
        super.onDestroyViewFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after the superclass pause and stops the at-quote countdown.
        clearDealState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the VALIDATION and HOLDINGS_VALUE updatables again each time the fragment resumes.
        addTicketUpdatables();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sb_deal_ticket;
    }

    @Override
    protected MiniSnapshotController getMiniSnapshotController() {
        return getMarketPricesFactory().getMiniSnapshotController(getEpic());
    }

    @Override
    protected MiniSnapshotBindable getMiniSnapshotBindable() {
        return getMarketPricesFactory().getMiniSnapshotBindable(getEpic());
    }

    @Override
    protected StockbrokingConfirmProvider getStockbrokingConfirmProvider() {
        return confirmProvider;
    }

    @Override
    protected StockbrokingTicketBindable getBindable() {
        return getStockbrokingTicketBindable();
    }

    public OldMarketFactory getMarketPricesFactory() {
        return marketFactory;
    }

    @Override
    protected View getViewToDisableOnDeal() {
        // The button disabled during a deal follows the deal type: the at-quote button for at
        // quote, and place order otherwise.
        return ticketProvider.getDealType().isAtQuote() ? atQuoteSubmitButton : placeOrderButton;
    }

    @Override
    protected String getIsin() {
        return getMarketDataContainer().getIsin();
    }

    @Override
    protected boolean isInvalidForCharges() {
        // Charges are not requested until the active size field, a direction and an order level
        // are all filled. Example: shares unit, size 100, BUY and an empty order level still
        // returns true.
        return StringUtils.isEmpty((ticketProvider.getSizeUnit().isShares()
            ? sizeIncrementorView : considerationSizeView).getText())
            || directionSwitch.getDirection() == Direction.NONE
            || StringUtils.isEmpty(orderLevelIncrementorView.getText());
    }

    @Override
    public boolean isNetworkAvailable() {
        return networkConnectionObserver.isConnected();
    }

    @Override
    public boolean isOrderBookClickEnabled() {
        // Order book clicks need the superclass condition and also the ON_EXCHANGE_SUBMIT deal
        // type.
        return super.isOrderBookClickEnabled() && ticketProvider.getDealType() == DealType.ON_EXCHANGE_SUBMIT;
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle outcomeData) {

    }

    @Override
    public StockbrokingTicketBindable getStockbrokingTicketBindable() {
        // Built once from the market data binder for this epic plus the bindables from the two
        // charge factories. Later calls return the same binder.
        if (ticketBindable == null) {
            ticketBindable = new StockbrokingTicketBinder(getMarketPricesFactory()
                .getMarketDataBinder(getEpic()), getStockbrokingChargeFactoryForCreate().getStockbrokingChargeBindable(),
                getStockbrokingConsiderationChargeFactory().getStockbrokingConsiderationChargeBindable());
        }
        return ticketBindable;
    }

    // Backing field for getStockbrokingTicketBindable().
    private StockbrokingTicketBindable ticketBindable;
}
