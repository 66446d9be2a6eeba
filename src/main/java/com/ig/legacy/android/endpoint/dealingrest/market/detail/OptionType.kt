/*
 * Declares an empty singleton object with no members or state.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail

object OptionType
