package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 2 onto constants; UNRECOGNIZED stands for any other number
 * read from the wire and has no number of its own.
 */
public enum ProtoPositionTimeInForce
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>POSITION_TIME_IN_FORCE_UNDEFINED = 0;</code>
   */
  POSITION_TIME_IN_FORCE_UNDEFINED(0),
  /**
   * <code>POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE = 1;</code>
   */
  POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE(1),
  /**
   * <code>POSITION_TIME_IN_FORCE_FILL_OR_KILL = 2;</code>
   */
  POSITION_TIME_IN_FORCE_FILL_OR_KILL(2),
  /**
   * Sentinel for wire numbers outside 0 to 2; its -1 is never returned by getNumber and forNumber
   * never yields it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>POSITION_TIME_IN_FORCE_UNDEFINED = 0;</code>
   */
  public static final int POSITION_TIME_IN_FORCE_UNDEFINED_VALUE = 0;
  /**
   * <code>POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE = 1;</code>
   */
  public static final int POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE_VALUE = 1;
  /**
   * <code>POSITION_TIME_IN_FORCE_FILL_OR_KILL = 2;</code>
   */
  public static final int POSITION_TIME_IN_FORCE_FILL_OR_KILL_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no valid wire number, so asking for one throws rather than leaking -1 into
    // serialized data.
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
  public static ProtoPositionTimeInForce valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoPositionTimeInForce forNumber(int value) {
    // Unknown numbers give null rather than UNRECOGNIZED, so callers must check for null; any new
    // constant needs a case here too.
    switch (value) {
      case 0: return POSITION_TIME_IN_FORCE_UNDEFINED;
      case 1: return POSITION_TIME_IN_FORCE_EXECUTE_AND_ELIMINATE;
      case 2: return POSITION_TIME_IN_FORCE_FILL_OR_KILL;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoPositionTimeInForce>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoPositionTimeInForce> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoPositionTimeInForce>() {
          @java.lang.Override
          public ProtoPositionTimeInForce findValueByNumber(int number) {
            return ProtoPositionTimeInForce.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return PositionTimeInForceVerifier.INSTANCE;
  }

  private static final class PositionTimeInForceVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PositionTimeInForceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // A number counts as in range exactly when forNumber knows it, so 0, 1 and 2 pass and
            // 3 or -1 fail.
            return ProtoPositionTimeInForce.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoPositionTimeInForce(int value) {
    this.value = value;
  }
}
