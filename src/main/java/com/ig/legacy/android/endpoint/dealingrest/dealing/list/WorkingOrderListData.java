/*
 * Holds one working order's values as raw strings and keeps a formatted display text for each,
 * published by keys from WorkingOrderListDataUpdatableFields. Each setter stores the raw value,
 * then recomputes and publishes the matching text through update. register replays the cached text
 * to an updatable that attaches later. Streaming changes come from the subscription built in
 * getSubscription, and onUpdate passes each present field through the same setters. Level text
 * needs the market, while size text needs direction, size and the optional DMA object, so those
 * setters re-run the shared formatting.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.list;

import android.util.Log;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DMA;
import com.ig.legacy.android.endpoint.dealingrest.dealing.PositionChannel;
import com.ig.legacy.android.endpoint.dealingrest.dealing.RequestType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.RiskType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.RiskTypeMapper;
import com.ig.legacy.android.endpoint.dealingrest.dealing.market.list.MarketListData;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.lightstreamer.LightstreamerMessageUtil;
import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.legacy.android.util.MarketUtil;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.NumberUtils;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_CONTRACT_SIZE;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_GOOD_TILL;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_LEVEL;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_LIMIT;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_REQUEST_TYPE;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_RESERVED_CASH;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_RISK_TYPE;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_STOP;
import static com.ig.legacy.android.endpoint.lightstreamer.Fid.WO_TRAILING_STOP_DISTANCE;
import static com.ig.legacy.android.endpoint.lightstreamer.UpdateRate.ONE;
import static com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor.V2_M;

public class WorkingOrderListData extends Streamable {

    /**
     * Keys that updatables register under; each maps to one text or object built below. register
     * casts whatever field it gets to this enum, so a key of another enum type throws
     * ClassCastException there.
     */
    public enum WorkingOrderListDataUpdatableFields {
        WORKING_ORDER_SIZE,
        WORKING_ORDER_LEVEL,
        WORKING_ORDER_TYPE,
        WORKING_ORDER_LIMIT,
        WORKING_ORDER_STOP,
        WORKING_ORDER_GOOD_TILL,
        WORKING_ORDER_RESERVED,
        WORKING_ORDER_CREATED_DATE,
        DMA_ORDER_TYPE;
    }

    /**
     * Formats the long createdDate, read as epoch milliseconds, as day-month-year text; the same
     * instance is used by setCreatedDate and register.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Settings for the size text only: refilled on each updateSizeDisplay run and handed as-is to
     * a size updatable that registers later, so the flags always match the last size text
     * published.
     */
    private final DisplaySettings displaySettings = new DisplaySettings();

    private Direction direction;
    private String contingentStop;
    private String contingentLimit;
    private MarketListData market;
    private String period;
    /**
     * Parsed copy of level, set to NaN when level is null or not numeric.
     */
    private float levelAsFloat;
    private String level;
    private String size;
    private String requestTypeLabel;
    private String formattedSize;
    private String formattedFullDmaSize;
    private String formattedDmaSize;
    private String dealId;
    private String isin;
    private String currency;
    private String currencyCodeISO;
    private RiskType riskType;

    private String goodTill;
    private RequestType requestType;

    private String reservedCash;
    private String reservedCashCurrency;
    /**
     * Stays 0 until setCreatedDate, and 0 is still formatted as a date on registration.
     */
    private long createdDate;
    /**
     * Flag kept apart from dma; only WorkingOrderResponse reads it, for the DMA-tradable-only part
     * of market status.
     */
    private boolean isDMA;
    /**
     * When non-null the order is shown as DMA: size text gains the full DMA size, settings get the
     * fraction working, and DMA_ORDER_TYPE reads order type and time in force from it.
     */
    private DMA dma;
    private String trailingStopDistance;
    private String trailingStopIncrement;
    private String trailingTriggerDistance;
    private String trailingTriggerIncrement;

    private PositionChannel channel;
    private String epic;
    private String formattedLevel;
    private String formattedContigentStop;
    private String formattedContigentLimit;

    public WorkingOrderListData() {
    }

    /**
     * Builds fresh settings each time so the ISO currency code travels with the reserved cash
     * string. Both reserved-cash setters and register call this, so cash and currency may arrive
     * in either order and the last call publishes both.
     */
    private void updateReservedCashDisplay() {
        final DisplaySettings settings = new DisplaySettings();
        settings.put(DisplaySettings.Field.ISO_CURRENCY_CODE, getReservedCashCurrency());
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_RESERVED, reservedCash, settings);
    }

    private void updateStopDisplay() {
        // The guaranteed-stop suffix flag is true only for RiskType.GUARANTEED_STOP, so
        // setContingentStop and setRiskType both call this to keep the stop text and its flag in
        // step.
        formattedContigentStop = MarketUtil.withSuffix(
                                    MarketUtil.trimTrailingZeros(contingentStop), riskType == RiskType.GUARANTEED_STOP, null);
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_STOP, formattedContigentStop);
    }

    /**
     * Publishes nothing until both direction and size are set, so setSize, setDirection and setDMA
     * may come in any order and the last one publishes. With a DMA the text becomes two lines, the
     * working size, then the full DMA size, each prefixed by the direction value.
     */
    private void updateSizeDisplay() {
        if (direction != null && size != null) {
            // Cleared first so a DMA flag or fraction from an earlier run cannot linger once dma
            // is removed.
            displaySettings.clear();
            displaySettings.put(DisplaySettings.Field.IS_DMA_MARKET, dma != null);
            displaySettings.put(DisplaySettings.Field.DIRECTION, getDirection());
            formattedSize = direction.getValue() + MarketUtil.trimTrailingZeros(size);
            if (dma != null) {
                formattedFullDmaSize = direction.getValue() + MarketUtil.formatDouble(dma.getFullDMASize());
                formattedDmaSize = formattedSize + "/\n" + formattedFullDmaSize;
                displaySettings.put(DisplaySettings.Field.FRACTION_WORKING, getFractionWorking());
            }
            update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_SIZE, dma != null ? formattedDmaSize : formattedSize, displaySettings);
        }
    }

    @Override
    public void onUpdate(UpdateInfo info) {
        // The cast assumes updates come from the schema-based feed set up in getSubscription;
        // fields absent from this update keep their last value.
        SchemaBasedUpdateInfo schemaInfo = (SchemaBasedUpdateInfo) info;

        if (schemaInfo.isPresent(WO_CONTRACT_SIZE)) {
            setSize(schemaInfo.getValue(WO_CONTRACT_SIZE));
        }
        if (schemaInfo.isPresent(WO_LEVEL)) {
            setLevel(schemaInfo.getValue(WO_LEVEL));
        }
        if (schemaInfo.isPresent(WO_STOP)) {
            setContingentStop(schemaInfo.getValue(WO_STOP));
        }
        if (schemaInfo.isPresent(WO_TRAILING_STOP_DISTANCE)) {
            setTrailingStopDistance(schemaInfo.getValue(WO_TRAILING_STOP_DISTANCE));
        }
        if (schemaInfo.isPresent(WO_LIMIT)) {
            setContingentLimit(schemaInfo.getValue(WO_LIMIT));
        }
        if (schemaInfo.isPresent(WO_GOOD_TILL)) {
            setGoodTill(schemaInfo.getValue(WO_GOOD_TILL));
        }
        if (schemaInfo.isPresent(WO_REQUEST_TYPE)) {
            // Request type arrives as text and is parsed before setRequestType rebuilds the label
            // and type text.
            setRequestType(RequestType.fromValueString(schemaInfo.getValue(WO_REQUEST_TYPE)));
        }
        if (schemaInfo.isPresent(WO_RESERVED_CASH)) {
            setReservedCash(schemaInfo.getValue(WO_RESERVED_CASH));
        }
        if (schemaInfo.isPresent(WO_RISK_TYPE)) {
            // Risk type is mapped from text by a new RiskTypeMapper; setRiskType then re-renders
            // the stop text with the guaranteed flag.
            setRiskType(getRiskTypeMapper().toModel(schemaInfo.getValue(WO_RISK_TYPE)));
        }
    }

    @Override
    public synchronized void register(final Enum<?> field, final Updatable<?> updatable) {
        // Registers first, then sends the current state to the new updatable, so a view that
        // attaches after data arrived still shows it. Cases that build their own payload notify it
        // and return; the plain text cases fall through to applyUpdate with the cached value.
        super.register(field, updatable);
        String initialText = null;
        DisplaySettings initialFormattingSettings = null;
        switch((WorkingOrderListDataUpdatableFields)field) {
            case WORKING_ORDER_CREATED_DATE:
                notifyUpdatable(updatable, dateFormat.format(createdDate));
                return;
            case WORKING_ORDER_GOOD_TILL:
                initialText = goodTill;
                break;
            case WORKING_ORDER_LEVEL:
                initialText = this.formattedLevel;
                break;
            case WORKING_ORDER_LIMIT:
                initialText = this.formattedContigentLimit;
                break;
            case WORKING_ORDER_RESERVED:
                // Goes through update rather than notifying only the new updatable, because the
                // currency settings are built inside updateReservedCashDisplay.
                this.updateReservedCashDisplay();
                return;
            case WORKING_ORDER_SIZE:
                // Reuses the settings last filled by updateSizeDisplay, so direction, DMA flag and
                // fraction match the cached text.
                initialFormattingSettings = displaySettings;
                initialText = dma != null ? formattedDmaSize : formattedSize;
                break;
            case WORKING_ORDER_STOP:
                initialText = this.formattedContigentStop;
                break;
            case WORKING_ORDER_TYPE:
                // Sends nothing while no request type has been set.
                if (requestType != null) {
                    notifyUpdatable(updatable, requestType.name());
                }
                return;
            case DMA_ORDER_TYPE:
                final OrderTypeAndTimeInForce orderTypeAndTimeInForce = new OrderTypeAndTimeInForce();

                // Without a DMA object an empty OrderTypeAndTimeInForce is still sent so the
                // updatable gets a value, and the deal id is logged for tracing.
                if (getDMA() == null) {
                    Log.w("WorkingOrderListData", "DMA is null for trade: " + getDealId() + ". Screen will not display OrderTypeAndTimeInForce");
                    notifyUpdatable(updatable, orderTypeAndTimeInForce);
                    return;
                }
                orderTypeAndTimeInForce.setOrderType(getDMA().getOrderTypeValue());
                orderTypeAndTimeInForce.setTimeInForce(getDMA().getTimeInForceValue());

                notifyUpdatable(updatable, orderTypeAndTimeInForce);
                return;
        }
        applyUpdate(updatable, initialText, initialFormattingSettings);

    }

    public PositionChannel getChannel() {
        return this.channel;
    }

    public String getContingentLimit() {
        return this.contingentLimit;
    }

    public String getContingentStop() {
        return this.contingentStop;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencyCodeISO() {
        return this.currencyCodeISO;
    }

    public DMA getDMA() {
        return dma;
    }

    public String getDealId() {
        return this.dealId;
    }

    public Direction getDirection() {
        return this.direction;
    }

    public String getEpic() {
        return this.epic;
    }

    public String getFormattedContigentLimit() {
        return formattedContigentLimit;
    }

    public String getFormattedContigentStop() {
        return formattedContigentStop;
    }

    public String getFormattedDmaSize() {
        return formattedDmaSize;
    }

    public String getFormattedFullDmaSize() {
        return formattedFullDmaSize;
    }

    public String getFormattedLevel() {
        return this.formattedLevel;
    }

    public String getFormattedSize() {
        // Gives the empty string in place of any formatted size that
        // NumberValidationUtils.isNumber rejects.
        return NumberValidationUtils.isNumber(formattedSize) ? formattedSize : "";
    }

    /**
     * Share of the full DMA size that is still working: size "25" against a full DMA size of 100
     * gives 0.25. Without DMA the whole order is working, so 1.
     */
    public double getFractionWorking() {
        if (dma != null) {
            return NumberUtils.toFloat(this.size) / dma.getFullDMASize();
        }
        return 1d;
    }

    public String getGoodTill() {
        return this.goodTill;
    }

    public boolean getIsDMA() {
        return isDMA;
    }

    public String getIsin() {
        return this.isin;
    }

    public String getLevel() {
        return this.level;
    }

    public float getLevelAsFloat() {
        return levelAsFloat;
    }

    public String getPeriod() {
        return this.period;
    }

    public RequestType getRequestType() {
        return this.requestType;
    }

    public String getRequestTypeLabel() {
        return this.requestTypeLabel;
    }

    public String getReservedCash() {
        return this.reservedCash;
    }

    public String getReservedCashCurrency() {
        return this.reservedCashCurrency;
    }

    public RiskType getRiskType() {
        return riskType;
    }

    /**
     * Package-private, and builds a new mapper on each call.
     */
    Mapper<RiskType, String> getRiskTypeMapper() {
        return new RiskTypeMapper();
    }

    public String getSize() {
        return this.size;
    }

    public LightstreamerSubscription getSubscription() {
        // Lists the same nine fields that onUpdate checks, so a field added here needs a matching
        // branch there. market must already be set because its view permission and scale are read,
        // and dealId names the subscribed item.
        List<Fid> fields = new ArrayList<>();
        fields.add(WO_CONTRACT_SIZE);
        fields.add(WO_LEVEL);
        fields.add(WO_STOP);
        fields.add(WO_TRAILING_STOP_DISTANCE);
        fields.add(WO_LIMIT);
        fields.add(WO_GOOD_TILL);
        fields.add(WO_REQUEST_TYPE);
        fields.add(WO_RESERVED_CASH);
        fields.add(WO_RISK_TYPE);

        return LightstreamerMessageUtil.createSubscription(dealId, fields, market.getViewPermission(), this.market.getScaled(), this, ONE, V2_M);
    }

    public String getTrailingStopDistance() {
        return this.trailingStopDistance;
    }

    public String getTrailingStopIncrement() {
        return this.trailingStopIncrement;
    }

    public String getTrailingTriggerDistance() {
        return this.trailingTriggerDistance;
    }

    public String getTrailingTriggerIncrement() {
        return this.trailingTriggerIncrement;
    }

    public boolean isDMAInteractable() {
        // True for every non-DMA order; otherwise the DMA object decides.
        return dma == null || dma.getIsDMAInteractable();
    }

    public void setChannel(PositionChannel channel) {
        this.channel = channel;
    }

    public void setContingentLimit(String contingentLimit) {
        this.contingentLimit = contingentLimit;
        // Missing or unparseable text gives the NaN default. A value of zero or below, or NaN,
        // shows "-": "0" and "abc" both become "-", while "1.5" is trimmed and shown.
        float value = NumberUtils.toFloat(this.contingentLimit, Float.NaN);

        if (value <= 0 || Float.isNaN(value)) {
            formattedContigentLimit = "-";
        } else  {
            formattedContigentLimit = MarketUtil.trimTrailingZeros(this.contingentLimit);
        }
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_LIMIT, formattedContigentLimit);
    }

    public void setContingentStop(String contingentStop) {
        this.contingentStop = contingentStop;
        updateStopDisplay();
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
        // Publishes the formatted date right away; register formats the same value again for late
        // updatables.
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_CREATED_DATE, dateFormat.format(this.createdDate));
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyCodeISO(String currencyCodeISO) {
        this.currencyCodeISO = currencyCodeISO;
    }

    public void setDMA(DMA dma) {
        this.dma = dma;
        updateSizeDisplay();
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        updateSizeDisplay();
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setGoodTill(String goodTill) {
        this.goodTill = goodTill;
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_GOOD_TILL,goodTill);
    }

    public void setIsDMA(boolean isDMA) {
        this.isDMA = isDMA;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setLevel(String level) {
        this.level = level;
        // Recomputed on every call, so a level that becomes invalid leaves NaN rather than an old
        // number.
        levelAsFloat = NumberUtils.toFloat(this.level, Float.NaN);
        // Formatting needs the market's decimal places factor. With no market or a blank level,
        // the previous formattedLevel is kept and published again, which may still be null.
        if (this.market != null && !StringUtils.isBlank(level)) {
            formattedLevel = MarketUtil.formatRoundedOrDash(level,
                    MarketUtil.scaleOf(level, this.market.getDecimalPlacesFactor()), MarketUtil.defaultRoundingMode);
        }
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_LEVEL, formattedLevel);
    }

    public void setMarket(MarketListData market) {
        this.market = market;
        // Re-runs setLevel so a level that arrived before the market is now formatted with that
        // market's decimal places.
        setLevel(this.level);
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
        // Any request type other than STOP is labelled "Limit".
        this.requestTypeLabel = requestType == RequestType.STOP ? "Stop" : "Limit";
        update(WorkingOrderListDataUpdatableFields.WORKING_ORDER_TYPE, requestType.name());
    }

    public void setReservedCash(String reservedCash) {
        this.reservedCash = reservedCash;
        // Shares updateReservedCashDisplay with setReservedCashCurrency, so both values end up in
        // one publication.
        updateReservedCashDisplay();
    }

    public void setReservedCashCurrency(String reservedCashCurrency) {
        this.reservedCashCurrency = reservedCashCurrency;
        updateReservedCashDisplay();
    }

    public void setRiskType(RiskType riskType) {
        this.riskType = riskType;
        // A change of risk type alone can add or drop the guaranteed suffix, so the stop text is
        // rebuilt even though contingentStop is unchanged.
        updateStopDisplay();
    }

    public void setSize(String size) {
        this.size = size;
        // Size only shows once direction is also set; see updateSizeDisplay.
        updateSizeDisplay();
    }

    public void setTrailingStopDistance(String trailingStopDistance) {
        this.trailingStopDistance = trailingStopDistance;
    }

    public void setTrailingStopIncrement(String trailingStopIncrement) {
        this.trailingStopIncrement = trailingStopIncrement;
    }

    public void setTrailingTriggerDistance(String trailingTriggerDistance) {
        this.trailingTriggerDistance = trailingTriggerDistance;
    }

    public void setTrailingTriggerIncrement(String trailingTriggerIncrement) {
        this.trailingTriggerIncrement = trailingTriggerIncrement;
    }
}
