/*
 * Maps the integer numbers 0 to 3 of a protobuf-lite enum to constants and back, with UNRECOGNIZED
 * (-1) set apart for numbers outside that set. The forNumber switch is the single lookup, and the
 * deprecated valueOf, the value map and the verifier all delegate to it. Adding a constant
 * therefore needs both a new enum entry and a matching case there. getNumber returns the stored
 * number but refuses UNRECOGNIZED.
 */
package com.ig.mobile;

public enum ProtoTrailingStopPreference
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TRAILING_STOP_PREFERENCE_UNDEFINED = 0;</code>
   */
  TRAILING_STOP_PREFERENCE_UNDEFINED(0),
  /**
   * <code>TRAILING_STOP_PREFERENCE_HIDE = 1;</code>
   */
  TRAILING_STOP_PREFERENCE_HIDE(1),
  /**
   * <code>TRAILING_STOP_PREFERENCE_SHOW_DISABLED = 2;</code>
   */
  TRAILING_STOP_PREFERENCE_SHOW_DISABLED(2),
  /**
   * <code>TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF = 3;</code>
   */
  TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF(3),
  /**
   * forNumber never maps any number to UNRECOGNIZED, so -1 is not a valid number for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>TRAILING_STOP_PREFERENCE_UNDEFINED = 0;</code>
   */
  public static final int TRAILING_STOP_PREFERENCE_UNDEFINED_VALUE = 0;
  /**
   * <code>TRAILING_STOP_PREFERENCE_HIDE = 1;</code>
   */
  public static final int TRAILING_STOP_PREFERENCE_HIDE_VALUE = 1;
  /**
   * <code>TRAILING_STOP_PREFERENCE_SHOW_DISABLED = 2;</code>
   */
  public static final int TRAILING_STOP_PREFERENCE_SHOW_DISABLED_VALUE = 2;
  /**
   * <code>TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF = 3;</code>
   */
  public static final int TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF_VALUE = 3;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here keeps -1 from being handed out as though it were a real number of this enum.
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
  public static ProtoTrailingStopPreference valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoTrailingStopPreference forNumber(int value) {
    // Unknown numbers, such as 4 or -1, fall to default and yield null rather than UNRECOGNIZED,
    // so callers must check for null.
    switch (value) {
      case 0: return TRAILING_STOP_PREFERENCE_UNDEFINED;
      case 1: return TRAILING_STOP_PREFERENCE_HIDE;
      case 2: return TRAILING_STOP_PREFERENCE_SHOW_DISABLED;
      case 3: return TRAILING_STOP_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoTrailingStopPreference>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared stateless instance, whose findValueByNumber gives the same null for unknown numbers
   * as forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoTrailingStopPreference> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoTrailingStopPreference>() {
          @java.lang.Override
          public ProtoTrailingStopPreference findValueByNumber(int number) {
            return ProtoTrailingStopPreference.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return TrailingStopPreferenceVerifier.INSTANCE;
  }

  private static final class TrailingStopPreferenceVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TrailingStopPreferenceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True exactly for 0 to 3 because it tests forNumber's result against null; for
            // example, 7 gives false.
            return ProtoTrailingStopPreference.forNumber(number) != null;
          }
        };

  /**
   * The number passed by each constant's declaration, -1 for UNRECOGNIZED.
   */
  private final int value;

  private ProtoTrailingStopPreference(int value) {
    this.value = value;
  }
}
