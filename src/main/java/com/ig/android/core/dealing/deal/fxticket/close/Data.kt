/*
 * Pairs the close form's text fields with the selected fill option.
 */
package com.ig.android.core.dealing.deal.fxticket.close

import com.ig.android.core.dealing.deal.advanced.FillOption

data class Data(val viewData: ViewData, val fillOption: FillOption)
