/*
 * A text view that shows one market currency. It binds its presenter on attach and disposes it on
 * detach. Each currency pushed to setCurrency is shown as text and emitted to observers.
 */
package com.ig.android.core.dealing.widget.currency

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ig.android.core.dealing.data.Currency
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class CurrencyTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr), SingleCurrencyView {

    /**
     * BehaviorSubject replays the latest currency to every new subscriber of observeCurrency.
     */
    private val currencySubject = BehaviorSubject.create<Currency.Detailed>()

    fun observeCurrency(): Observable<Currency.Detailed> {
        return currencySubject
    }

    @Inject lateinit var presenter: CurrencyTextViewPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bindView(this)
    }

    override fun onDetachedFromWindow() {
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    override fun setCurrency(currency: Currency.Detailed) {
        // Emits before the text changes, so observers see the new currency first.
        currencySubject.onNext(currency)
        text = currency.name
    }
}
