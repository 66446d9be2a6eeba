/*
 * Binds an additional-info view for one button direction; dispose releases it.
 */
package com.ig.android.core.dealing.widget.button

interface AdditionalInfoPresenter {
    fun bindView(view: AdditionalInfoView, buttonDirection: ButtonDirection)
    fun dispose()
}
