/*
 * Validated BPay reference and biller code.
 */
package com.ig.android.core.payments.fundssources.model

data class BPayDetails(val reference: String, val billerCode: String)
