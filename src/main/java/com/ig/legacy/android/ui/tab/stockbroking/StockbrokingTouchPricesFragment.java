/*
 * Tab fragment that shows one market's touch prices, share holdings, estimated holdings value and
 * delayed-price row, for an epic passed in its arguments. Every market source comes from the
 * injected OldMarketFactory, keyed by that epic. onResume binds the views and listeners to the
 * market data binder and order provider and fetches the mini snapshot controller and bindable.
 * onPause undoes each of these and drops the snapshot references. The tab leaves its loading state
 * once the mini snapshot reports that it is available or reports an error. A price click opens the
 * new deal screen only in open, auction or edit status.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.dealing.NewDealScreenNavigator;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.LegacyDirectionSelector;
import com.ig.legacy.R;
import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.factory.OldMarketFactory;
import com.ig.legacy.android.framework.LoaderBasedFeatureParameters;
import com.ig.legacy.android.framework.renderer.CurrencyRenderer;
import com.ig.legacy.android.ui.tab.BaseBindableTabFragment;
import com.ig.legacy.android.ui.tab.PanelLoadingState;
import com.ig.legacy.android.view.IntegerTextView;
import com.ig.legacy.android.view.SbDelayedPriceRow;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.market.mini.MiniSnapshotBindable;
import com.ig.legacy.market.mini.MiniSnapshotController;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.BooleanUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class StockbrokingTouchPricesFragment extends BaseBindableTabFragment implements OrderBookListener {

    private IntegerTextView holdingsText;
    private SbDelayedPriceRow delayedPriceRow;
    private UpdatableTextView estimatedValueView;

    private MiniSnapshotController miniSnapshotController;
    private MiniSnapshotBindable miniSnapshotBindable;

    @Inject
    NetworkConnectionObserver networkObserver;
    @Inject
    ContactDetailsProvider contactDetailsProvider;
    @Inject
    DecimalFormat decimalFormat;
    @Inject
    CreateStockBrokingOrderProvider orderProvider;
    @Inject
    OldMarketFactory marketFactory;
    @Inject
    LoaderBasedFeatureParameters loaderParameters;
    @Inject
    LegacyDirectionSelector directionSelector;

    private void injectDependencies() {
        StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
    }

    private StockbrokingOrderBookTopRow topRow;
    /**
     * Tracks the last delayed-market value: true after a true update, false after any other value.
     */
    private boolean snapshotAvailable;
    /**
     * Set once the first automatic snapshot request has been made, and kept across recreation
     * through the saved state, so that request happens at most once.
     */
    private boolean initialSnapshotRequested;

    /**
     * The epic is stored under key_epic, which getEpic reads back, so the fragment must be built
     * here for its arguments to hold an epic.
     */
    public static StockbrokingTouchPricesFragment newInstance(String epic) {
        Bundle args = new Bundle();
        args.putString("key_epic", epic);
        StockbrokingTouchPricesFragment fragment = new StockbrokingTouchPricesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setLoaded() {
        setTabLoadingState(PanelLoadingState.LOADED);
    }

    /**
     * Walks up through parent fragments, starting with this fragment itself, and returns the first
     * one that is a NewDealScreenNavigator.
     */
    private NewDealScreenNavigator findNavigator(Fragment fragment) {
        Fragment parentFragment = fragment;
        while (!(parentFragment instanceof NewDealScreenNavigator)) {
            parentFragment = parentFragment.getParentFragment();
        }
        return (NewDealScreenNavigator) parentFragment;
    }

    private String getEpic() {
        return getArguments().getString("key_epic");
    }

    private OldMarketFactory getFactory() {
        return marketFactory;
    }

    private MiniSnapshotBindable getMiniSnapshotBindable() {
        return getFactory().getMiniSnapshotBindable(getEpic());
    }

    private MiniSnapshotController getMiniSnapshotController() {
        return getFactory().getMiniSnapshotController(getEpic());
    }

    @Override
    protected boolean isReadyToShowContent() {
        return !snapshotAvailable;
    }

    @Override
    protected void loadContent() {
        // Asks the factory to reload its data for this fragment's epic.
        getFactory().reload(getEpic());
    }

    /**
     * Only OPEN, AUCTION and EDIT statuses act: the direction is stored in the selector, then the
     * deal screen is opened. CLOSED, any other status or a null status does nothing; for example,
     * a SELL click on a closed market is ignored.
     */
    @Override
    public void onPriceClicked(CharSequence epic, Direction direction) {
        if (topRow.getMarketStatusModel() != null) {
            switch (topRow.getMarketStatusModel()) {
                case OPEN:
                case AUCTION:
                case EDIT:
                    directionSelector.selectDirection(direction);
                    findNavigator(this).openNewDealScreen();
                    break;
            }
        }
    }

    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        // Injected before the views take their renderers, which hold the injected format.
        injectDependencies();
        delayedPriceRow = (SbDelayedPriceRow) view.findViewById(R.id.sb_delayed_price_row);
        topRow = (StockbrokingOrderBookTopRow) view.findViewById(R.id.touch_price);
        holdingsText = (IntegerTextView) view.findViewById(R.id.share_holdings);
        estimatedValueView = (UpdatableTextView) view.findViewById(R.id.estimated_value);
        topRow.setOrderBookListener(this);
        delayedPriceRow.hideSeparator();
        // The delayed row's button starts a mini snapshot request on demand, using the controller
        // fetched in onResume.
        delayedPriceRow.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miniSnapshotController.start();
            }
        });
        estimatedValueView.setRenderer(new CurrencyRenderer(true, decimalFormat));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader manager is handed to the feature parameters here and cleared again in
        // onDestroyView.
        loaderParameters.setLoaderManager(getActivity().getSupportLoaderManager());
        if (savedInstanceState != null) {
            initialSnapshotRequested = savedInstanceState.getBoolean("INITIAL_SNAPSHOT_REQUESTED", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment does not repeat the automatic snapshot request;
        // onActivityCreated reads it back, defaulting to false.
        outState.putBoolean("INITIAL_SNAPSHOT_REQUESTED", initialSnapshotRequested);
    }

    @Override
    protected Bindable getBindable() {
        // The same epic-keyed binder that onResume and onPause bind against.
        return getFactory().getMarketDataBinder(getEpic());
    }

    @Override
    public String getDealingPhoneNumber() {
        return contactDetailsProvider.getPrimaryDealingPhoneNumber();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sb_market_details;
    }

    @Override
    public boolean isNetworkAvailable() {
        return networkObserver.isConnected();
    }

    /**
     * Order book clicks are enabled for every order type except MARKET.
     */
    @Override
    public boolean isOrderBookClickEnabled() {
        return orderProvider.getOrderType() != OrderType.MARKET;
    }

    @Override
    public void onDestroyView() {
        loaderParameters.setLoaderManager(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every add in onResume has a remove here.
        MarketDataBindable binder = getFactory().getMarketDataBinder(getEpic());
        // delayed price updater
        binder.unbindDelayedMarket(delayedPriceRow);
        binder.unbindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        binder.unbindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());

        // top row
        topRow.unbind(binder);
        binder.unbindLongPositionTotalSize(holdingsText);
        binder.unbindDelayedMarket(snapshotUpdatable);
        orderProvider.removeUpdatable(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, estimatedValueView);

        orderProvider.stopCountdown();

        miniSnapshotBindable.removeAvailableListener(onLoadedUpdatable);
        miniSnapshotBindable.removeErrorListener(onErrorUpdatable);

        // Released before the reference is dropped; onResume fetches a new controller from the
        // factory by epic.
        miniSnapshotController.release();

        miniSnapshotController = null;
        miniSnapshotBindable = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        MarketDataBindable binder = getFactory().getMarketDataBinder(getEpic());
        // delayed price updater
        binder.bindDelayedMarket(delayedPriceRow);
        binder.bindClientUpdateTime(delayedPriceRow.getClientTimeUpdatable());
        binder.bindBetterPriceAvailable(delayedPriceRow.getBetterPricesUpdatable());

        // top row
        topRow.bind(binder);
        binder.bindLongPositionTotalSize(holdingsText);
        binder.bindDelayedMarket(snapshotUpdatable);
        orderProvider.addUpdatable(HoldingsCalculator.HoldingsField.HOLDINGS_VALUE, estimatedValueView);

        miniSnapshotController = getMiniSnapshotController();
        miniSnapshotBindable = getMiniSnapshotBindable();

        miniSnapshotBindable.addAvailableListener(onLoadedUpdatable);
        miniSnapshotBindable.addErrorListener(onErrorUpdatable);
    }

    /**
     * Ends the loading state only on a true availability value; any other value is ignored.
     */
    private Updatable<Boolean> onLoadedUpdatable = new Updatable<Boolean>() {
        @Override
        public void update(Boolean update, DisplaySettings settings) {
            if (BooleanUtils.isTrue(update)) {
                setLoaded();
            }
        }
    };

    /**
     * Any non-null error also ends the loading state, so the tab leaves loading on failure as well
     * as on success.
     */
    private Updatable<GlobalErrors> onErrorUpdatable = new Updatable<GlobalErrors>() {
        @Override
        public void update(GlobalErrors update, DisplaySettings settings) {
            if (update != null) {
                setLoaded();
            }
        }
    };

    /**
     * On a true delayed-market value, the first such update in the fragment's saved lifetime
     * starts the mini snapshot and sets initialSnapshotRequested. Later true values only mark the
     * snapshot available. For example, updates of true, false, true start one request and leave
     * snapshotAvailable true.
     */
    private final Updatable<Boolean> snapshotUpdatable = new Updatable<Boolean>() {
        @Override
        public void update(Boolean update, DisplaySettings settings) {
            if (BooleanUtils.isTrue(update)) {
                snapshotAvailable = true;

                if (!initialSnapshotRequested) {
                    miniSnapshotController.start();
                    initialSnapshotRequested = true;
                }
            }
            else {
                snapshotAvailable = false;
            }
        }
    };
}
