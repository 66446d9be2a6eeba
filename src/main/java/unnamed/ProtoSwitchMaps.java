/*
 * Builds, once when the class is first initialized, ninety int arrays that turn a constant of one
 * of the imported Proto enums or oneof-case enums into a small positive number. Each array is
 * sized from its enum's values().length and indexed by ordinal(). The static block then writes 1,
 * 2, 3 and so on into the slots of the listed constants, in the order they appear, so a constant
 * that is not listed reads 0. The tables share no state and take no input after loading. No call
 * order is needed, because the JVM runs the field initializers and then the static block before
 * other classes can read any field.
 */
package unnamed;

import com.ig.mobile.ProtoAccountSubtype;
import com.ig.mobile.ProtoAggregatedLimit;
import com.ig.mobile.ProtoAggregatedRiskType;
import com.ig.mobile.ProtoAggregatedStop;
import com.ig.mobile.ProtoAggregationBucket;
import com.ig.mobile.ProtoAggregationMarker;
import com.ig.mobile.ProtoAggregationStrategy;
import com.ig.mobile.ProtoClosePositionModel;
import com.ig.mobile.ProtoCommission;
import com.ig.mobile.ProtoConfirmSource;
import com.ig.mobile.ProtoContingentOrderInstruction;
import com.ig.mobile.ProtoCreateOrderModel;
import com.ig.mobile.ProtoCreatePositionModel;
import com.ig.mobile.ProtoCurrency;
import com.ig.mobile.ProtoDealReport;
import com.ig.mobile.ProtoDealStatistics;
import com.ig.mobile.ProtoDealType;
import com.ig.mobile.ProtoDealerType;
import com.ig.mobile.ProtoDealingEvent;
import com.ig.mobile.ProtoDirection;
import com.ig.mobile.ProtoDmaOrderType;
import com.ig.mobile.ProtoEditPositionModel;
import com.ig.mobile.ProtoErrorType;
import com.ig.mobile.ProtoEstimateCharges;
import com.ig.mobile.ProtoFirstResponseType;
import com.ig.mobile.ProtoKnockoutData;
import com.ig.mobile.ProtoKnockoutType;
import com.ig.mobile.ProtoLimit;
import com.ig.mobile.ProtoLimitInput;
import com.ig.mobile.ProtoMargin;
import com.ig.mobile.ProtoMarketData;
import com.ig.mobile.ProtoMarketOrderPreference;
import com.ig.mobile.ProtoMarketStatus;
import com.ig.mobile.ProtoModelValidationStatus;
import com.ig.mobile.ProtoMtfMarketData;
import com.ig.mobile.ProtoMtfOrderTimeInForce;
import com.ig.mobile.ProtoMtfTimeInForce;
import com.ig.mobile.ProtoMtfTurboType;
import com.ig.mobile.ProtoOrderData;
import com.ig.mobile.ProtoOrderDetails;
import com.ig.mobile.ProtoOrderListItem;
import com.ig.mobile.ProtoOrderRates;
import com.ig.mobile.ProtoOrderTimeInForce;
import com.ig.mobile.ProtoOtcOrderType;
import com.ig.mobile.ProtoPositionData;
import com.ig.mobile.ProtoPositionDetails;
import com.ig.mobile.ProtoPositionListItem;
import com.ig.mobile.ProtoPositionOrderType;
import com.ig.mobile.ProtoPositionRates;
import com.ig.mobile.ProtoPositionTimeInForce;
import com.ig.mobile.ProtoPriceDirection;
import com.ig.mobile.ProtoRateType;
import com.ig.mobile.ProtoRates;
import com.ig.mobile.ProtoReportType;
import com.ig.mobile.ProtoRiskType;
import com.ig.mobile.ProtoShareDealingOrderTimeInForce;
import com.ig.mobile.ProtoSign;
import com.ig.mobile.ProtoSizeUnit;
import com.ig.mobile.ProtoSlippage;
import com.ig.mobile.ProtoStop;
import com.ig.mobile.ProtoStopInput;
import com.ig.mobile.ProtoStopType;
import com.ig.mobile.ProtoTimeInForce;
import com.ig.mobile.ProtoTrailingStopPreference;
import com.ig.mobile.ProtoUnitValue;
import com.ig.mobile.ProtoUpdateTime;
import com.ig.mobile.ProtoValidationStatus;

// Lookup tables mapping proto enum and oneof-case ordinals to switch case indexes.
public final class ProtoSwitchMaps {

    /**
     * Indexed by ordinal(), never by a constant's wire number. The length is read from
     * values().length when the class loads, so it matches the enum's constant count at run time,
     * UNRECOGNIZED included, and indexing with any of its constants' ordinals stays within bounds.
     * Like every array here, it starts zero-filled and only the static block populates it.
     */
    public static final int[] accountSubtypeOrdinals = new int[ProtoAccountSubtype.values().length];
    /**
     * Numbers only the outer error case. Nine of its cases, numbered 13 to 21, each have a nested
     * table of their own below. Those nested numbers restart at 1, so a value read here and a
     * value read from a nested table are never comparable.
     */
    public static final int[] errorCaseOrdinals = new int[ProtoModelValidationStatus.Error.ErrorCase.values().length];
    /**
     * Holds the inner cases of the close-position error, whose outer case reads 14 in
     * errorCaseOrdinals. This table's own numbers run from 1 to 13 and have nothing to do with
     * that 14.
     */
    public static final int[] closePositionErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.values().length];
    /**
     * Holds the inner cases of the create-position error, which reads 15 in errorCaseOrdinals.
     * With 23 listed constants it ties createOrderErrorCaseOrdinals as the longest table in the
     * class.
     */
    public static final int[] createPositionErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.values().length];
    /**
     * Keyed on a plain enum rather than a oneof case. Its catch-all slots therefore belong to
     * STOP_TYPE_UNDEFINED and UNRECOGNIZED, not to a _NOT_SET case.
     */
    public static final int[] stopTypeOrdinals = new int[ProtoStopType.values().length];
    /**
     * Inner cases of the edit-position error, whose outer case reads 16. It lists 21 constants.
     */
    public static final int[] editPositionErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.values().length];
    /**
     * Inner cases of the create-order error, whose outer case reads 17. Several constant names
     * repeat those of createPositionErrorCaseOrdinals, but they belong to another enum and get
     * other numbers: MISSINGDIRECTION is 4 here and 1 there.
     */
    public static final int[] createOrderErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.values().length];
    /**
     * Inner cases of the MtfCreateOrder error, whose outer case reads 19. Its numbers 1 to 11
     * overlap those of createOrderErrorCaseOrdinals without standing for the same constants.
     */
    public static final int[] mtfCreateOrderErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.values().length];
    /**
     * Plain enum table for ProtoDmaOrderType, with three real constants and two catch-alls listed.
     */
    public static final int[] dmaOrderTypeOrdinals = new int[ProtoDmaOrderType.values().length];
    /**
     * Inner cases of the quick-close error, whose outer case reads 21. It lists five constants.
     */
    public static final int[] quickClosePositionErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.values().length];
    /**
     * Smallest table in the class: one real inner case plus its _NOT_SET case, under outer number
     * 13.
     */
    public static final int[] knockoutCreatePositionErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.KnockoutCreatePosition.KnockoutCreatePositionCase.values().length];
    /**
     * Inner cases of the edit-order error, whose outer case reads 18. It lists 18 constants, so 18
     * here marks EDITORDER_NOT_SET.
     */
    public static final int[] editOrderErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.values().length];
    /**
     * Inner cases of the MtfEditOrder error, whose outer case reads 20. It lists five constants.
     */
    public static final int[] mtfEditOrderErrorCaseOrdinals = new int[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.values().length];
    /**
     * Eleven listed constants, more than any other table keyed on a plain enum here.
     */
    public static final int[] marketStatusOrdinals = new int[ProtoMarketStatus.values().length];
    /**
     * Ten listed constants: eight real deal types and the two catch-alls.
     */
    public static final int[] dealTypeOrdinals = new int[ProtoDealType.values().length];
    /**
     * Four slots listed; the two real directions take 1 and 2.
     */
    public static final int[] directionOrdinals = new int[ProtoDirection.values().length];
    /**
     * Case enum of ProtoMtfTimeInForce: two real cases and the _NOT_SET case.
     */
    public static final int[] mtfTimeInForceCaseOrdinals = new int[ProtoMtfTimeInForce.MtfTimeInForceCase.values().length];
    /**
     * Case enum of ProtoCurrency: three cases listed.
     */
    public static final int[] currencyCaseOrdinals = new int[ProtoCurrency.CurrencyCase.values().length];
    /**
     * Six listed constants, four of them real price directions.
     */
    public static final int[] priceDirectionOrdinals = new int[ProtoPriceDirection.values().length];
    /**
     * Plain risk-type enum. Compare aggregatedRiskTypeOrdinals, whose extra MIXED constant shifts
     * its later numbers by one.
     */
    public static final int[] riskTypeOrdinals = new int[ProtoRiskType.values().length];
    /**
     * ProtoStop has three case enums, each with its own table: this one, stopDistanceCaseOrdinals
     * and stopCaseOrdinals. Use the table built for the exact enum class, because an ordinal from
     * one enum class indexes nothing meaningful in another class's array.
     */
    public static final int[] stopLevelCaseOrdinals = new int[ProtoStop.Level.LevelCase.values().length];
    /**
     * Five listed constants: three signs and the two catch-alls.
     */
    public static final int[] signOrdinals = new int[ProtoSign.values().length];
    /**
     * Case enum that belongs directly to ProtoModelValidationStatus. Every error table above
     * belongs to a class nested inside it.
     */
    public static final int[] modelValidationStatusCaseOrdinals = new int[ProtoModelValidationStatus.ModelValidationStatusCase.values().length];
    /**
     * Outer case of ProtoPositionDetails. Its OTC case has a nested case enum, numbered by the
     * next table.
     */
    public static final int[] positionDetailsCaseOrdinals = new int[ProtoPositionDetails.PositionDetailsCase.values().length];
    /**
     * Nested Otc case enum of ProtoPositionDetails, with four constants listed.
     */
    public static final int[] positionDetailsOtcCaseOrdinals = new int[ProtoPositionDetails.Otc.OtcCase.values().length];
    /**
     * Five listed constants, one more than riskTypeOrdinals because of MIXED.
     */
    public static final int[] aggregatedRiskTypeOrdinals = new int[ProtoAggregatedRiskType.values().length];
    /**
     * Outer case of ProtoAggregatedStop. Its MULTIPLE case has its own nested case enum, numbered
     * by the next table.
     */
    public static final int[] aggregatedStopCaseOrdinals = new int[ProtoAggregatedStop.AggregatedStopCase.values().length];
    /**
     * Nested case enum of ProtoAggregatedStop.Multiple, with four constants listed.
     */
    public static final int[] aggregatedStopMultipleCaseOrdinals = new int[ProtoAggregatedStop.Multiple.MultipleCase.values().length];
    /**
     * Case enum of ProtoAggregatedLimit, with four constants listed.
     */
    public static final int[] aggregatedLimitCaseOrdinals = new int[ProtoAggregatedLimit.AggregatedLimitCase.values().length];
    /**
     * Plain enum table with two real constants before the catch-alls.
     */
    public static final int[] positionTimeInForceOrdinals = new int[ProtoPositionTimeInForce.values().length];
    /**
     * Case enum of ProtoRates, with four real cases and RATES_NOT_SET listed.
     */
    public static final int[] ratesCaseOrdinals = new int[ProtoRates.RatesCase.values().length];
    /**
     * Plain enum table with three real order types before the catch-alls.
     */
    public static final int[] positionOrderTypeOrdinals = new int[ProtoPositionOrderType.values().length];
    /**
     * Lists DISTANCE before LEVEL, the reverse of stopCaseOrdinals and limitInputCaseOrdinals, so
     * DISTANCE reads 1 here and 2 in those tables.
     */
    public static final int[] limitCaseOrdinals = new int[ProtoLimit.LimitCase.values().length];
    /**
     * Outer case of ProtoDealingEvent. Each of its two real cases has a nested table, declared in
     * the next two fields.
     */
    public static final int[] dealingEventCaseOrdinals = new int[ProtoDealingEvent.DealingEventCase.values().length];
    /**
     * Nested case enum of ProtoDealingEvent.DealTicketDataStatus, with three constants listed.
     */
    public static final int[] dealTicketDataStatusCaseOrdinals = new int[ProtoDealingEvent.DealTicketDataStatus.DealTicketDataStatusCase.values().length];
    /**
     * Nested case enum of ProtoDealingEvent.DealToConfirm, with six constants listed.
     */
    public static final int[] dealToConfirmCaseOrdinals = new int[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.values().length];
    /**
     * Case enum of ProtoDealStatistics: two real cases and _NOT_SET.
     */
    public static final int[] dealStatisticsCaseOrdinals = new int[ProtoDealStatistics.DealStatisticsCase.values().length];
    /**
     * Plain enum with a single real constant, so its catch-alls take 2 and 3.
     */
    public static final int[] firstResponseTypeOrdinals = new int[ProtoFirstResponseType.values().length];
    /**
     * Plain enum table with two real sources before the catch-alls.
     */
    public static final int[] confirmSourceOrdinals = new int[ProtoConfirmSource.values().length];
    /**
     * Plain enum table with two real error types before the catch-alls.
     */
    public static final int[] errorTypeOrdinals = new int[ProtoErrorType.values().length];
    /**
     * Outer case of ProtoOrderData. Its OTC case's nested cases are numbered by
     * orderDataOtcCaseOrdinals.
     */
    public static final int[] orderDataCaseOrdinals = new int[ProtoOrderData.OrderDataCase.values().length];
    /**
     * Case enum of ProtoShareDealingOrderTimeInForce, with three constants listed.
     */
    public static final int[] shareDealingOrderTimeInForceCaseOrdinals = new int[ProtoShareDealingOrderTimeInForce.ShareDealingOrderTimeInForceCase.values().length];
    /**
     * Nested Otc case enum of ProtoOrderData. LIST reads 1 here, unlike
     * orderDetailsOtcCaseOrdinals.
     */
    public static final int[] orderDataOtcCaseOrdinals = new int[ProtoOrderData.Otc.OtcCase.values().length];
    /**
     * Plain enum table with two real instructions before the catch-alls.
     */
    public static final int[] contingentOrderInstructionOrdinals = new int[ProtoContingentOrderInstruction.values().length];
    /**
     * Numbers ProtoStop.Distance cases. The constant names match stopLevelCaseOrdinals, but this
     * array is indexed by a different enum's ordinals.
     */
    public static final int[] stopDistanceCaseOrdinals = new int[ProtoStop.Distance.DistanceCase.values().length];
    /**
     * Case enum of ProtoOrderTimeInForce: two real cases and _NOT_SET.
     */
    public static final int[] orderTimeInForceCaseOrdinals = new int[ProtoOrderTimeInForce.OrderTimeInForceCase.values().length];
    /**
     * Plain enum table with two real order types before the catch-alls.
     */
    public static final int[] otcOrderTypeOrdinals = new int[ProtoOtcOrderType.values().length];
    /**
     * TicketType nested in ProtoCreatePositionModel. It is a separate enum from the TicketType in
     * ProtoCreateOrderModel, which has its own table, createOrderTicketTypeOrdinals.
     */
    public static final int[] createPositionTicketTypeOrdinals = new int[ProtoCreatePositionModel.TicketType.values().length];
    /**
     * Case enum of ProtoLimitInput. Here LEVEL comes first, unlike limitCaseOrdinals.
     */
    public static final int[] limitInputCaseOrdinals = new int[ProtoLimitInput.LimitInputCase.values().length];
    /**
     * Outer case of ProtoStopInput. The nested Distance and Level classes of ProtoStopInput have
     * their case enums numbered by the next two tables.
     */
    public static final int[] stopInputCaseOrdinals = new int[ProtoStopInput.StopInputCase.values().length];
    /**
     * Nested distance case enum of ProtoStopInput, separate from ProtoStop's distance table.
     */
    public static final int[] stopInputDistanceCaseOrdinals = new int[ProtoStopInput.Distance.DistanceCase.values().length];
    /**
     * Nested level case enum of ProtoStopInput, separate from ProtoStop's level table.
     */
    public static final int[] stopInputLevelCaseOrdinals = new int[ProtoStopInput.Level.LevelCase.values().length];
    /**
     * Case enum of ProtoSlippage: two real cases and _NOT_SET.
     */
    public static final int[] slippageCaseOrdinals = new int[ProtoSlippage.SlippageCase.values().length];
    /**
     * Seven listed constants, the most of any time-in-force table here.
     */
    public static final int[] mtfOrderTimeInForceOrdinals = new int[ProtoMtfOrderTimeInForce.values().length];
    /**
     * Nested Otc case enum of ProtoPositionRates, with three constants listed.
     */
    public static final int[] positionRatesOtcCaseOrdinals = new int[ProtoPositionRates.Otc.OtcCase.values().length];
    /**
     * Nine listed constants: seven real dealer types and the two catch-alls.
     */
    public static final int[] dealerTypeOrdinals = new int[ProtoDealerType.values().length];
    /**
     * Ten listed constants: eight real report types and the two catch-alls.
     */
    public static final int[] reportTypeOrdinals = new int[ProtoReportType.values().length];
    /**
     * Plain enum table with two real knockout types before the catch-alls.
     */
    public static final int[] knockoutTypeOrdinals = new int[ProtoKnockoutType.values().length];
    /**
     * Plain enum table with two real rate types before the catch-alls.
     */
    public static final int[] rateTypeOrdinals = new int[ProtoRateType.values().length];
    /**
     * Case enum of ProtoUnitValue: two real cases and _NOT_SET.
     */
    public static final int[] unitValueCaseOrdinals = new int[ProtoUnitValue.UnitValueCase.values().length];
    /**
     * Six listed constants, four of them real preferences.
     */
    public static final int[] marketOrderPreferenceOrdinals = new int[ProtoMarketOrderPreference.values().length];
    /**
     * Five listed constants, three of them real size units.
     */
    public static final int[] sizeUnitOrdinals = new int[ProtoSizeUnit.values().length];
    /**
     * Case enum of ProtoDealReport: two real cases and _NOT_SET.
     */
    public static final int[] dealReportCaseOrdinals = new int[ProtoDealReport.DealReportCase.values().length];
    /**
     * Case enum of ProtoMarketData: LIST, DETAIL and _NOT_SET.
     */
    public static final int[] marketDataCaseOrdinals = new int[ProtoMarketData.MarketDataCase.values().length];
    /**
     * Case enum of ProtoAggregationMarker, with four constants listed.
     */
    public static final int[] aggregationMarkerCaseOrdinals = new int[ProtoAggregationMarker.AggregationMarkerCase.values().length];
    /**
     * Plain time-in-force enum. Its two real constants get the same numbers as the matching cases
     * in orderTimeInForceCaseOrdinals.
     */
    public static final int[] timeInForceOrdinals = new int[ProtoTimeInForce.values().length];
    /**
     * TicketType nested in ProtoCreateOrderModel, with four real ticket types and the two
     * catch-alls listed.
     */
    public static final int[] createOrderTicketTypeOrdinals = new int[ProtoCreateOrderModel.TicketType.values().length];
    /**
     * Case enum of ProtoMargin, with four real cases and _NOT_SET listed.
     */
    public static final int[] marginCaseOrdinals = new int[ProtoMargin.MarginCase.values().length];
    /**
     * Case enum of ProtoClosePositionModel. It is numbered like editPositionModelCaseOrdinals.
     */
    public static final int[] closePositionModelCaseOrdinals = new int[ProtoClosePositionModel.ClosePositionModelCase.values().length];
    /**
     * Plain enum table with two real turbo types before the catch-alls.
     */
    public static final int[] mtfTurboTypeOrdinals = new int[ProtoMtfTurboType.values().length];
    /**
     * Outer case of ProtoOrderDetails. Its OTC case's nested cases are numbered by the next table.
     */
    public static final int[] orderDetailsCaseOrdinals = new int[ProtoOrderDetails.OrderDetailsCase.values().length];
    /**
     * Nested Otc case enum of ProtoOrderDetails. It puts DETAIL before LIST, unlike every other
     * Otc table that lists both.
     */
    public static final int[] orderDetailsOtcCaseOrdinals = new int[ProtoOrderDetails.Otc.OtcCase.values().length];
    /**
     * Case enum of ProtoEditPositionModel: INDIVIDUAL, AGGREGATED and _NOT_SET.
     */
    public static final int[] editPositionModelCaseOrdinals = new int[ProtoEditPositionModel.EditPositionModelCase.values().length];
    /**
     * Outer case of ProtoPositionData, with its nested Otc cases in the next table.
     */
    public static final int[] positionDataCaseOrdinals = new int[ProtoPositionData.PositionDataCase.values().length];
    /**
     * Nested Otc case enum of ProtoPositionData: LIST, DETAIL and _NOT_SET.
     */
    public static final int[] positionDataOtcCaseOrdinals = new int[ProtoPositionData.Otc.OtcCase.values().length];
    /**
     * Nested Otc case enum of ProtoPositionListItem. It uses INDIVIDUAL and AGGREGATED, like
     * positionRatesOtcCaseOrdinals.
     */
    public static final int[] positionListItemOtcCaseOrdinals = new int[ProtoPositionListItem.Otc.OtcCase.values().length];
    /**
     * Case enum of ProtoAggregationBucket: LIST, DETAIL and _NOT_SET.
     */
    public static final int[] aggregationBucketCaseOrdinals = new int[ProtoAggregationBucket.AggregationBucketCase.values().length];
    /**
     * Outer case of ProtoPositionListItem. Its OTC case's nested cases are numbered by
     * positionListItemOtcCaseOrdinals.
     */
    public static final int[] positionListItemCaseOrdinals = new int[ProtoPositionListItem.PositionListItemCase.values().length];
    /**
     * Outer case of ProtoStop. Its Level and Distance nested classes have their case enums
     * numbered by stopLevelCaseOrdinals and stopDistanceCaseOrdinals.
     */
    public static final int[] stopCaseOrdinals = new int[ProtoStop.StopCase.values().length];
    /**
     * Case enum of ProtoCommission, with three real cases and _NOT_SET listed.
     */
    public static final int[] commissionCaseOrdinals = new int[ProtoCommission.CommissionCase.values().length];
    /**
     * Case enum of ProtoEstimateCharges, with four real cases and _NOT_SET listed.
     */
    public static final int[] estimateChargesCaseOrdinals = new int[ProtoEstimateCharges.EstimateChargesCase.values().length];
    /**
     * Case enum of ProtoMtfMarketData: LIST, DETAIL and _NOT_SET.
     */
    public static final int[] mtfMarketDataCaseOrdinals = new int[ProtoMtfMarketData.MtfMarketDataCase.values().length];
    /**
     * Outer case of ProtoOrderRates, with four constants listed.
     */
    public static final int[] orderRatesCaseOrdinals = new int[ProtoOrderRates.OrderRatesCase.values().length];
    /**
     * Case enum of ProtoKnockoutData: LIST, DETAIL and _NOT_SET.
     */
    public static final int[] knockoutDataCaseOrdinals = new int[ProtoKnockoutData.KnockoutDataCase.values().length];
    /**
     * Case enum of ProtoValidationStatus, with seven constants listed. It is a different enum from
     * the model validation status above.
     */
    public static final int[] validationStatusCaseOrdinals = new int[ProtoValidationStatus.ValidationStatusCase.values().length];
    /**
     * Outer case of ProtoPositionRates. Its OTC case's nested cases are numbered by
     * positionRatesOtcCaseOrdinals.
     */
    public static final int[] positionRatesCaseOrdinals = new int[ProtoPositionRates.PositionRatesCase.values().length];
    /**
     * Outer case of ProtoOrderListItem, with four constants listed.
     */
    public static final int[] orderListItemCaseOrdinals = new int[ProtoOrderListItem.OrderListItemCase.values().length];
    /**
     * Five listed constants, three of them real preferences.
     */
    public static final int[] trailingStopPreferenceOrdinals = new int[ProtoTrailingStopPreference.values().length];
    /**
     * Plain enum table with two real strategies before the catch-alls.
     */
    public static final int[] aggregationStrategyOrdinals = new int[ProtoAggregationStrategy.values().length];
    /**
     * Case enum of ProtoUpdateTime, the last table declared. Its array exists before the static
     * block starts, because field initializers run first in textual order.
     */
    public static final int[] updateTimeCaseOrdinals = new int[ProtoUpdateTime.UpdateTimeCase.values().length];

    static {

        // Each index is computed from ordinal() at run time, so a number stays tied to its
        // constant even if the enum's declaration order changes. ACCOUNT_SUBTYPE_CFD reads 2
        // wherever it sits in the enum. Assigning a constant a second time would overwrite its
        // first number, and a constant never assigned keeps 0.
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_SPREADBET.ordinal()] = 1;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_CFD.ordinal()] = 2;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_SHAREDEALING.ordinal()] = 3;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_MTF.ordinal()] = 4;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_OPTIONS.ordinal()] = 5;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_FOREX.ordinal()] = 6;
        accountSubtypeOrdinals[ProtoAccountSubtype.ACCOUNT_SUBTYPE_UNDEFINED.ordinal()] = 7;
        // UNRECOGNIZED is an ordinary member of values() with its own ordinal, so it gets a slot
        // and a nonzero number like any other constant. Its number, 8, also equals the count of
        // constants this group lists.
        accountSubtypeOrdinals[ProtoAccountSubtype.UNRECOGNIZED.ordinal()] = 8;

        // The numbers are plain literals that nothing derives. Adding a case means giving it the
        // next free number, 23 here, or renumbering every later line. Either way, the numbers
        // follow these lines, not the oneof's field numbers, which the array never sees.
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.STREAMINGNOTAVAILABLE.ordinal()] = 1; // 1
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.RATESAREEMPTY.ordinal()] = 2; // 2
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.PRICESNOTAVAILABLE.ordinal()] = 3; // 3
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.PRICESAREDELAYED.ordinal()] = 4; // 4
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.MARKETSTATUSISNOTALLOWEDTOTRADE.ordinal()] = 5; // 5
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTREGULARCREATEPOSITION.ordinal()] = 6; // 6
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTCREATEPOSITIONISSUPPORTEDONLYFROMKNOCKOUTMARKET.ordinal()] = 7; // 7
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTCREATEORDER.ordinal()] = 8; // 8
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTEDITORDER.ordinal()] = 9; // 9
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTMARKETDOESNOTSUPPORTDELETEORDER.ordinal()] = 10; // 10
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.ORDERSARENOTSUPPORTEDONOPTIONSACCOUNTSUBTYPE.ordinal()] = 11; // 11
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.AGGREGATEDBUCKETISEMPTY.ordinal()] = 12; // 12
        // Cases 13 to 21 each carry a nested detail whose own case is numbered in a separate
        // table. For example, a close-position error reads 14 here, while its inner
        // MISSINGCLOSINGSIZE case reads 1 in closePositionErrorCaseOrdinals.
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.KNOCKOUTCREATEPOSITION.ordinal()] = 13; // 13
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.CLOSEPOSITION.ordinal()] = 14; // 14
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.CREATEPOSITION.ordinal()] = 15; // 15
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.EDITPOSITION.ordinal()] = 16; // 16
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.CREATEORDER.ordinal()] = 17; // 17
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.EDITORDER.ordinal()] = 18; // 18
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.MTFCREATEORDER.ordinal()] = 19; // 19
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.MTFEDITORDER.ordinal()] = 20; // 20
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.QUICKCLOSEPOSITION.ordinal()] = 21; // 21
        // ERROR_NOT_SET is the case an Error message reports when none of its oneof fields is set.
        // Numbering it 22 keeps that state distinct from the 0 that an unlisted constant reads.
        errorCaseOrdinals[ProtoModelValidationStatus.Error.ErrorCase.ERROR_NOT_SET.ordinal()] = 22; // 22

        // Values rise by one per line, so the number on the _NOT_SET line equals the group's size,
        // 13 here.
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGCLOSINGSIZE.ordinal()] = 1; // 1
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOSITIONORDERTYPE.ordinal()] = 2; // 2
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOINTTHROUGHCURRENTLIMIT.ordinal()] = 3; // 3
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGPOSITIONTIMEINFORCE.ordinal()] = 4; // 4
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.MISSINGSLIPPAGE.ordinal()] = 5; // 5
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.NOTEXPECTEDPOINTSTHROUGHCURRENTWHENNOTLIMIT.ordinal()] = 6; // 6
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.LASTPOSITIONDETAILSNOTAVAILABLE.ordinal()] = 7; // 7
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGSIZEEXCEEDSPOSITIONSIZE.ordinal()] = 8; // 8
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGSIZEZEROORSMALLER.ordinal()] = 9; // 9
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.POINTSTHROUGHCURRENTPRICEZEROORSMALLER.ordinal()] = 10; // 10
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.SLIPPAGEASVALUELESSTHENZERO.ordinal()] = 11; // 11
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSINGEMPTYAGGREGATEDPOSITIONS.ordinal()] = 12; // 12
        closePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.ClosePosition.ClosePositionCase.CLOSEPOSITION_NOT_SET.ordinal()] = 13; // 13

        // Twenty-two real cases, then CREATEPOSITION_NOT_SET at 23. A lookup of MISSINGCURRENCY
        // goes to the slot at its ordinal and returns 3.
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGDIRECTION.ordinal()] = 1; // 1
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSIZE.ordinal()] = 2; // 2
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGCURRENCY.ordinal()] = 3; // 3
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGPOSITIONTIMEINFORCE.ordinal()] = 4; // 4
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGPOINTTHROUGHCURRENTLIMIT.ordinal()] = 5; // 5
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGTRAILINGINCREMENT.ordinal()] = 6; // 6
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSLIPPAGE.ordinal()] = 7; // 7
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.MISSINGSTOPDISTANCE.ordinal()] = 8; // 8
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.NOTEXPECTEDPOINTSTHROUGHCURRENTWHENNOTLIMIT.ordinal()] = 9; // 9
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.CREATESIZELESSTHANMINDEALSIZE.ordinal()] = 10; // 10
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.POINTSTHROUGHCURRENTPRICEZEROORSMALLER.ordinal()] = 11; // 11
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.SLIPPAGEASVALUELESSTHENZERO.ordinal()] = 12; // 12
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPDISTANCETOOLOW.ordinal()] = 13; // 13
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPDISTANCETOOHIGH.ordinal()] = 14; // 14
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.TRAILINGSTOPINCREMENTTOOLOW.ordinal()] = 15; // 15
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITDISTANCETOOHIGH.ordinal()] = 16; // 16
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITDISTANCETOOLOW.ordinal()] = 17; // 17
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITLEVELTOOHIGH.ordinal()] = 18; // 18
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.LIMITLEVELTOOLOW.ordinal()] = 19; // 19
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPLEVELTOOHIGH.ordinal()] = 20; // 20
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.STOPLEVELTOOLOW.ordinal()] = 21; // 21
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.NOTALLOWEDSTOPTYPE.ordinal()] = 22; // 22
        createPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreatePosition.CreatePositionCase.CREATEPOSITION_NOT_SET.ordinal()] = 23; // 23

        // Every group keyed on a plain, non-case enum follows the same layout: real constants
        // first, then the _UNDEFINED constant, then UNRECOGNIZED last. Here those two catch-alls
        // take 4 and 5.
        stopTypeOrdinals[ProtoStopType.STOP_TYPE_NORMAL.ordinal()] = 1; // 1
        stopTypeOrdinals[ProtoStopType.STOP_TYPE_GUARANTEED.ordinal()] = 2; // 2
        stopTypeOrdinals[ProtoStopType.STOP_TYPE_TRAILING.ordinal()] = 3; // 3
        stopTypeOrdinals[ProtoStopType.STOP_TYPE_UNDEFINED.ordinal()] = 4; // 4
        stopTypeOrdinals[ProtoStopType.UNRECOGNIZED.ordinal()] = 5; // 5

        // LIMITLEVELTOOHIGH reads 6 here but 18 in createPositionErrorCaseOrdinals, because each
        // nested enum is numbered on its own.
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGSTOPLEVEL.ordinal()] = 1; // 1
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGTRAILINGDISTANCE.ordinal()] = 2; // 2
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.MISSINGTRAILINGINCREMENT.ordinal()] = 3; // 3
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTEXPECTEDTRAILINGDISTANCEWHENSTOPNOTTRAILING.ordinal()] = 4; // 4
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTEXPECTEDTRAILINGINCREMENTWHENSTOPNOTTRAILING.ordinal()] = 5; // 5
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITLEVELTOOHIGH.ordinal()] = 6; // 6
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITLEVELTOOLOW.ordinal()] = 7; // 7
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPLEVELTOOHIGH.ordinal()] = 8; // 8
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPLEVELTOOLOW.ordinal()] = 9; // 9
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LASTPOSITIONDETAILSNOTAVAILABLE.ordinal()] = 10; // 10
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTHINGTOEDIT.ordinal()] = 11; // 11
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.STOPSETBUTREMOVEALLSTOPSWASSET.ordinal()] = 12; // 12
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.LIMITSETBUTREMOVEALLLIMITSWASSET.ordinal()] = 13; // 13
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.EDITINGEMPTYAGGREGATEDPOSITIONS.ordinal()] = 14; // 14
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPDISTANCETOOHIGH.ordinal()] = 15; // 15
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPDISTANCETOOLOW.ordinal()] = 16; // 16
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPSTEPTOOLOW.ordinal()] = 17; // 17
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.TRAILINGSTOPSTEPANDDISTANCEARECLOSERTHANSTOPLEVEL.ordinal()] = 18; // 18
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.NOTALLOWEDSTOPTYPE.ordinal()] = 19; // 19
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.REMOVINGSTOPNOTALLOWED.ordinal()] = 20; // 20
        editPositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditPosition.EditPositionCase.EDITPOSITION_NOT_SET.ordinal()] = 21; // 21

        // Keyed on CreateOrderCase ordinals only. Passing an ordinal from CreatePositionCase here
        // would read a slot belonging to an unrelated constant.
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGORDERLEVEL.ordinal()] = 1; // 1
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGDEALSIZE.ordinal()] = 2; // 2
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGCURRENCY.ordinal()] = 3; // 3
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGDIRECTION.ordinal()] = 4; // 4
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCE.ordinal()] = 5; // 5
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGTIMEINFORCE.ordinal()] = 6; // 6
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCEWHENIFDSTOPTICKETTYPE.ordinal()] = 7; // 7
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGLIMITDISTANCEWHENIFDLIMITTICKETTYPE.ordinal()] = 8; // 8
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDLIMITDISTANCEWHENIFDSTOPTICKETTYPE.ordinal()] = 9; // 9
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDSTOPDISTANCEWHENIFDLIMITTICKETTYPE.ordinal()] = 10; // 10
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGSTOPDISTANCEWHENIFOTICKETTYPE.ordinal()] = 11; // 11
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGLIMITDISTANCEWHENIFOTICKETTYPE.ordinal()] = 12; // 12
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.MISSINGGOODTILLWHENGOODTILLTIMEINFORCE.ordinal()] = 13; // 13
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTEXPECTEDGOODTILLWHENNOTGOODTILLDATE.ordinal()] = 14; // 14
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.CREATESIZELESSTHENMINDEALSIZE.ordinal()] = 15; // 15
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.GOODTILLDATEMUSTBEINTHEFUTURE.ordinal()] = 16; // 16
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.ORDERLEVELTOOFAR.ordinal()] = 17; // 17
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.STOPDISTANCETOOHIGH.ordinal()] = 18; // 18
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.STOPDISTANCETOOLOW.ordinal()] = 19; // 19
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.LIMITDISTANCETOOHIGH.ordinal()] = 20; // 20
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.LIMITDISTANCETOOLOW.ordinal()] = 21; // 21
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.NOTALLOWEDSTOPTYPE.ordinal()] = 22; // 22
        createOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.CreateOrder.CreateOrderCase.CREATEORDER_NOT_SET.ordinal()] = 23; // 23

        // Ten real MtfCreateOrder cases, with MTFCREATEORDER_NOT_SET closing the list at 11.
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.EXPOSUREISEMPTY.ordinal()] = 1; // 1
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGDIRECTION.ordinal()] = 2; // 2
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGSIZE.ordinal()] = 3; // 3
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGORDERLEVEL.ordinal()] = 4; // 4
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGORDERTYPE.ordinal()] = 5; // 5
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGTIMEINFORCE.ordinal()] = 6; // 6
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MISSINGEXPIRESAT.ordinal()] = 7; // 7
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERLEVELTOOLOW.ordinal()] = 8; // 8
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERSIZETOOLOW.ordinal()] = 9; // 9
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.ORDERSIZEBIGGERTHANAVAILABLE.ordinal()] = 10; // 10
        mtfCreateOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfCreateOrder.MtfCreateOrderCase.MTFCREATEORDER_NOT_SET.ordinal()] = 11; // 11

        // Three real ProtoDmaOrderType constants take 1 to 3; DMA_ORDER_TYPE_MARKET sits second,
        // between the limit and stop variants.
        dmaOrderTypeOrdinals[ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_LIMIT.ordinal()] = 1; // 1
        dmaOrderTypeOrdinals[ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET.ordinal()] = 2; // 2
        dmaOrderTypeOrdinals[ProtoDmaOrderType.DMA_ORDER_TYPE_MARKET_STOP.ordinal()] = 3; // 3
        dmaOrderTypeOrdinals[ProtoDmaOrderType.DMA_ORDER_TYPE_UNDEFINED.ordinal()] = 4; // 4
        dmaOrderTypeOrdinals[ProtoDmaOrderType.UNRECOGNIZED.ordinal()] = 5; // 5

        // Four real quick-close cases, then the _NOT_SET case at 5.
        quickClosePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.EMPTYAGGREGATE.ordinal()] = 1; // 1
        quickClosePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.MALFORMEDAGGREGATE.ordinal()] = 2; // 2
        quickClosePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.WRONGDIRECTION.ordinal()] = 3; // 3
        quickClosePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.MISSINGDIRECTION.ordinal()] = 4; // 4
        quickClosePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.QuickClosePosition.QuickClosePositionCase.QUICKCLOSEPOSITION_NOT_SET.ordinal()] = 5; // 5

        // Only two lines: the single real case and KNOCKOUTCREATEPOSITION_NOT_SET.
        knockoutCreatePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.KnockoutCreatePosition.KnockoutCreatePositionCase.MISSINGKNOCKOUTLEVEL.ordinal()] = 1; // 1
        knockoutCreatePositionErrorCaseOrdinals[ProtoModelValidationStatus.Error.KnockoutCreatePosition.KnockoutCreatePositionCase.KNOCKOUTCREATEPOSITION_NOT_SET.ordinal()] = 2; // 2

        // NOTHINGTOEDIT reads 15 here, 11 in editPositionErrorCaseOrdinals and 3 in
        // mtfEditOrderErrorCaseOrdinals, so each lookup needs the table of its own enum.
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGORDERLEVEL.ordinal()] = 1; // 1
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGSTOPDISTANCE.ordinal()] = 2; // 2
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGTIMEINFORCE.ordinal()] = 3; // 3
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.MISSINGGOODTILLWHENGOODTILLTIMEINFORCE.ordinal()] = 4; // 4
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTEXPECTEDGOODTILLWHENNOTGOODTILLDATE.ordinal()] = 5; // 5
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTEXPECTEDSTOPDISTANCEWHENSTOPTYPENOTSET.ordinal()] = 6; // 6
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.GOODTILLDATEMUSTBEINTHEFUTURE.ordinal()] = 7; // 7
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELMUSTBEHIGHERTHANCURRENTPRICE.ordinal()] = 8; // 8
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELMUSTBELOWERTHANCURRENTPRICE.ordinal()] = 9; // 9
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.ORDERLEVELTOOFAR.ordinal()] = 10; // 10
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.STOPDISTANCETOOHIGH.ordinal()] = 11; // 11
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.STOPDISTANCETOOLOW.ordinal()] = 12; // 12
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LIMITDISTANCETOOHIGH.ordinal()] = 13; // 13
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LIMITDISTANCETOOLOW.ordinal()] = 14; // 14
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTHINGTOEDIT.ordinal()] = 15; // 15
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.LASTORDERDETAILSNOTAVAILABLE.ordinal()] = 16; // 16
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.NOTALLOWEDSTOPTYPE.ordinal()] = 17; // 17
        editOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.EditOrder.EditOrderCase.EDITORDER_NOT_SET.ordinal()] = 18; // 18

        // Four real MtfEditOrder cases and MTFEDITORDER_NOT_SET. ORDERLEVELTOOLOW reads 4 here and
        // 8 in mtfCreateOrderErrorCaseOrdinals.
        mtfEditOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.MISSINGORDERLEVEL.ordinal()] = 1; // 1
        mtfEditOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.LASTORDERDETAILSNOTAVAILABLE.ordinal()] = 2; // 2
        mtfEditOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.NOTHINGTOEDIT.ordinal()] = 3; // 3
        mtfEditOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.ORDERLEVELTOOLOW.ordinal()] = 4; // 4
        mtfEditOrderErrorCaseOrdinals[ProtoModelValidationStatus.Error.MtfEditOrder.MtfEditOrderCase.MTFEDITORDER_NOT_SET.ordinal()] = 5; // 5

        // The numbers follow these lines, so MARKET_STATUS_TRADEABLE reads 4 regardless of its
        // position in the enum.
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_UNAVAILABLE.ordinal()] = 1; // 1
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_CLOSED.ordinal()] = 2; // 2
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_CALL.ordinal()] = 3; // 3
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_TRADEABLE.ordinal()] = 4; // 4
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_EDIT.ordinal()] = 5; // 5
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_TRADEABLE_NO_EDIT.ordinal()] = 6; // 6
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_AUCTION.ordinal()] = 7; // 7
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_AUCTION_NO_EDIT.ordinal()] = 8; // 8
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_SUSPENDED.ordinal()] = 9; // 9
        marketStatusOrdinals[ProtoMarketStatus.MARKET_STATUS_UNDEFINED.ordinal()] = 10; // 10
        marketStatusOrdinals[ProtoMarketStatus.UNRECOGNIZED.ordinal()] = 11; // 11

        // Eight real deal types, then the catch-alls at 9 and 10; DEAL_TYPE_DELETE_ORDER is the
        // last real one at 8.
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_OPEN_POSITION.ordinal()] = 1; // 1
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_EDIT_POSITION_INDIVIDUAL.ordinal()] = 2; // 2
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_EDIT_POSITION_AGGREGATED.ordinal()] = 3; // 3
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_CLOSE_POSITION_INDIVIDUAL.ordinal()] = 4; // 4
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_CLOSE_POSITION_AGGREGATED.ordinal()] = 5; // 5
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_CREATE_ORDER.ordinal()] = 6; // 6
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_EDIT_ORDER.ordinal()] = 7; // 7
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_DELETE_ORDER.ordinal()] = 8; // 8
        dealTypeOrdinals[ProtoDealType.DEAL_TYPE_UNDEFINED.ordinal()] = 9; // 9
        dealTypeOrdinals[ProtoDealType.UNRECOGNIZED.ordinal()] = 10; // 10

        // A lookup of DIRECTION_SELL reads the slot at its ordinal and returns 2;
        // DIRECTION_UNDEFINED and UNRECOGNIZED follow at 3 and 4.
        directionOrdinals[ProtoDirection.DIRECTION_BUY.ordinal()] = 1; // 1
        directionOrdinals[ProtoDirection.DIRECTION_SELL.ordinal()] = 2; // 2
        directionOrdinals[ProtoDirection.DIRECTION_UNDEFINED.ordinal()] = 3; // 3
        directionOrdinals[ProtoDirection.UNRECOGNIZED.ordinal()] = 4; // 4

        // TILLCANCELLED is listed before FORDAY, so it reads 1.
        mtfTimeInForceCaseOrdinals[ProtoMtfTimeInForce.MtfTimeInForceCase.TILLCANCELLED.ordinal()] = 1; // 1
        mtfTimeInForceCaseOrdinals[ProtoMtfTimeInForce.MtfTimeInForceCase.FORDAY.ordinal()] = 2; // 2
        mtfTimeInForceCaseOrdinals[ProtoMtfTimeInForce.MtfTimeInForceCase.MTFTIMEINFORCE_NOT_SET.ordinal()] = 3; // 3

        // DETAILED is listed before BASIC, so it reads 1 and BASIC reads 2.
        currencyCaseOrdinals[ProtoCurrency.CurrencyCase.DETAILED.ordinal()] = 1; // 1
        currencyCaseOrdinals[ProtoCurrency.CurrencyCase.BASIC.ordinal()] = 2; // 2
        currencyCaseOrdinals[ProtoCurrency.CurrencyCase.CURRENCY_NOT_SET.ordinal()] = 3; // 3

        // Four real price directions, ending with PRICE_DIRECTION_UNKNOWN at 4, then the
        // catch-alls at 5 and 6. UNKNOWN here is a real constant, not a catch-all.
        priceDirectionOrdinals[ProtoPriceDirection.PRICE_DIRECTION_UP.ordinal()] = 1; // 1
        priceDirectionOrdinals[ProtoPriceDirection.PRICE_DIRECTION_DOWN.ordinal()] = 2; // 2
        priceDirectionOrdinals[ProtoPriceDirection.PRICE_DIRECTION_SAME.ordinal()] = 3; // 3
        priceDirectionOrdinals[ProtoPriceDirection.PRICE_DIRECTION_UNKNOWN.ordinal()] = 4; // 4
        priceDirectionOrdinals[ProtoPriceDirection.PRICE_DIRECTION_UNDEFINED.ordinal()] = 5; // 5
        priceDirectionOrdinals[ProtoPriceDirection.UNRECOGNIZED.ordinal()] = 6; // 6

        // With only two real risk types, UNDEFINED reads 3 here. In aggregatedRiskTypeOrdinals the
        // extra MIXED constant pushes UNDEFINED to 4.
        riskTypeOrdinals[ProtoRiskType.RISK_TYPE_CONTROLLED.ordinal()] = 1; // 1
        riskTypeOrdinals[ProtoRiskType.RISK_TYPE_NON_CONTROLLED.ordinal()] = 2; // 2
        riskTypeOrdinals[ProtoRiskType.RISK_TYPE_UNDEFINED.ordinal()] = 3; // 3
        riskTypeOrdinals[ProtoRiskType.UNRECOGNIZED.ordinal()] = 4; // 4

        // NORMAL, GUARANTEED and TRAILING take 1 to 3, the same order stopTypeOrdinals gives the
        // matching STOP_TYPE_ constants.
        stopLevelCaseOrdinals[ProtoStop.Level.LevelCase.NORMAL.ordinal()] = 1; // 1
        stopLevelCaseOrdinals[ProtoStop.Level.LevelCase.GUARANTEED.ordinal()] = 2; // 2
        stopLevelCaseOrdinals[ProtoStop.Level.LevelCase.TRAILING.ordinal()] = 3; // 3
        stopLevelCaseOrdinals[ProtoStop.Level.LevelCase.LEVEL_NOT_SET.ordinal()] = 4; // 4

        // SIGN_ZERO comes after both nonzero signs, so it reads 3.
        signOrdinals[ProtoSign.SIGN_POSITIVE.ordinal()] = 1; // 1
        signOrdinals[ProtoSign.SIGN_NEGATIVE.ordinal()] = 2; // 2
        signOrdinals[ProtoSign.SIGN_ZERO.ordinal()] = 3; // 3
        signOrdinals[ProtoSign.SIGN_UNDEFINED.ordinal()] = 4; // 4
        signOrdinals[ProtoSign.UNRECOGNIZED.ordinal()] = 5; // 5

        // OK reads 1 and ERROR reads 2. The _NOT_SET case takes 3, so an empty status is told
        // apart both from these and from the 0 of an unlisted constant.
        modelValidationStatusCaseOrdinals[ProtoModelValidationStatus.ModelValidationStatusCase.OK.ordinal()] = 1;
        modelValidationStatusCaseOrdinals[ProtoModelValidationStatus.ModelValidationStatusCase.ERROR.ordinal()] = 2;
        modelValidationStatusCaseOrdinals[ProtoModelValidationStatus.ModelValidationStatusCase.MODELVALIDATIONSTATUS_NOT_SET.ordinal()] = 3;

        // The order OTC 1, SHAREDEALING 2, MTF 3, _NOT_SET 4 recurs in orderDataCaseOrdinals,
        // orderDetailsCaseOrdinals, positionDataCaseOrdinals, positionListItemCaseOrdinals,
        // orderRatesCaseOrdinals, positionRatesCaseOrdinals and orderListItemCaseOrdinals.
        positionDetailsCaseOrdinals[ProtoPositionDetails.PositionDetailsCase.OTC.ordinal()] = 1; // 1
        positionDetailsCaseOrdinals[ProtoPositionDetails.PositionDetailsCase.SHAREDEALING.ordinal()] = 2; // 2
        positionDetailsCaseOrdinals[ProtoPositionDetails.PositionDetailsCase.MTF.ordinal()] = 3; // 3
        positionDetailsCaseOrdinals[ProtoPositionDetails.PositionDetailsCase.POSITIONDETAILS_NOT_SET.ordinal()] = 4; // 4

        // The only Otc table with three real cases; AGGREGATED is third, after LIST and DETAIL.
        positionDetailsOtcCaseOrdinals[ProtoPositionDetails.Otc.OtcCase.LIST.ordinal()] = 1; // 1
        positionDetailsOtcCaseOrdinals[ProtoPositionDetails.Otc.OtcCase.DETAIL.ordinal()] = 2; // 2
        positionDetailsOtcCaseOrdinals[ProtoPositionDetails.Otc.OtcCase.AGGREGATED.ordinal()] = 3; // 3
        positionDetailsOtcCaseOrdinals[ProtoPositionDetails.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 4; // 4

        // Three real aggregated risk types, then UNDEFINED and UNRECOGNIZED at 4 and 5.
        aggregatedRiskTypeOrdinals[ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_CONTROLLED.ordinal()] = 1; // 1
        aggregatedRiskTypeOrdinals[ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_NON_CONTROLLED.ordinal()] = 2; // 2
        aggregatedRiskTypeOrdinals[ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_MIXED.ordinal()] = 3; // 3
        aggregatedRiskTypeOrdinals[ProtoAggregatedRiskType.AGGREGATED_RISK_TYPE_UNDEFINED.ordinal()] = 4; // 4
        aggregatedRiskTypeOrdinals[ProtoAggregatedRiskType.UNRECOGNIZED.ordinal()] = 5; // 5

        // EMPTY, MULTIPLE and SINGLE in that order, so SINGLE reads 3, after MULTIPLE.
        aggregatedStopCaseOrdinals[ProtoAggregatedStop.AggregatedStopCase.EMPTY.ordinal()] = 1; // 1
        aggregatedStopCaseOrdinals[ProtoAggregatedStop.AggregatedStopCase.MULTIPLE.ordinal()] = 2; // 2
        aggregatedStopCaseOrdinals[ProtoAggregatedStop.AggregatedStopCase.SINGLE.ordinal()] = 3; // 3
        aggregatedStopCaseOrdinals[ProtoAggregatedStop.AggregatedStopCase.AGGREGATEDSTOP_NOT_SET.ordinal()] = 4; // 4

        // The three real cases follow the CONTROLLED, NON_CONTROLLED, MIXED order used by
        // aggregatedRiskTypeOrdinals, numbered 1 to 3 in both.
        aggregatedStopMultipleCaseOrdinals[ProtoAggregatedStop.Multiple.MultipleCase.CONTROLLEDRISK.ordinal()] = 1; // 1
        aggregatedStopMultipleCaseOrdinals[ProtoAggregatedStop.Multiple.MultipleCase.NONCONTROLLEDRISK.ordinal()] = 2; // 2
        aggregatedStopMultipleCaseOrdinals[ProtoAggregatedStop.Multiple.MultipleCase.MIXEDRISK.ordinal()] = 3; // 3
        aggregatedStopMultipleCaseOrdinals[ProtoAggregatedStop.Multiple.MultipleCase.MULTIPLE_NOT_SET.ordinal()] = 4; // 4

        // Same three cases and numbers as the aggregated stop group, so EMPTY, MULTIPLE and SINGLE
        // read alike across the two tables, with AGGREGATEDLIMIT_NOT_SET at 4.
        aggregatedLimitCaseOrdinals[ProtoAggregatedLimit.AggregatedLimitCase.EMPTY.ordinal()] = 1; // 1
        aggregatedLimitCaseOrdinals[ProtoAggregatedLimit.AggregatedLimitCase.MULTIPLE.ordinal()] = 2; // 2
        aggregatedLimitCaseOrdinals[ProtoAggregatedLimit.AggregatedLimitCase.SINGLE.ordinal()] = 3; // 3
        aggregatedLimitCaseOrdinals[ProtoAggregatedLimit.AggregatedLimitCase.AGGREGATEDLIMIT_NOT_SET.ordinal()] = 4; // 4

        // Two real position time-in-force constants, EXECUTE_AND_ELIMINATE first, then the
        // catch-alls.
        positionTimeInForceOrdinals[ProtoPositionTimeInForce.POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE.ordinal()] = 1; // 1
        positionTimeInForceOrdinals[ProtoPositionTimeInForce.POSITION_TIME_IN_FORCE_FILL_OR_KILL.ordinal()] = 2; // 2
        positionTimeInForceOrdinals[ProtoPositionTimeInForce.POSITION_TIME_IN_FORCE_UNDEFINED.ordinal()] = 3; // 3
        positionTimeInForceOrdinals[ProtoPositionTimeInForce.UNRECOGNIZED.ordinal()] = 4; // 4

        // Four real rates cases, so RATES_NOT_SET lands on 5.
        ratesCaseOrdinals[ProtoRates.RatesCase.REGULAR.ordinal()] = 1; // 1
        ratesCaseOrdinals[ProtoRates.RatesCase.KNOCKOUT.ordinal()] = 2; // 2
        ratesCaseOrdinals[ProtoRates.RatesCase.MTF.ordinal()] = 3; // 3
        ratesCaseOrdinals[ProtoRates.RatesCase.AUDITED.ordinal()] = 4; // 4
        ratesCaseOrdinals[ProtoRates.RatesCase.RATES_NOT_SET.ordinal()] = 5; // 5

        // Three real position order types, with PREVIOUSLY_QUOTED in the middle at 2.
        positionOrderTypeOrdinals[ProtoPositionOrderType.POSITION_ORDER_TYPE_MARKET.ordinal()] = 1; // 1
        positionOrderTypeOrdinals[ProtoPositionOrderType.POSITION_ORDER_TYPE_PREVIOUSLY_QUOTED.ordinal()] = 2; // 2
        positionOrderTypeOrdinals[ProtoPositionOrderType.POSITION_ORDER_TYPE_LIMIT.ordinal()] = 3; // 3
        positionOrderTypeOrdinals[ProtoPositionOrderType.POSITION_ORDER_TYPE_UNDEFINED.ordinal()] = 4; // 4
        positionOrderTypeOrdinals[ProtoPositionOrderType.UNRECOGNIZED.ordinal()] = 5; // 5

        // DISTANCE comes first here, whereas the stop tables put LEVEL first; a limit's DISTANCE
        // and a stop's DISTANCE therefore read different numbers.
        limitCaseOrdinals[ProtoLimit.LimitCase.DISTANCE.ordinal()] = 1; // 1
        limitCaseOrdinals[ProtoLimit.LimitCase.LEVEL.ordinal()] = 2; // 2
        limitCaseOrdinals[ProtoLimit.LimitCase.LIMIT_NOT_SET.ordinal()] = 3; // 3

        // DEALTOCONFIRM reads 1 and DEALTICKETDATASTATUS reads 2. The inner cases of each are
        // numbered by the two groups that follow.
        dealingEventCaseOrdinals[ProtoDealingEvent.DealingEventCase.DEALTOCONFIRM.ordinal()] = 1; // 1
        dealingEventCaseOrdinals[ProtoDealingEvent.DealingEventCase.DEALTICKETDATASTATUS.ordinal()] = 2; // 2
        dealingEventCaseOrdinals[ProtoDealingEvent.DealingEventCase.DEALINGEVENT_NOT_SET.ordinal()] = 3; // 3

        // LOADED 1 and FAILED 2, then DEALTICKETDATASTATUS_NOT_SET at 3.
        dealTicketDataStatusCaseOrdinals[ProtoDealingEvent.DealTicketDataStatus.DealTicketDataStatusCase.LOADED.ordinal()] = 1; // 1
        dealTicketDataStatusCaseOrdinals[ProtoDealingEvent.DealTicketDataStatus.DealTicketDataStatusCase.FAILED.ordinal()] = 2; // 2
        dealTicketDataStatusCaseOrdinals[ProtoDealingEvent.DealTicketDataStatus.DealTicketDataStatusCase.DEALTICKETDATASTATUS_NOT_SET.ordinal()] = 3; // 3

        // Five real cases, SUBMITTED last among them, then DEALTOCONFIRM_NOT_SET at 6.
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.ACCEPTED.ordinal()] = 1; // 1
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.REJECTED.ordinal()] = 2; // 2
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.VALIDATIONFAILED.ordinal()] = 3; // 3
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.FAILURE.ordinal()] = 4; // 4
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.SUBMITTED.ordinal()] = 5; // 5
        dealToConfirmCaseOrdinals[ProtoDealingEvent.DealToConfirm.DealToConfirmCase.DEALTOCONFIRM_NOT_SET.ordinal()] = 6; // 6

        // CONFIRMATIONRECEIVED before CONFIRMATIONNOTRECEIVED, then the _NOT_SET case.
        dealStatisticsCaseOrdinals[ProtoDealStatistics.DealStatisticsCase.CONFIRMATIONRECEIVED.ordinal()] = 1; // 1
        dealStatisticsCaseOrdinals[ProtoDealStatistics.DealStatisticsCase.CONFIRMATIONNOTRECEIVED.ordinal()] = 2; // 2
        dealStatisticsCaseOrdinals[ProtoDealStatistics.DealStatisticsCase.DEALSTATISTICS_NOT_SET.ordinal()] = 3; // 3

        // With one real constant, UNDEFINED and UNRECOGNIZED take 2 and 3.
        firstResponseTypeOrdinals[ProtoFirstResponseType.FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS.ordinal()] = 1; // 1
        firstResponseTypeOrdinals[ProtoFirstResponseType.FIRST_RESPONSE_TYPE_UNDEFINED.ordinal()] = 2; // 2
        firstResponseTypeOrdinals[ProtoFirstResponseType.UNRECOGNIZED.ordinal()] = 3; // 3

        // The REST source is first at 1 and the other real source takes 2; the catch-alls follow
        // at 3 and 4.
        confirmSourceOrdinals[ProtoConfirmSource.CONFIRM_SOURCE_REST.ordinal()] = 1; // 1
        confirmSourceOrdinals[ProtoConfirmSource.CONFIRM_SOURCE_LIGHTSTREAMER.ordinal()] = 2; // 2
        confirmSourceOrdinals[ProtoConfirmSource.CONFIRM_SOURCE_UNDEFINED.ordinal()] = 3; // 3
        confirmSourceOrdinals[ProtoConfirmSource.UNRECOGNIZED.ordinal()] = 4; // 4

        // ERROR_TYPE_TIMED_OUT at 1, ERROR_TYPE_UNEXPECTED_ERROR at 2, then the catch-alls.
        errorTypeOrdinals[ProtoErrorType.ERROR_TYPE_TIMED_OUT.ordinal()] = 1; // 1
        errorTypeOrdinals[ProtoErrorType.ERROR_TYPE_UNEXPECTED_ERROR.ordinal()] = 2; // 2
        errorTypeOrdinals[ProtoErrorType.ERROR_TYPE_UNDEFINED.ordinal()] = 3; // 3
        errorTypeOrdinals[ProtoErrorType.UNRECOGNIZED.ordinal()] = 4; // 4

        // OTC reads 1. Its inner cases are numbered by orderDataOtcCaseOrdinals, not by this
        // table.
        orderDataCaseOrdinals[ProtoOrderData.OrderDataCase.OTC.ordinal()] = 1; // 1
        orderDataCaseOrdinals[ProtoOrderData.OrderDataCase.SHAREDEALING.ordinal()] = 2; // 2
        orderDataCaseOrdinals[ProtoOrderData.OrderDataCase.MTF.ordinal()] = 3; // 3
        orderDataCaseOrdinals[ProtoOrderData.OrderDataCase.ORDERDATA_NOT_SET.ordinal()] = 4; // 4

        // GOODTILLCANCELLED before GOODFORDAY, then SHAREDEALINGORDERTIMEINFORCE_NOT_SET at 3.
        shareDealingOrderTimeInForceCaseOrdinals[ProtoShareDealingOrderTimeInForce.ShareDealingOrderTimeInForceCase.GOODTILLCANCELLED.ordinal()] = 1; // 1
        shareDealingOrderTimeInForceCaseOrdinals[ProtoShareDealingOrderTimeInForce.ShareDealingOrderTimeInForceCase.GOODFORDAY.ordinal()] = 2; // 2
        shareDealingOrderTimeInForceCaseOrdinals[ProtoShareDealingOrderTimeInForce.ShareDealingOrderTimeInForceCase.SHAREDEALINGORDERTIMEINFORCE_NOT_SET.ordinal()] = 3; // 3

        // LIST 1 and DETAIL 2, the order that orderDetailsOtcCaseOrdinals reverses.
        orderDataOtcCaseOrdinals[ProtoOrderData.Otc.OtcCase.LIST.ordinal()] = 1; // 1
        orderDataOtcCaseOrdinals[ProtoOrderData.Otc.OtcCase.DETAIL.ordinal()] = 2; // 2
        orderDataOtcCaseOrdinals[ProtoOrderData.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 3; // 3

        // OCO reads 1 and IF_THEN reads 2, then the catch-alls.
        contingentOrderInstructionOrdinals[ProtoContingentOrderInstruction.CONTINGENT_ORDER_INSTRUCTION_OCO.ordinal()] = 1; // 1
        contingentOrderInstructionOrdinals[ProtoContingentOrderInstruction.CONTINGENT_ORDER_INSTRUCTION_IF_THEN.ordinal()] = 2; // 2
        contingentOrderInstructionOrdinals[ProtoContingentOrderInstruction.CONTINGENT_ORDER_INSTRUCTION_UNDEFINED.ordinal()] = 3; // 3
        contingentOrderInstructionOrdinals[ProtoContingentOrderInstruction.UNRECOGNIZED.ordinal()] = 4; // 4

        // Same NORMAL, GUARANTEED, TRAILING order as the level cases, but indexed by
        // ProtoStop.Distance.DistanceCase ordinals.
        stopDistanceCaseOrdinals[ProtoStop.Distance.DistanceCase.NORMAL.ordinal()] = 1; // 1
        stopDistanceCaseOrdinals[ProtoStop.Distance.DistanceCase.GUARANTEED.ordinal()] = 2; // 2
        stopDistanceCaseOrdinals[ProtoStop.Distance.DistanceCase.TRAILING.ordinal()] = 3; // 3
        stopDistanceCaseOrdinals[ProtoStop.Distance.DistanceCase.DISTANCE_NOT_SET.ordinal()] = 4; // 4

        // GOODTILLCANCELLED 1 and GOODTILLDATE 2, matching the numbers timeInForceOrdinals gives
        // the TIME_IN_FORCE_ constants of the same names.
        orderTimeInForceCaseOrdinals[ProtoOrderTimeInForce.OrderTimeInForceCase.GOODTILLCANCELLED.ordinal()] = 1; // 1
        orderTimeInForceCaseOrdinals[ProtoOrderTimeInForce.OrderTimeInForceCase.GOODTILLDATE.ordinal()] = 2; // 2
        orderTimeInForceCaseOrdinals[ProtoOrderTimeInForce.OrderTimeInForceCase.ORDERTIMEINFORCE_NOT_SET.ordinal()] = 3; // 3

        // OTC_ORDER_TYPE_LIMIT reads 1 and OTC_ORDER_TYPE_STOP reads 2; UNDEFINED and UNRECOGNIZED
        // follow.
        otcOrderTypeOrdinals[ProtoOtcOrderType.OTC_ORDER_TYPE_LIMIT.ordinal()] = 1; // 1
        otcOrderTypeOrdinals[ProtoOtcOrderType.OTC_ORDER_TYPE_STOP.ordinal()] = 2; // 2
        otcOrderTypeOrdinals[ProtoOtcOrderType.OTC_ORDER_TYPE_UNDEFINED.ordinal()] = 3; // 3
        otcOrderTypeOrdinals[ProtoOtcOrderType.UNRECOGNIZED.ordinal()] = 4; // 4

        // Two real create-position ticket types, then the catch-alls at 3 and 4.
        createPositionTicketTypeOrdinals[ProtoCreatePositionModel.TicketType.TICKET_TYPE_FX_MARKET.ordinal()] = 1; // 1
        createPositionTicketTypeOrdinals[ProtoCreatePositionModel.TicketType.TICKET_TYPE_QUICK_FX.ordinal()] = 2; // 2
        createPositionTicketTypeOrdinals[ProtoCreatePositionModel.TicketType.TICKET_TYPE_UNDEFINED.ordinal()] = 3; // 3
        createPositionTicketTypeOrdinals[ProtoCreatePositionModel.TicketType.UNRECOGNIZED.ordinal()] = 4; // 4

        // LEVEL before DISTANCE, the opposite of limitCaseOrdinals, so a limit input's DISTANCE
        // reads 2.
        limitInputCaseOrdinals[ProtoLimitInput.LimitInputCase.LEVEL.ordinal()] = 1; // 1
        limitInputCaseOrdinals[ProtoLimitInput.LimitInputCase.DISTANCE.ordinal()] = 2; // 2
        limitInputCaseOrdinals[ProtoLimitInput.LimitInputCase.LIMITINPUT_NOT_SET.ordinal()] = 3; // 3

        // LEVEL 1 and DISTANCE 2, matching stopCaseOrdinals.
        stopInputCaseOrdinals[ProtoStopInput.StopInputCase.LEVEL.ordinal()] = 1; // 1
        stopInputCaseOrdinals[ProtoStopInput.StopInputCase.DISTANCE.ordinal()] = 2; // 2
        stopInputCaseOrdinals[ProtoStopInput.StopInputCase.STOPINPUT_NOT_SET.ordinal()] = 3; // 3

        // Same 1 to 3 order as ProtoStop's distance table, yet indexed by
        // ProtoStopInput.Distance.DistanceCase ordinals.
        stopInputDistanceCaseOrdinals[ProtoStopInput.Distance.DistanceCase.NORMAL.ordinal()] = 1; // 1
        stopInputDistanceCaseOrdinals[ProtoStopInput.Distance.DistanceCase.GUARANTEED.ordinal()] = 2; // 2
        stopInputDistanceCaseOrdinals[ProtoStopInput.Distance.DistanceCase.TRAILING.ordinal()] = 3; // 3
        stopInputDistanceCaseOrdinals[ProtoStopInput.Distance.DistanceCase.DISTANCE_NOT_SET.ordinal()] = 4; // 4

        // Four lines, with NORMAL, GUARANTEED and TRAILING before LEVEL_NOT_SET, keyed on
        // ProtoStopInput.Level.LevelCase.
        stopInputLevelCaseOrdinals[ProtoStopInput.Level.LevelCase.NORMAL.ordinal()] = 1; // 1
        stopInputLevelCaseOrdinals[ProtoStopInput.Level.LevelCase.GUARANTEED.ordinal()] = 2; // 2
        stopInputLevelCaseOrdinals[ProtoStopInput.Level.LevelCase.TRAILING.ordinal()] = 3; // 3
        stopInputLevelCaseOrdinals[ProtoStopInput.Level.LevelCase.LEVEL_NOT_SET.ordinal()] = 4; // 4

        // VALUE 1 and ORDERTYPE 2, then SLIPPAGE_NOT_SET.
        slippageCaseOrdinals[ProtoSlippage.SlippageCase.VALUE.ordinal()] = 1; // 1
        slippageCaseOrdinals[ProtoSlippage.SlippageCase.ORDERTYPE.ordinal()] = 2; // 2
        slippageCaseOrdinals[ProtoSlippage.SlippageCase.SLIPPAGE_NOT_SET.ordinal()] = 3; // 3

        // Five real constants, so the catch-alls land on 6 and 7; GOOD_FOR_DAY reads 3, after both
        // GOOD_TILL constants.
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_GOOD_TILL_CANCELLED.ordinal()] = 1; // 1
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_GOOD_TILL_DATE.ordinal()] = 2; // 2
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_GOOD_FOR_DAY.ordinal()] = 3; // 3
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_IMMEDIATE_OR_CANCEL.ordinal()] = 4; // 4
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_FILL_OR_KILL.ordinal()] = 5; // 5
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.MTF_ORDER_TIME_IN_FORCE_UNDEFINED.ordinal()] = 6; // 6
        mtfOrderTimeInForceOrdinals[ProtoMtfOrderTimeInForce.UNRECOGNIZED.ordinal()] = 7; // 7

        // INDIVIDUAL 1 and AGGREGATED 2, then OTC_NOT_SET.
        positionRatesOtcCaseOrdinals[ProtoPositionRates.Otc.OtcCase.INDIVIDUAL.ordinal()] = 1; // 1
        positionRatesOtcCaseOrdinals[ProtoPositionRates.Otc.OtcCase.AGGREGATED.ordinal()] = 2; // 2
        positionRatesOtcCaseOrdinals[ProtoPositionRates.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 3; // 3

        // Seven real dealer types, then the catch-alls at 8 and 9.
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_MARKET_DEALER.ordinal()] = 1; // 1
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_POSITION_AWARE_MARKET_DEALER.ordinal()] = 2; // 2
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_POSITION_DEALER.ordinal()] = 3; // 3
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_ORDER_DEALER.ordinal()] = 4; // 4
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_AGGREGATED_POSITION_DEALER.ordinal()] = 5; // 5
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_POSITION_AWARE_ORDER_DEALER.ordinal()] = 6; // 6
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_POSITION_AWARE_POSITION_DEALER.ordinal()] = 7; // 7
        dealerTypeOrdinals[ProtoDealerType.DEALER_TYPE_UNDEFINED.ordinal()] = 8; // 8
        dealerTypeOrdinals[ProtoDealerType.UNRECOGNIZED.ordinal()] = 9; // 9

        // Eight real report types, from REPORT_TYPE_ACKNOWLEDGE to REPORT_TYPE_UNSUPPORTED, then
        // the catch-alls at 9 and 10.
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_ACKNOWLEDGE.ordinal()] = 1; // 1
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_PARTIAL_FILL.ordinal()] = 2; // 2
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_FULL_FILL.ordinal()] = 3; // 3
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_CANCELED.ordinal()] = 4; // 4
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_EDIT.ordinal()] = 5; // 5
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_EDIT_BOOKCOST.ordinal()] = 6; // 6
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_REJECTION.ordinal()] = 7; // 7
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_UNSUPPORTED.ordinal()] = 8; // 8
        reportTypeOrdinals[ProtoReportType.REPORT_TYPE_UNDEFINED.ordinal()] = 9; // 9
        reportTypeOrdinals[ProtoReportType.UNRECOGNIZED.ordinal()] = 10; // 10

        // BEAR is listed before BULL, so BEAR reads 1.
        knockoutTypeOrdinals[ProtoKnockoutType.KNOCKOUT_TYPE_BEAR.ordinal()] = 1; // 1
        knockoutTypeOrdinals[ProtoKnockoutType.KNOCKOUT_TYPE_BULL.ordinal()] = 2; // 2
        knockoutTypeOrdinals[ProtoKnockoutType.KNOCKOUT_TYPE_UNDEFINED.ordinal()] = 3; // 3
        knockoutTypeOrdinals[ProtoKnockoutType.UNRECOGNIZED.ordinal()] = 4; // 4

        // RATE_TYPE_RATE reads 1 and RATE_TYPE_PERCENT reads 2.
        rateTypeOrdinals[ProtoRateType.RATE_TYPE_RATE.ordinal()] = 1; // 1
        rateTypeOrdinals[ProtoRateType.RATE_TYPE_PERCENT.ordinal()] = 2; // 2
        rateTypeOrdinals[ProtoRateType.RATE_TYPE_UNDEFINED.ordinal()] = 3; // 3
        rateTypeOrdinals[ProtoRateType.UNRECOGNIZED.ordinal()] = 4; // 4

        // PERCENT comes first here, while rateTypeOrdinals lists its percent constant second, so
        // the two percent constants read 1 and 2 respectively.
        unitValueCaseOrdinals[ProtoUnitValue.UnitValueCase.PERCENT.ordinal()] = 1; // 1
        unitValueCaseOrdinals[ProtoUnitValue.UnitValueCase.POINT.ordinal()] = 2; // 2
        unitValueCaseOrdinals[ProtoUnitValue.UnitValueCase.UNITVALUE_NOT_SET.ordinal()] = 3; // 3

        // Four real preferences, from HIDE through SHOW_ENABLED_DEFAULT_ON, then UNDEFINED at 5
        // and UNRECOGNIZED at 6.
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_HIDE.ordinal()] = 1; // 1
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_DISABLED.ordinal()] = 2; // 2
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3; // 3
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_ENABLED_DEFAULT_ON.ordinal()] = 4; // 4
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_UNDEFINED.ordinal()] = 5; // 5
        marketOrderPreferenceOrdinals[ProtoMarketOrderPreference.UNRECOGNIZED.ordinal()] = 6; // 6

        // Three real size units, so SIZE_UNIT_UNDEFINED reads 4.
        sizeUnitOrdinals[ProtoSizeUnit.SIZE_UNIT_AMOUNT_PER_POINT.ordinal()] = 1; // 1
        sizeUnitOrdinals[ProtoSizeUnit.SIZE_UNIT_CONTRACTS.ordinal()] = 2; // 2
        sizeUnitOrdinals[ProtoSizeUnit.SIZE_UNIT_SHARES.ordinal()] = 3; // 3
        sizeUnitOrdinals[ProtoSizeUnit.SIZE_UNIT_UNDEFINED.ordinal()] = 4; // 4
        sizeUnitOrdinals[ProtoSizeUnit.UNRECOGNIZED.ordinal()] = 5; // 5

        // LABELEDVALUE 1 and CURRENCYLABELEDVALUE 2, then DEALREPORT_NOT_SET.
        dealReportCaseOrdinals[ProtoDealReport.DealReportCase.LABELEDVALUE.ordinal()] = 1; // 1
        dealReportCaseOrdinals[ProtoDealReport.DealReportCase.CURRENCYLABELEDVALUE.ordinal()] = 2; // 2
        dealReportCaseOrdinals[ProtoDealReport.DealReportCase.DEALREPORT_NOT_SET.ordinal()] = 3; // 3

        // LIST 1 and DETAIL 2, the same numbering as mtfMarketDataCaseOrdinals,
        // knockoutDataCaseOrdinals and aggregationBucketCaseOrdinals.
        marketDataCaseOrdinals[ProtoMarketData.MarketDataCase.LIST.ordinal()] = 1; // 1
        marketDataCaseOrdinals[ProtoMarketData.MarketDataCase.DETAIL.ordinal()] = 2; // 2
        marketDataCaseOrdinals[ProtoMarketData.MarketDataCase.MARKETDATA_NOT_SET.ordinal()] = 3; // 3

        // EMPTY, MIXED and TRADEABLE take 1 to 3, then AGGREGATIONMARKER_NOT_SET.
        aggregationMarkerCaseOrdinals[ProtoAggregationMarker.AggregationMarkerCase.EMPTY.ordinal()] = 1; // 1
        aggregationMarkerCaseOrdinals[ProtoAggregationMarker.AggregationMarkerCase.MIXED.ordinal()] = 2; // 2
        aggregationMarkerCaseOrdinals[ProtoAggregationMarker.AggregationMarkerCase.TRADEABLE.ordinal()] = 3; // 3
        aggregationMarkerCaseOrdinals[ProtoAggregationMarker.AggregationMarkerCase.AGGREGATIONMARKER_NOT_SET.ordinal()] = 4; // 4

        // Two real time-in-force constants, GOOD_TILL_CANCELLED before GOOD_TILL_DATE, then the
        // catch-alls.
        timeInForceOrdinals[ProtoTimeInForce.TIME_IN_FORCE_GOOD_TILL_CANCELLED.ordinal()] = 1; // 1
        timeInForceOrdinals[ProtoTimeInForce.TIME_IN_FORCE_GOOD_TILL_DATE.ordinal()] = 2; // 2
        timeInForceOrdinals[ProtoTimeInForce.TIME_IN_FORCE_UNDEFINED.ordinal()] = 3; // 3
        timeInForceOrdinals[ProtoTimeInForce.UNRECOGNIZED.ordinal()] = 4; // 4

        // Four real ticket types, with TICKET_TYPE_IFO last at 4. This enum is separate from the
        // TicketType numbered in createPositionTicketTypeOrdinals.
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.TICKET_TYPE_FX_NORMAL.ordinal()] = 1; // 1
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFD_STOP.ordinal()] = 2; // 2
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFD_LIMIT.ordinal()] = 3; // 3
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.TICKET_TYPE_IFO.ordinal()] = 4; // 4
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.TICKET_TYPE_UNDEFINED.ordinal()] = 5; // 5
        createOrderTicketTypeOrdinals[ProtoCreateOrderModel.TicketType.UNRECOGNIZED.ordinal()] = 6; // 6

        // FAILURE reads 2 here but 3 in estimateChargesCaseOrdinals, where LOADING sits second;
        // SUCCESS is 1 in both.
        marginCaseOrdinals[ProtoMargin.MarginCase.SUCCESS.ordinal()] = 1; // 1
        marginCaseOrdinals[ProtoMargin.MarginCase.FAILURE.ordinal()] = 2; // 2
        marginCaseOrdinals[ProtoMargin.MarginCase.PENDING.ordinal()] = 3; // 3
        marginCaseOrdinals[ProtoMargin.MarginCase.NOTREQUESTED.ordinal()] = 4; // 4
        marginCaseOrdinals[ProtoMargin.MarginCase.MARGIN_NOT_SET.ordinal()] = 5; // 5

        // INDIVIDUAL 1 and AGGREGATED 2, as in editPositionModelCaseOrdinals.
        closePositionModelCaseOrdinals[ProtoClosePositionModel.ClosePositionModelCase.INDIVIDUAL.ordinal()] = 1; // 1
        closePositionModelCaseOrdinals[ProtoClosePositionModel.ClosePositionModelCase.AGGREGATED.ordinal()] = 2; // 2
        closePositionModelCaseOrdinals[ProtoClosePositionModel.ClosePositionModelCase.CLOSEPOSITIONMODEL_NOT_SET.ordinal()] = 3; // 3

        // SHORT before LONG, so MTF_TURBO_TYPE_SHORT reads 1.
        mtfTurboTypeOrdinals[ProtoMtfTurboType.MTF_TURBO_TYPE_SHORT.ordinal()] = 1; // 1
        mtfTurboTypeOrdinals[ProtoMtfTurboType.MTF_TURBO_TYPE_LONG.ordinal()] = 2; // 2
        mtfTurboTypeOrdinals[ProtoMtfTurboType.MTF_TURBO_TYPE_UNDEFINED.ordinal()] = 3; // 3
        mtfTurboTypeOrdinals[ProtoMtfTurboType.UNRECOGNIZED.ordinal()] = 4; // 4

        // OTC reads 1; its inner cases are numbered by the next group.
        orderDetailsCaseOrdinals[ProtoOrderDetails.OrderDetailsCase.OTC.ordinal()] = 1; // 1
        orderDetailsCaseOrdinals[ProtoOrderDetails.OrderDetailsCase.SHAREDEALING.ordinal()] = 2; // 2
        orderDetailsCaseOrdinals[ProtoOrderDetails.OrderDetailsCase.MTF.ordinal()] = 3; // 3
        orderDetailsCaseOrdinals[ProtoOrderDetails.OrderDetailsCase.ORDERDETAILS_NOT_SET.ordinal()] = 4; // 4

        // DETAIL 1 and LIST 2, the reverse of every other Otc table that has both constants.
        orderDetailsOtcCaseOrdinals[ProtoOrderDetails.Otc.OtcCase.DETAIL.ordinal()] = 1; // 1
        orderDetailsOtcCaseOrdinals[ProtoOrderDetails.Otc.OtcCase.LIST.ordinal()] = 2; // 2
        orderDetailsOtcCaseOrdinals[ProtoOrderDetails.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 3; // 3

        // INDIVIDUAL 1, AGGREGATED 2 and EDITPOSITIONMODEL_NOT_SET 3, the same layout as the
        // close-position model group.
        editPositionModelCaseOrdinals[ProtoEditPositionModel.EditPositionModelCase.INDIVIDUAL.ordinal()] = 1; // 1
        editPositionModelCaseOrdinals[ProtoEditPositionModel.EditPositionModelCase.AGGREGATED.ordinal()] = 2; // 2
        editPositionModelCaseOrdinals[ProtoEditPositionModel.EditPositionModelCase.EDITPOSITIONMODEL_NOT_SET.ordinal()] = 3; // 3

        // OTC, SHAREDEALING and MTF take 1 to 3, with POSITIONDATA_NOT_SET at 4.
        positionDataCaseOrdinals[ProtoPositionData.PositionDataCase.OTC.ordinal()] = 1; // 1
        positionDataCaseOrdinals[ProtoPositionData.PositionDataCase.SHAREDEALING.ordinal()] = 2; // 2
        positionDataCaseOrdinals[ProtoPositionData.PositionDataCase.MTF.ordinal()] = 3; // 3
        positionDataCaseOrdinals[ProtoPositionData.PositionDataCase.POSITIONDATA_NOT_SET.ordinal()] = 4; // 4

        // LIST 1 and DETAIL 2 for ProtoPositionData.Otc.
        positionDataOtcCaseOrdinals[ProtoPositionData.Otc.OtcCase.LIST.ordinal()] = 1; // 1
        positionDataOtcCaseOrdinals[ProtoPositionData.Otc.OtcCase.DETAIL.ordinal()] = 2; // 2
        positionDataOtcCaseOrdinals[ProtoPositionData.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 3; // 3

        // INDIVIDUAL 1 and AGGREGATED 2 for ProtoPositionListItem.Otc.
        positionListItemOtcCaseOrdinals[ProtoPositionListItem.Otc.OtcCase.INDIVIDUAL.ordinal()] = 1; // 1
        positionListItemOtcCaseOrdinals[ProtoPositionListItem.Otc.OtcCase.AGGREGATED.ordinal()] = 2; // 2
        positionListItemOtcCaseOrdinals[ProtoPositionListItem.Otc.OtcCase.OTC_NOT_SET.ordinal()] = 3; // 3

        // LIST 1 and DETAIL 2, then AGGREGATIONBUCKET_NOT_SET.
        aggregationBucketCaseOrdinals[ProtoAggregationBucket.AggregationBucketCase.LIST.ordinal()] = 1; // 1
        aggregationBucketCaseOrdinals[ProtoAggregationBucket.AggregationBucketCase.DETAIL.ordinal()] = 2; // 2
        aggregationBucketCaseOrdinals[ProtoAggregationBucket.AggregationBucketCase.AGGREGATIONBUCKET_NOT_SET.ordinal()] = 3; // 3

        // OTC reads 1; its inner cases are numbered by positionListItemOtcCaseOrdinals.
        positionListItemCaseOrdinals[ProtoPositionListItem.PositionListItemCase.OTC.ordinal()] = 1; // 1
        positionListItemCaseOrdinals[ProtoPositionListItem.PositionListItemCase.SHAREDEALING.ordinal()] = 2; // 2
        positionListItemCaseOrdinals[ProtoPositionListItem.PositionListItemCase.MTF.ordinal()] = 3; // 3
        positionListItemCaseOrdinals[ProtoPositionListItem.PositionListItemCase.POSITIONLISTITEM_NOT_SET.ordinal()] = 4; // 4

        // LEVEL 1 and DISTANCE 2. The nested Level and Distance case enums of ProtoStop are
        // numbered separately in stopLevelCaseOrdinals and stopDistanceCaseOrdinals.
        stopCaseOrdinals[ProtoStop.StopCase.LEVEL.ordinal()] = 1; // 1
        stopCaseOrdinals[ProtoStop.StopCase.DISTANCE.ordinal()] = 2; // 2
        stopCaseOrdinals[ProtoStop.StopCase.STOP_NOT_SET.ordinal()] = 3; // 3

        // VALUE, UNKNOWN and EMPTY are three real cases; UNKNOWN reads 2 and is not a catch-all.
        // COMMISSION_NOT_SET takes 4.
        commissionCaseOrdinals[ProtoCommission.CommissionCase.VALUE.ordinal()] = 1; // 1
        commissionCaseOrdinals[ProtoCommission.CommissionCase.UNKNOWN.ordinal()] = 2; // 2
        commissionCaseOrdinals[ProtoCommission.CommissionCase.EMPTY.ordinal()] = 3; // 3
        commissionCaseOrdinals[ProtoCommission.CommissionCase.COMMISSION_NOT_SET.ordinal()] = 4; // 4

        // Four real cases, with LOADING second at 2 and NOTREQUESTED at 4, then the _NOT_SET case
        // at 5.
        estimateChargesCaseOrdinals[ProtoEstimateCharges.EstimateChargesCase.SUCCESS.ordinal()] = 1; // 1
        estimateChargesCaseOrdinals[ProtoEstimateCharges.EstimateChargesCase.LOADING.ordinal()] = 2; // 2
        estimateChargesCaseOrdinals[ProtoEstimateCharges.EstimateChargesCase.FAILURE.ordinal()] = 3; // 3
        estimateChargesCaseOrdinals[ProtoEstimateCharges.EstimateChargesCase.NOTREQUESTED.ordinal()] = 4; // 4
        estimateChargesCaseOrdinals[ProtoEstimateCharges.EstimateChargesCase.ESTIMATECHARGES_NOT_SET.ordinal()] = 5; // 5

        // LIST 1 and DETAIL 2 for ProtoMtfMarketData.
        mtfMarketDataCaseOrdinals[ProtoMtfMarketData.MtfMarketDataCase.LIST.ordinal()] = 1; // 1
        mtfMarketDataCaseOrdinals[ProtoMtfMarketData.MtfMarketDataCase.DETAIL.ordinal()] = 2; // 2
        mtfMarketDataCaseOrdinals[ProtoMtfMarketData.MtfMarketDataCase.MTFMARKETDATA_NOT_SET.ordinal()] = 3; // 3

        // OTC, SHAREDEALING and MTF take 1 to 3 for ProtoOrderRates.
        orderRatesCaseOrdinals[ProtoOrderRates.OrderRatesCase.OTC.ordinal()] = 1; // 1
        orderRatesCaseOrdinals[ProtoOrderRates.OrderRatesCase.SHAREDEALING.ordinal()] = 2; // 2
        orderRatesCaseOrdinals[ProtoOrderRates.OrderRatesCase.MTF.ordinal()] = 3; // 3
        orderRatesCaseOrdinals[ProtoOrderRates.OrderRatesCase.ORDERRATES_NOT_SET.ordinal()] = 4; // 4

        // LIST 1 and DETAIL 2 for ProtoKnockoutData.
        knockoutDataCaseOrdinals[ProtoKnockoutData.KnockoutDataCase.LIST.ordinal()] = 1; // 1
        knockoutDataCaseOrdinals[ProtoKnockoutData.KnockoutDataCase.DETAIL.ordinal()] = 2; // 2
        knockoutDataCaseOrdinals[ProtoKnockoutData.KnockoutDataCase.KNOCKOUTDATA_NOT_SET.ordinal()] = 3; // 3

        // Six real cases, then VALIDATIONSTATUS_NOT_SET at 7. STREAMINGNOTAVAILABLE reads 3 here
        // but 1 in errorCaseOrdinals, since it belongs to a different enum.
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.OK.ordinal()] = 1; // 1
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.LOADING.ordinal()] = 2; // 2
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.STREAMINGNOTAVAILABLE.ordinal()] = 3; // 3
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.MARKETDATANOTAVAILABLE.ordinal()] = 4; // 4
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.INTERNALEXCEPTION.ordinal()] = 5; // 5
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.CONNECTIONERROR.ordinal()] = 6; // 6
        validationStatusCaseOrdinals[ProtoValidationStatus.ValidationStatusCase.VALIDATIONSTATUS_NOT_SET.ordinal()] = 7; // 7

        // OTC, SHAREDEALING and MTF take 1 to 3 for ProtoPositionRates.
        positionRatesCaseOrdinals[ProtoPositionRates.PositionRatesCase.OTC.ordinal()] = 1; // 1
        positionRatesCaseOrdinals[ProtoPositionRates.PositionRatesCase.SHAREDEALING.ordinal()] = 2; // 2
        positionRatesCaseOrdinals[ProtoPositionRates.PositionRatesCase.MTF.ordinal()] = 3; // 3
        positionRatesCaseOrdinals[ProtoPositionRates.PositionRatesCase.POSITIONRATES_NOT_SET.ordinal()] = 4; // 4

        // OTC, SHAREDEALING and MTF take 1 to 3 for ProtoOrderListItem.
        orderListItemCaseOrdinals[ProtoOrderListItem.OrderListItemCase.OTC.ordinal()] = 1; // 1
        orderListItemCaseOrdinals[ProtoOrderListItem.OrderListItemCase.SHAREDEALING.ordinal()] = 2; // 2
        orderListItemCaseOrdinals[ProtoOrderListItem.OrderListItemCase.MTF.ordinal()] = 3; // 3
        orderListItemCaseOrdinals[ProtoOrderListItem.OrderListItemCase.ORDERLISTITEM_NOT_SET.ordinal()] = 4; // 4

        // Three real preferences, so UNDEFINED reads 4 here. In marketOrderPreferenceOrdinals the
        // similarly named UNDEFINED reads 5, so numbers can't be carried from one table to the
        // other.
        trailingStopPreferenceOrdinals[ProtoTrailingStopPreference.TRAILING_STOP_PREFERENCE_HIDE.ordinal()] = 1; // 1
        trailingStopPreferenceOrdinals[ProtoTrailingStopPreference.TRAILING_STOP_PREFERENCE_SHOW_DISABLED.ordinal()] = 2; // 2
        trailingStopPreferenceOrdinals[ProtoTrailingStopPreference.TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3; // 3
        trailingStopPreferenceOrdinals[ProtoTrailingStopPreference.TRAILING_STOP_PREFERENCE_UNDEFINED.ordinal()] = 4; // 4
        trailingStopPreferenceOrdinals[ProtoTrailingStopPreference.UNRECOGNIZED.ordinal()] = 5; // 5

        // Two real strategies, then the catch-alls at 3 and 4.
        aggregationStrategyOrdinals[ProtoAggregationStrategy.AGGREGATION_STRATEGY_IG_US.ordinal()] = 1; // 1
        aggregationStrategyOrdinals[ProtoAggregationStrategy.AGGREGATION_STRATEGY_IGT.ordinal()] = 2; // 2
        aggregationStrategyOrdinals[ProtoAggregationStrategy.AGGREGATION_STRATEGY_UNDEFINED.ordinal()] = 3; // 3
        aggregationStrategyOrdinals[ProtoAggregationStrategy.UNRECOGNIZED.ordinal()] = 4; // 4

        // DISPLAYVALUE reads 1 and MILLISTIME reads 2. After this last group the block ends, and
        // the class writes none of the arrays again.
        updateTimeCaseOrdinals[ProtoUpdateTime.UpdateTimeCase.DISPLAYVALUE.ordinal()] = 1; // 1
        updateTimeCaseOrdinals[ProtoUpdateTime.UpdateTimeCase.MILLISTIME.ordinal()] = 2; // 2
        updateTimeCaseOrdinals[ProtoUpdateTime.UpdateTimeCase.UPDATETIME_NOT_SET.ordinal()] = 3; // 3
    }
}
