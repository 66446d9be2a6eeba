package com.ig.mobile;

/**
 * Maps the protobuf wire numbers 0 to 2 onto stream modes; UNRECOGNIZED covers any other number
 * received.
 */
public enum ProtoStreamMode
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>STREAM_MODE_UNDEFINED = 0;</code>
   */
  STREAM_MODE_UNDEFINED(0),
  /**
   * <code>STREAM_MODE_CACHED = 1;</code>
   */
  STREAM_MODE_CACHED(1),
  /**
   * <code>STREAM_MODE_NOT_CACHED = 2;</code>
   */
  STREAM_MODE_NOT_CACHED(2),
  /**
   * Sentinel for unknown wire numbers; its -1 is a placeholder that getNumber will not return.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>STREAM_MODE_UNDEFINED = 0;</code>
   */
  public static final int STREAM_MODE_UNDEFINED_VALUE = 0;
  /**
   * <code>STREAM_MODE_CACHED = 1;</code>
   */
  public static final int STREAM_MODE_CACHED_VALUE = 1;
  /**
   * <code>STREAM_MODE_NOT_CACHED = 2;</code>
   */
  public static final int STREAM_MODE_NOT_CACHED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Asking UNRECOGNIZED for its number throws, so -1 is never emitted as a stream mode.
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
  public static ProtoStreamMode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ProtoStreamMode forNumber(int value) {
    // Numbers outside 0 to 2 return null; the caller decides how to treat an unknown mode.
    switch (value) {
      case 0: return STREAM_MODE_UNDEFINED;
      case 1: return STREAM_MODE_CACHED;
      case 2: return STREAM_MODE_NOT_CACHED;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoStreamMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoStreamMode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoStreamMode>() {
          @java.lang.Override
          public ProtoStreamMode findValueByNumber(int number) {
            return ProtoStreamMode.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return StreamModeVerifier.INSTANCE;
  }

  private static final class StreamModeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new StreamModeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // In range exactly when forNumber returns a constant, keeping the two checks in step.
            return ProtoStreamMode.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoStreamMode(int value) {
    this.value = value;
  }
}
