/*
 * A dialog view for changing the book cost of one stockbroking position and showing the average
 * price the new cost implies. When shown, it registers listeners on the positions provider for the
 * position's market status, book cost, size, contract size, decimal places and instrument name. If
 * positions have not arrived yet, it waits for DATA_RECEIVED and tries again. Typed input and
 * incoming size or contract data all feed updateNewPrice. The update button submits the edit
 * through the book cost provider and, if validation passes, starts confirmation polling with the
 * returned deal reference.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.dealing.markets.data.MarketStatusExtensionsKt;
import com.ig.legacy.R;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketStatusData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BookCostProvider;
import com.ig.legacy.android.framework.renderer.CurrencyRenderer;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.framework.parser.DashParser;
import com.ig.legacy.android.view.ExtendedEditText;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.android.view.util.TextWatcherImpl;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EditBookCostView extends DialogFragmentView implements DataProviderListener {
    private ExtendedEditText newBookCostInput;
    private UpdatableTextView newPriceAverageValue;
    private UpdatableTextView currentBookCostValue;
    /**
     * Used to load the market status drawable and to reach the input method service.
     */
    private Context context;
    private TextView marketNameView;
    private Button updateButton;
    private PositionsProvider positionsProvider;
    /**
     * Identifies the position both for indexOfEpic when registering listeners and for findDealId
     * on submit.
     */
    private String positionKey;
    private StockbrokingConfirmProvider confirmProvider;
    private BigDecimal positionSize;
    /**
     * Defaults until market data arrives: contract size 1 and two decimal places for the average
     * price.
     */
    private BigDecimal contractSize = BigDecimal.ONE;
    private Integer decimalPlaces = 2;
    private BookCostProvider bookCostProvider;
    /**
     * Used only by the current book cost's currency renderer; formatPrice builds its own format.
     */
    private DecimalFormat decimalFormat;

    public EditBookCostView(final Context context, String positionKey,
                            PositionsProvider positionsProvider,
                            BookCostProvider bookCostProvider,
                            StockbrokingConfirmProvider stockbrokingConfirmProvider,
                            DecimalFormat decimalFormat) {
        super(context);
        this.context = context;
        initViews(positionKey, positionsProvider, bookCostProvider, stockbrokingConfirmProvider, decimalFormat);
    }

    /**
     * Contract size and decimal places each trigger a recalculation, so the shown average follows
     * market data changes.
     */
    private final Updatable<BigDecimal> contractSizeListener = (contractSize, settings) -> {
        this.contractSize = contractSize;
        updateNewPrice();
    };
    private final Updatable<Integer> decimalPlacesListener = (decimalPlaces, settings) -> {
        this.decimalPlaces = decimalPlaces;
        updateNewPrice();
    };
    private final Updatable<String> instrumentNameListener = new Updatable<String>() {
        @Override
        public void update(String value, DisplaySettings settings) {
            marketNameView.setText(value);
        }
    };
    private final Updatable<MarketStatusData> marketStatusListener = new Updatable<MarketStatusData>() {
        @Override
        public void update(MarketStatusData marketStatusDataValue, DisplaySettings settings) {
            // The status icon is drawn at the start of the market name, spaced by the padding set
            // in setupMarketNamePadding.
            marketNameView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, getMarketStatusIcon(marketStatusDataValue)), null, null, null);
        }
    };
    private final Updatable<String> bookCostListener = new Updatable<String>() {
        @Override
        public void update(String bookCostValue, DisplaySettings settings) {
            // Only the first received book cost initialises the fields
            if ( StringUtils.isEmpty(currentBookCostValue.getText())) {
                currentBookCostValue.update(bookCostValue,settings);
                // The provider keeps the unformatted value as the current book cost, while the
                // input gets a two-place version.
                bookCostProvider.setCurrentBookCost(new BigDecimal(bookCostValue),settings);
                // Setting the input fires its text watcher, which records the new cost and
                // recomputes the average; e.g. 1234.5 appears as 1234.50.
                newBookCostInput.setText(formatPrice(bookCostValue));
            }
        }
    };

    @DrawableRes
    private int getMarketStatusIcon(final MarketStatusData data) {
        // The icon depends on the status and the description's editable and DMA flags; the last
        // two arguments are fixed for this view.
        return MarketStatusExtensionsKt.toIcon(
                data.getMarketStatus().toMarketStatus(),
                data.getDescription().isEditable(),
                data.getDescription().isDMA(),
                true,
                false);
    }

    private final Updatable<String> positionSizeListener = new Updatable<String>() {
        @Override
        public void update(String positionSizeValue, DisplaySettings settings) {
            // Size is kept as a BigDecimal for the price division and passed to the provider as a
            // BigInteger, which accepts only whole-number strings.
            positionSize = new BigDecimal(positionSizeValue);
            bookCostProvider.setCurrentPositionSize(new BigInteger(positionSizeValue));
            updateNewPrice();
        }
    };

    private void initViews(String positionKey,
                           PositionsProvider positionProvider,
                           BookCostProvider bookCostProvider,
                           StockbrokingConfirmProvider confirmProvider,
                           DecimalFormat decimalFormat) {
        this.positionKey = positionKey;
        this.positionsProvider = positionProvider;
        this.bookCostProvider = bookCostProvider;
        this.confirmProvider = confirmProvider;
        this.decimalFormat = decimalFormat;
        currentBookCostValue = (UpdatableTextView) findViewById(R.id.current_book_cost_value);
        newPriceAverageValue = (UpdatableTextView) findViewById(R.id.new_price_average_value);
        newBookCostInput = (ExtendedEditText) findViewById(R.id.new_book_cost_value);
        marketNameView = (TextView) findViewById(R.id.market_name);
        updateButton = (Button) findViewById(R.id.sb_book_cost_update);

        setupMarketNamePadding();
        setupBookCostRenderer();
        setupNewPriceParser();
        setupNewBookCostInput();
        setupUpdateButton();
    }

    /**
     * Shows new cost divided by (position size times contract size), rounded half-up to
     * decimalPlaces. For example, cost 1000, size 300, contract size 1 and two places gives 3.33.
     * Until the size is known, or while the input is not a number, null is passed to the view,
     * which its DashParser handles.
     */
    private void updateNewPrice() {
        String newBookCostString = newBookCostInput.getText().toString();

        String newPriceValue = null;
        if (positionSize != null && NumberValidationUtils.isNumber(newBookCostString)) {
            BigDecimal newBookCost = new BigDecimal(newBookCostString);
            BigDecimal size = positionSize.multiply(contractSize);
            BigDecimal newPrice = newBookCost.divide(size, decimalPlaces.intValue(), BigDecimal.ROUND_HALF_UP);
            newPriceValue = newPrice.toPlainString();
        }

        newPriceAverageValue.update(newPriceValue, null);
    }

    private void setupNewPriceParser() {
        newPriceAverageValue.setParser(new DashParser());
    }

    private void setupBookCostRenderer() {
        currentBookCostValue.setRenderer(new CurrencyRenderer(true, decimalFormat));
    }

    private void setupMarketNamePadding() {
        int drawablePadding = (int) getResources().getDimension(R.dimen.spacing_4);
        marketNameView.setCompoundDrawablePadding(drawablePadding);
    }

    private void setupNewBookCostInput() {
        // Two decimals match the two-place text that formatPrice writes into this input.
        newBookCostInput.setDecimals(2);
        // Starts empty; bookCostListener fills it when the first book cost arrives.
        newBookCostInput.setText("");
        newBookCostInput.setHasTopLine(false);
        newBookCostInput.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                String newBookCostString = editable.toString();
                // Non-numeric text, including an empty field, sets the provider's new cost to null
                // instead of throwing.
                bookCostProvider.setNewBookCost(NumberValidationUtils.isNumber(newBookCostString) ? new BigDecimal(newBookCostString) : null);
                updateNewPrice();
            }
        });
    }

    private void setupUpdateButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(updateButton, view ->{
            hideKeyboard(view);
            // The deal id is looked up from the position key at click time. The validation result
            // is read right after submitting, and polling starts only if it is valid.
            bookCostProvider.submitBookCostEdit(positionsProvider.findDealId(positionKey));
            if (bookCostProvider.getValidationResult().isValid()) {
                confirmProvider.initialise(bookCostProvider.getDealReference());
                confirmProvider.startConfirmPolling();
            }
        });

    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (positionsProvider.isDataReceived()) {
            // The index is resolved again in onHide, so unregistering depends on the position
            // having the same index then.
            int positionIndex = positionsProvider.indexOfEpic(positionKey);
            positionsProvider.registerItemUpdatable(positionIndex, PositionsListDataItem.PositionsListDataItemField.POSITION_MARKET_STATUS, marketStatusListener);
            positionsProvider.registerItemUpdatable(positionIndex, PositionListData.PositionListDataUpdatableFields.POSITION_BOOK_COST, bookCostListener);
            positionsProvider.registerItemUpdatable(positionIndex, PositionListData.PositionListDataUpdatableFields.POSITION_SIZE, positionSizeListener);
            positionsProvider.registerItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_CONTRACT_SIZE, contractSizeListener);
            positionsProvider.registerItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_DECIMAL_PLACES_FACTOR, decimalPlacesListener);
            positionsProvider.registerItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_INSTRUMENT_NAME, instrumentNameListener);
            // The button is enabled only once listeners are bound to real position data.
            updateButton.setEnabled(true);
        } else {
            // The button stays disabled while waiting; onMessage calls onShow again once the data
            // arrives.
            positionsProvider.addListener(this);
            updateButton.setEnabled(false);
        }
    }

    @Override
    public void onMessage(BaseProvider<?> provider, Message message) {
        // Only the positions provider's DATA_RECEIVED counts. Removal comes before onShow so the
        // view is never listening twice.
        if (provider == positionsProvider && message == Message.DATA_RECEIVED) {
            positionsProvider.removeListener(this);
            onShow();
        }
    }

    /**
     * Uses root-locale symbols so the decimal separator is always '.', as the BigDecimal parsing
     * in updateNewPrice requires. For example, "7" gives "7.00" and "1234.5" gives "1234.50", with
     * no grouping separators.
     */
    public String formatPrice(String value) {
        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.applyPattern("#0.00");
        return df.format(Double.parseDouble(value));
    }

    @Override
    public void onHide() {
        super.onHide();
        // Unregisters only on the path that registered. The provider listener is removed in either
        // case, covering a dialog hidden while still waiting for data.
        if (positionsProvider.isDataReceived()) {
            int positionIndex = positionsProvider.indexOfEpic(positionKey);
            positionsProvider.unregisterItemUpdatable(positionIndex, PositionsListDataItem.PositionsListDataItemField.POSITION_MARKET_STATUS, marketStatusListener);
            positionsProvider.unregisterItemUpdatable(positionIndex, PositionListData.PositionListDataUpdatableFields.POSITION_BOOK_COST, bookCostListener);
            positionsProvider.unregisterItemUpdatable(positionIndex, PositionListData.PositionListDataUpdatableFields.POSITION_SIZE, positionSizeListener);
            positionsProvider.unregisterItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_CONTRACT_SIZE, contractSizeListener);
            positionsProvider.unregisterItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_DECIMAL_PLACES_FACTOR, decimalPlacesListener);
            positionsProvider.unregisterItemUpdatable(positionIndex, MarketListData.MarketDataUpdatableFields.MARKET_INSTRUMENT_NAME, instrumentNameListener);
        }
        positionsProvider.removeListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.sb_edit_book_cost_view;
    }

}
