package com.ig.legacy.validator;

/**
 * The possible outcomes of a single form field check.
 */
public enum FormValidationResult {

//  A validator returns this result if the field is empty
  EMPTY_FIELD,
//  A validator returns this result if the validation passes
  VALIDATION_PASSED,
//  A validator returns this result if the field has invalid length
  INVALID_LENGTH,
//  A validator returns this result if the validation fails
  FAILED_VALIDATION
}
