/*
 * Turns account subtypes and environments into header text, where each value maps to its own
 * upper-case name.
 */
package com.ig.mapping

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.dealing.account.AccountSubtype

fun AccountSubtype.toHeader(): String {
    return when (this) {
        AccountSubtype.SPREADBET -> "SPREADBET"
        AccountSubtype.CFD -> "CFD"
        AccountSubtype.SHAREDEALING -> "SHAREDEALING"
        AccountSubtype.MTF -> "MTF"
        AccountSubtype.OPTIONS -> "OPTIONS"
        AccountSubtype.FOREX -> "FOREX"
    }
}

fun Environment.toHeader(): String {
    return when (this) {
        Environment.TEST -> "TEST"
        Environment.UAT -> "UAT"
        Environment.PROD -> "PROD"
        // MOCK has no header. Asking for one throws an INTERNAL gRPC status exception instead.
        Environment.MOCK -> throwStatusException("Mock environment is not allowed")
    }
}
