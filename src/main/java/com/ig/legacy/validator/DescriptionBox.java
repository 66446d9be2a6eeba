package com.ig.legacy.validator;

/** Store failure descriptions when a validation run fails. */
public interface DescriptionBox<Description> {

/** @return {@code true} if the box is full, after which Validation will stop all checks and return result */
  boolean isFull();
}
