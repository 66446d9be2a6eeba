/*
 * Drives the screen for amending or deleting one existing stockbroking working order, identified
 * by the epic, deal id and interactable flag that newInstance stores in the fragment arguments.
 * onCreate prepares the injected edit ticket provider, onContentViewCreated builds the direction,
 * order type, filled, working and button views, and onResumeProviders and onPauseProviders bind
 * and unbind those views against one lazily built bindable that merges the working order ticket
 * binder with the charge bindable. An amend goes through ticketProvider and a delete through
 * deleteOrderProvider; each registers its deal reference with confirmProvider, and
 * handleProviderData refreshes the confirmation only when a response from that provider carries
 * the matching reference. If the working order disappears while the user is not dealing,
 * onWorkingOrderDeleted replaces any confirm dialog with a message whose OK closes the activity.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.ig.android.core.base.dialog.DualActionDialogFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.android.core.dealing.ChangeDirectionProperty;
import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.android.controller.order.SimpleWorkingOrderContainer;
import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBindable;
import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBinder;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BaseStockbrokingProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingValidity;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.delete.DeleteStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUSubscriptionProvider;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway.MarketDetailsForOrderApi;
import com.ig.legacy.android.factory.StockbrokingChargeFactory;
import com.ig.legacy.android.factory.WorkingOrderTicketFactory;
import com.ig.legacy.android.framework.renderer.ChangeDirectionTextRenderer;
import com.ig.legacy.android.model.parser.StringParser;
import com.ig.legacy.android.ui.framework.parser.DirectionParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeAndTimeInForceShorthandParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeParser;
import com.ig.legacy.android.ui.framework.parser.SymbolAppendParser;
import com.ig.legacy.android.ui.updatable.TickMatrixDecimalUpdater;
import com.ig.legacy.android.view.ActivatableButton;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.android.view.util.TextWatcherImpl;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.stockbroking.di.EditStockbrokingConfirmProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.legacy.updatable.BigDecimalTrimUpdater;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.ParsingUpdater;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.StringUtils;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Listens to its own dual-action dialogs through onConfirm and supplies the shared edit ticket
 * bindable through getBindable, so every bind and unbind in this class acts on the same object.
 */
public class EditStockbrokingOrderFragment extends StockbrokingOrderFragment<EditStockbrokingOrderProvider>
    implements DualActionDialogFragment.Listener, StockbrokingEditTicketBindableProvider {

    /**
     * Drives the delete path; its deal id and listener are set in onActivityCreated, and the
     * listener is removed in onDestroyView.
     */
    @Inject DeleteStockbrokingOrderProvider deleteOrderProvider;
    /**
     * Separate from the base class's own WOU manager; this fragment listens to it only between
     * onResume and onPause.
     */
    @Inject WOUManager editWouManager;
    @Inject WOUSubscriptionProvider wouSubscriptionProvider;
    /**
     * Used only to build the WorkingOrderTicketFactory in getWorkingOrderTicketFactory.
     */
    @Inject MarketDetailsForOrderApi marketDetailsApi;
    @Inject TimingLogger timingLogger;
    /**
     * Initialised with the deal reference of each edit or delete submission, and later asked
     * whether a response's reference matches.
     */
    @Inject @EditStockbrokingConfirmProvider StockbrokingConfirmProvider confirmProvider;

    private UpdatableTextView directionText;
    private Updatable<Direction> directionUpdatable;
    private Updatable<OrderTypeAndTimeInForce> orderTypeUpdatable;
    private ActivatableButton submitOrderButton;
    /**
     * Built in initFilledAndWorkingViews; bound to the filled size in onResumeProviders and
     * unbound in onPauseProviders.
     */
    private BigDecimalTrimUpdater filledUpdater;
    private UpdatableTextView workingText;
    /**
     * Created once by getBindable and reused, so the bind and unbind calls in the resume and pause
     * paths pair up on one instance.
     */
    private StockbrokingEditTicketBindable ticketBindable;
    private StockbrokingChargeFactory stockbrokingChargeFactory;
    private WorkingOrderTicketFactory workingOrderTicketFactory;
    /**
     * Copied from the arguments in onCreate; when false, the size field, the order level and the
     * action buttons are all disabled or hidden.
     */
    private boolean dmaInteractable;

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException here
     * rather than storing false.
     */
    public static Fragment newInstance(String epic, String dealId, Boolean dmaInteractable) {
        Bundle args = new Bundle();
        args.putString(KEY_EPIC, epic);
        args.putString(KEY_DEAL_ID, dealId);
        args.putBoolean(KEY_DMA_INTERACTABLE, dmaInteractable);
        Fragment fragment = new EditStockbrokingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument keys read back by getDealId and isOrderDmaInteractable; the epic key is presumably
     * read by the base class through getEpic.
     */
    private static final String KEY_EPIC = "key_epic";
    private static final String KEY_DEAL_ID = "key_deal_id";
    private static final String KEY_DMA_INTERACTABLE = "key_dma_interactable";
    /**
     * The delete warning and the plain delete question both use this tag, so confirming either
     * dialog runs submitDeleteOrder.
     */
    private static final String DIALOG_DELETE_ORDER_TAG = "delete_order_tag";
    /**
     * Tags the order-triggered message; confirming it finishes the activity in onConfirm.
     */
    private static final String DIALOG_ORDER_TRIGGERED_TAG = "order_triggered_tag";

    /**
     * Fills the size field from the stream only while it is empty, so text the user has typed is
     * never overwritten; for example, with "50" typed, an update of "100" is ignored, and a null
     * update is always ignored.
     */
    private final Updatable<String> sizeTextUpdater = (newValue, displaySettings) -> {
        if ((newValue != null) && (StringUtils.isEmpty(sizeIncrementorView.getText()))) {
            sizeIncrementorView.setText(newValue);
        }
    };

    /**
     * Same rule for the order level field: the streamed level is written only when the field is
     * blank and the value is not null.
     */
    private final Updatable<String> priceTextUpdater = (newValue, displaySettings) -> {
        if ((newValue != null) && (StringUtils.isEmpty(orderLevelIncrementorView.getText()))) {
            orderLevelIncrementorView.setText(newValue);
        }
    };

    /**
     * Undoes the price, range, net change and percentage
     * bindings made in onViewsReady. It is skipped when lastPriceUpdater is null, which means
     * those views were never set up.
     */
    private void unbindPriceViews(StockbrokingEditTicketBindable bindable) {
        // The field is read once into a local for the null check, and the high and low updaters
        // are assumed to exist whenever the last price updater does.
        TickMatrixDecimalUpdater lastPriceUpdater = this.lastPriceUpdater;
        if (lastPriceUpdater != null) {
            bindable.getMarketPricesBindable().unbindRangeData(lastPriceUpdater.getRangeDataUpdatable());
            bindable.getMarketPricesBindable().unbindRangeData(highPriceUpdater.getRangeDataUpdatable());
            bindable.getMarketPricesBindable().unbindRangeData(lowPriceUpdater.getRangeDataUpdatable());
            bindable.getMarketPricesBindable().unbindLastTradedPrice(this.lastPriceUpdater);
            bindable.getMarketPricesBindable().unbindHighFormatted(highPriceUpdater);
            bindable.getMarketPricesBindable().unbindLowFormatted(lowPriceUpdater);
            bindable.getMarketPricesBindable().unbindNetChange(netChangeUpdatable);
            bindable.getMarketPricesBindable().unbindPercentageChange(percentageChangeUpdatable);
        }
    }

    /**
     * Wraps a ParsingUpdater so that each order type update both refreshes the on-screen shorthand
     * and pushes the order type into the ticket provider before updating the order level.
     */
    private final class OrderTypeUpdatable implements Updatable<OrderTypeAndTimeInForce> {

        private final Updatable<OrderTypeAndTimeInForce> delegate;

        private OrderTypeUpdatable(UpdatableTextView orderTypeText) {
            Resources resources = getResources();
            // The shorthand parser wraps a plain OrderTypeParser; both take the fragment's
            // resources, so getResources must be usable when this constructor runs, which
            // initOrderTypeText ensures by running after the view exists.
            StringParser parser = new OrderTypeAndTimeInForceShorthandParser(resources, new OrderTypeParser(resources));
            this.delegate = new ParsingUpdater<>(orderTypeText, parser);
        }

        @Override
        public void update(OrderTypeAndTimeInForce newValue, DisplaySettings displaySettings) {
            // The text is updated even for null, while the ticket provider and order level are
            // touched only for a non-null value.
            delegate.update(newValue, displaySettings);
            if (newValue != null) {
                ticketProvider.setOrderType(newValue.getOrderType());
                updateOrderLevel(newValue);
            }
        }
    }

    /**
     * Sets the total label only when isAmountDisplayable holds, which here means the order is
     * unfilled; BUY gives the cost string plus the estimation string, SELL gives the proceeds
     * string plus the estimation string, each joined with a space and passed through the
     * COLON_AND_SPACE parser. A null direction makes the switch throw a NullPointerException.
     */
    private void updateEstimateLabel(Direction direction) {
        Resources resources = getView().getResources();
        SymbolAppendParser parser = new SymbolAppendParser(resources, SymbolAppendParser.Mode.COLON_AND_SPACE);
        if (isAmountDisplayable()) {
            String estimatedLabel = null;
            switch (direction) {
                case BUY:
                    estimatedLabel = String.format("%s %s",
                            resources.getString(R.string.stock_broking_cost),
                            resources.getString(R.string.stock_broking_estimation));
                    break;
                case SELL:
                    estimatedLabel = String.format("%s %s",
                            resources.getString(R.string.stock_broking_proceeds),
                            resources.getString(R.string.stock_broking_estimation));
                    break;
                default:
                    break;
            }
            // Any direction other than BUY or SELL leaves the label null, so the existing text is
            // kept.
            if (!StringUtils.isEmpty(estimatedLabel)) {
                usersBaseTotalLabelView.setText(parser.parse(estimatedLabel));
            }
        }
    }

    /**
     * True only when the source is this exact provider by equals and the response's deal reference
     * matches what confirmProvider was initialised with; the short-circuit means getData is read
     * only for the matching provider.
     */
    private boolean isConfirmFor(BaseProvider<?> source, BaseProvider<DealResponse> provider) {
        return source.equals(provider) && confirmProvider.dealReferencesMatch(provider.getData().getDealReference());
    }

    /**
     * The direction updatable maps a null newValue to a null direction, which gives empty text and
     * the NONE colour property. The colour property is derived from the same DealDirection as the
     * text, so the two always agree.
     */
    private void initDirectionText() {
        directionText = getView().findViewById(R.id.order_direction);
        directionText.setRenderer(new ChangeDirectionTextRenderer(getActivity()));
        DirectionParser parser = new DirectionParser(getResources());
        directionUpdatable = (newValue, displaySettings) -> {
            DealDirection direction = newValue == null ? null : newValue.toDealDirection();
            DisplaySettings updatedDisplaySettings = new DisplaySettings();
            updatedDisplaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, toChangeDirectionProperty(direction));
            directionText.update(direction == null ? "" : parser.parse(direction), updatedDisplaySettings);
        };
    }

    /**
     * BUY maps to POSITIVE, SELL to NEGATIVE, NONE to ZERO and null to NONE; this property drives
     * the colour in initDirectionText.
     */
    private ChangeDirectionProperty toChangeDirectionProperty(@Nullable DealDirection direction) {
        if (direction == null) {
            return ChangeDirectionProperty.NONE;
        } else {
            switch (direction) {
                case BUY:
                    return ChangeDirectionProperty.POSITIVE;
                case SELL:
                    return ChangeDirectionProperty.NEGATIVE;
                case NONE:
                    return ChangeDirectionProperty.ZERO;
                default:
                    // Reached only if DealDirection gains a constant beyond the three handled
                    // cases.
                    throw new IllegalArgumentException("Unsupported direction argument");
            }
        }
    }

    /**
     * Message and positive button text are resource ids, and the cancel button is fixed; the
     * dialog is shown in the child fragment manager so its callbacks reach this fragment.
     */
    private void showDeleteOrderDialog(int message, int positiveText) {
        DualActionDialogFragment.Companion.newInstance(DIALOG_DELETE_ORDER_TAG,
                getString(message),
                getString(positiveText),
                getString(R.string.cancel_button))
                .show(getChildFragmentManager());
    }

    /**
     * The key becomes the dialog's tag; onConfirm reacts only to DIALOG_ORDER_TRIGGERED_TAG and
     * DIALOG_DELETE_ORDER_TAG.
     */
    private void showDialog(String title, String text, String key) {
        SingleActionDialogFragment.Companion.newInstance(key, title, text
            , getString(R.string.ok)).show(getChildFragmentManager());
    }

    /**
     * Must run after the content view exists, since it looks the text view up and builds the order
     * type updatable bound later in onResumeProviders.
     */
    private void initOrderTypeText() {
        UpdatableTextView orderTypeText = getView().findViewById(R.id.order_type_text);
        orderTypeUpdatable = new OrderTypeUpdatable(orderTypeText);
    }

    /**
     * The filled updater formats the filled size, while the working text view is bound directly as
     * an updatable in onResumeProviders.
     */
    private void initFilledAndWorkingViews() {
        UpdatableTextView filled = getView().findViewById(R.id.filled);
        filledUpdater = new BigDecimalTrimUpdater(filled);

        workingText = getView().findViewById(R.id.working);
    }

    /**
     * The submit button is looked up only when the order is interactable. Otherwise
     * submitOrderButton stays null, and everything that reads it (getViewToDisableOnDeal,
     * addTicketUpdatables) gets null.
     */
    private void initActionButtons() {
        if (dmaInteractable) {
            submitOrderButton = (ActivatableButton) getView().findViewById(R.id.submit_order_button);
            submitOrderButton.setText(getString(R.string.betslip_amend_order));
            // On a full edit the amend button does not validate; it warns that the order must be
            // deleted, and confirming that warning submits a delete.
            submitOrderButton.setOnClickListener(v -> {
                if (ticketProvider.isFullEdit()) {
                    showDeleteOrderDialog(R.string.stock_broking_delete_order_warning,
                        R.string.delete_working_order_title);
                } else {
                    // validateOrder is inherited; a partial edit goes through the normal
                    // validation path.
                    validateOrder();
                }
            });

            View sbCancelView = getView().findViewById(R.id.sb_summary_cancel);
            Button sbCancel = (Button) sbCancelView;
            sbCancel.setText(getString(R.string.delete_working_order_title));
            sbCancel.setOnClickListener(v -> onDeleteOrderClicked());
        } else {
            // For a non-interactable order the action buttons are hidden and a warning is shown,
            // so neither amend nor delete can be started.
            getView().findViewById(R.id.sb_action_button_view).setVisibility(View.GONE);
            getView().findViewById(R.id.sb_order_not_editable_warning).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The delete dialog opens only when the delete provider's current validation passes; otherwise
     * its validity is parsed into a message and shown in a plain dialog.
     */
    private void onDeleteOrderClicked() {
        StockbrokingValidity deleteOrderValidity = deleteOrderProvider.getValidationResult();
        if (deleteOrderValidity.isValid()) {
            showDeleteOrderDialog(R.string.delete_working_order_question, R.string.ok);
        } else {
            showDialog("",
                    validityParser.parse(deleteOrderValidity),
                    getFragmentDialogTag());
        }
    }

    /**
     * Read from the arguments on each call; it is null if the fragment was not created through
     * newInstance.
     */
    private String getDealId() {
        return getArguments().getString(KEY_DEAL_ID);
    }

    /**
     * After the base class shows content, the loaded working order is handed to the ticket
     * provider before refreshOrder, so the refresh sees that order; the estimate label then
     * follows the order's direction.
     */
    @Override
    protected void showContentIfReady() {
        super.showContentIfReady();
        SimpleWorkingOrderContainer workingContainer = getWorkingOrderTicketFactory()
            .getWorkingOrderContainer();
        ticketProvider.setWorkingOrderContainer(workingContainer);
        ticketProvider.refreshOrder();
        updateEstimateLabel(workingContainer.getDirection());
    }

    /**
     * Reloads the working order for this deal id; its container is later read in
     * showContentIfReady.
     */
    @Override
    protected void loadContent() {
        getWorkingOrderTicketFactory().reload(getDealId());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sb_edit_order;
    }

    /**
     * Built once with the "Edit" tag; the same instance supplies the charge controller set in
     * onCreate and the charge bindable used in getBindable.
     */
    private StockbrokingChargeFactory getStockbrokingChargeFactoryForEdit() {
        if (stockbrokingChargeFactory == null) {
            stockbrokingChargeFactory = new StockbrokingChargeFactory(featureParameters, "Edit",
                stockbrokingChargesApi);
        }
        return stockbrokingChargeFactory;
    }

    /**
     * Built once and shared by showContentIfReady, loadContent, onMarketReady, getBindable,
     * getIsin and the mini snapshot getters, so all of them read the same market and order data.
     */
    private WorkingOrderTicketFactory getWorkingOrderTicketFactory() {
        if (workingOrderTicketFactory == null) {
            workingOrderTicketFactory = new WorkingOrderTicketFactory(featureParameters, lightstreamerController,
                wouSubscriptionProvider, marketDetailsApi, miniSnapshotApi);
        }
        return workingOrderTicketFactory;
    }

    /**
     * Fields marked for injection are filled only once this runs.
     */
    @Override
    protected void initViews() {
        StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
    }

    /**
     * Paired with removeTicketUpdatables. Updatables are added in onResume and removed in
     * onPause, so they are registered only while the fragment is resumed.
     */
    private void addTicketUpdatables() {
        ticketProvider.addUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, submitOrderButton);
        ticketProvider.addUpdatable(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, estimatedValueView);
    }

    /**
     * Marks the ticket as attempting to deal
     * before submitting. That flag stops onWorkingOrderDeleted from treating the resulting
     * deletion as an external trigger. The new deal reference is then handed to confirmProvider so
     * the confirmation can be matched.
     */
    private void submitDeleteOrder() {
        ticketProvider.setAttemptingToDeal(true);
        deleteOrderProvider.submit();
        confirmProvider.initialise(deleteOrderProvider.getDealReference());
        showProcessing();
        TimingLogger.getInstance()
            .start(TimingLogger.Action.DELETE_ORDER, getEpic(), getString(R.string.transaction_header_reference));
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, so a missing flag makes the order
     * non-interactable.
     */
    private Boolean isOrderDmaInteractable() {
        return getArguments().getBoolean(KEY_DMA_INTERACTABLE);
    }

    /**
     * Removes exactly the two updatables that addTicketUpdatables added, with the same keys.
     */
    private void removeTicketUpdatables() {
        ticketProvider.removeUpdatable(BaseStockbrokingProvider.Fields.VALIDATION, submitOrderButton);
        ticketProvider.removeUpdatable(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, estimatedValueView);
    }

    /**
     * Registers every updatable on the bindable and the ticket and delete providers, then calls
     * activate last; onPauseProviders reverses this by deactivating first.
     */
    @Override
    protected void onResumeProviders() {
        StockbrokingEditTicketBindable bindable = getBindable();
        bindable.bindTradeDirection(directionUpdatable);
        bindable.bindOrderType(orderTypeUpdatable);
        bindable.unbindCurrentMarketOffer(sizeTextUpdater);
        bindable.bindWorkingSize(workingText);
        bindable.bindFilledSize(filledUpdater);
        bindable.bindOrderLevelText(priceTextUpdater);
        bindable.bindTitle(actionBarTitleUpdatable);
        bindable.getMarketPricesBindable().bindLongPositionTotalSize(shareHoldingsView);
        bindable.getMarketPricesBindable().bindDelayedMarket(delayedPriceRow);
        ticketProvider.bind(bindable);
        deleteOrderProvider.applyTicketState(bindable);
        orderBook.bind(bindable.getMarketPricesBindable());
        bindable.bindRanges(priceIncrementor);
        bindable.addAvailableListener(readyUpdatable);
        bindable.bindTotalCostInUserCurrency(usersBaseTotalUpdatable);
        bindable.getMarketPricesBindable().bindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        bindable.getMarketPricesBindable().bindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());
        bindable.getMarketPricesBindable().bindDelayedMarket(getDelayedMarketUpdatable());
        bindable.bindTradeable(tradeableUpdatable);
        bindable.getMarketPricesBindable().bindKiidUrl(viewsReadyUpdatable);
        bindable.getMarketPricesBindable().bindCurrentMarketOffer(currentOfferUpdatable);
        bindable.getMarketPricesBindable().bindCurrentMarketBid(currentBidUpdatable);
        bindable.bindTotalCostInTradeCurrency(instrumentTotalUpdatable);
        bindable.activate();
    }

    /**
     * The edit deal id is set before the working orders load, and the ISIN from the market data
     * container keys both the share data and the working order loads.
     */
    @Override
    protected void onMarketReady() {
        WorkingOrderTicketFactory factory = getWorkingOrderTicketFactory();
        MarketDataContainer marketDataContainer = factory.getMarketDataContainer();
        String isin = marketDataContainer.getIsin();
        shareSellSizeWorkingOrderProvider.setEditOrderDealId(getDealId());
        shareSizeStreamingProvider.loadShareData(isin, marketDataContainer);
        shareSellSizeWorkingOrderProvider.loadWorkingOrders(isin, marketDataContainer, false);
    }

    /**
     * The size field is editable only for an interactable order; each text change sets the ticket
     * size, for example "25" gives 25 while "" or "1.5" give null, and then recomputes charge
     * visibility.
     */
    @Override
    protected void initSizeIncrementor() {
        super.initSizeIncrementor();
        sizeIncrementorView.setEnabled(dmaInteractable);
        sizeIncrementorView.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                String stringValue = editable.toString();
                ticketProvider.setSize(NumberValidationUtils.isInteger(stringValue)
                    ? Integer.valueOf(Integer.parseInt(stringValue)) : null);
                updateChargesVisibility();
            }
        });
    }

    /**
     * Closing the dialog ends the whole activity, not just this fragment.
     */
    @Override
    public void onDialogFinished() {
        getActivity().finish();
    }

    /**
     * Binds the price and range views once they exist. These bindings are undone by unbindPriceViews
     * when providers pause.
     */
    @Override
    protected void onViewsReady() {
        StockbrokingEditTicketBindable bindable = getBindable();
        bindable.bindRanges(lastPriceUpdater.getRangeDataUpdatable());
        bindable.bindRanges(highPriceUpdater.getRangeDataUpdatable());
        bindable.bindRanges(lowPriceUpdater.getRangeDataUpdatable());
        bindable.getMarketPricesBindable().bindLastTradedPrice(lastPriceUpdater);
        bindable.getMarketPricesBindable().bindHighFormatted(highPriceUpdater);
        bindable.getMarketPricesBindable().bindLowFormatted(lowPriceUpdater);
        bindable.getMarketPricesBindable().bindNetChange(netChangeUpdatable);
        bindable.getMarketPricesBindable().bindPercentageChange(percentageChangeUpdatable);
    }

    /**
     * Passes the heartbeat kept by the base class to the delete provider as well, so both
     * providers see the same value.
     */
    @Override
    protected void updateHeartbeat() {
        super.updateHeartbeat();
        deleteOrderProvider.setHeartbeat(heartbeat);
    }

    /**
     * Only an unfilled order shows the estimated cost or proceeds label.
     */
    @Override
    protected boolean isAmountDisplayable() {
            return ticketProvider.isUnfilled();
    }

    /**
     * When isTradeable is set, the edit summary view is shown instead of dealing; otherwise the
     * edit is submitted, its deal reference registered with confirmProvider so the response can be
     * matched, and processing plus an EDIT_ORDER timing are started.
     */
    @Override
    protected void submitOrder() {
        if (isTradeable) {
            onViewType(StockbrokingDialogFragmentViewType.EDIT_SUMMARY);
        } else {
            ticketProvider.submit();
            confirmProvider.initialise(ticketProvider.getDealReference());
            showProcessing();
            TimingLogger.getInstance().start(TimingLogger.Action.EDIT_ORDER,
                getEpic(),
                getString(R.string.transaction_header_reference));
        }
    }

    /**
     * Mirrors onResumeProviders, deactivating the bindable before removing any binding and
     * unbinding the price views last.
     */
    @Override
    protected void onPauseProviders() {
        StockbrokingEditTicketBindable bindable = getBindable();
        bindable.deactivate();
        bindable.unbindTradeDirection(directionUpdatable);
        bindable.unbindOrderType(orderTypeUpdatable);
        bindable.unbindSizeText(sizeTextUpdater);
        bindable.unbindWorkingSize(workingText);
        bindable.unbindFilledSize(filledUpdater);
        bindable.unbindOrderLevelText(priceTextUpdater);
        bindable.unbindTitle(actionBarTitleUpdatable);
        bindable.getMarketPricesBindable().unbindLongPositionTotalSize(shareHoldingsView);
        bindable.getMarketPricesBindable().unbindDelayedMarket(delayedPriceRow);
        ticketProvider.unbind(bindable);
        deleteOrderProvider.clearTicketState(bindable);
        orderBook.unbind(bindable.getMarketPricesBindable());
        bindable.unbindRanges(priceIncrementor);
        bindable.removeAvailableListener(readyUpdatable);
        bindable.unbindTotalCostInUserCurrency(usersBaseTotalUpdatable);
        bindable.getMarketPricesBindable().unbindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        bindable.getMarketPricesBindable().unbindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());
        bindable.getMarketPricesBindable().unbindDelayedMarket(getDelayedMarketUpdatable());
        bindable.unbindTradeable(tradeableUpdatable);
        bindable.getMarketPricesBindable().unbindKiidUrl(viewsReadyUpdatable);
        bindable.getMarketPricesBindable().unbindCurrentMarketOffer(currentOfferUpdatable);
        bindable.getMarketPricesBindable().unbindCurrentMarketBid(currentBidUpdatable);
        bindable.unbindTotalCostInTradeCurrency(instrumentTotalUpdatable);
        // Skipped inside unbindPriceViews when onViewsReady never set up the price updaters.
        unbindPriceViews(bindable);
    }

    /**
     * Refreshes the confirmation only for responses that belong to this fragment's own edit or
     * delete submission; other provider data is ignored here.
     */
    @Override
    protected void handleProviderData(BaseProvider provider) {
        if (isConfirmFor(provider, ticketProvider) || isConfirmFor(provider, deleteOrderProvider)) {
            refreshConfirmation();
        }
    }

    /**
     * Confirming the delete dialog submits the delete; confirming the triggered message closes the
     * activity; any other tag does nothing.
     */
    @Override
    public void onConfirm(String tag, Bundle data) {
        if (tag.equals(DIALOG_DELETE_ORDER_TAG)) {
            submitDeleteOrder();
        } else if (tag.equals(DIALOG_ORDER_TRIGGERED_TAG)) {
            getActivity().finish();
        }
    }

    @Override
    public void onNegativeClick(@NotNull String tag, @NotNull Bundle data) {
        //Ignore
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle data) {
        //Ignore
    }

    /**
     * The delete provider needs the deal id and this listener before it can validate or submit, so
     * both are set as soon as the activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteOrderProvider.addListener(this);
        deleteOrderProvider.setDealId(getDealId());
    }

    /**
     * Initialises the extra views after the base content view, so the updatables bound in
     * onResumeProviders exist by then.
     */
    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, savedInstanceState);
        initFilledAndWorkingViews();
        initOrderTypeText();
        initActionButtons();
        initDirectionText();
    }

    /**
     * Revalidates the delete so onDeleteOrderClicked reads a current validity.
     */
    @Override
    protected void refreshTicket() {
        super.refreshTicket();
        deleteOrderProvider.validate();
    }

    /**
     * dmaInteractable must be read here, before the views are created, because initActionButtons and
     * initSizeIncrementor depend on it. The ticket provider's state is restored after its deal id
     * and charge controller are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dmaInteractable = isOrderDmaInteractable();
        ticketProvider.addListener(this);
        // The charge factory built here reads the loader manager, which is otherwise set only once the activity is created
        featureParameters.setLoaderManager(getActivity().getSupportLoaderManager());
        ticketProvider.setChargeController(getStockbrokingChargeFactoryForEdit().getStockbrokingChargeController());
        ticketProvider.setDealId(getDealId());
        ticketProvider.restoreState(savedInstanceState);
    }

    /**
     * Merges the ticket binder for this deal id with the edit charge bindable; lazy creation lets
     * it be called from any lifecycle step that needs it.
     */
    @Override
    public StockbrokingEditTicketBindable getBindable() {
        if (ticketBindable == null) {
            WorkingOrderTicketFactory factory = getWorkingOrderTicketFactory();
            StockbrokingChargeFactory chargeFactory = getStockbrokingChargeFactoryForEdit();
            ticketBindable = new StockbrokingEditTicketBinder(factory.getTicketBinder(getDealId()),
                chargeFactory.getStockbrokingChargeBindable());
        }
        return ticketBindable;
    }

    /**
     * Reuses a confirm dialog already attached under the tag, so only one exists after the
     * fragment is recreated.
     */
    @Override
    protected StockbrokingDialogFragment getConfirmDialogFragment() {
        StockbrokingEditConfirmDialogFragment fragment = getDialogFragmentByTag();
        return fragment == null ? StockbrokingEditConfirmDialogFragment.newInstance() : fragment;
    }

    /**
     * Returns null when no fragment carries the confirm tag; the cast assumes any fragment found
     * there is an edit confirm dialog.
     */
    private StockbrokingEditConfirmDialogFragment getDialogFragmentByTag() {
        return (StockbrokingEditConfirmDialogFragment) getChildFragmentManager()
            .findFragmentByTag(getConfirmDialogTag());
    }

    @Override
    public String getDealingPhoneNumber() {
        return contactDetailsProvider.getPrimaryDealingPhoneNumber();
    }

    /**
     * The ISIN comes from the market data loaded by the working order factory, not from the
     * arguments.
     */
    @Override
    protected String getIsin() {
        MarketDataContainer marketDataContainer = getWorkingOrderTicketFactory().getMarketDataContainer();
        return marketDataContainer.getIsin();
    }

    @Override
    protected MiniSnapshotBindable getMiniSnapshotBindable() {
        return getWorkingOrderTicketFactory().getMiniSnapshotBindable();
    }

    @Override
    protected MiniSnapshotController getMiniSnapshotController() {
        return getWorkingOrderTicketFactory().getMiniSnapshotController();
    }

    @Override
    protected StockbrokingConfirmProvider getStockbrokingConfirmProvider() {
        return confirmProvider;
    }

    @Override
    protected View getViewToDisableOnDeal() {
        return submitOrderButton;
    }

    @Override
    public boolean isNetworkAvailable() {
        return networkConnectionObserver.isConnected();
    }

    /**
     * Order level editing needs both the base class's condition and an interactable order.
     */
    @Override
    protected boolean isOrderLevelEnabled() {
        return super.isOrderLevelEnabled() && dmaInteractable;
    }

    /**
     * Listeners are removed before the base class tears down the view, matching their registration
     * in onCreate and onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        deleteOrderProvider.removeListener(this);
        ticketProvider.removeListener(this);
        super.onDestroyView();
    }

    /**
     * Reacts only when the base class's last updated deal id equals this fragment's deal id and
     * the ticket is not already dealing, so a delete started by the user never shows the triggered
     * message.
     */
    @Override
    public void onWorkingOrderDeleted(String dealId) {
        super.onWorkingOrderDeleted(dealId);
        String lastUpdatedDealId = this.dealId;
        if ((lastUpdatedDealId != null) && (lastUpdatedDealId.equals(getDealId()))
                && (!ticketProvider.isAttemptingToDeal())) {
            StockbrokingEditConfirmDialogFragment confirmFragment = getDialogFragmentByTag();
            if (confirmFragment != null) {
                // Any open confirm dialog is dismissed first, so the triggered message is the only
                // dialog left.
                confirmFragment.dismiss();
            }
            showDialog("",
                    getString(R.string.editworkingorder_trigger_message),
                    DIALOG_ORDER_TRIGGERED_TAG);
        }
    }

    /**
     * WOU listening stops while paused, so deletions reported then do not reach
     * onWorkingOrderDeleted.
     */
    @Override
    public void onPause() {
        super.onPause();
        removeTicketUpdatables();
        editWouManager.removeListener(this);
    }

    /**
     * The ticket updatables and the WOU listener are attached only after the base class resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        addTicketUpdatables();
        editWouManager.addListener(this);
    }
}
