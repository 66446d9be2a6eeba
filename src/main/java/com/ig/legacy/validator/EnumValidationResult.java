package com.ig.legacy.validator;

/** A result that extends the base validation result, but can also return the specific enum type representing a valid result */
public interface EnumValidationResult<EnumType extends Enum<EnumType>> extends ValidationResult {

  /**
   * The constant of this enum that stands for a passing result.
   */
  EnumType getValid();
}
