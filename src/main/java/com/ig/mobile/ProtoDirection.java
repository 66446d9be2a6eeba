/*
 * Links the order-direction wire numbers 0 (undefined), 1 (buy) and 2 (sell) to enum constants.
 * The switch in forNumber is the only number-to-constant table, and valueOf, the value map and the
 * verifier all delegate to it. getNumber returns each constant's number but throws for the
 * UNRECOGNIZED sentinel.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible order direction
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoDirection}
 */
public enum ProtoDirection
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DIRECTION_UNDEFINED = 0;</code>
   */
  DIRECTION_UNDEFINED(0),
  /**
   * <code>DIRECTION_BUY = 1;</code>
   */
  DIRECTION_BUY(1),
  /**
   * <code>DIRECTION_SELL = 2;</code>
   */
  DIRECTION_SELL(2),
  /**
   * Not reachable through forNumber, so a decoded unknown direction appears as null there, never
   * as this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DIRECTION_UNDEFINED = 0;</code>
   */
  public static final int DIRECTION_UNDEFINED_VALUE = 0;
  /**
   * <code>DIRECTION_BUY = 1;</code>
   */
  public static final int DIRECTION_BUY_VALUE = 1;
  /**
   * <code>DIRECTION_SELL = 2;</code>
   */
  public static final int DIRECTION_SELL_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED is the one constant that throws here; every other constant returns its
      // number, so DIRECTION_SELL gives 2.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoDirection valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoDirection forNumber(int value) {
    switch (value) {
      case 0: return DIRECTION_UNDEFINED;
      case 1: return DIRECTION_BUY;
      case 2: return DIRECTION_SELL;
      // A number such as 5 or -1 falls through to null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoDirection>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoDirection> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoDirection>() {
          @java.lang.Override
          public ProtoDirection findValueByNumber(int number) {
            // Gives the same result as forNumber: findValueByNumber(1) is DIRECTION_BUY and
            // findValueByNumber(4) is null.
            return ProtoDirection.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoDirectionVerifier.INSTANCE;
  }

  private static final class ProtoDirectionVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoDirectionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts 0, 1 and 2 and rejects anything else, following the switch in forNumber.
            return ProtoDirection.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoDirection(int value) {
    this.value = value;
  }
}
