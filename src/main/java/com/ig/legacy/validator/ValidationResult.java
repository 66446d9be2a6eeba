package com.ig.legacy.validator;

/** Represents a result of validation. It can be valid {@code true} or invalid {@code false}. */
public interface ValidationResult {

  /**
   * True when this result stands for a passed validation.
   */
  boolean isValid();
}
