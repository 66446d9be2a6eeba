/*
 * Feeds each Boolean from ValidationProvider's deal validity stream to the submit button view on
 * IgAndroidSchedulers.scheduler, and disposes that subscription on detach.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.deal.ValidationProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DealSubmitButtonPresenter @Inject constructor(private val validationProvider: ValidationProvider) {

  /**
   * Starts as an already-disposed placeholder, so detach before any attach still passes a valid
   * Disposable.
   */
  private var subscription: Disposable = Disposables.disposed()

  fun detach() {
    subscription = RxUtils.disposeSafely(subscription)
  }

  fun attach(view: DealSubmitButtonView) {
    subscription = validationProvider.dealValid()
        .observeOn(IgAndroidSchedulers.scheduler)
        .subscribe(ButtonEnabledConsumer(view))

  }

  /**
   * Holds the view until the subscription is disposed, so detach is what releases it.
   */
  private class ButtonEnabledConsumer(private val view: DealSubmitButtonView) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
      view.setSubmitEnabled(t)
    }

  }

}
