/*
 * Maps market-frequency wire numbers 0 (undefined), 1 (tradeable) and 2 (non-tradeable) to
 * constants and back. Decoding always goes through forNumber, whether called directly, through the
 * deprecated valueOf, through the value map or through the verifier. getNumber returns the stored
 * number for each defined constant and throws for UNRECOGNIZED.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible market frequencies
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoFrequency}
 */
public enum ProtoFrequency
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>FREQUENCY_UNDEFINED = 0;</code>
   */
  FREQUENCY_UNDEFINED(0),
  /**
   * <code>FREQUENCY_TRADEABLE = 1;</code>
   */
  FREQUENCY_TRADEABLE(1),
  /**
   * <code>FREQUENCY_NON_TRADEABLE = 2;</code>
   */
  FREQUENCY_NON_TRADEABLE(2),
  /**
   * Holds -1 only internally; forNumber(-1) is null and getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>FREQUENCY_UNDEFINED = 0;</code>
   */
  public static final int FREQUENCY_UNDEFINED_VALUE = 0;
  /**
   * <code>FREQUENCY_TRADEABLE = 1;</code>
   */
  public static final int FREQUENCY_TRADEABLE_VALUE = 1;
  /**
   * <code>FREQUENCY_NON_TRADEABLE = 2;</code>
   */
  public static final int FREQUENCY_NON_TRADEABLE_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Prevents -1 from being encoded; FREQUENCY_NON_TRADEABLE, for instance, returns 2.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoFrequency valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoFrequency forNumber(int value) {
    switch (value) {
      case 0: return FREQUENCY_UNDEFINED;
      case 1: return FREQUENCY_TRADEABLE;
      case 2: return FREQUENCY_NON_TRADEABLE;
      // Unknown numbers such as 3 map to null, not to UNRECOGNIZED.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoFrequency>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Created once when the class loads and returned by every internalGetValueMap call; lookups
   * match forNumber exactly.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoFrequency> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoFrequency>() {
          @java.lang.Override
          public ProtoFrequency findValueByNumber(int number) {
            return ProtoFrequency.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoFrequencyVerifier.INSTANCE;
  }

  private static final class ProtoFrequencyVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoFrequencyVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only for 0, 1 and 2; 3 is out of range because forNumber returns null for it.
            return ProtoFrequency.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoFrequency(int value) {
    this.value = value;
  }
}
