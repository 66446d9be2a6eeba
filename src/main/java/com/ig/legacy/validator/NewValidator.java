package com.ig.legacy.validator;

/** A validator of input.
 * The generic {@code V} is the result type of the validation. */
public interface NewValidator<V extends ValidationResult> {
  /**
   * Runs the checks and returns the result value.
   */
  V validate();
}
