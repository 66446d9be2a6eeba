/*
 * Fetches the verification form address on attach, keeps a non-empty one in formUrl, and shows the
 * notice only then. An error hides the notice. A tap opens the kept address.
 */
package com.zenmeria.android.payments.verification.presentation

import com.zenmeria.android.payments.AdditionalPaymentItemNavigator
import com.zenmeria.android.payments.verification.interactor.VerificationInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Tells the client above the withdrawal methods that the account must be verified first, and
 * opens the verification form.
 */
class VerificationForWithdrawalsPresenter @Inject constructor(
    private val interactor: VerificationInteractor,
    private val navigator: AdditionalPaymentItemNavigator
) {

    private var view: VerificationForWithdrawalsView? = null
    /**
     * Starts already disposed, so calling detach before any attach has nothing to cancel.
     */
    private var disposable: Disposable = Disposables.disposed()
    private var formUrl: String? = null

    fun attach(view: VerificationForWithdrawalsView) {
        this.view = view
        // The interactor trims the answer, so a reply of only spaces becomes empty, turns formUrl
        // to null and hides the notice.
        disposable = interactor.verificationFormUrl().subscribe({ url ->
            formUrl = url.takeIf { it.isNotEmpty() }
            if (formUrl != null) this.view?.showVerificationRequired() else this.view?.hideVerificationRequired()
        }, {
            this.view?.hideVerificationRequired()
        })
    }

    fun onVerifyClicked() {
        formUrl?.let { navigator.navigateToUrl(it) }
    }

    fun detach() {
        // Disposing before dropping the view keeps a late reply from arriving.
        disposable.dispose()
        view = null
    }
}
