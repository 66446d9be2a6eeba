/*
 * Lets the presenter switch the verification notice on or off.
 */
package com.zenmeria.android.payments.verification.presentation

interface VerificationForWithdrawalsView {
    fun showVerificationRequired()
    fun hideVerificationRequired()
}
