/*
 * Declares an empty singleton with no members or behaviour.
 */
package com.ig.android.core.dealing.utils

object DealingLoggerTag
