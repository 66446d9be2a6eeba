/*
 * Converts the wire numbers 0 to 2 of an aggregation strategy into enum constants and back. Every
 * lookup path, whether valueOf, the value map or the verifier, goes through forNumber, so any
 * number above 2 or below 0 yields null or false. UNRECOGNIZED is a marker, and getNumber refuses
 * it.
 */
package com.ig.mobile;

import com.google.protobuf.Internal;

public enum ProtoAggregationStrategy
        implements Internal.EnumLite {
    /**
     * <code>AGGREGATION_STRATEGY_UNDEFINED = 0;</code>
     */
    AGGREGATION_STRATEGY_UNDEFINED(0),
    /**
     * <code>AGGREGATION_STRATEGY_IG_US = 1;</code>
     */
    AGGREGATION_STRATEGY_IG_US(1),
    /**
     * <code>AGGREGATION_STRATEGY_IGT = 2;</code>
     */
    AGGREGATION_STRATEGY_IGT(2),
    /**
     * This marker is never produced by forNumber, and asking for its number throws.
     */
    UNRECOGNIZED(-1),
    ;
    
    /**
     * int constants for switch labels and comparisons against raw numbers.
     */
    public static final int AGGREGATION_STRATEGY_UNDEFINED_VALUE = 0;
    
    public static final int AGGREGATION_STRATEGY_IG_US_VALUE = 1;
    
    public static final int AGGREGATION_STRATEGY_IGT_VALUE = 2;
    
    @Override
    public final int getNumber() {
        // Guards against exposing the -1 marker as a valid number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
    
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ProtoAggregationStrategy valueOf(int value) {
        return forNumber(value);
    }
    
    public static ProtoAggregationStrategy forNumber(int value) {
        // For example, forNumber(1) gives AGGREGATION_STRATEGY_IG_US, and forNumber(3) gives null.
        switch (value) {
            case 0:
                return AGGREGATION_STRATEGY_UNDEFINED;
            case 1:
                return AGGREGATION_STRATEGY_IG_US;
            case 2:
                return AGGREGATION_STRATEGY_IGT;
            default:
                return null;
        }
    }
    
    public static Internal.EnumLiteMap<ProtoAggregationStrategy>
            internalGetValueMap() {
        return internalValueMap;
    }
    
    private static final Internal.EnumLiteMap<
            ProtoAggregationStrategy> internalValueMap =
            new Internal.EnumLiteMap<ProtoAggregationStrategy>() {
                @Override
                public ProtoAggregationStrategy findValueByNumber(int number) {
                    return ProtoAggregationStrategy.forNumber(number);
                }
            };
    
    public static Internal.EnumVerifier
            internalGetVerifier() {
        return ProtoAggregationStrategyVerifier.INSTANCE;
    }
    
    /**
     * isInRange(2) is true and isInRange(3) is false, matching forNumber exactly.
     */
    private static final class ProtoAggregationStrategyVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ProtoAggregationStrategyVerifier();
        
        @Override
        public boolean isInRange(int number) {
            return ProtoAggregationStrategy.forNumber(number) != null;
        }
    };
    
    /**
     * Holds the wire number passed to the constructor, -1 for UNRECOGNIZED.
     */
    private final int value;
    
    private ProtoAggregationStrategy(int value) {
        this.value = value;
    }
}
