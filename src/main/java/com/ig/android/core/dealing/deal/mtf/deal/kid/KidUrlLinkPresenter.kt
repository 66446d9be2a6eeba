/*
 * Subscribes a KidUrlLinkView to the interactor's KID url stream, observed on
 * IgAndroidSchedulers.scheduler. Only non-empty urls are forwarded to showKid. Each attach should
 * be paired with a detach, because attach overwrites the stored subscription.
 */
package com.ig.android.core.dealing.deal.mtf.deal.kid

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.marketinfo.kid.network.interactor.MtfKeyInformationDocumentsInteractor
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class KidUrlLinkPresenter @Inject constructor(
    private val kidInteractor: MtfKeyInformationDocumentsInteractor
) {
    /**
     * Starts as an already disposed instance, so detach has a non-null value to hand over even
     * before any attach.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun attach(view: KidUrlLinkView) {
        subscription = kidInteractor.urls
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe(ShowKidConsumer(view))
    }

    fun detach() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    private class ShowKidConsumer(private val view: KidUrlLinkView) : Consumer<String> {
        override fun accept(url: String) {
            // Empty urls are skipped, so the view keeps whatever visibility it already has.
            if (url.length > 0) {
                view.showKid(url)
            }
        }
    }
}
