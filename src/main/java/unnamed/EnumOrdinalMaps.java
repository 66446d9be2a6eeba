/*
 * Maps enum constants to small case numbers that switch statements elsewhere can look up by
 * ordinal. Each public array is indexed by `ordinal()` of one enum type and is as long as that
 * type's `values()` array. The static block fills in the listed constants with 1, 2, 3 and so on,
 * in the order written. Any constant it does not list keeps Java's default of 0. A switch over the
 * looked-up number therefore sends unlisted constants to its default branch. Everything is built
 * once, when the class is initialised, and no other code in this class writes to the arrays.
 */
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
	public static final int[] dealTypeOrdinals = new int[DealType.values().length];
	/**
	 * Like the other tables declared below, this is a blank final that the static block must
	 * assign exactly once. Each table has to be allocated before any entry in it is written, or
	 * the write throws a `NullPointerException`.
	 */
	public static final int[] accountSubtypeOrdinals;
	public static final int[] firstResponseTypeOrdinals;
	public static final int[] confirmSourceOrdinals;
	public static final int[] dmaOrderTypeOrdinals;
	/**
	 * Indexed by the dealing `Direction` imported above. It is a different enum from the
	 * instruments `Direction` used by `instrumentsDirectionOrdinals`, so the two tables must not
	 * be swapped.
	 */
	public static final int[] dealingDirectionOrdinals;
	public static final int[] marketStatusOrdinals;
	/**
	 * Covers `RiskType` only; `AggregatedRiskType` has its own table, which also maps `MIXED`, so
	 * one lookup cannot serve both enums.
	 */
	public static final int[] riskTypeOrdinals;
	public static final int[] signOrdinals;
	public static final int[] instrumentsDirectionOrdinals;
	public static final int[] otcOrderTypeOrdinals;
	public static final int[] positionOrderTypeOrdinals;
	public static final int[] stopTypeOrdinals;
	public static final int[] positionTimeInForceOrdinals;
	public static final int[] aggregatedRiskTypeOrdinals;
	public static final int[] mtfOrderTimeInForceOrdinals;
	public static final int[] knockoutTypeOrdinals;
	public static final int[] dealerTypeOrdinals;
	public static final int[] errorTypeOrdinals;
	public static final int[] contingentOrderInstructionOrdinals;
	public static final int[] timeInForceOrdinals;
	/**
	 * Indexed by the `TicketType` nested in `CreatePositionModel`, not the one nested in
	 * `CreateOrderModel` that `createOrderTicketTypeOrdinals` uses.
	 */
	public static final int[] createPositionTicketTypeOrdinals;
	public static final int[] sizeUnitOrdinals;
	public static final int[] mtfTurboTypeOrdinals;
	public static final int[] rateTypeOrdinals;
	public static final int[] marketOrderPreferenceOrdinals;
	public static final int[] reportTypeOrdinals;
	public static final int[] createOrderTicketTypeOrdinals;
	public static final int[] trailingStopPreferenceOrdinals;
	public static final int[] aggregationStrategyOrdinals;

	/**
	 * Runs once during class initialisation. The ordinals are read from the enums at that moment,
	 * so reordering an enum's constants keeps the tables correct. If a constant named here is
	 * removed, the static block fails and so does every use of this class.
	 */
	static
	{
		// Numbering starts at 1 so that 0 stays free to mean "not listed". For example, a
		// `DealType` constant missing from these eight lines reads 0 and matches no case.
		dealTypeOrdinals[DealType.OPEN_POSITION.ordinal()] = 1;
		dealTypeOrdinals[DealType.EDIT_POSITION_INDIVIDUAL.ordinal()] = 2;
		dealTypeOrdinals[DealType.EDIT_POSITION_AGGREGATED.ordinal()] = 3;
		dealTypeOrdinals[DealType.CLOSE_POSITION_INDIVIDUAL.ordinal()] = 4;
		dealTypeOrdinals[DealType.CLOSE_POSITION_AGGREGATED.ordinal()] = 5;
		dealTypeOrdinals[DealType.CREATE_ORDER.ordinal()] = 6;
		dealTypeOrdinals[DealType.EDIT_ORDER.ordinal()] = 7;
		dealTypeOrdinals[DealType.DELETE_ORDER.ordinal()] = 8;
		// Every table after the first follows the same two steps: size the array from
		// `values().length`, then write the numbered entries. A constant added to the enum later
		// gets a slot holding 0 without any change here.
		accountSubtypeOrdinals = new int[AccountSubtype.values().length];
		accountSubtypeOrdinals[AccountSubtype.SPREADBET.ordinal()] = 1;
		accountSubtypeOrdinals[AccountSubtype.CFD.ordinal()] = 2;
		accountSubtypeOrdinals[AccountSubtype.SHAREDEALING.ordinal()] = 3;
		accountSubtypeOrdinals[AccountSubtype.MTF.ordinal()] = 4;
		accountSubtypeOrdinals[AccountSubtype.OPTIONS.ordinal()] = 5;
		accountSubtypeOrdinals[AccountSubtype.FOREX.ordinal()] = 6;
		// Only `ORDER_STATUS_IN_PROGRESS` is mapped, so every other `FirstResponseType` constant
		// reads 0 and falls to the default branch of any switch using this table.
		firstResponseTypeOrdinals = new int[FirstResponseType.values().length];
		firstResponseTypeOrdinals[FirstResponseType.ORDER_STATUS_IN_PROGRESS.ordinal()] = 1;
		confirmSourceOrdinals = new int[ConfirmSource.values().length];
		confirmSourceOrdinals[ConfirmSource.REST.ordinal()] = 1;
		confirmSourceOrdinals[ConfirmSource.LIGHTSTREAMER.ordinal()] = 2;
		dmaOrderTypeOrdinals = new int[DmaOrderType.values().length];
		dmaOrderTypeOrdinals[DmaOrderType.MARKET_LIMIT.ordinal()] = 1;
		dmaOrderTypeOrdinals[DmaOrderType.MARKET.ordinal()] = 2;
		dmaOrderTypeOrdinals[DmaOrderType.MARKET_STOP.ordinal()] = 3;
		dealingDirectionOrdinals = new int[Direction.values().length];
		dealingDirectionOrdinals[Direction.BUY.ordinal()] = 1;
		dealingDirectionOrdinals[Direction.SELL.ordinal()] = 2;
		// Worked example: if `MarketStatus.CLOSED` has ordinal k, then `marketStatusOrdinals[k]`
		// is 2. A switch that reads this entry takes case 2 whatever k is.
		marketStatusOrdinals = new int[MarketStatus.values().length];
		marketStatusOrdinals[MarketStatus.UNAVAILABLE.ordinal()] = 1;
		marketStatusOrdinals[MarketStatus.CLOSED.ordinal()] = 2;
		marketStatusOrdinals[MarketStatus.CALL.ordinal()] = 3;
		marketStatusOrdinals[MarketStatus.TRADEABLE.ordinal()] = 4;
		marketStatusOrdinals[MarketStatus.EDIT.ordinal()] = 5;
		marketStatusOrdinals[MarketStatus.TRADEABLE_NO_EDIT.ordinal()] = 6;
		marketStatusOrdinals[MarketStatus.AUCTION.ordinal()] = 7;
		marketStatusOrdinals[MarketStatus.AUCTION_NO_EDIT.ordinal()] = 8;
		marketStatusOrdinals[MarketStatus.SUSPENDED.ordinal()] = 9;
		riskTypeOrdinals = new int[RiskType.values().length];
		riskTypeOrdinals[RiskType.CONTROLLED.ordinal()] = 1;
		riskTypeOrdinals[RiskType.NON_CONTROLLED.ordinal()] = 2;
		signOrdinals = new int[Sign.values().length];
		signOrdinals[Sign.POSITIVE.ordinal()] = 1;
		signOrdinals[Sign.NEGATIVE.ordinal()] = 2;
		signOrdinals[Sign.ZERO.ordinal()] = 3;
		// Written fully qualified because the simple name `Direction` already refers to the
		// dealing enum imported at the top.
		instrumentsDirectionOrdinals = new int[com.ig.android.core.instruments.data.Direction.values().length];
		instrumentsDirectionOrdinals[com.ig.android.core.instruments.data.Direction.UP.ordinal()] = 1;
		instrumentsDirectionOrdinals[com.ig.android.core.instruments.data.Direction.DOWN.ordinal()] = 2;
		instrumentsDirectionOrdinals[com.ig.android.core.instruments.data.Direction.SAME.ordinal()] = 3;
		instrumentsDirectionOrdinals[com.ig.android.core.instruments.data.Direction.UNKNOWN.ordinal()] = 4;
		otcOrderTypeOrdinals = new int[OtcOrderType.values().length];
		otcOrderTypeOrdinals[OtcOrderType.LIMIT.ordinal()] = 1;
		otcOrderTypeOrdinals[OtcOrderType.STOP.ordinal()] = 2;
		positionOrderTypeOrdinals = new int[PositionOrderType.values().length];
		positionOrderTypeOrdinals[PositionOrderType.MARKET.ordinal()] = 1;
		positionOrderTypeOrdinals[PositionOrderType.PREVIOUSLY_QUOTED.ordinal()] = 2;
		positionOrderTypeOrdinals[PositionOrderType.LIMIT.ordinal()] = 3;
		stopTypeOrdinals = new int[StopType.values().length];
		stopTypeOrdinals[StopType.NORMAL.ordinal()] = 1;
		stopTypeOrdinals[StopType.GUARANTEED.ordinal()] = 2;
		stopTypeOrdinals[StopType.TRAILING.ordinal()] = 3;
		// Only the two constants below are mapped; any other `PositionTimeInForce` constant stays
		// at 0.
		positionTimeInForceOrdinals = new int[PositionTimeInForce.values().length];
		positionTimeInForceOrdinals[PositionTimeInForce.EXECUTE_AND_ELIMINATE.ordinal()] = 1;
		positionTimeInForceOrdinals[PositionTimeInForce.FILL_OR_KILL.ordinal()] = 2;
		// The numbers are local to each table. `CONTROLLED` is 1 here and also 1 in
		// `riskTypeOrdinals`, but that is because each table numbers its own list from 1, not
		// because the two are linked.
		aggregatedRiskTypeOrdinals = new int[AggregatedRiskType.values().length];
		aggregatedRiskTypeOrdinals[AggregatedRiskType.CONTROLLED.ordinal()] = 1;
		aggregatedRiskTypeOrdinals[AggregatedRiskType.NON_CONTROLLED.ordinal()] = 2;
		aggregatedRiskTypeOrdinals[AggregatedRiskType.MIXED.ordinal()] = 3;
		mtfOrderTimeInForceOrdinals = new int[MtfOrderTimeInForce.values().length];
		mtfOrderTimeInForceOrdinals[MtfOrderTimeInForce.GOOD_TILL_CANCELLED.ordinal()] = 1;
		mtfOrderTimeInForceOrdinals[MtfOrderTimeInForce.GOOD_TILL_DATE.ordinal()] = 2;
		mtfOrderTimeInForceOrdinals[MtfOrderTimeInForce.GOOD_FOR_DAY.ordinal()] = 3;
		mtfOrderTimeInForceOrdinals[MtfOrderTimeInForce.IMMEDIATE_OR_CANCEL.ordinal()] = 4;
		mtfOrderTimeInForceOrdinals[MtfOrderTimeInForce.FILL_OR_KILL.ordinal()] = 5;
		knockoutTypeOrdinals = new int[KnockoutType.values().length];
		knockoutTypeOrdinals[KnockoutType.BEAR.ordinal()] = 1;
		knockoutTypeOrdinals[KnockoutType.BULL.ordinal()] = 2;
		dealerTypeOrdinals = new int[DealerType.values().length];
		dealerTypeOrdinals[DealerType.MARKET_DEALER.ordinal()] = 1;
		dealerTypeOrdinals[DealerType.POSITION_AWARE_MARKET_DEALER.ordinal()] = 2;
		dealerTypeOrdinals[DealerType.POSITION_DEALER.ordinal()] = 3;
		dealerTypeOrdinals[DealerType.ORDER_DEALER.ordinal()] = 4;
		dealerTypeOrdinals[DealerType.AGGREGATED_POSITION_DEALER.ordinal()] = 5;
		dealerTypeOrdinals[DealerType.POSITION_AWARE_ORDER_DEALER.ordinal()] = 6;
		dealerTypeOrdinals[DealerType.POSITION_AWARE_POSITION_DEALER.ordinal()] = 7;
		errorTypeOrdinals = new int[ErrorType.values().length];
		errorTypeOrdinals[ErrorType.TIMED_OUT.ordinal()] = 1;
		errorTypeOrdinals[ErrorType.UNEXPECTED_ERROR.ordinal()] = 2;
		// Ordinals of `ContingentOrderInstruction` are read through the enum itself, so this table
		// is correct however the enum declares `OCO` and `IF_THEN`.
		contingentOrderInstructionOrdinals = new int[ContingentOrderInstruction.values().length];
		contingentOrderInstructionOrdinals[ContingentOrderInstruction.OCO.ordinal()] = 1;
		contingentOrderInstructionOrdinals[ContingentOrderInstruction.IF_THEN.ordinal()] = 2;
		timeInForceOrdinals = new int[TimeInForce.values().length];
		timeInForceOrdinals[TimeInForce.GOOD_TILL_CANCELLED.ordinal()] = 1;
		timeInForceOrdinals[TimeInForce.GOOD_TILL_DATE.ordinal()] = 2;
		// `TicketType` is reached through its enclosing class because `CreateOrderModel` also
		// nests a type with that name.
		createPositionTicketTypeOrdinals = new int[CreatePositionModel.TicketType.values().length];
		createPositionTicketTypeOrdinals[CreatePositionModel.TicketType.FX_MARKET.ordinal()] = 1;
		createPositionTicketTypeOrdinals[CreatePositionModel.TicketType.QUICK_FX.ordinal()] = 2;
		sizeUnitOrdinals = new int[SizeUnit.values().length];
		sizeUnitOrdinals[SizeUnit.AMOUNT_PER_POINT.ordinal()] = 1;
		sizeUnitOrdinals[SizeUnit.CONTRACTS.ordinal()] = 2;
		sizeUnitOrdinals[SizeUnit.SHARES.ordinal()] = 3;
		mtfTurboTypeOrdinals = new int[MtfTurboType.values().length];
		mtfTurboTypeOrdinals[MtfTurboType.SHORT.ordinal()] = 1;
		mtfTurboTypeOrdinals[MtfTurboType.LONG.ordinal()] = 2;
		rateTypeOrdinals = new int[RateType.values().length];
		rateTypeOrdinals[RateType.RATE.ordinal()] = 1;
		rateTypeOrdinals[RateType.PERCENT.ordinal()] = 2;
		// Four preference values are numbered 1 to 4 in the order written here, which need not
		// match their declaration order in the enum.
		marketOrderPreferenceOrdinals = new int[MarketOrderPreference.values().length];
		marketOrderPreferenceOrdinals[MarketOrderPreference.HIDE.ordinal()] = 1;
		marketOrderPreferenceOrdinals[MarketOrderPreference.SHOW_DISABLED.ordinal()] = 2;
		marketOrderPreferenceOrdinals[MarketOrderPreference.SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3;
		marketOrderPreferenceOrdinals[MarketOrderPreference.SHOW_ENABLED_DEFAULT_ON.ordinal()] = 4;
		reportTypeOrdinals = new int[ReportType.values().length];
		reportTypeOrdinals[ReportType.ACKNOWLEDGE.ordinal()] = 1;
		reportTypeOrdinals[ReportType.PARTIAL_FILL.ordinal()] = 2;
		reportTypeOrdinals[ReportType.FULL_FILL.ordinal()] = 3;
		reportTypeOrdinals[ReportType.CANCELED.ordinal()] = 4;
		reportTypeOrdinals[ReportType.EDIT.ordinal()] = 5;
		reportTypeOrdinals[ReportType.EDIT_BOOKCOST.ordinal()] = 6;
		reportTypeOrdinals[ReportType.REJECTION.ordinal()] = 7;
		reportTypeOrdinals[ReportType.UNSUPPORTED.ordinal()] = 8;
		// This is the order-side `TicketType`. Its numbers 1 to 4 are independent of the
		// position-side table above, even though both are named after ticket types.
		createOrderTicketTypeOrdinals = new int[CreateOrderModel.TicketType.values().length];
		createOrderTicketTypeOrdinals[CreateOrderModel.TicketType.FX_NORMAL.ordinal()] = 1;
		createOrderTicketTypeOrdinals[CreateOrderModel.TicketType.IFD_STOP.ordinal()] = 2;
		createOrderTicketTypeOrdinals[CreateOrderModel.TicketType.IFD_LIMIT.ordinal()] = 3;
		createOrderTicketTypeOrdinals[CreateOrderModel.TicketType.IFO.ordinal()] = 4;
		// Lists three constants with the same names as the first three in
		// `marketOrderPreferenceOrdinals`. The enums are different, and any other
		// `TrailingStopPreference` constant reads 0.
		trailingStopPreferenceOrdinals = new int[TrailingStopPreference.values().length];
		trailingStopPreferenceOrdinals[TrailingStopPreference.HIDE.ordinal()] = 1;
		trailingStopPreferenceOrdinals[TrailingStopPreference.SHOW_DISABLED.ordinal()] = 2;
		trailingStopPreferenceOrdinals[TrailingStopPreference.SHOW_ENABLED_DEFAULT_OFF.ordinal()] = 3;
		// This is the last table assigned. After the next two lines run, all thirty arrays
		// declared above are set, and the block ends without error.
		aggregationStrategyOrdinals = new int[AggregationStrategy.values().length];
		aggregationStrategyOrdinals[AggregationStrategy.IG_US.ordinal()] = 1;
		aggregationStrategyOrdinals[AggregationStrategy.IGT.ordinal()] = 2;
	}
}
