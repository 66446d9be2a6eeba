/*
 * Maps MTF turbo-type wire numbers 0 (undefined), 1 (short) and 2 (long) to constants and back.
 * forNumber is the only number table, and the deprecated valueOf, the value map and the verifier
 * all use it. getNumber returns each constant's stored number except for UNRECOGNIZED, where it
 * throws.
 */
package com.ig.mobile;

/**
 * Protobuf enum {@code com.ig.mobile.ProtoMtfTurboType}
 */
public enum ProtoMtfTurboType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>MTF_TURBO_TYPE_UNDEFINED = 0;</code>
   */
  MTF_TURBO_TYPE_UNDEFINED(0),
  /**
   * <code>MTF_TURBO_TYPE_SHORT = 1;</code>
   */
  MTF_TURBO_TYPE_SHORT(1),
  /**
   * <code>MTF_TURBO_TYPE_LONG = 2;</code>
   */
  MTF_TURBO_TYPE_LONG(2),
  /**
   * Sentinel with -1; forNumber returns null, not this constant, for numbers it doesn't know.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>MTF_TURBO_TYPE_UNDEFINED = 0;</code>
   */
  public static final int MTF_TURBO_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>MTF_TURBO_TYPE_SHORT = 1;</code>
   */
  public static final int MTF_TURBO_TYPE_SHORT_VALUE = 1;
  /**
   * <code>MTF_TURBO_TYPE_LONG = 2;</code>
   */
  public static final int MTF_TURBO_TYPE_LONG_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Keeps the sentinel's -1 from being encoded; MTF_TURBO_TYPE_LONG, by contrast, yields 2.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoMtfTurboType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoMtfTurboType forNumber(int value) {
    switch (value) {
      case 0: return MTF_TURBO_TYPE_UNDEFINED;
      case 1: return MTF_TURBO_TYPE_SHORT;
      case 2: return MTF_TURBO_TYPE_LONG;
      // A number without a case, such as 3 or -2, returns null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoMtfTurboType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One instance for all callers; findValueByNumber(1) is MTF_TURBO_TYPE_SHORT, and unknown
   * numbers give null, as in forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoMtfTurboType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoMtfTurboType>() {
          @java.lang.Override
          public ProtoMtfTurboType findValueByNumber(int number) {
            return ProtoMtfTurboType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoMtfTurboTypeVerifier.INSTANCE;
  }

  private static final class ProtoMtfTurboTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoMtfTurboTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers forNumber maps to constants.
            return ProtoMtfTurboType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoMtfTurboType(int value) {
    this.value = value;
  }
}
