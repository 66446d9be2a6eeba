/*
 * Maps the wire numbers 0 to 6 of an account subtype to enum constants and back for the protobuf
 * lite runtime. forNumber is the single lookup behind valueOf, the value map and the verifier, so
 * a number outside 0 to 6 gives null through each of them. UNRECOGNIZED is a marker with no usable
 * number of its own.
 */
package com.ig.mobile;

import com.google.protobuf.Internal;

public enum ProtoAccountSubtype
        implements Internal.EnumLite {
    /**
     * <code>ACCOUNT_SUBTYPE_UNDEFINED = 0;</code>
     */
    ACCOUNT_SUBTYPE_UNDEFINED(0),
    /**
     * <code>ACCOUNT_SUBTYPE_SPREADBET = 1;</code>
     */
    ACCOUNT_SUBTYPE_SPREADBET(1),
    /**
     * <code>ACCOUNT_SUBTYPE_CFD = 2;</code>
     */
    ACCOUNT_SUBTYPE_CFD(2),
    /**
     * <code>ACCOUNT_SUBTYPE_SHAREDEALING = 3;</code>
     */
    ACCOUNT_SUBTYPE_SHAREDEALING(3),
    /**
     * <code>ACCOUNT_SUBTYPE_MTF = 4;</code>
     */
    ACCOUNT_SUBTYPE_MTF(4),
    /**
     * <code>ACCOUNT_SUBTYPE_OPTIONS = 5;</code>
     */
    ACCOUNT_SUBTYPE_OPTIONS(5),
    /**
     * <code>ACCOUNT_SUBTYPE_FOREX = 6;</code>
     */
    ACCOUNT_SUBTYPE_FOREX(6),
    /**
     * The -1 is never returned by getNumber and never matched by forNumber, so this constant
     * cannot round-trip through a number.
     */
    UNRECOGNIZED(-1),
    ;
    
    /**
     * Plain int copies of each number are compile-time constants, so they can serve as switch
     * labels where enum constants cannot.
     */
    public static final int ACCOUNT_SUBTYPE_UNDEFINED_VALUE = 0;
    
    public static final int ACCOUNT_SUBTYPE_SPREADBET_VALUE = 1;
    
    public static final int ACCOUNT_SUBTYPE_CFD_VALUE = 2;
    
    public static final int ACCOUNT_SUBTYPE_SHAREDEALING_VALUE = 3;
    
    public static final int ACCOUNT_SUBTYPE_MTF_VALUE = 4;
    
    public static final int ACCOUNT_SUBTYPE_OPTIONS_VALUE = 5;
    
    public static final int ACCOUNT_SUBTYPE_FOREX_VALUE = 6;
    
    @Override
    public final int getNumber() {
        // Refusing UNRECOGNIZED keeps the -1 marker from being reported as a real number.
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
    public static ProtoAccountSubtype valueOf(int value) {
        return forNumber(value);
    }
    
    public static ProtoAccountSubtype forNumber(int value) {
        // For example, forNumber(2) gives ACCOUNT_SUBTYPE_CFD, while forNumber(7) and
        // forNumber(-1) both give null, not UNRECOGNIZED.
        switch (value) {
            case 0:
                return ACCOUNT_SUBTYPE_UNDEFINED;
            case 1:
                return ACCOUNT_SUBTYPE_SPREADBET;
            case 2:
                return ACCOUNT_SUBTYPE_CFD;
            case 3:
                return ACCOUNT_SUBTYPE_SHAREDEALING;
            case 4:
                return ACCOUNT_SUBTYPE_MTF;
            case 5:
                return ACCOUNT_SUBTYPE_OPTIONS;
            case 6:
                return ACCOUNT_SUBTYPE_FOREX;
            default:
                return null;
        }
    }
    
    public static Internal.EnumLiteMap<ProtoAccountSubtype>
            internalGetValueMap() {
        return internalValueMap;
    }
    
    /**
     * A single stateless map instance delegates to forNumber, so unknown numbers come back as null
     * here too.
     */
    private static final Internal.EnumLiteMap<
            ProtoAccountSubtype> internalValueMap =
            new Internal.EnumLiteMap<ProtoAccountSubtype>() {
                @Override
                public ProtoAccountSubtype findValueByNumber(int number) {
                    return ProtoAccountSubtype.forNumber(number);
                }
            };
    
    public static Internal.EnumVerifier
            internalGetVerifier() {
        return ProtoAccountSubtypeVerifier.INSTANCE;
    }
    
    /**
     * isInRange is true exactly where forNumber finds a constant: isInRange(6) is true and
     * isInRange(7) is false.
     */
    private static final class ProtoAccountSubtypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ProtoAccountSubtypeVerifier();
        
        @Override
        public boolean isInRange(int number) {
            return ProtoAccountSubtype.forNumber(number) != null;
        }
    };
    
    /**
     * The number is fixed at construction; getNumber returns it for every constant except
     * UNRECOGNIZED.
     */
    private final int value;
    
    private ProtoAccountSubtype(int value) {
        this.value = value;
    }
}
