/*
 * Guard helpers that throw WrongAccountSubtype when an account's subtype fails a check, all using
 * one message built from the account's own subtype, plus a site check.
 */
package com.ig.android.core.dealing.account

fun subtypeErrorMessage(account: Account): String {
    return account.accountSubtypeMessage()
}

private fun AccountSubtype.subtypeMessage(): String {
   return "This action is not allowed on $this account."
}

fun Account.mustBe(subtype: AccountSubtype) {
    if (subtype != this.accountSubtype) {
        throw WrongAccountSubtype(this.accountSubtypeMessage())
    }
}

/**
 * An empty subtypes list never throws here, while mustBeOneOf with no arguments always throws.
 */
fun Account.cannotBe(vararg subtypes: AccountSubtype) {
    if (subtypes.contains(this.accountSubtype)) {
        throw WrongAccountSubtype(this.accountSubtypeMessage())
    }
}

private fun Account.accountSubtypeMessage() = accountSubtype.subtypeMessage()

fun Account.mustBeOneOf(vararg subtypes: AccountSubtype) {
    if (!subtypes.contains(accountSubtype)) {
        throw WrongAccountSubtype(this.accountSubtypeMessage())
    }
}

fun Account.isSingapore(): Boolean {
    // The comparison ignores case, so "sgx" also matches.
    return siteId.equals("SGX", true)
}
