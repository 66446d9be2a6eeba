/*
 * Disables the view's level field when true arrives and enables it on false.
 */
package com.ig.android.core.dealing.deal.edit

import io.reactivex.functions.Consumer

internal class FieldEnabledConsumer(
        private val view: EditPositionStopLimitView) : Consumer<Boolean> {

    override fun accept(isMultiple: Boolean) {
        view.setFieldEnabled(!isMultiple)
    }
}
