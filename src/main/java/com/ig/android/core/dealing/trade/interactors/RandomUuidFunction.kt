/*
 * Each invocation returns generateUuid from the injected utilities.
 */
package com.ig.android.core.dealing.trade.interactors

internal class RandomUuidFunction(
    private val utilities: InteractorUtilities
) : () -> String {
    override fun invoke(): String = utilities.generateUuid()
}
