package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 2 onto rate types; UNRECOGNIZED covers any other number
 * received.
 */
public enum ProtoRateType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>RATE_TYPE_UNDEFINED = 0;</code>
   */
  RATE_TYPE_UNDEFINED(0),
  /**
   * <code>RATE_TYPE_RATE = 1;</code>
   */
  RATE_TYPE_RATE(1),
  /**
   * <code>RATE_TYPE_PERCENT = 2;</code>
   */
  RATE_TYPE_PERCENT(2),
  /**
   * Sentinel for unknown wire numbers; -1 is only a placeholder and getNumber refuses to return
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>RATE_TYPE_UNDEFINED = 0;</code>
   */
  public static final int RATE_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>RATE_TYPE_RATE = 1;</code>
   */
  public static final int RATE_TYPE_RATE_VALUE = 1;
  /**
   * <code>RATE_TYPE_PERCENT = 2;</code>
   */
  public static final int RATE_TYPE_PERCENT_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here keeps the -1 placeholder from ever being written back as a real wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoRateType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoRateType forNumber(int value) {
    // Returns null, not UNRECOGNIZED, for numbers outside 0 to 2; for example forNumber(5) is
    // null.
    switch (value) {
      case 0: return RATE_TYPE_UNDEFINED;
      case 1: return RATE_TYPE_RATE;
      case 2: return RATE_TYPE_PERCENT;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoRateType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoRateType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoRateType>() {
          @java.lang.Override
          public ProtoRateType findValueByNumber(int number) {
            return ProtoRateType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return RateTypeVerifier.INSTANCE;
  }

  private static final class RateTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new RateTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Delegates to forNumber so the verifier and the lookup always agree on which numbers
            // are valid.
            return ProtoRateType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoRateType(int value) {
    this.value = value;
  }
}
