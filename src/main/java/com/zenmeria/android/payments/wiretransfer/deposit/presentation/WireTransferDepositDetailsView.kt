/*
 * Lets the wire deposit presenter drive a spinner, a list of label and value rows, and an error
 * panel.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.presentation

interface WireTransferDepositDetailsView {
    fun setLoading(loading: Boolean)
    fun showDetails(rows: List<Pair<String, String>>)
    fun setErrorVisible(visible: Boolean)
}
