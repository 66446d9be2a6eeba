/*
 * Declares a generic parser type with no members of its own.
 */
package com.ig.legacy.android.ui.framework.parser;

public interface ResourceIdParser<T> {
}
