/*
 * Declares an empty internal singleton object with no members.
 */
package com.ig.mobile.utils

internal object DealingLoggerTag
