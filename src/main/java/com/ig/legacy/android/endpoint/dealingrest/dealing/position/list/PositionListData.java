/*
 * Streaming model for one open position in the positions list. It holds raw and formatted values
 * and pushes formatted strings to registered updatables whenever a setter changes them, while live
 * Lightstreamer updates keyed by Fid arrive through onUpdate and are routed through the same
 * setters. register sends a newly registered updatable the current value for its field at once, so
 * a view shows state before the next streamed update. Several setters rebuild derived text from
 * other fields: the size text depends on direction, epic and DMA, and the stop text on stop type,
 * risk type and trailing step. A subset of fields round-trips through an Android Parcel.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DMA;
import com.ig.legacy.android.endpoint.dealingrest.dealing.InternalUpdateListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.PositionChannel;
import com.ig.legacy.android.endpoint.dealingrest.dealing.RiskType;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;
import com.ig.legacy.android.lightstreamer.LightstreamerMessage;
import com.ig.legacy.android.lightstreamer.LightstreamerMessageUtil;
import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PositionListData extends Streamable implements Parcelable {

    /**
     * Every subscription built in getSubscription uses this permission, whatever the
     * viewPermission field holds.
     */
    private static final ViewPermission DEFAULT_VIEW_PERMISSION = ViewPermission.L1;

    private String dealId;
    /**
     * setDealSize also mirrors this into dealSizeAsBigDecimal and turns it into the formatted size
     * strings below.
     */
    private double dealSize;
    private String formattedDealSize;
    /**
     * Both DMA strings are filled only for a DMA pseudo position, combining the partial and full
     * size on two lines.
     */
    private String formattedDmaSize;
    private String formattedFullDmaSize;

    private double contractSize;
    /**
     * Kept in step with contractSize by setContractSize, the only writer of either field.
     */
    private BigDecimal contractSizeAsBigDecimal;

    private Direction direction;
    private double stopLevel;
    private String formattedStopLevel;
    /**
     * formattedStopLevel passed through MarketUtil.withSuffix with the guaranteed-stop flag and
     * trailing step; this is the text pushed to POSITION_STOP, and it is rebuilt whenever stop
     * text, stop type, risk type or trailing step changes.
     */
    private String androidFormattedStopLevel;


    private double limitLevel;
    private String formattedTradeTime;
    private String priceType;

    private String formattedOpenLevel;
    /**
     * Parsed with MarketUtil.parseBigDecimal whenever the opening text is set; openLevel below is
     * stored separately and only set by onUpdate, createFromParcel or setOpenLevel.
     */
    private BigDecimal formattedOpenLevelAsBigDecimal;

    private String epic;
    private boolean currency;
    private double sortablePeriod;
    private String payout;
    private String displayPeriod;
    private double trailingStopDistance;
    private String formattedTrailingStopDistance;
    private double trailingStep;
    private String formattedTrailingStopIncrement;
    private RiskType riskType;
    /**
     * Compared against the strings GUARANTEED and TRAILING; when null, isGuaranteedStop falls back
     * to riskType.
     */
    private String stopType;
    private char unit;
    private long createdDate;
    private long createdUTCDate;
    private String expiryDateTime;
    private long expiryUTCDate;
    private String displayName;
    private String currencyCodeISO;
    private String currencySymbol;
    private PositionChannel channel;
    private String fastBinaryInstrumentName;
    private DMA dma;
    private boolean isDMA;
    private String lockingDMAWOId;
    private double bookCost;
    private boolean marketFlippedFlag;
    private BigDecimal strikeLevel;
    private String exchangeRateFid;
    private String exchangeId;
    private BigDecimal openLevel;
    private String knockoutLevel;

    private ViewPermission viewPermission;
    private InternalUpdateListener internalUpdateListener;

    /**
     * Shared by all instances to show the trade time as month/day hour:minute in the default time
     * zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd HH:mm");

    private BigDecimal dealSizeAsBigDecimal;

    /**
     * Pushes the current formatted size to POSITION_SIZE with the direction in its display
     * settings, then tells the internal listener; runs after every size change and when a view
     * registers for the size.
     */
    private void notifyDealSizeChanged() {
        DisplaySettings sizeDisplaySettings = new DisplaySettings();
        sizeDisplaySettings.put(DisplaySettings.Field.DIRECTION, direction);

        update(PositionListDataUpdatableFields.POSITION_SIZE, formattedDealSize, sizeDisplaySettings);

        if (internalUpdateListener != null) {
            internalUpdateListener.onUpdate(PositionListDataUpdatableFields.POSITION_SIZE);
        }
    }

    @Override
    public void onUpdate(UpdateInfo updateInfo) {

        // The cast makes any UpdateInfo that is not schema based throw ClassCastException; each
        // numeric field below is parsed only after NumberValidationUtils.isNumber accepts it, so a
        // non-numeric value leaves the old value in place.
        SchemaBasedUpdateInfo info = (SchemaBasedUpdateInfo) updateInfo;

        if (info.hasChanged(Fid.OPEN_LEVEL)) {
            String openLevelAsString = info.getValue(Fid.OPEN_LEVEL);
            if (NumberValidationUtils.isNumber(openLevelAsString)) {
                // Both the BigDecimal and the text come from the same string, so openLevel and
                // formattedOpenLevel agree after a streamed update.
                setOpenLevel(new BigDecimal(openLevelAsString));
                setFormattedOpenLevel(openLevelAsString);
            }

        }
        if (info.hasChanged(Fid.SIZE)) {
            String size = info.getValue(Fid.SIZE);
            if (NumberValidationUtils.isNumber(size)) {
                setDealSize(Double.parseDouble(size));
            }
        }

        // Sprint markets ignore stop updates, matching register, which always shows - for their
        // stop; the stop text is taken as is, and if STOP and FORMATTED_STOP both changed in one
        // update the formatted value wins because it is applied second.
        if(!isSprintMarket()) {
            if(info.hasChanged(Fid.STOP)) {
                setFormattedStopLevel(info.getValue(Fid.STOP));
            }
            if(info.hasChanged(Fid.FORMATTED_STOP)) {
                setFormattedStopLevel(info.getValue(Fid.FORMATTED_STOP));
            }
        }

        if(info.hasChanged(Fid.LIMIT)) {
            String limit = info.getValue(Fid.LIMIT);
            if(NumberValidationUtils.isNumber(limit)) {
                setLimitLevel(Double.parseDouble(limit));
            }
        }

        // As with the stop, a changed FORMATTED_LIMIT overrides a LIMIT from the same update
        // because it is applied after it; the same order holds for the trailing stop and trailing
        // step pairs below.
        if(info.hasChanged(Fid.FORMATTED_LIMIT)) {
            String limit = info.getValue(Fid.FORMATTED_LIMIT);
            if(NumberValidationUtils.isNumber(limit)) {
                setLimitLevel(Double.parseDouble(limit));
            }
        }

        if(info.hasChanged(Fid.TRAILING_STOP)) {
            String trailingLevel =info.getValue(Fid.TRAILING_STOP);
            if(NumberValidationUtils.isNumber(trailingLevel)) {
                setTrailingStopDistance(Double.parseDouble(trailingLevel));
            }
        }

        if(info.hasChanged(Fid.FORMATTED_TRAILING_STOP)) {
            String trailingLevel =info.getValue(Fid.FORMATTED_TRAILING_STOP);
            if(NumberValidationUtils.isNumber(trailingLevel)) {
                setTrailingStopDistance(Double.parseDouble(trailingLevel));
            }
        }

        if (info.hasChanged(Fid.TRAILING_STEP)) {
            String trailingStopIncrement =info.getValue(Fid.TRAILING_STEP);
            if (NumberValidationUtils.isNumber(trailingStopIncrement)) {
                this.setTrailingStep(Double.parseDouble(trailingStopIncrement));
            }
        }

        if (info.hasChanged(Fid.FORMATTED_TRAILING_STEP)) {
            String trailingStopIncrement =info.getValue(Fid.FORMATTED_TRAILING_STEP);
            if (NumberValidationUtils.isNumber(trailingStopIncrement)) {
                this.setTrailingStep(Double.parseDouble(trailingStopIncrement));
            }
        }

        if (info.hasChanged(Fid.BOOK_COST)) {
            String bookCost = info.getValue(Fid.BOOK_COST);
            if (NumberValidationUtils.isNumber(bookCost)) {
                this.setBookCost(Double.parseDouble(bookCost));
            }
        }


        // RISK TYPE - the risk type decides the stop type and risk type and refreshes the stop display
        if ((info.getOldValue(Fid.RISK_TYPE) != null) && (info.hasChanged(Fid.RISK_TYPE))) {

            // Reached only when an earlier risk type value exists, so the first value received
            // changes nothing; a non-integer value makes Integer.valueOf throw
            // NumberFormatException, and any value other than NO_RISK's is treated as a guaranteed
            // stop.
            int riskType = Integer.valueOf(info.getValue(Fid.RISK_TYPE));

            // Stop type is set first: for NO_RISK it becomes null, so isGuaranteedStop then reads
            // riskType, which setRiskType updates next.
            setStopType(riskType == RiskType.NO_RISK.getValue() ? null : "GUARANTEED");
            setRiskType(riskType == RiskType.NO_RISK.getValue() ? RiskType.NO_RISK : RiskType.GUARANTEED_STOP);
            // The stop type and risk type setters only rebuild the stop text without pushing it,
            // so re-setting the current stop text sends the newly suffixed text to POSITION_STOP.
            setFormattedStopLevel(formattedStopLevel);
            if (internalUpdateListener != null) {
                internalUpdateListener.onUpdate(PositionListDataUpdatableFields.RISK_TYPE);
            }
        }
    }


    /**
     * Registers the updatable, then sends it the field's current value right away. A field that is
     * not a PositionListDataUpdatableFields throws ClassCastException, and PNL and RISK_TYPE reach
     * the default branch and receive nothing here.
     */
    @Override
    public synchronized void register(Enum<?> field, Updatable<?> updatable) {
        super.register(field, updatable);
        String fieldValueString = null;
        PositionListDataUpdatableFields updatableField = (PositionListDataUpdatableFields) field;

        switch (updatableField) {
            case POSITION_OPENING:
                fieldValueString = isSprintMarket() ? "-" : formattedOpenLevel; // sprint markets should display "-" for opening level
                break;
            case POSITION_STOP:
                fieldValueString = isSprintMarket() ? "-" : androidFormattedStopLevel; // sprint markets should display "-" for stop level
                break;
            case POSITION_LIMIT:
                fieldValueString = getFormattedLimitLevel();
                break;
            case POSITION_DEAL_ID:
                fieldValueString = dealId;
                break;
            case POSITION_SIZE:
                // Goes through notifyDealSizeChanged so the size arrives with its direction
                // display settings, which also notifies the internal listener.
                notifyDealSizeChanged();
                return;
            case POSITION_TRADE_TIME:
                fieldValueString = formattedTradeTime;
                break;
            case POSITION_BOOK_COST:
                // Book cost is shown with the currency code only
                DisplaySettings bookCostDisplaySettings = new DisplaySettings();
                bookCostDisplaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, getCurrencyCodeISO());
                // Double.toString gives plain text for ordinary values, for example 1250.5 as
                // 1250.5, but scientific form from 10^7 upward, for example 1.0E7.
                applyUpdate((Updatable<String>) updatable, Double.toString(this.bookCost), bookCostDisplaySettings);

                return; // this is an exception; it uses applyUpdate instead
            default:
                return;
        }

        notifyUpdatable((Updatable<String>) updatable, fieldValueString);
    }

    /*
        Generally Accessable Methods
     */
    public String getAndroidFormattedStopLevel() {
        return androidFormattedStopLevel;
    }
    public double getBookCost() {
        return bookCost;
    }
    public PositionChannel getChannel() {
        return channel;
    }
    public double getContractSize() {
        return contractSize;
    }
    public BigDecimal getContractSizeAsBigDecimal() {
        return contractSizeAsBigDecimal;
    }
    public long getCreatedDate() {
        return createdDate;
    }
    public long getCreatedUTCDate() {
        return createdUTCDate;
    }
    public String getCurrencyCodeISO() {
        return currencyCodeISO;
    }
    public String getCurrencySymbol() {
        return currencySymbol;
    }
    public String getDealId() {
        return dealId;
    }
    public double getDealSize() {
        return dealSize;
    }
    public BigDecimal getDealSizeAsBigDecimal() {
        return dealSizeAsBigDecimal;
    }
    public Direction getDirection() {
        return direction;
    }
    public String getDisplayName() { return displayName; }
    /**
     * <p>Returns the display period string. Note that the output is empty for sprint markets.</p>
     *
     * @return displayPeriod or empty string
     */
    public String getDisplayPeriod() {
        return isSprintMarket() ? "" : displayPeriod;
    }
    public DMA getDma() {
        return dma;
    }
    public String getEpic() {
        return epic;
    }
    public String getExchangeId() {
        return exchangeId;
    }
    public String getExchangeRateFid() {
        return exchangeRateFid;
    }
    public String getExpiryDateTime() {
        return expiryDateTime;
    }
    public long getExpiryUTCDate() {
        return expiryUTCDate;
    }
    public String getFastBinaryInstrumentName() {
        return fastBinaryInstrumentName;
    }
    public String getFormattedDealSize() {
        return formattedDealSize;
    }
    public String getFormattedDmaSize() {
        return formattedDmaSize;
    }
    public String getFormattedFullDmaSize() {
        return formattedFullDmaSize;
    }
    public String getFormattedLimitLevel() {
        // Zero or a negative limit means no limit and shows -; for example 0.0 gives - while 1.5
        // goes through MarketUtil.formatDouble.
        return limitLevel> 0  ? MarketUtil.formatDouble(limitLevel) : "-";
    }
    public String getFormattedOpenLevel() {
        return formattedOpenLevel;
    }
    public BigDecimal getFormattedOpenLevelAsBigDecimal() { return formattedOpenLevelAsBigDecimal; }
    public String getFormattedTrailingStopDistance() {
        return formattedTrailingStopDistance;
    }
    public String getFormattedTrailingStopIncrement() {
        return formattedTrailingStopIncrement;
    }
    public double getFractionFilled() {
        // Share of the full DMA size already dealt: a deal size of 30 against a full size of 120
        // gives 0.25, and without a DMA the position counts as fully filled at 1. A full size of 0
        // gives Infinity, or NaN when the deal size is 0 too.
        return dma != null ? (dealSize / dma.getFullDMASize()) : 1;
    }
    public boolean getIsDMA() {
        return isDMA;
    }
    public String getKnockoutLevel() {
        return knockoutLevel;
    }
    public double getLimitLevel() {
        return limitLevel;
    }
    public String getLockingDMAWOId() {
        return lockingDMAWOId;
    }
    public BigDecimal getOpenLevel() {
        return openLevel;
    }
    public String getPayout() {
        return payout;
    }
    public String getPriceType() {
        return priceType;
    }
    public RiskType getRiskType() {
        return riskType;
    }
    public double getSortablePeriod() {
        return sortablePeriod;
    }
    public double getStopLevel() {
        return stopLevel;
    }
    public String getStopType() {
        return stopType;
    }
    public BigDecimal getStrikeLevel() { return strikeLevel; }
    public LightstreamerSubscription getSubscription() {
        List<Fid> fields = new ArrayList<>();
        fields.add(Fid.OPEN_LEVEL);
        fields.add(Fid.SIZE);
        fields.add(Fid.BOOK_COST);
        boolean border = false;

        // Only OPEN_LEVEL, SIZE and BOOK_COST are requested for this deal id, with this object
        // passed as the listener whose onUpdate receives the values.
        return LightstreamerMessageUtil.createSubscription(dealId,
                fields,
                DEFAULT_VIEW_PERMISSION,
                border,
                this,
                UpdateRate.ONE,
                LightstreamerFeedDescriptor.V2_M);
    }

    public String getSubscriptionString() {
        return LightstreamerMessage.buildOpuMessage(dealId, false);
    }
    public double getTrailingStep() {
        return trailingStep;
    }
    public double getTrailingStopDistance() {
        return trailingStopDistance;
    }
    public char getUnit() {
        return unit;
    }
    public ViewPermission getViewPermission() {
        return viewPermission;
    }
    public boolean isCurrency() {
        return currency;
    }
    public boolean isGuaranteedStop() {
        // An explicit stop type wins over the risk type: stop type TRAILING with risk type
        // GUARANTEED_STOP returns false, and riskType is consulted only when stopType is null.
        if (stopType == null) {
            return RiskType.GUARANTEED_STOP.equals(riskType);
        } else {
            return "GUARANTEED".equals(stopType);
        }
    }
    public boolean isKnockout() {
        // True only for a non-null, non-empty knockout level.
        return knockoutLevel != null && StringUtils.isNotEmpty(knockoutLevel);
    }
    public boolean isMarketFlippedFlag() {
        return marketFlippedFlag;
    }
    public boolean isSprintMarket() {
        // Epics starting with FM count as sprint markets; epic must be non-null here, so it has to
        // be set before register, onUpdate or getDisplayPeriod run, while setDealSize checks for
        // null itself.
        return this.getEpic().startsWith("FM");
    }
    public boolean isWithTrailingStop() {
        return "TRAILING".equals(stopType);
    }


    /*
        Generally Settable Methods
     */
    public void setBookCost(double bookCost) {
        this.bookCost = bookCost;


        // The currency code is read at this moment, so setCurrencyCodeISO has to run before
        // setBookCost for the pushed value to carry its currency.
        DisplaySettings bookCostDisplaySettings = new DisplaySettings();
        bookCostDisplaySettings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, getCurrencyCodeISO());
        this.update(PositionListDataUpdatableFields.POSITION_BOOK_COST, Double.toString(bookCost), bookCostDisplaySettings);
    }
    public void setChannel(PositionChannel channel) {
        this.channel = channel;
    }
    public void setContractSize(double contractSize) {
        this.contractSize = contractSize;
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // the long binary expansion that new BigDecimal(double) would give.
        this.contractSizeAsBigDecimal = BigDecimal.valueOf(contractSize);
    }
    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        // Formats the epoch milliseconds in the default time zone before pushing the text to
        // POSITION_TRADE_TIME.
        this.formattedTradeTime = DATE_FORMAT.format(new Date(this.createdDate));
        this.update(PositionListDataUpdatableFields.POSITION_TRADE_TIME, formattedTradeTime);
    }
    public void setCreatedUTCDate(long createdUTCDate) {
        this.createdUTCDate = createdUTCDate;
    }
    public void setCurrency(boolean currency) {
        this.currency = currency;
    }
    public void setCurrencyCodeISO(String currencyCodeISO) {
        this.currencyCodeISO = currencyCodeISO;
    }
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
    public void setDMA(DMA dma) {
        this.dma = dma;
        setDealSize(dealSize); // we need to refresh the formatted dealSize value
    }
    public void setDealId(String dealId) {
        this.dealId = dealId;
        update(PositionListDataUpdatableFields.POSITION_DEAL_ID, dealId);
    }
    public void setDealSize(double dealSize) {
        this.dealSize = dealSize;
        this.dealSizeAsBigDecimal = BigDecimal.valueOf(dealSize);
        // With no direction yet, the formatted strings keep their earlier values, and registrants
        // are still notified with them.
        if (direction != null) {
            // sprint markets show the raw size
            String size = epic != null && isSprintMarket() ? String.valueOf(dealSize) : MarketUtil.formatDouble(dealSize);
            // The direction's value is prefixed to the size text, and String.valueOf on a sprint
            // market keeps the double form, so a size of 2 shows as 2.0.
            formattedDealSize = direction.getValue() + size;
            if (dma != null && dma.getIsPseudoPosition()) {
                formattedFullDmaSize = direction.getValue() + MarketUtil.formatDouble(dma.getFullDMASize());
                // The two-line DMA text is rebuilt only for pseudo positions; for any other DMA
                // the previous formattedDmaSize stays.
                formattedDmaSize = formattedDealSize + "/\n" + formattedFullDmaSize;
            }
        }
        notifyDealSizeChanged();
    }
    public void setDirection(final Direction direction) {
        this.direction = direction;
        setDealSize(dealSize); // we need to refresh the formatted dealSize value
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setDisplayPeriod(String displayPeriod) {
        this.displayPeriod = displayPeriod;
    }
    public void setEpic(String epic) {
        this.epic = epic;
        setDealSize(dealSize); // we need to refresh the formatted dealSize value
    }
    public void setExchangeId(String exchangeId) { this.exchangeId = exchangeId;}
    public void setExchangeRateFid(String exchangeRateFid) {
        this.exchangeRateFid = exchangeRateFid;
    }
    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }
    public void setExpiryUTCDate(long expiryUTCDate) {
        this.expiryUTCDate = expiryUTCDate;
    }
    public void setFastBinaryInstrumentName(String fastBinaryInstrumentName) {
        this.fastBinaryInstrumentName = fastBinaryInstrumentName;
    }
    /**
     * Only the text and its parsed form change here; openLevel is left alone, so callers that need
     * it call setOpenLevel as well, as onUpdate and createFromParcel do.
     */
    public void setFormattedOpenLevel(String formattedOpenLevel) {
        this.formattedOpenLevel = formattedOpenLevel;
        this.formattedOpenLevelAsBigDecimal = MarketUtil.parseBigDecimal(formattedOpenLevel);
        update(PositionListDataUpdatableFields.POSITION_OPENING, formattedOpenLevel);
        if (internalUpdateListener != null) {
            internalUpdateListener.onUpdate(PositionListDataUpdatableFields.POSITION_OPENING);
        }
    }
    public void setFormattedStopLevel(String formattedStopLevel) {
        this.formattedStopLevel = formattedStopLevel;
        // The trailing step is passed as Double.toString text, so a step of 5 arrives as 5.0.
        androidFormattedStopLevel = MarketUtil.withSuffix(formattedStopLevel, isGuaranteedStop(), Double.toString(trailingStep));

        update(PositionListDataUpdatableFields.POSITION_STOP, androidFormattedStopLevel);

    }
    public void setFormattedTrailingStopDistance(String formattedTrailingStopDistance) {
        this.formattedTrailingStopDistance = formattedTrailingStopDistance;
    }
    public void setFormattedTrailingStopIncrement(String formattedTrailingStopIncrement) {
        this.formattedTrailingStopIncrement = formattedTrailingStopIncrement;
    }
    public void setInternalUpdateListener(InternalUpdateListener internalUpdateListener) {
        this.internalUpdateListener = internalUpdateListener;
    }
    public void setIsDMA(boolean DMA) {
        this.isDMA = DMA;
    }
    public void setKnockoutLevel(String knockoutLevel) {
        this.knockoutLevel = knockoutLevel;
    }
    public void setLimitLevel(double limitLevel) {
        this.limitLevel = limitLevel;
        update(PositionListDataUpdatableFields.POSITION_LIMIT, getFormattedLimitLevel());
    }
    public void setLockingDMAWOId(String lockingDMAWOId) {
        this.lockingDMAWOId = lockingDMAWOId;
    }
    public void setMarketFlippedFlag(boolean marketFlippedFlag) {
        this.marketFlippedFlag = marketFlippedFlag;
    }
    public void setOpenLevel(final BigDecimal openLevel) {
        this.openLevel = openLevel;
    }
    public void setPayout(String payout) {
        this.payout = payout;
    }
    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
    public void setRiskType(RiskType riskType) {
        this.riskType = riskType;

        // Like setStopType and setTrailingStep, this rebuilds the suffixed stop text without
        // pushing it to POSITION_STOP; a later setFormattedStopLevel or register call delivers it.
        androidFormattedStopLevel = MarketUtil.withSuffix(formattedStopLevel, isGuaranteedStop(), Double.toString(trailingStep));
    }
    public void setSortablePeriod(double sortablePeriod) {
        this.sortablePeriod = sortablePeriod;
    }
    public void setStopLevel(double stopLevel) {
        this.stopLevel = stopLevel;
    }
    public void setStopType(String stopType) {
        this.stopType = stopType;

        androidFormattedStopLevel = MarketUtil.withSuffix(formattedStopLevel, isGuaranteedStop(), Double.toString(trailingStep));
    }
    public void setStrikeLevel(BigDecimal strikeLevel) {
        this.strikeLevel = strikeLevel;
    }
    public void setTrailingStep(double trailingStep) {
        this.trailingStep = trailingStep;
        androidFormattedStopLevel = MarketUtil.withSuffix(formattedStopLevel, isGuaranteedStop(), Double.toString(trailingStep));
    }
    public void setTrailingStopDistance(double trailingStopDistance) {
        this.trailingStopDistance = trailingStopDistance;
    }
    public void setUnit(char unit) {
        this.unit = unit;
    }
    public void setViewPermission(ViewPermission viewPermission) {
        this.viewPermission = viewPermission;
    }


    /**
     * Fields an updatable can register for.
     */
    public enum PositionListDataUpdatableFields {
        POSITION_DEAL_ID,
        POSITION_SIZE,
        POSITION_OPENING,
        POSITION_STOP,
        POSITION_LIMIT,
        POSITION_TRADE_TIME,
        /**
         * Neither PNL nor RISK_TYPE gets a value from register; RISK_TYPE is only reported to the
         * internal listener by onUpdate.
         */
        PNL,
        POSITION_BOOK_COST,
        RISK_TYPE
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is a contract with createFromParcel, which reads the same values in the
        // same order; direction and riskType must be non-null because their names are written.
        parcel.writeString(dealId);
        parcel.writeDouble(dealSize);
        parcel.writeString(formattedOpenLevel);
        parcel.writeString(direction.name());
        parcel.writeString(currencyCodeISO);
        parcel.writeString(riskType.name());
        parcel.writeString(stopType);
        parcel.writeString(epic);
        parcel.writeDouble(stopLevel);
        parcel.writeDouble(limitLevel);
        parcel.writeInt(isDMA ? 1 : 0);

        if (dma != null) {
            dma.writeToParcel(parcel, flags);
        } else {
            // A null DMA is marked by writing a null string in its place.
            parcel.writeString(null);
        }
    }

    public static final Creator<PositionListData> CREATOR = new Creator<PositionListData>() {

        @Override
        public PositionListData createFromParcel(Parcel in) {
            // The copy is rebuilt through the setters, so their updates fire on an instance with
            // no registrants; fields not written, such as contractSize, trailingStep, bookCost and
            // displayName, come back with Java defaults.
            PositionListData p = new PositionListData();
            p.setDealId(in.readString());
            p.setDealSize(in.readDouble());
            p.setFormattedOpenLevel(in.readString());
            // The opening text is parsed with new BigDecimal, which throws on null or non-numeric
            // text, so only a position with a numeric opening level can be restored.
            p.setOpenLevel(new BigDecimal(p.getFormattedOpenLevel()));
            // setDirection and setEpic both re-run setDealSize, so the formatted size ends up with
            // the direction prefix and the sprint format even though the size was read first.
            p.setDirection(Direction.valueOf(in.readString()));
            p.setCurrencyCodeISO(in.readString());
            // The risk type is set before the stop type, so isGuaranteedStop sees both once
            // setStopType rebuilds the stop text.
            p.setRiskType(RiskType.valueOf(in.readString()));
            p.setStopType(in.readString());
            p.setEpic(in.readString());
            p.setStopLevel(in.readDouble());
            p.setLimitLevel(in.readDouble());
            p.setIsDMA(in.readInt() > 0 ? true : false);

            // The DMA part is always read back through DMA.CREATOR, from the position that
            // writeToParcel filled after the isDMA flag.
            DMA dma = DMA.CREATOR.createFromParcel(in);
            p.setDMA(dma);
            return p;
        }

        @Override
        public PositionListData[] newArray(int size) {
            return new PositionListData[size];
        }
    };
}
