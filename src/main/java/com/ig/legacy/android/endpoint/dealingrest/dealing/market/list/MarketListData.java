/*
 * Holds one market's list-row state and keeps registered UI updatables in step with it as
 * streaming prices arrive. Static data is loaded through the setters, then createSubscriptions
 * builds one or two Lightstreamer subscriptions with this object as the streamable, and each
 * incoming SchemaBasedUpdateInfo reaches onUpdate. onUpdate stores each present field, rounds
 * prices to decimalPlacesCount, attaches a change direction and pushes the value through the
 * inherited update calls, while an optional InternalUpdateListener hears about status, bid, offer
 * and price invalidation. register replays current values to a newly attached updatable, so a view
 * added after data has arrived still starts filled. setViewPermission must run before
 * createSubscriptions or onUpdate, since both consult the permission object.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market.list;

import com.ig.android.core.dealing.ChangeDirectionProperty;
import com.ig.legacy.android.endpoint.dealingrest.dealing.InternalUpdateListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketDescription;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.MarketStatusData;
import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeedContainer;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;
import com.ig.legacy.android.lightstreamer.LightstreamerMessageUtil;
import com.ig.legacy.android.lightstreamer.MarketDataLightstreamerSubscriptionBuilder;
import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.legacy.android.model.parser.LightstreamerMarketNameParser;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.Filter;
import com.ig.legacy.utils.core.FloatFilter;
import com.ig.legacy.utils.core.NumberUtils;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.legacy.utils.core.StringEscapeUtils;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MarketListData extends Streamable {

    /**
     * Threshold for scaling: configureSubscription marks the feed scaled only when scalingFactor
     * parses above this, so "100" gives true and "1" gives false.
     */
    public static final Double ONE_DOUBLE = Double.valueOf(1);
    
    /**
     * Keys passed to register and update, and the events handed to the InternalUpdateListener;
     * INVALIDATE_LATEST_PRICE is only sent to that listener and has no replay case in register.
     */
    public enum MarketDataUpdatableFields {
        MARKET_INSTRUMENT_NAME, MARKET_PERIOD, MARKET_STATUS, MARKET_DELAY_PERIOD, DISPLAY_BID, DISPLAY_OFFER, MARKET_CHANGE, MARKET_PCT_CHANGE, MARKET_HIGH, MARKET_LOW, 
        INVALIDATE_LATEST_PRICE, MARKET_CONTRACT_SIZE, MARKET_DECIMAL_PLACES_FACTOR
    }
    
    public enum MarketListDataAction {
        DISPLAY_DETAILS,
        DISPLAY_DEAL_TICKET,
        DISPLAY_ORDER_TICKET,
        DISPLAY_CHART,
        MARKET_DATA,
        NEWS,
        ADD_TO_WATCHLIST,
        MARKET_INFO,
        SET_ALERT,
        DISPLAY_SPRINT_MARKET_TICKET,
        NEEDS_PERMISSION,
        NONE
    }
    
    /**
     * Single scratch DisplaySettings reused by both change-direction helpers; each call clears and
     * refills it, so a caller that keeps the returned object sees it overwritten by the next call.
     */
    private final DisplaySettings displaySettings = new DisplaySettings();
    
    /**
     * Read only when configureSubscription hands it to the builder, so it must be set before
     * createSubscriptions to take effect.
     */
    private SubscriptionFeedContainer subscriptionFeeds;
    
    /**
     * Decides the main subscription's permission and whether a second best-price subscription is
     * needed; isPermissioned dereferences it, so it must be non-null before createSubscriptions,
     * onUpdate or isDelayedMarket run.
     */
    private ViewPermission viewPermission;
    
    private boolean needsPermission;
    
    private boolean presentInWatchList;
    
    private InternalUpdateListener internalUpdateListener;

    private String displayName;

    private String exchangeName;

    private String instrumentVersion;

    private String instrumentType;
    
    /**
     * Gate for status pushes: updateMarketStatus does nothing while this is null;
     * setAttachedOrderAllowed also writes it.
     */
    private Boolean editable;
    
    /**
     * Written by both setIgixiAvailable and setMarketAnalysisAvailable, so whichever is called
     * last wins.
     */
    private Boolean insightAccessible;
    
    private Boolean scaled;
    
    private Boolean mtfAvailable;
    
    private Boolean dmaTradeable;
    
    private String period;
    
    private double sortablePeriod;
    
    private String instrumentName;
    
    private String netChange;
    
    private String percentageChange;
    
    private String displayBidSize;
    
    private String displayOfferSize;
    
    /**
     * Holds the raw feed value only briefly: onUpdate stores it, then updateDisplayBid replaces it
     * with rounded text or a dash.
     */
    private String displayBid;
    
    private String displayOffer;
    
    /**
     * Best prices mirror the rounded display prices when the user is permissioned, and otherwise
     * come from the separate BEST_BID/BEST_OFFER subscription.
     */
    private String bestBid;
    
    private String bestOffer;
    
    private MarketStatusModel marketStatus;
    
    /**
     * Shared by setDelayTime and setExchangeDelayTime; isDelayedMarket treats null or zero as not
     * delayed.
     */
    private Integer delayTime;
    
    private String high;
    
    private String low; 
    
    private String dynamicHierarchyEpic;
    
    private String fastBinaryInstrumentName;
    
    private String unit;
    
    private String epic;
    
    /**
     * Built lazily from this object on the first getMarketDescription call unless set directly.
     */
    private MarketDescription marketDescription;
    
    private String isin;

    private String displayPeriod;
    
    private String newsSymbol;
    
    private boolean newsAccessible;
    
    /**
     * Kept as text for the scaled check and as scalingFactorAsBigDecimal for contract size;
     * setScalingFactor sets both together.
     */
    private String scalingFactor;
    
    /**
     * Text form of the rounding precision; setDecimalPlacesFactor replaces null with "2" and
     * derives decimalPlacesCount from it.
     */
    private String decimalPlacesFactor;
    
    private BigDecimal lotSizeAsBigDecimal;
    
    private BigDecimal scalingFactorAsBigDecimal;
    
    /**
     * Mirrors lotSizeAsBigDecimal; setLotSize writes both together.
     */
    private double lotSize;
    
    /**
     * Digits used by formatRoundedOrDash for bid, offer, high and low; it stays 0 until
     * setDecimalPlacesFactor runs, so prices formatted earlier use zero places.
     */
    private int decimalPlacesCount;
    
    /**
     * Maps feed change text to display text: non-numbers become a dash, any numeric zero becomes
     * "0", anything else is kept. For example "abc" gives "-", "0.00" gives "0" and "-1.25" stays
     * "-1.25".
     */
    private static String normalizeValue(String value) {
        if (!NumberValidationUtils.isNumber(value)) {
            // display a dash if not a number
            return "-";
        } else if (NumberUtils.toFloat(value) == 0f) {
            // show any zero value as a plain "0"
            return "0";
        }
        
        return value;
    }

    /**
     * Applies the settings both subscriptions share, so after a reset the second one differs only
     * in fids and permission. Scaled is true only for a factor above 1: "10" gives true, while
     * null, "1" or "0.5" give false, and a non-numeric factor makes Double.valueOf throw
     * NumberFormatException. Update frequency is not set here, so callers set it themselves.
     */
    private void configureSubscription(MarketDataLightstreamerSubscriptionBuilder subscriptionBuilder, List<Fid> fids, ViewPermission permission) {
        subscriptionBuilder.setFids(fids);
        subscriptionBuilder.setEpic(getEpic());
        subscriptionBuilder.setAudited(false);
        subscriptionBuilder.setScaled(scalingFactor != null && Double.valueOf(scalingFactor).compareTo(ONE_DOUBLE) > 0);
        subscriptionBuilder.setSubscriptionFeedsContainer(subscriptionFeeds);
        subscriptionBuilder.setStreamable(this);
        subscriptionBuilder.setMtfAvailable(mtfAvailable);
        subscriptionBuilder.setViewPermission(permission);
        subscriptionBuilder.setLightstreamerFeedDescriptor(LightstreamerFeedDescriptor.V2_F);
        subscriptionBuilder.setStockbroking(true);
    }

    /**
     * Returns one subscription, or two when the user lacks permission and the row is on screen. A
     * permissioned user gets one; an unpermissioned user off screen gets one; an unpermissioned
     * user on screen gets two, the second supplying bestBid and bestOffer.
     */
    public List<LightstreamerSubscription> createSubscriptions(boolean isPresentedOnScreen) {
        List<LightstreamerSubscription> subscriptions = new ArrayList<LightstreamerSubscription>();
        
        MarketDataLightstreamerSubscriptionBuilder subscriptionBuilder = new MarketDataLightstreamerSubscriptionBuilder(false);
        subscriptionBuilder.setUpdateFrequency(UpdateRate.ONE);
        
        // Price, change, status and range fields for the list row; most have a matching branch in
        // onUpdate that stores and pushes them.
        List<Fid> fids = new ArrayList<Fid>();
        fids.add(Fid.UPDATE_TIME);
        fids.add(Fid.NET_CHANGE);
        fids.add(Fid.PERCENTAGE_CHANGE);
        fids.add(Fid.UNCONTROLLED_MARKET_STATUS);
        fids.add(Fid.DISPLAY_BID);
        fids.add(Fid.DISPLAY_OFFER);
        fids.add(Fid.HIGH);
        fids.add(Fid.LOW);
        fids.add(Fid.CONTROLLED_SPREAD);
        
        configureSubscription(subscriptionBuilder, fids, viewPermission);
        subscriptions.add(subscriptionBuilder.build());
        
        // create an additional subscription for user's who don't have permission to view L2 for this epic
        if (!isPermissioned() && isPresentedOnScreen) {
            // The same builder is reset before reuse; configureSubscription then re-applies the
            // shared settings with L2 permission and only BEST_BID and BEST_OFFER, and the rate is
            // set again afterwards because configureSubscription does not set it.
            subscriptionBuilder.reset();
            fids = new ArrayList<Fid>();
            fids.add(Fid.BEST_BID);
            fids.add(Fid.BEST_OFFER);
            
            configureSubscription(subscriptionBuilder, fids, ViewPermission.L2);
            subscriptionBuilder.setUpdateFrequency(UpdateRate.ONE);
            subscriptions.add(subscriptionBuilder.build());
        }
        
        return subscriptions;
    }
    
    /**
     * Rejects the one sentinel bid text checked here; a null bid counts as valid because equals is
     * called on the literal.
     */
    private boolean isDisplayBidValid(SchemaBasedUpdateInfo updateInfo) {
        String bid = updateInfo.getValue(Fid.DISPLAY_BID);
        return !"999999".equals(bid);
    }
    
    /**
     * The cast assumes every update comes from the schema-based feeds these subscriptions create.
     * Fields are handled in a fixed order: status, then high and low, then bid and offer, then
     * best prices, which can override what permissioned mirroring set earlier in the same update.
     * invalidateLatestPrice collects status and price changes so the listener hears
     * INVALIDATE_LATEST_PRICE at most once per update.
     */
    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        SchemaBasedUpdateInfo update = (SchemaBasedUpdateInfo) updateInfo;
        boolean invalidateLatestPrice = false;
        
        if (update.isPresent(Fid.UPDATE_TIME)) {
            setUpdateTime(update.getValue(Fid.UPDATE_TIME));
        }
        if (update.isPresent(Fid.NET_CHANGE)) {
            setNetChange(update.getValue(Fid.NET_CHANGE));
        }
        if (update.isPresent(Fid.PERCENTAGE_CHANGE)) {
            setPercentageChange(update.getValue(Fid.PERCENTAGE_CHANGE));
        }
        if (update.isPresent(Fid.UNCONTROLLED_MARKET_STATUS)) {
            // A non-integer status is ignored: the exception skips the status push and leaves
            // invalidateLatestPrice unchanged.
            try {
                setNcrMarketStatus(MarketStatusModel.getMarketStatusModel(Integer.parseInt(update.getValue(Fid.UNCONTROLLED_MARKET_STATUS))));
                updateMarketStatus();
                invalidateLatestPrice = true;
            } catch (NumberFormatException nfe) {
            }
        }
        if (update.isPresent(Fid.HIGH)) {
            // The raw value is stored first, then updateHigh rounds it in place and pushes it; the
            // low branch works the same way.
            setHigh(update.getValue(Fid.HIGH));
            updateHigh();
        }
        if (update.isPresent(Fid.LOW)) {
            setLow(update.getValue(Fid.LOW));
            updateLow();
        }
        // Bid updates carrying the sentinel are dropped whole, leaving the previous display bid
        // and best bid in place.
        if (update.isPresent(Fid.DISPLAY_BID) && isDisplayBidValid(update)) { // ignore 999999 bid
            // The old value is captured before the setter so the change direction compares the
            // previous rounded text with the new rounded text.
            String oldBid = displayBid;
            setDisplayBid(update.getValue(Fid.DISPLAY_BID));
            invalidateLatestPrice = true;
            updateDisplayBid(oldBid, displayBid);
            // When permissioned there is no separate best-price feed, so best bid follows the
            // rounded display bid.
            if (isPermissioned()) {
                setBestBid(displayBid);
            }
        }
        if (update.isPresent(Fid.DISPLAY_OFFER)) {
            String oldOffer = displayOffer;
            setDisplayOffer(update.getValue(Fid.DISPLAY_OFFER));
            invalidateLatestPrice = true;
            updateDisplayOffer(oldOffer, displayOffer);
            if (isPermissioned()) {
                setBestOffer(displayOffer);
            }
        }
        // Best prices from the L2 subscription are stored as received, without rounding.
        if (update.isPresent(Fid.BEST_BID)) {
            setBestBid(update.getValue(Fid.BEST_BID));
            invalidateLatestPrice = true;
        }
        if (update.isPresent(Fid.BEST_OFFER)) {
            setBestOffer(update.getValue(Fid.BEST_OFFER));
            invalidateLatestPrice = true;
        }
        
        if (update.isPresent(Fid.MKT)) {
            // The parser is seeded with the current name and turns the MKT value into a new one,
            // which setInstrumentName unescapes; a fast binary name, if set, still takes
            // precedence in the push.
            LightstreamerMarketNameParser parser = new LightstreamerMarketNameParser(instrumentName);
            setInstrumentName(parser.parse(update.getValue(Fid.MKT)));
            
            update(MarketDataUpdatableFields.MARKET_INSTRUMENT_NAME, getBestMarketInstrumentName());
        }
        
        // Sent after all fields are applied so the listener reads a complete state.
        if (invalidateLatestPrice && internalUpdateListener != null) {
            internalUpdateListener.onUpdate(MarketDataUpdatableFields.INVALIDATE_LATEST_PRICE);
        }
    }
    
    /**
     * Direction is measured from "0", so it reflects the sign of a change value rather than its
     * movement since the last tick.
     */
    private DisplaySettings changeDirectionSettings(String change) {
        displaySettings.clear();
        displaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, ChangeDirectionProperty.getDirectionProperty("0", change));
        return displaySettings;
    }
    
    /**
     * Direction from the previous to the new value, used for bid and offer ticks.
     */
    private DisplaySettings changeDirectionSettingsFor(String oldValue, String newValue) {
        displaySettings.clear();
        displaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, ChangeDirectionProperty.getDirectionProperty(oldValue, newValue));
        return displaySettings;
    }

    /**
     * Contract size is lot size times scaling factor with 1 substituted for either missing value:
     * lot 10 and factor "100" push a value equal to 1000, lot 10 with no factor pushes 10. Runs on
     * every setLotSize and setScalingFactor and when MARKET_CONTRACT_SIZE is registered.
     */
    private void updateContractSize() {
                
        BigDecimal lotSize =  lotSizeAsBigDecimal==null?BigDecimal.ONE:lotSizeAsBigDecimal;
        BigDecimal scalingFactor = scalingFactorAsBigDecimal==null?BigDecimal.ONE:scalingFactorAsBigDecimal;
        
        update(MarketDataUpdatableFields.MARKET_CONTRACT_SIZE,lotSize.multiply(scalingFactor));
    }
    
    /**
     * Pushes status only once both the editable flag and a status exist, so an early MARKET_STATUS
     * registration gets nothing until both are set. The MarketStatusData bundles the description
     * (created lazily here if needed), the status and the FX DMA flag, and the internal listener
     * is told after the push.
     */
    private void updateMarketStatus() {
        if (editable != null && getMarketStatus() != null) {
            MarketStatusData statusValue = new MarketStatusData();
            statusValue.setDescription(getMarketDescription());
            statusValue.setMarketStatus(getMarketStatus());
            statusValue.setDmaTradableOnly(isFxDMA());
            
            update(MarketDataUpdatableFields.MARKET_STATUS, statusValue, null);
            if (internalUpdateListener != null) {
                internalUpdateListener.onUpdate(MarketDataUpdatableFields.MARKET_STATUS);
            }
        }
    }
    
    private boolean isPermissioned() {
        return viewPermission.isPermissioned();
    }

    /**
     * Attaches the updatable through the base class first, then replays the current value for its
     * field. Cases using applyUpdate feed only the new updatable; the others reuse the live notify
     * helpers, which go through update. field must be a MarketDataUpdatableFields value or the
     * cast throws ClassCastException; INVALIDATE_LATEST_PRICE has no case and replays nothing.
     */
    @Override
    public synchronized void register(Enum<?> field, Updatable<?> updatable) {
        super.register(field, updatable);
        switch ((MarketDataUpdatableFields)field) {
            case MARKET_INSTRUMENT_NAME:
                applyUpdate(updatable, getBestMarketInstrumentName(), null);
                break;
            case MARKET_PERIOD:
                applyUpdate(updatable, getDisplayPeriod(), null);
                break;
            case MARKET_DELAY_PERIOD:
                applyUpdate(updatable, Integer.toString(delayTime), null);
                break;
            case MARKET_STATUS:
                updateMarketStatus();
                break;
            case DISPLAY_BID:
                notifyDisplayBid(null);
                break;
            case DISPLAY_OFFER:
                notifyDisplayOffer(null);
                break;
            case MARKET_CHANGE:
                // Change values are replayed with a direction relative to zero, matching what
                // setNetChange and setPercentageChange push.
                notifyMarketChange(changeDirectionSettings(getNetChange()));
                break;
            case MARKET_PCT_CHANGE:
                notifyPercentageChange(changeDirectionSettings(getPercentageChange()));
                break;
            case MARKET_HIGH:
                notifyHigh();
                break;
            case MARKET_LOW:
                notifyLow();
                break;
            case MARKET_CONTRACT_SIZE:
                updateContractSize();
                break;
            case MARKET_DECIMAL_PLACES_FACTOR:
                applyUpdate(updatable, Integer.valueOf(decimalPlacesCount), null);
                break;
        }
    }
    
    public String getBestBid() {
        return bestBid;
    }

    /**
     * Returns the fast binary market name when one is set, otherwise the instrument name.
     */
    public String getBestMarketInstrumentName() {
        return (getFastBinaryInstrumentName() != null) ? getFastBinaryInstrumentName() : getInstrumentName();
    }

    public String getBestOffer() {
        return bestOffer;
    }

    public String getDecimalPlacesFactor() {
        return decimalPlacesFactor;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public String getDisplayBid() {
        return displayBid;
    }

    public String getDisplayBidSize() {
        return displayBidSize;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayOffer() {
        return displayOffer;
    }

    public String getDisplayOfferSize() {
        return displayOfferSize;
    }

    /**
     * A stored dash means no period, so it is returned as empty text; any other value, including
     * null, is returned unchanged.
     */
    public String getDisplayPeriod() {
        if ("-".equals(displayPeriod)) {
            return ""; // a dash means no period to show
        }
        
        return displayPeriod;
    }

    public String getDynamicHierarchyEpic() {
        return dynamicHierarchyEpic;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEpic() {
        return epic;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getFastBinaryInstrumentName() {
        return fastBinaryInstrumentName;
    }

    public String getHigh() {
        return high;
    }

    public boolean getInsightAccessible() {
        return insightAccessible;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getInstrumentVersion() {
        return instrumentVersion;
    }

    public String getIsin() {
        return isin;
    }

    public double getLotSize() {
        return lotSize;
    }
    
    public BigDecimal getLotSizeAsBigDecimal() {
        return lotSizeAsBigDecimal;
    }

    public String getLow() {
        return low;
    }

    /**
     * Created from this object on first use and cached; setMarketDescription replaces the cached
     * value.
     */
    public MarketDescription getMarketDescription() {
        if (marketDescription == null) {
            marketDescription = MarketDescription.create(this);
        }
        
        return marketDescription;
    }

    public MarketStatusModel getMarketStatus() {
        return marketStatus;
    }

    public Boolean getMtfAvailable() {
        return mtfAvailable;
    }

    public String getNetChange() {
        return netChange;
    }

    public String getPercentageChange() {
        return percentageChange;
    }

    public String getPeriod() {
        return period;
    }

    public Boolean getScaled() {
        return scaled;
    }

    public String getScalingFactor() {
        return scalingFactor;
    }

    public BigDecimal getScalingFactorAsBigDecimal() {
        return scalingFactorAsBigDecimal;
    }

    public double getSortablePeriod() {
        return sortablePeriod;
    }

    /**
     * Builds a MERGE subscription at rate ONE for the MKT fid on the dynamic hierarchy epic. The
     * item string from buildItemString is followed by "|" and the epic, and the same fields list
     * instance goes to both buildItemString and the subscription.
     */
    public LightstreamerSubscription getSubscriptionForDynamicHierarchyEpic() {
        ArrayList<String> fields = new ArrayList<String>();
        
        List<Fid> fids = new ArrayList<Fid>();
        fids.add(Fid.MKT);
        
        StringBuilder itemBuilder = LightstreamerMessageUtil.buildItemString(LightstreamerFeedDescriptor.V2_F.getId(), fids, fields);
        itemBuilder.append("|").append(dynamicHierarchyEpic);
        
        return new LightstreamerSubscription(itemBuilder.toString(), SubscriptionType.MERGE, UpdateRate.ONE, fields);
    }

    public String getUnit() {
        return unit;
    }
    
    public ViewPermission getViewPermission() {
        return viewPermission;
    }
    
    /**
     * Delayed only when MTF is known to be unavailable (null counts as not delayed), the user
     * lacks permission and a positive delay is set: FALSE, unpermissioned and delay 15 give true,
     * while delay 0 or null gives false.
     */
    public boolean isDelayedMarket() {
        return Boolean.FALSE.equals(getMtfAvailable()) && !isPermissioned() && getDelayTime() != null && getDelayTime() > 0;
    }

    /**
     * True only for DMA-tradeable markets whose type equals "Currencies", ignoring case.
     */
    public boolean isFxDMA() {
        return dmaTradeable && "Currencies".equalsIgnoreCase(instrumentType);
    }

    public boolean isNeedsPermission() {
        return needsPermission;
    }
    
    /**
     * Accessible if flagged or if a non-empty news symbol is set.
     */
    public boolean isNewsAccessible() {
        return newsAccessible || StringUtils.isNotEmpty(newsSymbol);
    }

    /**
     * Case-insensitive substring check: "Binary Options" and "OPT_FUT" match, while "Shares" and
     * null do not. The startsWith test decides only when all three contains checks fail, as for
     * "opt_fut".
     */
    public boolean isOptionBinaryOrBungee() {
        boolean isOptionBinaryOrBungee = false;
        
        if (instrumentType != null) {
            String lowerCaseType = instrumentType.toLowerCase();
            isOptionBinaryOrBungee = lowerCaseType.contains("bungee") || lowerCaseType.contains("binary") || lowerCaseType.contains("option") || lowerCaseType.startsWith("opt_");
        }
        
        return isOptionBinaryOrBungee;
    }

    public boolean isPresentInWatchList() {
        return presentInWatchList;
    }

    public void setAlertsAllowed(boolean alertsAllowed) {
        
    }
    
    /**
     * Alias of setScaled; only the stored flag changes, while subscription scaling comes from
     * scalingFactor.
     */
    public void setApplyScaling(Boolean scaled) {
        setScaled(scaled);
    }
    
    /**
     * Alias writing editable, which also unblocks updateMarketStatus.
     */
    public void setAttachedOrderAllowed(Boolean accountAttachedOrdersAllowed) {
        setEditable(accountAttachedOrdersAllowed);
    }
    
    public void setBestBid(String bestBid) {
        this.bestBid = bestBid;
    }
    
    public void setBestOffer(String bestOffer) {
        this.bestOffer = bestOffer;
    }

    /**
     * Writes bestBid directly, unrounded and without any push; setOfferPrice does the same for
     * bestOffer.
     */
    public void setBidPrice(String bidPrice) {
        setBestBid(bidPrice);
    }
    
    public void setCrMarketStatus(MarketStatusModel crStatus) {
        
    }
    
    /**
     * Null becomes "2"; the text is then parsed with 0 as the fallback passed to toInt, and the
     * count is pushed. Prices already stored are not reformatted here; only later bid, offer, high
     * and low updates use the new count.
     */
    public void setDecimalPlacesFactor(String decimalPlacesFactor) {
        this.decimalPlacesFactor = (decimalPlacesFactor==null)?"2":decimalPlacesFactor;
        this.decimalPlacesCount = NumberUtils.toInt(this.decimalPlacesFactor, 0);
        
        update(MarketDataUpdatableFields.MARKET_DECIMAL_PLACES_FACTOR,decimalPlacesCount);
    }

    public void setDelayTime(Integer delay) {
        this.delayTime = delay;
    }

    public void setDisplayBid(String displayBid) {
        this.displayBid = displayBid;
    }

    /**
     * Stores the raw display bid without rounding or pushing; formatting happens only in
     * updateDisplayBid.
     */
    public void setDisplayBidPrice(String displayBidPrice) {
        setDisplayBid(displayBidPrice);
    }
    
    /**
     * Shared by the two size setters, each passing "-" as the fallback text.
     */
    private final Filter<String> floatFilter = new FloatFilter();

    public void setDisplayBidSize(String displayBidSize) {
        this.displayBidSize = floatFilter.apply(displayBidSize, "-");
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayOffer(String displayOffer) {
        this.displayOffer = displayOffer;
    }

    public void setDisplayOfferPrice(String displayOfferPrice) {
        setDisplayOffer(displayOfferPrice);
    }

    public void setDisplayOfferSize(String displayOfferSize) {
        this.displayOfferSize = floatFilter.apply(displayOfferSize, "-");
    }

    public void setDisplayPeriod(String displayPeriod) {
        this.displayPeriod = displayPeriod;
    }

    public void setDmaTradeable(Boolean dmaTradeable) {
        this.dmaTradeable = dmaTradeable;
    }

    public void setDynamicHierarchyEpic(String dynamicHierarchyEpic) {
        this.dynamicHierarchyEpic = dynamicHierarchyEpic;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    /**
     * Writes the same field as setDelayTime; whichever runs last wins.
     */
    public void setExchangeDelayTime(Integer exchangeDelayTime) {
        this.delayTime = exchangeDelayTime;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setFastBinaryInstrumentName(String fastBinaryInstrumentName) {
        this.fastBinaryInstrumentName = fastBinaryInstrumentName;
    }

    public void setHigh(String high) {
        this.high = high;
    }
    
    public void setIgixiAvailable(Boolean igixiAvailable) {
        insightAccessible = igixiAvailable;
    }
    
    /**
     * Unescapes before storing, so both the MKT branch of onUpdate and direct callers store
     * unescaped text.
     */
    public void setInstrumentName(String instrumentName) {
        this.instrumentName = StringEscapeUtils.unescape(instrumentName);
    }
    
    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public void setInstrumentVersion(String instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }
    
    public void setInternalUpdateListener(InternalUpdateListener internalUpdateListener) {
        this.internalUpdateListener = internalUpdateListener;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    /**
     * Keeps the double and its BigDecimal in step (BigDecimal.valueOf uses the double's string
     * form, so 0.1 stays 0.1) and pushes the new contract size.
     */
    public void setLotSize(double lotSize) {
        this.lotSize = lotSize;
        this.lotSizeAsBigDecimal = BigDecimal.valueOf(lotSize);
        
        updateContractSize();
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMarketAnalysisAvailable(Boolean marketAnalysisAvailable) {
        insightAccessible = marketAnalysisAvailable;
    }

    public void setMarketDescription(MarketDescription marketDescription) {
        this.marketDescription = marketDescription;
    }

    public void setMtfAvailable(Boolean mtfAvailable) {
        this.mtfAvailable = mtfAvailable;
    }

    public void setNcrMarketStatus(MarketStatusModel ncrStatus) {
        this.marketStatus = ncrStatus;
    }

    public void setNeedsPermission(boolean needsPermission) {
        this.needsPermission = needsPermission;
    }

    /**
     * Stores the normalized change and pushes it at once with a direction against zero; "abc"
     * pushes "-".
     */
    public void setNetChange(String netChange) {
        this.netChange = normalizeValue(netChange);
        notifyMarketChange(changeDirectionSettings(this.netChange));
    }

    public void setNewsAccessible(boolean newsAccessible) {
        this.newsAccessible = newsAccessible;
    }

    public void setNewsSymbol(String newsSymbol) {
        this.newsSymbol = newsSymbol;
    }

    public void setOfferPrice(String offerPrice) {
        setBestOffer(offerPrice);
    }

    public void setPercentageChange(String percentageChange) {
        this.percentageChange = normalizeValue(percentageChange);
        notifyPercentageChange(changeDirectionSettings(this.percentageChange));
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPresentInWatchList(boolean presentInWatchList) {
        this.presentInWatchList = presentInWatchList;
    }

    public void setScaled(Boolean scaled) {
        this.scaled = scaled;
    }

    /**
     * Keeps both forms and re-pushes contract size; if parsing yields null, updateContractSize
     * treats the factor as 1.
     */
    public void setScalingFactor(String scalingFactor) {
        this.scalingFactor = scalingFactor;
        this.scalingFactorAsBigDecimal = MarketUtil.parseBigDecimal(scalingFactor);
        
        updateContractSize();
    }

    public void setSortablePeriod(double sortablePeriod) {
        this.sortablePeriod = sortablePeriod;
    }

    public void setSubscriptionFeeds(SubscriptionFeedContainer subscriptionFeeds) {
        this.subscriptionFeeds = subscriptionFeeds;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        if (updateTime != null && updateTime.indexOf(':') < 0) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Long.parseLong(updateTime));
            } catch (Exception e) {
                
            }
        }
    }

    public void setViewPermission(ViewPermission viewPermission) {
        this.viewPermission = viewPermission;
    }
    
    /**
     * Used both for live ticks with direction settings and for replay on register with null
     * settings; notifyDisplayOffer follows the same pattern.
     */
    public void notifyDisplayBid(DisplaySettings settings) {
        update(MarketDataUpdatableFields.DISPLAY_BID, getDisplayBid(), settings);
    }
    
    /**
     * Rounds the new value to decimalPlacesCount (or a dash), tells the internal listener, then
     * pushes it with a direction from oldValue to the rounded text. The rounded text replaces
     * displayBid, so getDisplayBid returns formatted text afterwards.
     */
    public void updateDisplayBid(String oldValue, String newValue) {
        displayBid = MarketUtil.formatRoundedOrDash(newValue, decimalPlacesCount, MarketUtil.defaultRoundingMode);
        
        if (internalUpdateListener != null) {
            internalUpdateListener.onUpdate(MarketDataUpdatableFields.DISPLAY_BID);
        }
        
        DisplaySettings settings = changeDirectionSettingsFor(oldValue,displayBid);
        // update prices
        notifyDisplayBid(settings);
    }
    
    public void notifyDisplayOffer(DisplaySettings settings) {
        update(MarketDataUpdatableFields.DISPLAY_OFFER, getDisplayOffer(), settings);
    }
    
    /**
     * Same steps as updateDisplayBid for the offer side.
     */
    public void updateDisplayOffer(String oldValue, String newValue) {        
        displayOffer = MarketUtil.formatRoundedOrDash(newValue, decimalPlacesCount, MarketUtil.defaultRoundingMode);
        
        if (internalUpdateListener != null) {
            internalUpdateListener.onUpdate(MarketDataUpdatableFields.DISPLAY_OFFER);
        }
        notifyDisplayOffer(changeDirectionSettingsFor(oldValue, displayOffer));
    }
    
    /**
     * Rounds the stored high in place and pushes it; it runs after setHigh, so the raw value is
     * what gets rounded.
     */
    public void updateHigh() {
        high = MarketUtil.formatRoundedOrDash(high, decimalPlacesCount, MarketUtil.defaultRoundingMode);
        
        notifyHigh();
    }
    
    /**
     * Pushes the stored net change; callers supply direction settings built against zero.
     */
    public void notifyMarketChange(DisplaySettings settings) {
        update(MarketDataUpdatableFields.MARKET_CHANGE, getNetChange(), settings);
    }
    
    public void updateLow() {
        low = MarketUtil.formatRoundedOrDash(low, decimalPlacesCount, MarketUtil.defaultRoundingMode);
        
        notifyLow();
    }
    
    public void notifyPercentageChange(DisplaySettings settings) {
        update(MarketDataUpdatableFields.MARKET_PCT_CHANGE, getPercentageChange(), settings);
    }
    
    /**
     * Pushes without display settings, so high and low carry no change direction.
     */
    public void notifyHigh() {
        update(MarketDataUpdatableFields.MARKET_HIGH, getHigh());
    }
    
    public void notifyLow() {
        update(MarketDataUpdatableFields.MARKET_LOW, getLow());
    }
    
}
