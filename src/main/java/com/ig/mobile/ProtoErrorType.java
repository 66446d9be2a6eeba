/*
 * Maps error-cause wire numbers 0 (undefined), 1 (timed out) and 2 (unexpected error) to constants
 * and back. forNumber is the single decoder, used by the deprecated valueOf, the shared value map
 * and the verifier. getNumber is the encoder and refuses UNRECOGNIZED, whose -1 has no matching
 * case.
 */
package com.ig.mobile;

/**
 * <pre>
 * Represents possible error causes
 * </pre>
 *
 * Protobuf enum {@code com.ig.mobile.ProtoErrorType}
 */
public enum ProtoErrorType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ERROR_TYPE_UNDEFINED = 0;</code>
   */
  ERROR_TYPE_UNDEFINED(0),
  /**
   * <code>ERROR_TYPE_TIMED_OUT = 1;</code>
   */
  ERROR_TYPE_TIMED_OUT(1),
  /**
   * <code>ERROR_TYPE_UNEXPECTED_ERROR = 2;</code>
   */
  ERROR_TYPE_UNEXPECTED_ERROR(2),
  /**
   * Never returned by forNumber; a number with no case decodes to null instead.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ERROR_TYPE_UNDEFINED = 0;</code>
   */
  public static final int ERROR_TYPE_UNDEFINED_VALUE = 0;
  /**
   * <code>ERROR_TYPE_TIMED_OUT = 1;</code>
   */
  public static final int ERROR_TYPE_TIMED_OUT_VALUE = 1;
  /**
   * <code>ERROR_TYPE_UNEXPECTED_ERROR = 2;</code>
   */
  public static final int ERROR_TYPE_UNEXPECTED_ERROR_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Guard on the sentinel: any other constant returns its number here, for example
      // ERROR_TYPE_TIMED_OUT gives 1.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoErrorType valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoErrorType forNumber(int value) {
    switch (value) {
      case 0: return ERROR_TYPE_UNDEFINED;
      case 1: return ERROR_TYPE_TIMED_OUT;
      case 2: return ERROR_TYPE_UNEXPECTED_ERROR;
      // Unmatched input such as 9 yields null, so callers that skip the null check will fail on
      // unknown numbers.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoErrorType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Stateless and shared; it adds no mapping of its own, so findValueByNumber(9) is null like
   * forNumber(9).
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoErrorType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoErrorType>() {
          @java.lang.Override
          public ProtoErrorType findValueByNumber(int number) {
            return ProtoErrorType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoErrorTypeVerifier.INSTANCE;
  }

  private static final class ProtoErrorTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoErrorTypeVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // True for 0, 1 and 2 only, the numbers with a case in forNumber.
            return ProtoErrorType.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoErrorType(int value) {
    this.value = value;
  }
}
