/*
 * Gives each streamed field two strings: a field identifier code and a schema name. Codes are not
 * unique, since several constants share one code and differ only in schema name, so a lookup by
 * code cannot pick out a single constant. Schema names are distinct across every constant.
 */
package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * This class holds Lightstreamer Field Identifiers and some of their descriptions.
 */
public enum Fid {
    UPDATE_TIME("UTM", "updateTime"),
    NET_CHANGE("CPT", "netChange"),
    PERCENTAGE_CHANGE("CPC", "percentageChange"),
    CONTROLLED_MARKET_STATUS("CBS", "controlledMarketStatus"),
    UNCONTROLLED_MARKET_STATUS("UBS", "uncontrolledMarketStatus"),
    RISK_TYPE("OPU_STOP_TYPE", "stopRiskType"),



    /**
     * BEST_BID, AUDITED_BEST_BID and DISPLAY_BID all carry the code BID, and the three offer
     * constants below all carry OFR, so only their schema names tell them apart.
     */
    BEST_BID("BID", "bestBid"),
    AUDITED_BEST_BID("BID", "auditedBestBid"),
    DISPLAY_BID("BID", "displayBid"),
    BEST_OFFER("OFR", "bestOffer"),
    AUDITED_BEST_OFFER("OFR", "auditedBestOffer"),
    DISPLAY_OFFER("OFR", "displayOffer"),
    HIGH("HIG", "high"),
    LOW("LOW", "low"),

    CONTROLLED_SPREAD("CSP", "controlledSpread"),

    UNDERLYING_BID("KO_UND_BID", "underlyingBid"),
    UNDERLYING_ASK("KO_UND_ASK", "underlyingAsk"),
    KO_PREMIUM("KO_PREMIUM", "koPremium"),

    OPEN_LEVEL("OPU_OPEN_LEVEL", "openingLevel"),
    SIZE("OPU_SIZE", "size"),
    BOOK_COST("OPU_BOOK_COST", "bookCost"),
    STOP("OPU_STOP_LEVEL", "stopLevel"),
    LIMIT("OPU_LIMIT_LEVEL", "limitLevel"),
    TRAILING_STOP("OPU_TRAILING_STOP_DISTANCE", "trailingStopDistance"),
    TRAILING_STEP("OPU_TRAILING_STEP", "trailingStep"),

    /**
     * The formatted trailing step's code ends in STOP_INCREMENT while TRAILING_STEP uses
     * OPU_TRAILING_STEP, so formatted codes cannot always be built by inserting FMT into the
     * unformatted code.
     */
    FORMATTED_STOP("OPU_FMT_STOP_LEVEL", "formattedStopLevel"),
    FORMATTED_LIMIT("OPU_FMT_LIMIT_LEVEL", "formattedLimitLevel"),
    FORMATTED_TRAILING_STOP("OPU_FMT_TRAILING_STOP_DISTANCE", "formattedTrailingStopDistance"),
    FORMATTED_TRAILING_STEP("OPU_FMT_TRAILING_STOP_INCREMENT", "formattedTrailingStep"),

    COUNTDOWN_CHANGE("CDC", "countdownChange"),

    BALANCE("AC_AVAILABLE_CASH", "availableCash"),
    DEPOSIT("AC_TOTAL_DEPOSIT", "totalDeposit"),
    PNL("AC_TOTAL_GAIN_LOSS", "totalGainLoss"),
    AVAILABLE("AC_AVAILABLE_BALANCE", "availableBalance"),
    OPEN_POSITIONS("VALUE_OF_HOLDINGS", "openPositions"),
    AVAILABLE_TO_WITHDRAWAL("AC_AVAILABLE_TO_WITHDRAW_TOTAL", "availableForWithdrawal"),

    WO_CONTRACT_SIZE("WO_CONTRACT_SIZE", "woContractSize"),
    WO_LEVEL("WO_LEVEL", "woLevel"),
    WO_STOP("WO_STOP", "woStop"),
    WO_TRAILING_STOP_DISTANCE("WO_TRAILING_STOP_DISTANCE", "woTrailingStopDistance"),
    WO_LIMIT("WO_LIMIT", "woLimit"),
    WO_GOOD_TILL("WO_GOOD_TILL", "woGoodTill"),
    WO_REQUEST_TYPE("WO_REQUEST_TYPE", "woRequestType"),
    WO_RESERVED_CASH("WO_RESERVED_CASH", "woReservedCash"),
    /**
     * The code here is WO_STOP_TYPE rather than the constant's own name, in the same way that
     * RISK_TYPE above uses OPU_STOP_TYPE.
     */
    WO_RISK_TYPE("WO_STOP_TYPE", "woRiskType"),

    /**
     * Sizes repeat codes as well: BID_SIZE and BEST_BID_SIZE share BIS, and OFFER_SIZE and
     * BEST_OFFER_SIZE share OFS. Their schema names use underscores rather than the camel case of
     * most other constants.
     */
    BID_SIZE("BIS", "bid_size"),
    OFFER_SIZE("OFS", "offer_size"),
    BEST_BID_SIZE("BIS", "best_bid_size"),
    BEST_OFFER_SIZE("OFS", "best_offer_size"),

    /**
     * Levels 2 to 5 of each side get separate size and price constants, and the level number
     * appears in both the code and the schema name.
     */
    BID_SIZE_2("BS2", "bid_size_2"),
    BID_SIZE_3("BS3", "bid_size_3"),
    BID_SIZE_4("BS4", "bid_size_4"),
    BID_SIZE_5("BS5", "bid_size_5"),

    BID_PRICE_2("BD2", "bid_price_2"),
    BID_PRICE_3("BD3", "bid_price_3"),
    BID_PRICE_4("BD4", "bid_price_4"),
    BID_PRICE_5("BD5", "bid_price_5"),

    OFFER_SIZE_2("AS2", "offer_size_2"),
    OFFER_SIZE_3("AS3", "offer_size_3"),
    OFFER_SIZE_4("AS4", "offer_size_4"),
    OFFER_SIZE_5("AS5", "offer_size_5"),

    OFFER_PRICE_2("AK2", "offer_price_2"),
    OFFER_PRICE_3("AK3", "offer_price_3"),
    OFFER_PRICE_4("AK4", "offer_price_4"),
    OFFER_PRICE_5("AK5", "offer_price_5"),

    L2_HIGH("L2_H", "l2High"),
    L2_LOW("L2_L", "l2Low"),
    L2_NET_CHANGE("L2_NC", "l2NetChange"),

    MKT("MKT", "marketname"),
    LTP("LTP", "lastTradedPrice"),
    SETTLE_PRICE("L2_LT", "settlementPrice"),
    BINARY_ODDS("RSD", "binaryOdds"),
    BID_QUOTE_ID("BID_QUOTE_ID", "bidQuoteId"),
    OFFER_QUOTE_ID("OFR_QUOTE_ID", "offerQuoteId"),
    UPDATE("UPDATE", "oneFieldUpdate");

    /**
     * Field identifier code, which several constants may hold with the same value.
     */
    private String fid;
    /**
     * Schema name. It is distinct for each constant, so it is what tells same-code constants
     * apart.
     */
    private String schema;

    private Fid(String fid, String schema) {
        this.fid = fid;
        this.schema = schema;
    }

    public String getFid() {
        return fid;
    }

    public String getSchema() {
        return schema;
    }
}
