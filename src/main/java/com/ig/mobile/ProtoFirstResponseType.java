/*
 * Maps first-response-type wire numbers to constants and back; only two numbers are defined, 0
 * (undefined) and 1 (order status in progress). forNumber does the decoding and is reused by the
 * deprecated valueOf, the value map and the verifier. getNumber encodes and throws for the
 * UNRECOGNIZED sentinel.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible first response types
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoFirstResponseType}
 */
public enum ProtoFirstResponseType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>FIRST_RESPONSE_TYPE_UNDEFINED = 0;</code>
   */
  FIRST_RESPONSE_TYPE_UNDEFINED(0),
  /**
   * <code>FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS = 1;</code>
   */
  FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS(1),
  /**
   * Sentinel holding -1; forNumber can't produce it, so an unknown number such as 2 becomes null
   * rather than this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>FIRST_RESPONSE_TYPE_UNDEFINED = 0;</code>
   */
  public static final int FIRST_RESPONSE_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS = 1;</code>
   */
  public static final int FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Checked first so the sentinel's -1 is never returned;
      // FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS returns 1.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoFirstResponseType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoFirstResponseType forNumber(int value) {
    switch (value) {
      case 0: return FIRST_RESPONSE_TYPE_UNDEFINED;
      case 1: return FIRST_RESPONSE_TYPE_ORDER_STATUS_IN_PROGRESS;
      // Any number other than 0 or 1, including 2, gives null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoFirstResponseType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Single shared instance that answers as forNumber does: findValueByNumber(1) is the in-progress
   * constant, findValueByNumber(2) is null.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoFirstResponseType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoFirstResponseType>() {
          @java.lang.Override
          public ProtoFirstResponseType findValueByNumber(int number) {
            return ProtoFirstResponseType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoFirstResponseTypeVerifier.INSTANCE;
  }

  private static final class ProtoFirstResponseTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoFirstResponseTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Only 0 and 1 are in range, since those are the only numbers forNumber recognises.
            return ProtoFirstResponseType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoFirstResponseType(int value) {
    this.value = value;
  }
}
