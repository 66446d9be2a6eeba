/*
 * Holds a routing number and an account number as strings.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation

data class Data(val routingNumber: String, val accountNumber: String)
