package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 3 onto size units; UNRECOGNIZED covers any other number
 * received.
 */
public enum ProtoSizeUnit
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SIZE_UNIT_UNDEFINED = 0;</code>
   */
  SIZE_UNIT_UNDEFINED(0),
  /**
   * <code>SIZE_UNIT_AMOUNT_PER_POINT = 1;</code>
   */
  SIZE_UNIT_AMOUNT_PER_POINT(1),
  /**
   * <code>SIZE_UNIT_CONTRACTS = 2;</code>
   */
  SIZE_UNIT_CONTRACTS(2),
  /**
   * <code>SIZE_UNIT_SHARES = 3;</code>
   */
  SIZE_UNIT_SHARES(3),
  /**
   * Sentinel for unknown wire numbers; its -1 never reaches the wire because getNumber throws for
   * it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>SIZE_UNIT_UNDEFINED = 0;</code>
   */
  public static final int SIZE_UNIT_UNDEFINED_VALUE = 0;
  /**
   * <code>SIZE_UNIT_AMOUNT_PER_POINT = 1;</code>
   */
  public static final int SIZE_UNIT_AMOUNT_PER_POINT_VALUE = 1;
  /**
   * <code>SIZE_UNIT_CONTRACTS = 2;</code>
   */
  public static final int SIZE_UNIT_CONTRACTS_VALUE = 2;
  /**
   * <code>SIZE_UNIT_SHARES = 3;</code>
   */
  public static final int SIZE_UNIT_SHARES_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // Guards against serializing the -1 placeholder as if it were a real size unit.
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
  public static ProtoSizeUnit valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoSizeUnit forNumber(int value) {
    // Four known numbers, 0 to 3; anything else, such as 4 or -1, returns null rather than
    // UNRECOGNIZED.
    switch (value) {
      case 0: return SIZE_UNIT_UNDEFINED;
      case 1: return SIZE_UNIT_AMOUNT_PER_POINT;
      case 2: return SIZE_UNIT_CONTRACTS;
      case 3: return SIZE_UNIT_SHARES;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoSizeUnit>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoSizeUnit> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoSizeUnit>() {
          @java.lang.Override
          public ProtoSizeUnit findValueByNumber(int number) {
            return ProtoSizeUnit.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return SizeUnitVerifier.INSTANCE;
  }

  private static final class SizeUnitVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SizeUnitVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Shares forNumber's table, so adding a unit there also makes it valid here.
            return ProtoSizeUnit.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoSizeUnit(int value) {
    this.value = value;
  }
}
