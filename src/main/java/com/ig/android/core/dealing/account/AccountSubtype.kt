/*
 * Account kinds that the extension guards accept or reject.
 */
package com.ig.android.core.dealing.account

enum class AccountSubtype {
    SPREADBET, CFD, SHAREDEALING, MTF, OPTIONS, FOREX
}
