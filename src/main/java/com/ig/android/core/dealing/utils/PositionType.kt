/*
 * Two-valued flag telling a new position from an existing one.
 */
package com.ig.android.core.dealing.utils

enum class PositionType {
  NEW,
  EXISTING
}
