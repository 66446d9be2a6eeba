/*
 * Thrown by the subtype guards; the secondary constructor builds the standard message.
 */
package com.ig.android.core.dealing.account

class WrongAccountSubtype(override val message: String) : IllegalArgumentException(message) {

    constructor(account: Account) : this(subtypeErrorMessage(account))
}
