/*
 * Passes strings through unchanged, turning null into an empty string.
 */
package com.ig.legacy.android.model.parser;

public final class DefaultStringParser implements StringParser<String> {

  @Override
  public String parse(String string) {
    return string == null ? "" : string;
  }

}
