/*
 * Converts between the wire numbers 0 to 2 and the contingent-order instruction constants
 * (undefined, OCO, if-then). Every number-to-constant path goes through forNumber: the deprecated
 * valueOf, the value map from internalGetValueMap and the verifier from internalGetVerifier. The
 * reverse path is getNumber, which returns the number stored by the constructor for every constant
 * except UNRECOGNIZED.
 */
package com.ig.mobile;

/**
 * Protobuf enum {@code com.ig.mobile.ProtoContingentOrderInstruction}
 */
public enum ProtoContingentOrderInstruction
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_UNDEFINED = 0;</code>
   */
  CONTINGENT_ORDER_INSTRUCTION_UNDEFINED(0),
  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_OCO = 1;</code>
   */
  CONTINGENT_ORDER_INSTRUCTION_OCO(1),
  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_IF_THEN = 2;</code>
   */
  CONTINGENT_ORDER_INSTRUCTION_IF_THEN(2),
  /**
   * Sentinel with the stored value -1; no number decodes to it through forNumber, and getNumber
   * throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_UNDEFINED = 0;</code>
   */
  public static final int CONTINGENT_ORDER_INSTRUCTION_UNDEFINED_VALUE = 0;
  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_OCO = 1;</code>
   */
  public static final int CONTINGENT_ORDER_INSTRUCTION_OCO_VALUE = 1;
  /**
   * <code>CONTINGENT_ORDER_INSTRUCTION_IF_THEN = 2;</code>
   */
  public static final int CONTINGENT_ORDER_INSTRUCTION_IF_THEN_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // Without this guard UNRECOGNIZED would report -1, a number forNumber cannot turn back into
      // a constant.
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ProtoContingentOrderInstruction valueOf(int value) {
    return forNumber(value);
  }

  public static ProtoContingentOrderInstruction forNumber(int value) {
    switch (value) {
      case 0: return CONTINGENT_ORDER_INSTRUCTION_UNDEFINED;
      case 1: return CONTINGENT_ORDER_INSTRUCTION_OCO;
      case 2: return CONTINGENT_ORDER_INSTRUCTION_IF_THEN;
      // Unknown numbers, for example 7, return null, not UNRECOGNIZED; the map and the verifier
      // inherit this.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ProtoContingentOrderInstruction>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * A single stateless instance, created once with the class and returned on every
   * internalGetValueMap call; findValueByNumber gives the same result as forNumber, so
   * findValueByNumber(1) is CONTINGENT_ORDER_INSTRUCTION_OCO.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ProtoContingentOrderInstruction> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ProtoContingentOrderInstruction>() {
          @java.lang.Override
          public ProtoContingentOrderInstruction findValueByNumber(int number) {
            return ProtoContingentOrderInstruction.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ProtoContingentOrderInstructionVerifier.INSTANCE;
  }

  private static final class ProtoContingentOrderInstructionVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ProtoContingentOrderInstructionVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers forNumber has cases for.
            return ProtoContingentOrderInstruction.forNumber(number) != null;
          }
        };

  private final int value;

  private ProtoContingentOrderInstruction(int value) {
    this.value = value;
  }
}
