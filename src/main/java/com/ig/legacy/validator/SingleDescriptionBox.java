package com.ig.legacy.validator;

/** Stores a single description for a validation error. */
public class SingleDescriptionBox<Description> implements DescriptionBox<Description> {

  /**
   * Null means empty; any non-null value makes the box full.
   */
  private Description description;

  public void clear() {
    description = null;
  }

  /** Add a failed Description to the box if possible */
  public void addDescription(Description description) {
    // A second add is ignored, so the first failure is kept.
    if (!isFull()) {
      this.description = description;
    }
  }

  /** @return {@link #description} stored in this box */
  public Description getDescription() {
    return description;
  }

  @Override public boolean isFull() {
    return description != null;
  }
}
