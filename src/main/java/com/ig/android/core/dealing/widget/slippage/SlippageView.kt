package com.ig.android.core.dealing.widget.slippage

import androidx.annotation.StringRes
import io.reactivex.Observable

/**
 * The view side of SlippagePresenter, which reacts to the typed slippage text.
 */
interface SlippageView {
    /**
     * Stream of slippage changes from user inputs
     */
    fun slippageChanges(): Observable<String>

    /**
     * Clears slippage description text
     */
    fun clearSlippageDescription()

    /**
     * Sets slippage description text
     */
    fun setSlippageDescription(@StringRes stringResId: Int)
}
