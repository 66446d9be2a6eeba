/*
 * Rendering calls the presenter makes: label text, colour and icon, instrument rows, loading state
 * and error state.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MtfTurbosView {

    fun setLabel(@StringRes labelId: Int)

    fun setTurboLabelColor(@AttrRes colorAttr: Int)

    fun setTurboLabelIcon(@DrawableRes iconRes: Int)

    fun showInstruments(items: List<TurboInstrument>)

    fun setLoading(loading: Boolean)

    fun setErrorVisible(visible: Boolean)
}
