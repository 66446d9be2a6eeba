/*
 * Holds the id, name and product code of one account.
 */
package com.ig.android.core.session.data

data class SubAccount(
        val accountId: String,
        val accountName: String,
        val productCode: String
)
