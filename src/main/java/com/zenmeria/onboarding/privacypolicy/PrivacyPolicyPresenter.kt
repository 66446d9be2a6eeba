/*
 * Connects the view to the interactor. attachView maps interactor events onto view calls, and
 * observeLoggedIn requests the policy for the first logged-in account. Both subscriptions share
 * one CompositeDisposable, which detachView clears.
 */
package com.zenmeria.onboarding.privacypolicy

import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfoProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

import java.io.File

import javax.inject.Inject

internal class PrivacyPolicyPresenter @Inject constructor(
    private val accountInfoProvider: OnboardingAccountInfoProvider,
    private val interactor: PrivacyPolicyInteractor
) {

    private var view: PrivacyPolicyView? = null
    private val disposables = CompositeDisposable()

    fun observeLoggedIn() {
        accountInfoProvider.observeAccountInfo()
            .ofType(OnboardingAccountInfo.LoggedIn::class.java)
            .firstElement()
            .subscribe(Consumer { info -> interactor.requestPolicy(info.igCompany, info.clientLocale) })
            .addTo(disposables)
    }

    fun attachView(view: PrivacyPolicyView) {
        this.view = view

        observeDownloadEvents()
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    private fun observeDownloadEvents() {
        interactor.events()
            .subscribeWith(
                    RequestObserver.builder<File>()
                        .onLoading { view?.showProgress(it) }
                        .onData { view?.showPdf(it) }
                        .onError {
                            // This error means there was no cached file and no connection, while
                            // any other failure, such as an HTTP or copy error, shows the generic
                            // PDF error.
                            if (it is NoInternetConnectionError) {
                                view?.showNoInternetError()
                            } else {
                                view?.showPdfError()
                            }
                        }
                        .build()
            ).addTo(disposables)
    }
}
