/*
 * Translates the wire numbers 0 to 3 of an aggregated risk type into enum constants and back.
 * valueOf, the value map and the verifier all defer to forNumber, so they agree on which numbers
 * are known. UNRECOGNIZED holds -1 only as a marker, and getNumber rejects it.
 */
package com.ig.mobile;

import com.google.protobuf.Internal;

public enum ProtoAggregatedRiskType
        implements Internal.EnumLite {
    /**
     * <code>AGGREGATED_RISK_TYPE_UNDEFINED = 0;</code>
     */
    AGGREGATED_RISK_TYPE_UNDEFINED(0),
    /**
     * <code>AGGREGATED_RISK_TYPE_CONTROLLED = 1;</code>
     */
    AGGREGATED_RISK_TYPE_CONTROLLED(1),
    /**
     * <code>AGGREGATED_RISK_TYPE_NON_CONTROLLED = 2;</code>
     */
    AGGREGATED_RISK_TYPE_NON_CONTROLLED(2),
    /**
     * <code>AGGREGATED_RISK_TYPE_MIXED = 3;</code>
     */
    AGGREGATED_RISK_TYPE_MIXED(3),
    /**
     * forNumber never returns this constant, and getNumber throws for it, so it has no usable
     * number.
     */
    UNRECOGNIZED(-1),
    ;
    
    /**
     * int forms of the numbers, usable as compile-time constants such as switch labels.
     */
    public static final int AGGREGATED_RISK_TYPE_UNDEFINED_VALUE = 0;
    
    public static final int AGGREGATED_RISK_TYPE_CONTROLLED_VALUE = 1;
    
    public static final int AGGREGATED_RISK_TYPE_NON_CONTROLLED_VALUE = 2;
    
    public static final int AGGREGATED_RISK_TYPE_MIXED_VALUE = 3;
    
    @Override
    public final int getNumber() {
        // Throwing here keeps the -1 marker from passing as a real number.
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
    public static ProtoAggregatedRiskType valueOf(int value) {
        return forNumber(value);
    }
    
    public static ProtoAggregatedRiskType forNumber(int value) {
        // For example, forNumber(3) gives AGGREGATED_RISK_TYPE_MIXED, and forNumber(4) gives null.
        switch (value) {
            case 0:
                return AGGREGATED_RISK_TYPE_UNDEFINED;
            case 1:
                return AGGREGATED_RISK_TYPE_CONTROLLED;
            case 2:
                return AGGREGATED_RISK_TYPE_NON_CONTROLLED;
            case 3:
                return AGGREGATED_RISK_TYPE_MIXED;
            default:
                return null;
        }
    }
    
    public static Internal.EnumLiteMap<ProtoAggregatedRiskType>
            internalGetValueMap() {
        return internalValueMap;
    }
    
    /**
     * The runtime looks numbers up through this shared stateless map, which delegates to
     * forNumber.
     */
    private static final Internal.EnumLiteMap<
            ProtoAggregatedRiskType> internalValueMap =
            new Internal.EnumLiteMap<ProtoAggregatedRiskType>() {
                @Override
                public ProtoAggregatedRiskType findValueByNumber(int number) {
                    return ProtoAggregatedRiskType.forNumber(number);
                }
            };
    
    public static Internal.EnumVerifier
            internalGetVerifier() {
        return ProtoAggregatedRiskTypeVerifier.INSTANCE;
    }
    
    /**
     * A number counts as in range only if forNumber maps it: 0 to 3 pass and 4 fails.
     */
    private static final class ProtoAggregatedRiskTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ProtoAggregatedRiskTypeVerifier();
        
        @Override
        public boolean isInRange(int number) {
            return ProtoAggregatedRiskType.forNumber(number) != null;
        }
    };
    
    /**
     * Set once per constant; for UNRECOGNIZED it is -1.
     */
    private final int value;
    
    private ProtoAggregatedRiskType(int value) {
        this.value = value;
    }
}
