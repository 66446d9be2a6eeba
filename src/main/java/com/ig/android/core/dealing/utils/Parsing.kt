/*
 * Returns Nothing, so calls can close a when's else branch.
 */
package com.ig.android.core.dealing.utils

fun throwUnmatchedValue(any: Any?, variableName: String): Nothing =
  throw IllegalArgumentException("$variableName: with value of \"$any\" does not match any of predefined values.")
