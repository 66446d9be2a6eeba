package unnamed;

import com.ig.android.core.dealing.account.AccountSubtype;
import com.ig.android.core.dealing.data.AggregatedRiskType;
import com.ig.android.core.dealing.data.ContingentOrderInstruction;
import com.ig.android.core.dealing.data.MtfTurboType;
import com.ig.android.core.dealing.data.RateType;
import com.ig.android.core.dealing.data.RiskType;
import com.ig.android.core.dealing.data.Sign;
import com.ig.android.core.dealing.data.StopType;
import com.ig.android.core.dealing.markets.data.Direction;
import com.ig.android.core.dealing.markets.data.DmaOrderType;
import com.ig.android.core.dealing.markets.data.KnockoutType;
import com.ig.android.core.dealing.markets.data.MarketOrderPreference;
import com.ig.android.core.dealing.markets.data.OtcOrderType;
import com.ig.android.core.dealing.markets.data.PositionOrderType;
import com.ig.android.core.dealing.markets.data.SizeUnit;
import com.ig.android.core.dealing.markets.data.TrailingStopPreference;
import com.ig.android.core.dealing.tracking.DealType;
import com.ig.android.core.dealing.tracking.DealerType;
import com.ig.android.core.dealing.tracking.ErrorType;
import com.ig.android.core.dealing.tracking.FirstResponseType;
import com.ig.android.core.dealing.trade.confirmation.data.ConfirmSource;
import com.ig.android.core.dealing.trade.confirmation.data.ReportType;
import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce;
import com.ig.android.core.dealing.trade.orders.data.TimeInForce;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationStrategy;
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;
import com.ig.android.core.instruments.data.MarketStatus;

/**
 * Ordinal-to-case lookup tables used by switch statements over enums.
 */
public final class EnumOrdinalMaps
{
	/**
	 * This is the only table sized at its declaration. Java runs field initializers and the static
	 * block in textual order, so it exists before the block below fills it. Every other table has
	 * to be allocated in the block before its first slot is written, or that write throws
	 * NullPointerException during class initialization.
	 */
	public static final int[] $SwitchMap$com$ig$android$core$dealing$tracking$DealType = new int[DealType.values().length];
	/**
	 * Sizing from values().length at class initialization lets an enum gain constants without
	 * breaking these tables. A new constant gets a slot holding 0 and falls through to the default
	 * branch until a case number is assigned here.
	 */
	public static final int[] $SwitchMap$com$ig$android$core$dealing$account$AccountSubtype;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$tracking$FirstResponseType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ConfirmSource;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$DmaOrderType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$Direction;
	public static final int[] $SwitchMap$com$ig$android$core$instruments$data$MarketStatus;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$RiskType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$Sign;
	/**
	 * Two unrelated enums are named Direction. This table belongs to the instruments one (UP,
	 * DOWN, SAME, UNKNOWN), and the dealing one (BUY, SELL) has its own table above. The two must
	 * not be merged, because the same ordinal means different constants in each.
	 */
	public static final int[] $SwitchMap$com$ig$android$core$instruments$data$Direction;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$OtcOrderType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$PositionOrderType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$StopType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$positions$data$PositionTimeInForce;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$AggregatedRiskType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$KnockoutType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$tracking$DealerType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$tracking$ErrorType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$ContingentOrderInstruction;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$orders$data$TimeInForce;
	/**
	 * CreatePositionModel and CreateOrderModel each declare a nested TicketType. The two enums are
	 * distinct, so each needs its own table, even though both sit under TicketType.
	 */
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$positions$data$models$CreatePositionModel$TicketType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$SizeUnit;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$MtfTurboType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$data$RateType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$markets$data$TrailingStopPreference;
	public static final int[] $SwitchMap$com$ig$android$core$dealing$trade$positions$aggregation$AggregationStrategy;

	static
	{
		// Slots are looked up through ordinal() rather than fixed indices, so reordering constants
		// inside DealType leaves the mapping correct. The case numbers 1 to 8 must stay in step
		// with the switch that reads this table. If two constants shared a number, they would take
		// the same branch.
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.OPEN_POSITION.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.EDIT_POSITION_INDIVIDUAL.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.EDIT_POSITION_AGGREGATED.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.CLOSE_POSITION_INDIVIDUAL.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.CLOSE_POSITION_AGGREGATED.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.CREATE_ORDER.ordinal()] = 6;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.EDIT_ORDER.ordinal()] = 7;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealType[DealType.DELETE_ORDER.ordinal()] = 8;
		// Each enum's block allocates its table first and then assigns distinct numbers 1..n in
		// listing order. Removing a constant named in these lines makes class initialization fail,
		// and every switch that uses any table in this class fails with it.
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype = new int[AccountSubtype.values().length];
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.SPREADBET.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.CFD.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.SHAREDEALING.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.MTF.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.OPTIONS.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$dealing$account$AccountSubtype[AccountSubtype.FOREX.ordinal()] = 6;
		$SwitchMap$com$ig$android$core$dealing$tracking$FirstResponseType = new int[FirstResponseType.values().length];
		// Only ORDER_STATUS_IN_PROGRESS is given a case. Every other FirstResponseType stays 0 and
		// takes the default branch.
		$SwitchMap$com$ig$android$core$dealing$tracking$FirstResponseType[FirstResponseType.ORDER_STATUS_IN_PROGRESS.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ConfirmSource = new int[ConfirmSource.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ConfirmSource[ConfirmSource.REST.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ConfirmSource[ConfirmSource.LIGHTSTREAMER.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$DmaOrderType = new int[DmaOrderType.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$DmaOrderType[DmaOrderType.MARKET_LIMIT.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$DmaOrderType[DmaOrderType.MARKET.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$DmaOrderType[DmaOrderType.MARKET_STOP.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$markets$data$Direction = new int[Direction.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$Direction[Direction.BUY.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$Direction[Direction.SELL.ordinal()] = 2;
		// The nine statuses are numbered 1 to 9 in the order listed, which is not necessarily
		// their ordinal order. For example, SUSPENDED maps to case 9 wherever it sits in the enum.
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus = new int[MarketStatus.values().length];
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.UNAVAILABLE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.CLOSED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.CALL.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.TRADEABLE.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.EDIT.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.TRADEABLE_NO_EDIT.ordinal()] = 6;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.AUCTION.ordinal()] = 7;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.AUCTION_NO_EDIT.ordinal()] = 8;
		$SwitchMap$com$ig$android$core$instruments$data$MarketStatus[MarketStatus.SUSPENDED.ordinal()] = 9;
		$SwitchMap$com$ig$android$core$dealing$data$RiskType = new int[RiskType.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$RiskType[RiskType.CONTROLLED.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$RiskType[RiskType.NON_CONTROLLED.ordinal()] = 2;
		// Sign has three cases, and ZERO is the third. Code that switches on a Sign should handle
		// it separately rather than treat it as positive or negative.
		$SwitchMap$com$ig$android$core$dealing$data$Sign = new int[Sign.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$Sign[Sign.POSITIVE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$Sign[Sign.NEGATIVE.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$data$Sign[Sign.ZERO.ordinal()] = 3;
		// This line uses the fully qualified name because the simple name Direction is imported
		// for the dealing package.
		$SwitchMap$com$ig$android$core$instruments$data$Direction = new int[com.ig.android.core.instruments.data.Direction.values().length];
		$SwitchMap$com$ig$android$core$instruments$data$Direction[com.ig.android.core.instruments.data.Direction.UP.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$instruments$data$Direction[com.ig.android.core.instruments.data.Direction.DOWN.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$instruments$data$Direction[com.ig.android.core.instruments.data.Direction.SAME.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$instruments$data$Direction[com.ig.android.core.instruments.data.Direction.UNKNOWN.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$markets$data$OtcOrderType = new int[OtcOrderType.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$OtcOrderType[OtcOrderType.LIMIT.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$OtcOrderType[OtcOrderType.STOP.ordinal()] = 2;
		// PositionOrderType and OtcOrderType both have a LIMIT constant, but their case numbers (3
		// and 1) are unrelated. A number from one table cannot be used to look up the other.
		$SwitchMap$com$ig$android$core$dealing$markets$data$PositionOrderType = new int[PositionOrderType.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$PositionOrderType[PositionOrderType.MARKET.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$PositionOrderType[PositionOrderType.PREVIOUSLY_QUOTED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$PositionOrderType[PositionOrderType.LIMIT.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$data$StopType = new int[StopType.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$StopType[StopType.NORMAL.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$StopType[StopType.GUARANTEED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$data$StopType[StopType.TRAILING.ordinal()] = 3;
		// Only two time-in-force values for positions are numbered. Any other constant added to
		// PositionTimeInForce maps to 0 until it is listed here.
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$PositionTimeInForce = new int[PositionTimeInForce.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$PositionTimeInForce[PositionTimeInForce.EXECUTE_AND_ELIMINATE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$PositionTimeInForce[PositionTimeInForce.FILL_OR_KILL.ordinal()] = 2;
		// AggregatedRiskType repeats RiskType's CONTROLLED and NON_CONTROLLED with the same
		// numbers 1 and 2, and adds MIXED as 3. The match is by listing here, not because the two
		// enums are linked.
		$SwitchMap$com$ig$android$core$dealing$data$AggregatedRiskType = new int[AggregatedRiskType.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$AggregatedRiskType[AggregatedRiskType.CONTROLLED.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$AggregatedRiskType[AggregatedRiskType.NON_CONTROLLED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$data$AggregatedRiskType[AggregatedRiskType.MIXED.ordinal()] = 3;
		// MtfOrderTimeInForce and TimeInForce share the names GOOD_TILL_CANCELLED and
		// GOOD_TILL_DATE, each numbered 1 and 2. The MTF enum adds three more cases, 3 to 5.
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce = new int[MtfOrderTimeInForce.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce[MtfOrderTimeInForce.GOOD_TILL_CANCELLED.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce[MtfOrderTimeInForce.GOOD_TILL_DATE.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce[MtfOrderTimeInForce.GOOD_FOR_DAY.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce[MtfOrderTimeInForce.IMMEDIATE_OR_CANCEL.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$MtfOrderTimeInForce[MtfOrderTimeInForce.FILL_OR_KILL.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$dealing$markets$data$KnockoutType = new int[KnockoutType.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$KnockoutType[KnockoutType.BEAR.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$KnockoutType[KnockoutType.BULL.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType = new int[DealerType.values().length];
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.MARKET_DEALER.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.POSITION_AWARE_MARKET_DEALER.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.POSITION_DEALER.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.ORDER_DEALER.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.AGGREGATED_POSITION_DEALER.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.POSITION_AWARE_ORDER_DEALER.ordinal()] = 6;
		$SwitchMap$com$ig$android$core$dealing$tracking$DealerType[DealerType.POSITION_AWARE_POSITION_DEALER.ordinal()] = 7;
		$SwitchMap$com$ig$android$core$dealing$tracking$ErrorType = new int[ErrorType.values().length];
		$SwitchMap$com$ig$android$core$dealing$tracking$ErrorType[ErrorType.TIMED_OUT.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$tracking$ErrorType[ErrorType.UNEXPECTED_ERROR.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$data$ContingentOrderInstruction = new int[ContingentOrderInstruction.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$ContingentOrderInstruction[ContingentOrderInstruction.OCO.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$ContingentOrderInstruction[ContingentOrderInstruction.IF_THEN.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$TimeInForce = new int[TimeInForce.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$TimeInForce[TimeInForce.GOOD_TILL_CANCELLED.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$TimeInForce[TimeInForce.GOOD_TILL_DATE.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$models$CreatePositionModel$TicketType = new int[CreatePositionModel.TicketType.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$models$CreatePositionModel$TicketType[CreatePositionModel.TicketType.FX_MARKET.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$positions$data$models$CreatePositionModel$TicketType[CreatePositionModel.TicketType.QUICK_FX.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$SizeUnit = new int[SizeUnit.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$SizeUnit[SizeUnit.AMOUNT_PER_POINT.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$SizeUnit[SizeUnit.CONTRACTS.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$SizeUnit[SizeUnit.SHARES.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$data$MtfTurboType = new int[MtfTurboType.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$MtfTurboType[MtfTurboType.SHORT.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$MtfTurboType[MtfTurboType.LONG.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$data$RateType = new int[RateType.values().length];
		$SwitchMap$com$ig$android$core$dealing$data$RateType[RateType.RATE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$data$RateType[RateType.PERCENT.ordinal()] = 2;
		// MarketOrderPreference has four cases, while TrailingStopPreference below has only three
		// and has no SHOW_ENABLED_DEFAULT_ON entry. The two tables do not run in parallel, so a
		// case number from one must not be reused for the other.
		$SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference = new int[MarketOrderPreference.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference[MarketOrderPreference.HIDE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference[MarketOrderPreference.SHOW_DISABLED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference[MarketOrderPreference.SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$markets$data$MarketOrderPreference[MarketOrderPreference.SHOW_ENABLED_DEFAULT_ON.ordinal()] = 4;
		// ReportType covers eight cases. UNSUPPORTED is numbered 8, so its switch reaches an
		// explicit branch for it rather than the default one.
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType = new int[ReportType.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.ACKNOWLEDGE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.PARTIAL_FILL.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.FULL_FILL.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.CANCELED.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.EDIT.ordinal()] = 5;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.EDIT_BOOKCOST.ordinal()] = 6;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.REJECTION.ordinal()] = 7;
		$SwitchMap$com$ig$android$core$dealing$trade$confirmation$data$ReportType[ReportType.UNSUPPORTED.ordinal()] = 8;
		// The four CreateOrderModel ticket types are numbered 1 to 4. Any constant not listed here
		// takes the switch's default branch.
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType = new int[CreateOrderModel.TicketType.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType[CreateOrderModel.TicketType.FX_NORMAL.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType[CreateOrderModel.TicketType.IFD_STOP.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType[CreateOrderModel.TicketType.IFD_LIMIT.ordinal()] = 3;
		$SwitchMap$com$ig$android$core$dealing$trade$orders$data$models$CreateOrderModel$TicketType[CreateOrderModel.TicketType.IFO.ordinal()] = 4;
		$SwitchMap$com$ig$android$core$dealing$markets$data$TrailingStopPreference = new int[TrailingStopPreference.values().length];
		$SwitchMap$com$ig$android$core$dealing$markets$data$TrailingStopPreference[TrailingStopPreference.HIDE.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$markets$data$TrailingStopPreference[TrailingStopPreference.SHOW_DISABLED.ordinal()] = 2;
		$SwitchMap$com$ig$android$core$dealing$markets$data$TrailingStopPreference[TrailingStopPreference.SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3;
		// This is the last table filled. Class initialization completes only after every
		// assignment above succeeds, so no switch can observe a partly filled table.
		$SwitchMap$com$ig$android$core$dealing$trade$positions$aggregation$AggregationStrategy = new int[AggregationStrategy.values().length];
		$SwitchMap$com$ig$android$core$dealing$trade$positions$aggregation$AggregationStrategy[AggregationStrategy.IG_US.ordinal()] = 1;
		$SwitchMap$com$ig$android$core$dealing$trade$positions$aggregation$AggregationStrategy[AggregationStrategy.IGT.ordinal()] = 2;
	}
}
