/*
 * Holds the deal availability states with wire numbers 0 (undefined), 1 (ok) and 2 (deal no longer
 * exists), plus an UNRECOGNIZED sentinel. forNumber decodes a number to a constant, and valueOf,
 * the value map and the verifier all go through it. getNumber encodes a constant back to its
 * number and refuses the sentinel.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible deal availability values
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoDealAvailability}
 */
public enum ProtoDealAvailability
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DEAL_AVAILABILITY_UNDEFINED = 0;</code>
   */
  DEAL_AVAILABILITY_UNDEFINED(0),
  /**
   * <code>DEAL_AVAILABILITY_OK = 1;</code>
   */
  DEAL_AVAILABILITY_OK(1),
  /**
   * <code>DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST = 2;</code>
   */
  DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST(2),
  /**
   * Its -1 is only a stored value: forNumber(-1) returns null, and getNumber throws before it can
   * return -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DEAL_AVAILABILITY_UNDEFINED = 0;</code>
   */
  public static final int DEAL_AVAILABILITY_UNDEFINED_VALUE = 0;
  /**
   * <code>DEAL_AVAILABILITY_OK = 1;</code>
   */
  public static final int DEAL_AVAILABILITY_OK_VALUE = 1;
  /**
   * <code>DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST = 2;</code>
   */
  public static final int DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Stops the sentinel from being encoded, since -1 would not decode back to any constant.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoDealAvailability valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoDealAvailability forNumber(int value) {
    switch (value) {
      case 0: return DEAL_AVAILABILITY_UNDEFINED;
      case 1: return DEAL_AVAILABILITY_OK;
      case 2: return DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST;
      // For example, 3 returns null; null, not UNRECOGNIZED, is the only result for an unmatched
      // number.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoDealAvailability>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoDealAvailability> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoDealAvailability>() {
          @java.lang.Override
          public ProtoDealAvailability findValueByNumber(int number) {
            return ProtoDealAvailability.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoDealAvailabilityVerifier.INSTANCE;
  }

  /**
   * Range check kept in one shared INSTANCE; a number counts as in range only when forNumber maps
   * it, so 0 to 2 pass and 3 fails.
   */
  private static final class ProtoDealAvailabilityVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoDealAvailabilityVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return ProtoDealAvailability.forNumber(number) != null;
          }
        };

  /**
   * Written once by the constructor from each constant's declaration; the public *_VALUE constants
   * repeat the same numbers, so the two must be changed together.
   */
  private final int value;

  private ProtoDealAvailability(int value) {
    this.value = value;
  }
}
