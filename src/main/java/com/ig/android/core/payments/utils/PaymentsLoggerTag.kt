/*
 * Declares an empty internal object named PaymentsLoggerTag, with no members.
 */
package com.ig.android.core.payments.utils

internal object PaymentsLoggerTag
