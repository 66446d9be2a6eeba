/*
 * Names the two trailing stop input fields, distance and step.
 */
package com.ig.android.core.dealing.deal.stoplimit

enum class TrailingOptionFieldType { DISTANCE, STEP }
