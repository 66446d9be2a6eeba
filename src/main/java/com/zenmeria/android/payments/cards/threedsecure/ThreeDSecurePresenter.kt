/*
 * Links the WebView screen to the deposit's confirmation stream. attach subscribes to the first
 * confirmation and, on a first start only, sets the session cookie and posts the 3-D Secure form;
 * detach ends the subscription. Success closes the view with success, Failure with its message,
 * and a stream error with no message.
 */
package com.zenmeria.android.payments.cards.threedsecure

import com.ig.android.core.payments.card.deposit.CardDepositController
import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Opens the card issuer's 3-D Secure page for a card deposit and waits for the deposit's streamed
 * confirmation, which arrives once the client has answered on that page.
 */
class ThreeDSecurePresenter @Inject constructor(
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val applySecurityToken: ApplySecurityToken,
    private val cardDepositController: CardDepositController
) {

    private var view: ThreeDSecureView? = null
    private var confirmations: Disposable = Disposables.disposed()

    fun attach(view: ThreeDSecureView, model: ThreeDSecureModel, firstStart: Boolean) {
        this.view = view
        // Subscribed on every attach, recreation included, so a recreated screen still hears the
        // confirmation; the callbacks read this.view, which detach sets to null.
        confirmations = cardDepositController.observeDepositConfirmations()
            .firstElement()
            .subscribe({ confirmation ->
                when (confirmation) {
                    is DepositConfirmation.Success -> this.view?.finishWithSuccess()
                    is DepositConfirmation.Failure -> this.view?.finishWithFailure(confirmation.errorMessage)
                }
            }, { this.view?.finishWithFailure(null) })
        if (firstStart) {
            // The cookie is set on termUrl before the post, so the issuer's answer sent there
            // already carries the client's token.
            applySecurityToken.apply(model.termUrl, accountInfoProvider.securityToken)
            view.postForm(model.url, formOf(model))
        }
    }

    fun detach() {
        confirmations.dispose()
        view = null
    }

    /**
     * Builds a form-urlencoded body with each value URL-encoded as UTF-8. A pareq of "a b/c"
     * becomes PaReq=a+b%2Fc, joined to the other three fields with &.
     */
    private fun formOf(model: ThreeDSecureModel): ByteArray = listOf(
        "PaReq" to model.pareq,
        "TermUrl" to model.termUrl,
        "MD" to model.merchantSpecificData,
        "connector" to model.connector
    ).joinToString("&") { (name, value) -> "$name=${URLEncoder.encode(value, "UTF-8")}" }
        .toByteArray()
}
