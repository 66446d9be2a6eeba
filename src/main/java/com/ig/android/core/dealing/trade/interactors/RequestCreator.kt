/*
 * Contract for turning a validated model and a deal reference into a request object.
 */
package com.ig.android.core.dealing.trade.interactors

interface RequestCreator<T, E> {
    fun create(model: T, dealReference: String): E
}
