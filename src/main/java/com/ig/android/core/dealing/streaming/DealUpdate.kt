/*
 * Represents a streamed deal change: Added carries an epic and data, Deleted only a dealId.
 */
package com.ig.android.core.dealing.streaming

sealed class DealUpdate<out T> {

    data class Added<T>(val epic: String, val data: T) : DealUpdate<T>()

    data class Deleted(val dealId: String) : DealUpdate<Nothing>()
}
