package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 2 onto risk types; UNRECOGNIZED covers any other number
 * received.
 */
public enum ProtoRiskType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>RISK_TYPE_UNDEFINED = 0;</code>
   */
  RISK_TYPE_UNDEFINED(0),
  /**
   * <code>RISK_TYPE_CONTROLLED = 1;</code>
   */
  RISK_TYPE_CONTROLLED(1),
  /**
   * <code>RISK_TYPE_NON_CONTROLLED = 2;</code>
   */
  RISK_TYPE_NON_CONTROLLED(2),
  /**
   * Sentinel for unknown wire numbers; its -1 is not a real wire value and forNumber(-1) returns
   * null.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>RISK_TYPE_UNDEFINED = 0;</code>
   */
  public static final int RISK_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>RISK_TYPE_CONTROLLED = 1;</code>
   */
  public static final int RISK_TYPE_CONTROLLED_VALUE = 1;
  /**
   * <code>RISK_TYPE_NON_CONTROLLED = 2;</code>
   */
  public static final int RISK_TYPE_NON_CONTROLLED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED carries no wire number, so this throws instead of returning the -1 placeholder.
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
  public static ProtoRiskType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoRiskType forNumber(int value) {
    // Any number but 0, 1 or 2 yields null; callers must handle that before using the result.
    switch (value) {
      case 0: return RISK_TYPE_UNDEFINED;
      case 1: return RISK_TYPE_CONTROLLED;
      case 2: return RISK_TYPE_NON_CONTROLLED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoRiskType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoRiskType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoRiskType>() {
          @java.lang.Override
          public ProtoRiskType findValueByNumber(int number) {
            return ProtoRiskType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return RiskTypeVerifier.INSTANCE;
  }

  private static final class RiskTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new RiskTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Valid exactly when forNumber finds a constant, so the accepted set is 0, 1 and 2.
            return ProtoRiskType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoRiskType(int value) {
    this.value = value;
  }
}
