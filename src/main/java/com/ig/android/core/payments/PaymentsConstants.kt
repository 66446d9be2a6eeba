/*
 * Declares an empty singleton object with no members.
 */
package com.ig.android.core.payments

object PaymentsConstants
