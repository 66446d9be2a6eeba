package com.ig.legacy.android.model.parser;

/**
 * String parser to parse some string from one representation to other one.
 *
 */
public interface StringParser<T> {

  /**
   * Converts a source value into its string form.
   */
  public String parse(T source);

}
