/*
 * Converts DMA order-type wire numbers 0 to 3 (undefined, market-limit, market, market-stop) to
 * and from constants. forNumber holds the only number table; the deprecated valueOf, the value map
 * and the verifier reuse it, so adding a constant requires a new case there. getNumber returns the
 * stored number and rejects UNRECOGNIZED.
 */
package com.ig.mobile;

/**
 * Protobuf enum {@code com.ig.mobile.ProtoDmaOrderType}
 */
public enum ProtoDmaOrderType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DMA_ORDER_TYPE_UNDEFINED = 0;</code>
   */
  DMA_ORDER_TYPE_UNDEFINED(0),
  /**
   * <code>DMA_ORDER_TYPE_MARKET_LIMIT = 1;</code>
   */
  DMA_ORDER_TYPE_MARKET_LIMIT(1),
  /**
   * <code>DMA_ORDER_TYPE_MARKET = 2;</code>
   */
  DMA_ORDER_TYPE_MARKET(2),
  /**
   * <code>DMA_ORDER_TYPE_MARKET_STOP = 3;</code>
   */
  DMA_ORDER_TYPE_MARKET_STOP(3),
  /**
   * Sentinel holding -1; because forNumber has no case for -1, this constant can't be reached by
   * decoding a number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DMA_ORDER_TYPE_UNDEFINED = 0;</code>
   */
  public static final int DMA_ORDER_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>DMA_ORDER_TYPE_MARKET_LIMIT = 1;</code>
   */
  public static final int DMA_ORDER_TYPE_MARKET_LIMIT_VALUE = 1;
  /**
   * <code>DMA_ORDER_TYPE_MARKET = 2;</code>
   */
  public static final int DMA_ORDER_TYPE_MARKET_VALUE = 2;
  /**
   * <code>DMA_ORDER_TYPE_MARKET_STOP = 3;</code>
   */
  public static final int DMA_ORDER_TYPE_MARKET_STOP_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Throws, so the sentinel's -1 can't be encoded; DMA_ORDER_TYPE_MARKET_STOP, by contrast,
      // returns 3.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoDmaOrderType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoDmaOrderType forNumber(int value) {
    switch (value) {
      case 0: return DMA_ORDER_TYPE_UNDEFINED;
      case 1: return DMA_ORDER_TYPE_MARKET_LIMIT;
      case 2: return DMA_ORDER_TYPE_MARKET;
      case 3: return DMA_ORDER_TYPE_MARKET_STOP;
      // Only 0 to 3 have cases; 4 returns null, as does any negative number.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoDmaOrderType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One stateless instance serves every internalGetValueMap caller; findValueByNumber(2) returns
   * DMA_ORDER_TYPE_MARKET, just as forNumber(2) does.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoDmaOrderType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoDmaOrderType>() {
          @java.lang.Override
          public ProtoDmaOrderType findValueByNumber(int number) {
            return ProtoDmaOrderType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoDmaOrderTypeVerifier.INSTANCE;
  }

  private static final class ProtoDmaOrderTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoDmaOrderTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // The in-range set is exactly the numbers forNumber maps: 0 to 3 are true and 4 is
            // false.
            return ProtoDmaOrderType.forNumber(number) != null;
          }
        };

  /**
   * Set once per constant by the constructor; it must match the matching *_VALUE constant.
   */
  private final int value;

  private ProtoDmaOrderType(int value) {
    this.value = value;
  }
}
