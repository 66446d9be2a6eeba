/*
 * Maps the wire numbers 0, 1 and 2 to confirm-source constants and back, in the lite protobuf enum
 * form. forNumber is the only lookup: the deprecated valueOf, the value map and the verifier all
 * call it, so an unknown number gives null or false everywhere. UNRECOGNIZED holds -1 but has no
 * usable number, and getNumber rejects it.
 */
package com.ig.mobile;

/**
 * Protobuf enum {@code com.ig.mobile.ProtoConfirmSource}
 */
public enum ProtoConfirmSource
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CONFIRM_SOURCE_UNDEFINED = 0;</code>
   */
  CONFIRM_SOURCE_UNDEFINED(0),
  /**
   * <code>CONFIRM_SOURCE_REST = 1;</code>
   */
  CONFIRM_SOURCE_REST(1),
  /**
   * <code>CONFIRM_SOURCE_LIGHTSTREAMER = 2;</code>
   */
  CONFIRM_SOURCE_LIGHTSTREAMER(2),
  /**
   * Stands for numbers outside 0 to 2, yet forNumber never returns it, so forNumber(-1) gives null
   * even though this constant stores -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CONFIRM_SOURCE_UNDEFINED = 0;</code>
   */
  public static final int CONFIRM_SOURCE_UNDEFINED_VALUE = 0;
  /**
   * <code>CONFIRM_SOURCE_REST = 1;</code>
   */
  public static final int CONFIRM_SOURCE_REST_VALUE = 1;
  /**
   * <code>CONFIRM_SOURCE_LIGHTSTREAMER = 2;</code>
   */
  public static final int CONFIRM_SOURCE_LIGHTSTREAMER_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // The check runs before the return so the stored -1 is never handed out as a real wire number;
    // calling getNumber on UNRECOGNIZED throws instead.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoConfirmSource valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoConfirmSource forNumber(int value) {
    switch (value) {
      case 0: return CONFIRM_SOURCE_UNDEFINED;
      case 1: return CONFIRM_SOURCE_REST;
      case 2: return CONFIRM_SOURCE_LIGHTSTREAMER;
      // Any number without a case, such as 3 or -1, maps to null rather than to UNRECOGNIZED, so
      // callers must handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoConfirmSource>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoConfirmSource> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoConfirmSource>() {
          @java.lang.Override
          public ProtoConfirmSource findValueByNumber(int number) {
            return ProtoConfirmSource.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoConfirmSourceVerifier.INSTANCE;
  }

  private static final class ProtoConfirmSourceVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoConfirmSourceVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True only where forNumber finds a constant: isInRange(2) is true and isInRange(3) is
            // false.
            return ProtoConfirmSource.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoConfirmSource(int value) {
    this.value = value;
  }
}
