/*
 * Maps knockout-type wire numbers 0 (undefined), 1 (bear) and 2 (bull) to constants and back.
 * forNumber is the one decoder, and valueOf, the value map and the verifier all call it, so they
 * can't disagree. getNumber encodes each defined constant and throws for the UNRECOGNIZED
 * sentinel.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible knockout types
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoKnockoutType}
 */
public enum ProtoKnockoutType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>KNOCKOUT_TYPE_UNDEFINED = 0;</code>
   */
  KNOCKOUT_TYPE_UNDEFINED(0),
  /**
   * <code>KNOCKOUT_TYPE_BEAR = 1;</code>
   */
  KNOCKOUT_TYPE_BEAR(1),
  /**
   * <code>KNOCKOUT_TYPE_BULL = 2;</code>
   */
  KNOCKOUT_TYPE_BULL(2),
  /**
   * Stores -1 but can't be reached by decoding: forNumber has no case for -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>KNOCKOUT_TYPE_UNDEFINED = 0;</code>
   */
  public static final int KNOCKOUT_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>KNOCKOUT_TYPE_BEAR = 1;</code>
   */
  public static final int KNOCKOUT_TYPE_BEAR_VALUE = 1;
  /**
   * <code>KNOCKOUT_TYPE_BULL = 2;</code>
   */
  public static final int KNOCKOUT_TYPE_BULL_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Only the sentinel throws; KNOCKOUT_TYPE_BEAR returns 1 and KNOCKOUT_TYPE_BULL returns 2.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoKnockoutType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoKnockoutType forNumber(int value) {
    switch (value) {
      case 0: return KNOCKOUT_TYPE_UNDEFINED;
      case 1: return KNOCKOUT_TYPE_BEAR;
      case 2: return KNOCKOUT_TYPE_BULL;
      // Any other number, for example 3, returns null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoKnockoutType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless shared instance; findValueByNumber(2) returns KNOCKOUT_TYPE_BULL, the same as
   * forNumber(2).
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoKnockoutType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoKnockoutType>() {
          @java.lang.Override
          public ProtoKnockoutType findValueByNumber(int number) {
            return ProtoKnockoutType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoKnockoutTypeVerifier.INSTANCE;
  }

  private static final class ProtoKnockoutTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoKnockoutTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Passes 0 to 2 and fails everything else, following forNumber's cases.
            return ProtoKnockoutType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoKnockoutType(int value) {
    this.value = value;
  }
}
