/*
 * Holds one model object plus any error data for it, as a Container implementation. setContent can
 * refuse to overwrite existing content once a subclass turns replacement off.
 */
package com.ig.legacy.android.model;

import com.ig.legacy.network.errorhandler.GlobalErrors;

/**
 * Wrapper class used to store model items
 *
 */
public class AbstractContainer<Model> implements Container<Model> {

  protected void setAllowContentReplacement(final boolean replace) {
    this.allowContentReplacement = replace;
  }

  private Model content;
  private GlobalErrors errorData;

  private boolean allowContentReplacement = true;

  public final Model getContent() {
    return content;
  }

  @Override
  public final GlobalErrors getErrorData() {
    return errorData;
  }

  @Override
  public final boolean isEmpty() {
    return content == null;
  }

  @Override
  public void setContent(final Model content) {
    // Content is written when none is held, when replacement is allowed, or when the new value is
    // null. So with replacement off, the first non-null value stays until it is cleared with null.
    if (isEmpty() || allowContentReplacement || content == null)
      this.content = content;
  }

  @Override
  public final void setErrorData(final GlobalErrors data) {
    this.errorData = data;
  }
}
