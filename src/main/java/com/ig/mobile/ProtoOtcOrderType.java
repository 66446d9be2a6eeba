/*
 * Maps OTC order-type wire numbers 0 (undefined), 1 (limit) and 2 (stop) to constants and back.
 * Decoding goes through forNumber alone, which the deprecated valueOf, the value map and the
 * verifier all call. getNumber encodes each defined constant and throws for the UNRECOGNIZED
 * sentinel, whose -1 has no case.
 */
package com.ig.mobile;

/**
 * Protobuf enum {@code com.ig.mobile.ProtoOtcOrderType}
 */
public enum ProtoOtcOrderType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>OTC_ORDER_TYPE_UNDEFINED = 0;</code>
   */
  OTC_ORDER_TYPE_UNDEFINED(0),
  /**
   * <code>OTC_ORDER_TYPE_LIMIT = 1;</code>
   */
  OTC_ORDER_TYPE_LIMIT(1),
  /**
   * <code>OTC_ORDER_TYPE_STOP = 2;</code>
   */
  OTC_ORDER_TYPE_STOP(2),
  /**
   * Not produced by forNumber; an unknown number decodes to null, not to this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>OTC_ORDER_TYPE_UNDEFINED = 0;</code>
   */
  public static final int OTC_ORDER_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>OTC_ORDER_TYPE_LIMIT = 1;</code>
   */
  public static final int OTC_ORDER_TYPE_LIMIT_VALUE = 1;
  /**
   * <code>OTC_ORDER_TYPE_STOP = 2;</code>
   */
  public static final int OTC_ORDER_TYPE_STOP_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Only the sentinel is rejected; OTC_ORDER_TYPE_STOP returns 2.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoOtcOrderType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoOtcOrderType forNumber(int value) {
    switch (value) {
      case 0: return OTC_ORDER_TYPE_UNDEFINED;
      case 1: return OTC_ORDER_TYPE_LIMIT;
      case 2: return OTC_ORDER_TYPE_STOP;
      // Numbers outside 0 to 2, for example 3, return null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoOtcOrderType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless and shared across internalGetValueMap calls; findValueByNumber(1) is
   * OTC_ORDER_TYPE_LIMIT, matching forNumber(1).
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoOtcOrderType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoOtcOrderType>() {
          @java.lang.Override
          public ProtoOtcOrderType findValueByNumber(int number) {
            return ProtoOtcOrderType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoOtcOrderTypeVerifier.INSTANCE;
  }

  private static final class ProtoOtcOrderTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoOtcOrderTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2, where forNumber returns a constant.
            return ProtoOtcOrderType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoOtcOrderType(int value) {
    this.value = value;
  }
}
