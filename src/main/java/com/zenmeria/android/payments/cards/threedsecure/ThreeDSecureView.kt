/*
 * What ThreeDSecurePresenter asks of the screen: posting the form and closing.
 */
package com.zenmeria.android.payments.cards.threedsecure

interface ThreeDSecureView {
    fun postForm(url: String, form: ByteArray)
    fun finishWithSuccess()
    fun finishWithFailure(message: String?)
}
