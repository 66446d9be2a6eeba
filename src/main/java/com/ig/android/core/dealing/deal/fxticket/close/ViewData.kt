/*
 * Raw text of the closing-size and slippage fields, unparsed.
 */
package com.ig.android.core.dealing.deal.fxticket.close

data class ViewData(val closingSize: String, val slippage: String)
