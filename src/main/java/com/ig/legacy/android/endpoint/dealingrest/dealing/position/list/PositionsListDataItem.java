/*
 * Wraps one open position (PositionListData) together with its market (MarketListData) as a
 * positions-list row, and feeds derived values (latest price, profit and loss, stockbroking value,
 * market status, instrument name) to registered Updatables. The item sets itself as the
 * InternalUpdateListener of both the position and the market, so their field changes arrive in
 * onUpdate. onUpdate recomputes values or submits background tasks, then forwards the event to an
 * optional outer listener. register sends each field to the market, the position or this item's
 * own registry, depending on its enum type, and pushes an initial value for the item's own fields.
 * Equality, hashing and parceling use only the position data, while most getters dereference the
 * market without a check, so both must be set before use.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ig.legacy.android.endpoint.dealingrest.dealing.InternalUpdateListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketDescription;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketStatusData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.PnlCalculator;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.StockbrokingValueCalculator;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.framework.backgroundtask.BackgroundTask;
import com.ig.legacy.android.framework.updatable.UpdatableRegistration;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.EqualsBuilder;
import com.ig.legacy.utils.HashCodeBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PositionsListDataItem extends UpdatableRegistration implements Comparable<PositionsListDataItem>,
        PositionListItemInterface, InternalUpdateListener, Parcelable {
    /**
     * Only the position is read back from the parcel, so an unparceled item has no market until
     * setEpic or setMarket is called; market-backed getters dereference it before then.
     */
    public static final Parcelable.Creator<PositionsListDataItem> CREATOR = new Parcelable.Creator<PositionsListDataItem>() {
        @Override
        public PositionsListDataItem createFromParcel(Parcel source) {
            PositionsListDataItem item = new PositionsListDataItem();
            item.setPosition(PositionListData.CREATOR.createFromParcel(source));
            return item;
        }

        @Override
        public PositionsListDataItem[] newArray(int size) {
            return new PositionsListDataItem[size];
        }
    };
    /**
     * One calculator is reused for the item's lifetime: updatePnlInputs initializes it and each
     * getPNL call overwrites its opening level, latest price and size before computing.
     */
    private final PnlCalculator pnlCalculator = new PnlCalculator();
    /**
     * Receives the DELAYED flag whenever a latest-price Updatable registers; package-private
     * access is through getDelayedDisplaySettings.
     */
    private final DisplaySettings delayedDisplaySettings = new DisplaySettings();
    private PositionListData positionData;
    private MarketListData market;
    private InternalUpdateListener obList;
    /**
     * Created lazily on the first calculateValue call and reused afterwards.
     */
    private StockbrokingValueCalculator stockbrokingValueCalculator;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Items are equal when their deal ids match, whatever their markets; this agrees with
        // hashCode and with PositionsResponse.removeByDealId, and needs positionData set on this
        // item and on the argument.
        if (obj instanceof PositionsListDataItem) {
            PositionsListDataItem itemObj = (PositionsListDataItem) obj;
            return new EqualsBuilder().append(positionData.getDealId(), itemObj.positionData.getDealId()).isEquals();
        }
        return false;
    }

    public BigDecimal getContractSize() {
        BigDecimal contractSize;
        // A contract size of zero is treated as unset: a DMA position falls back to the market lot
        // size, any other uses 1. For example, size 0 with DMA and lot size 100 gives 100, size 0
        // without DMA gives 1, and size 10 gives 10 either way.
        if (positionData.getContractSize() == 0) {
            if (isDMAPosition()) {
                contractSize = market.getLotSizeAsBigDecimal();
            } else {
                contractSize = BigDecimal.ONE;
            }
        } else {
            contractSize = positionData.getContractSizeAsBigDecimal();
        }
        return contractSize;
    }

    @Override
    public String getDealId() {
        if (positionData != null) {
            return positionData.getDealId();
        } else {
            return null;
        }
    }

    public BigDecimal getDealSizeAsBigDecimal() {
        return positionData.getDealSizeAsBigDecimal();
    }

    @Override
    public PositionListAction getDefaultClickAction() {
        if (market.getEpic().equals("ZZ.Z.UNPRICED.DEAL.IP")) {
            // An unpriced deal offers no action on click
            return PositionListAction.NO_ACTION;
        } else {
            return PositionListAction.POSITION_DETAILS;
        }
    }

    @Override
    public int getDelayTime() {
        return market.getDelayTime();
    }

    DisplaySettings getDelayedDisplaySettings() {
        return delayedDisplaySettings;
    }

    @Override
    public Direction getDirection() {
        return getPositionData().getDirection();
    }

    @Override
    public String getEpic() {
        return market.getEpic();
    }

    @Override
    public String getIsin() {
        return market.getIsin();
    }

    String getLatestColumnValue() {
        String value;
        // A delayed market shows its delay time in the latest column instead of a price.
        if (market.isDelayedMarket()) {
            value = market.getDelayTime().toString();
        } else {
            value = getLatestDisplayPrice();
        }

        return value;
    }

    /**
     * Market subscriptions (created with true) come first and the position's own subscription is
     * appended last; a missing market only drops its part, but positionData must be set.
     */
    public List<LightstreamerSubscription> getLightStreamerSubscriptions() {
        List<LightstreamerSubscription> result = new ArrayList<LightstreamerSubscription>();

        if (market != null) {
            result.addAll(market.createSubscriptions(true));
        }
        result.add(positionData.getSubscription());
        return result;
    }

    @Override
    public MarketListData getMarket() {
        return market;
    }

    @Override
    public MarketDescription getMarketDescription() {
        return getMarket().getMarketDescription();
    }

    @Override
    public String getMarketName() {
        return market.getInstrumentName();
    }

    @Override
    public String getMarketPeriod() {
        return market.getDisplayPeriod();
    }

    @Override
    public MarketStatusModel getMarketStatus() {
        return market.getMarketStatus();
    }

    public BigDecimal getOpeningLevel() {
        return positionData.getOpenLevel();
    }

    /**
     * The price side comes from getLatestBest: bid for a BUY position, offer otherwise. An
     * unparsable price or missing deal size reaches the calculator as null, and callers show a
     * null result as "-" through formatPnl.
     */
    public BigDecimal getPNL() {
        pnlCalculator.setOpeningLevel(positionData.getOpenLevel());
        pnlCalculator.setLatestPrice(MarketUtil.parseBigDecimalOrDefault(getLatestBest(), null));
        pnlCalculator.setSize(MarketUtil.toBigDecimalOrDefault(positionData.getDealSize(), null));
        return pnlCalculator.getRoundedPnl();
    }

    public PositionListData getPositionData() {
        return positionData;
    }

    @Override
    public ViewPermission getViewPermission() {
        return market.getViewPermission();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(positionData.getDealId()).getTotal();
    }

    @Override
    public boolean isDelayed() {
        return market.isDelayedMarket();
    }

    @Override
    public boolean isEditable() {
        return market.getEditable();
    }

    /**
     * Synchronized with register, so registrations and incoming events do not interleave. A
     * market-status change is recomputed only when someone listens for POSITION_MARKET_STATUS. A
     * price invalidation submits a LatestPriceRunnable keyed by deal id and recalculates the
     * value, a size change recalculates the value, and an opening change only schedules the value
     * task. Every event, handled or not, is then passed on to obList when it is set.
     */
    @Override
    public synchronized void onUpdate(Enum<?> enumValue) {
        if (MarketListData.MarketDataUpdatableFields.MARKET_STATUS.equals(enumValue)
                && hasUpdatables(PositionsListDataItemField.POSITION_MARKET_STATUS)) {
            updateMarketStatus();
        }

        if (MarketListData.MarketDataUpdatableFields.INVALIDATE_LATEST_PRICE.equals(enumValue)
                && hasUpdatables(PositionsListDataItemField.POSITION_DATA_ITEM_LATEST)) {
            BackgroundTask.obtain(LatestPriceRunnable.class).withId(positionData.getDealId()).withModel(this).submit();
            updateValue();
        }

        if (PositionListData.PositionListDataUpdatableFields.POSITION_SIZE.equals(enumValue)) {
            updateValue();
        }

        if (PositionListData.PositionListDataUpdatableFields.POSITION_OPENING.equals(enumValue)) {
            scheduleValueChange();
        }

        if (obList != null) {
            obList.onUpdate(enumValue);
        }
    }

    /**
     * Takes a market despite its name. Sync runs only when the position is already present, so
     * setEpic and setOpenPosition can be called in either order: whichever comes second performs
     * syncMarketData.
     */
    public final void setEpic(MarketListData market) {
        setMarket(market);
        if (this.positionData != null) {
            syncMarketData();
        }
    }

    public void setInternalUpdateListener(InternalUpdateListener obList) {
        this.obList = obList;
    }

    /**
     * The market must be non-null, since it is given this item as its internal listener; the
     * description is rebuilt before that hook is installed.
     */
    protected final void setMarket(MarketListData market) {
        this.market = market;
        this.updateMarketDescription();
        this.market.setInternalUpdateListener(this);
    }

    public final void setOpenPosition(PositionListData position) {
        setPosition(position);
        if (market != null) {
            syncMarketData();
        }
    }

    /**
     * Unlike setOpenPosition this skips syncMarketData; the parcel CREATOR uses it because no
     * market exists yet.
     */
    public final void setPosition(PositionListData position) {
        this.positionData = position;
        this.positionData.setInternalUpdateListener(this);
        this.updateMarketDescription();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        positionData.writeToParcel(dest, flags);
    }

    private DisplaySettings getPnlDisplaySettings(String pnl) {
        // The "-" placeholder gets null display settings rather than currency formatting.
        if (!"-".equals(pnl)) {
            return pnlCalculator.applyDisplaySettings(pnl, positionData.getCurrencyCodeISO(), null);
        }

        return null;
    }

    private String formatPnl(BigDecimal p) {
        return p != null ? p.toPlainString() : "-";
    }

    private void updatePnl(Updatable<?> updatable) {
        String pnl = formatPnl(getPNL());
        applyUpdate(updatable, pnl, getPnlDisplaySettings(pnl));
    }

    /**
     * Value is computed from deal size, the same bid/offer price side as P&L, the market scaling
     * factor and the market lot size; a null result becomes "-".
     */
    private String calculateValue() {
        if (stockbrokingValueCalculator == null) {
            stockbrokingValueCalculator = new StockbrokingValueCalculator();
        }
        stockbrokingValueCalculator.setFactors(positionData.getDealSizeAsBigDecimal(),
                MarketUtil.parseBigDecimalOrDefault(getLatestBest(), null), market.getScalingFactorAsBigDecimal(),
                market.getLotSizeAsBigDecimal());
        BigDecimal result = stockbrokingValueCalculator.calculateValue();
        return result != null ? result.toPlainString() : "-";
    }

    /**
     * Needs both halves, and it is called from both setMarket and setPosition, so the description
     * is built as soon as the second one arrives and rebuilt on each replacement.
     */
    private void updateMarketDescription() {
        if (market != null && positionData != null) {
            MarketDescription marketDescription = MarketDescription.createWithPosition(market, positionData);
            market.setMarketDescription(marketDescription);
        }
    }

    /**
     * Copies data both ways: view permission from the position to the market, and sortable period
     * and display name from the market to the position. compareTo relies on the sortable period
     * copied here.
     */
    private void syncMarketData() {
        market.setViewPermission(positionData.getViewPermission());
        positionData.setSortablePeriod(market.getSortablePeriod());
        positionData.setDisplayName(market.getDisplayName());
    }

    private String getLatestBest() {
        // Direction.BUY.equals also yields false for a null direction, so any non-BUY value, null
        // included, reads the offer.
        if (Direction.BUY.equals(positionData.getDirection())) {
            return market.getBestBid();
        } else {
            return market.getBestOffer();
        }
    }

    private String getLatestDisplayPrice() {
        if (Direction.BUY.equals(positionData.getDirection())) {
            return market.getDisplayBid();
        } else {
            return market.getDisplayOffer();
        }
    }

    private void updateMarketStatus() {
        // Skipped until both the editable flag and the market status are known; the result is
        // published with null display settings.
        if (market.getEditable() != null && getMarketStatus() != null) {
            MarketStatusData marketStatusData = new MarketStatusData();
            marketStatusData.setDmaTradableOnly(isDMAPosition());
            marketStatusData.setDescription(getMarketDescription());
            marketStatusData.setMarketStatus(getMarketStatus());

            update(PositionsListDataItemField.POSITION_MARKET_STATUS, marketStatusData, null);
        }
    }

    private void scheduleValueChange() {
        // Does nothing while no market is attached; otherwise the task is keyed by the deal id and
        // carries this item as its model.
        if (this.market != null) {
            BackgroundTask.obtain(PositionValueChangeRunnable.class).withId(positionData.getDealId()).withModel(this)
                    .submit();
        }
    }

    private boolean isDMAPosition() {
        return positionData.getIsDMA();
    }

    /**
     * Submits the background value task and also pushes a freshly calculated value at once, tagged
     * with the position's ISO currency code.
     */
    private void updateValue() {
        scheduleValueChange();
        DisplaySettings displaySettings = new DisplaySettings();
        displaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, positionData.getCurrencyCodeISO());

        update(PositionsListDataItemField.POSITION_VALUE, calculateValue(), displaySettings);
    }

    @Override
    public synchronized void register(Enum<?> updatableField, Updatable<?> updatable) {
        // Fields are routed by enum type: market fields go to the market's registry, position
        // fields to the position's, and this item's own fields to the inherited registry plus an
        // immediate first value. Enums of any other type are ignored.
        if (updatableField instanceof MarketListData.MarketDataUpdatableFields) {
            market.register(updatableField, updatable);
        } else if (updatableField instanceof PositionListData.PositionListDataUpdatableFields) {
            positionData.register(updatableField, updatable);
        } else if (updatableField instanceof PositionsListDataItemField) {
            super.register(updatableField, updatable);
            switch ((PositionsListDataItemField) updatableField) {
            case POSITION_DATA_ITEM_LATEST:
                // The delayed flag is captured at registration time, before the latest-price task
                // is submitted.
                delayedDisplaySettings.put(DisplaySettings.Field.DELAYED, market.isDelayedMarket());
                BackgroundTask.obtain(LatestPriceRunnable.class).withId(positionData.getDealId()).withModel(this)
                        .submit();
                break;
            case POSITION_VALUE:
                DisplaySettings displaySettings = new DisplaySettings();
                displaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, positionData.getCurrencyCodeISO());
                // Pushes the value only to the Updatable just registered, unlike updateValue,
                // which updates every POSITION_VALUE listener.
                applyUpdate(updatable, calculateValue(), displaySettings);
                break;
            case POSITION_DATA_ITEM_PROFIT_AND_LOSS:
                updatePnl(updatable);
                break;
            case POSITION_MARKET_STATUS:
                updateMarketStatus();
                break;
            case POSITION_INSTRUMENT_NAME:
                // An empty string is shown while no market is attached.
                notifyUpdatable(updatable, market != null ? market.getBestMarketInstrumentName() : "");
                break;
            default:
                break;
            }
        }
    }

    /**
     * Orders by instrument name, ignoring case, then by sortable period, then by creation date.
     * Equal names, periods and dates give 0. Any
     * exception, such as an unset market, is logged and the pair is treated as equal.
     */
    @Override
    public int compareTo(@NonNull PositionsListDataItem b) {
        int comp = 0;
        try {
            comp = market.getInstrumentName().compareToIgnoreCase(b.market.getInstrumentName());
            if (comp != 0) {
                return comp;
            }

            double marketPeriod1 = positionData.getSortablePeriod();
            double marketPeriod2 = b.positionData.getSortablePeriod();

            // Example: periods 1.0 and 2.0 give -1 without looking at dates; equal periods with
            // created dates 5 and 3 give 1, and 3 and 5 give -1.
            if (marketPeriod1 > marketPeriod2 || !(marketPeriod1 < marketPeriod2)
                    && positionData.getCreatedDate() > b.positionData.getCreatedDate()) {
                comp = 1;
            } else if (marketPeriod1 < marketPeriod2
                    || positionData.getCreatedDate() < b.positionData.getCreatedDate()) {
                comp = -1;
            }
        } catch (Exception e) {
            comp = 0;
            Log.e("OpenPositionResponse", "Sorting error: " + e.getMessage());
        }

        return comp;
    }

    @Override
    public void clear() {
        // Clearing cascades to this item's registry, then the market's, then the position's; both
        // the market and the position must be set.
        super.clear();
        market.clear();
        positionData.clear();
    }

    /**
     * PositionsProvider calls this for every item after sorting a new response. It seeds the
     * calculator with the formatted open level, deal size, direction and the contract size derived
     * above.
     */
    void updatePnlInputs() {
        BigDecimal openingLevel = getPositionData().getFormattedOpenLevelAsBigDecimal();
        BigDecimal positionSize = getPositionData().getDealSizeAsBigDecimal();
        Direction direction = getDirection();
        BigDecimal contractSize = getContractSize();

        pnlCalculator.initialize(openingLevel, positionSize, direction, contractSize);
    }

    /**
     * Recomputes P&L and pushes it through update to every P&L registrant, whereas updatePnl
     * targets a single Updatable at registration.
     */
    void refreshPnl() {
        String pnl = formatPnl(getPNL());
        DisplaySettings settings = getPnlDisplaySettings(pnl);
        update(PositionsListDataItemField.POSITION_DATA_ITEM_PROFIT_AND_LOSS, pnl, settings);
    }

    public static enum PositionListAction {
        POSITION_DETAILS, NEW_TRADE, CLOSE_INDIVIDUAL_POSITION, CLOSE_AGGREGATED_POSITION, EDIT_INDIVIDUAL_POSITION, EDIT_AGGREGATED_POSITION, MARKET_DATA, NEWS, CHART, ADD_TO_WATCHLIST, MARKET_INFO, SET_ALERT, NO_ACTION, EDIT_BOOK_COST;
    }

    /**
     * Read-only holder for an insertion-ordered map from action to an enabled flag, plus the
     * market name and period; LinkedHashMap keeps the actions in insertion order.
     */
    public static class PositionListActionContainer {
        private LinkedHashMap<PositionListAction, Boolean> actions;
        private String marketName;
        private String marketPeriod;

        public LinkedHashMap<PositionListAction, Boolean> getActions() {
            return actions;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getMarketPeriod() {
            return marketPeriod;
        }

    }

    /**
     * Fields served by this item itself rather than by its market or position; register sends
     * these to the inherited registry.
     */
    public static enum PositionsListDataItemField {
        POSITION_DATA_ITEM_LATEST, POSITION_DATA_ITEM_PROFIT_AND_LOSS, POSITION_MARKET_STATUS, POSITION_INSTRUMENT_NAME, POSITION_VALUE;
    }
}
