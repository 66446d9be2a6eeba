/*
 * Wraps an epic string and marks whether it is a reference epic or an instrument epic.
 */
package com.ig.android.core.dealing.deal.mtf.di

sealed class MtfEpicValue(open val value: String) {

    data class ReferenceEpic(override val value: String) : MtfEpicValue(value)
    data class InstrumentEpic(override val value: String) : MtfEpicValue(value)
}
