package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 2 onto order time-in-force values; UNRECOGNIZED covers any
 * other number.
 */
public enum ProtoTimeInForce
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TIME_IN_FORCE_UNDEFINED = 0;</code>
   */
  TIME_IN_FORCE_UNDEFINED(0),
  /**
   * <code>TIME_IN_FORCE_GOOD_TILL_CANCELLED = 1;</code>
   */
  TIME_IN_FORCE_GOOD_TILL_CANCELLED(1),
  /**
   * <code>TIME_IN_FORCE_GOOD_TILL_DATE = 2;</code>
   */
  TIME_IN_FORCE_GOOD_TILL_DATE(2),
  /**
   * Sentinel for unknown wire numbers; -1 is a placeholder and getNumber throws rather than return
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TIME_IN_FORCE_UNDEFINED = 0;</code>
   */
  public static final int TIME_IN_FORCE_UNDEFINED_VALUE = 0;
  /**
   * <code>TIME_IN_FORCE_GOOD_TILL_CANCELLED = 1;</code>
   */
  public static final int TIME_IN_FORCE_GOOD_TILL_CANCELLED_VALUE = 1;
  /**
   * <code>TIME_IN_FORCE_GOOD_TILL_DATE = 2;</code>
   */
  public static final int TIME_IN_FORCE_GOOD_TILL_DATE_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Prevents the -1 placeholder from being serialized as a time-in-force value.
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
  public static ProtoTimeInForce valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoTimeInForce forNumber(int value) {
    // Returns null for any number but 0, 1 or 2; for example forNumber(3) is null, not
    // UNRECOGNIZED.
    switch (value) {
      case 0: return TIME_IN_FORCE_UNDEFINED;
      case 1: return TIME_IN_FORCE_GOOD_TILL_CANCELLED;
      case 2: return TIME_IN_FORCE_GOOD_TILL_DATE;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoTimeInForce>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoTimeInForce> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoTimeInForce>() {
          @java.lang.Override
          public ProtoTimeInForce findValueByNumber(int number) {
            return ProtoTimeInForce.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return TimeInForceVerifier.INSTANCE;
  }

  private static final class TimeInForceVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TimeInForceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Relies on forNumber's null result, so the accepted set is exactly 0, 1 and 2.
            return ProtoTimeInForce.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoTimeInForce(int value) {
    this.value = value;
  }
}
