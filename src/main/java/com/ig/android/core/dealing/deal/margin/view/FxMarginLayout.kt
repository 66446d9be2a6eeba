/*
 * Margin view that keeps all of the base layout's presenter wiring and display logic but inflates
 * the FX-specific layout resource.
 */
package com.ig.android.core.dealing.deal.margin.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.LayoutRes

import com.ig.android.core.dealing.R

class FxMarginLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarginLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.view_fx_margin
    }
}
