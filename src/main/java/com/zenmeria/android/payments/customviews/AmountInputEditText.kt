/*
 * An EditText for entering a money amount that hands all formatting to an injected AmountPresenter
 * and implements AmountView so the presenter can write back. initialize must run first: it injects
 * the presenter, attaches this view with a currency code and installs a focus listener. After
 * that, each selection change and currency update sends the current text, cursor and focus to the
 * presenter, which may call updateText or setCursorPosition. Consumers read the amount through
 * amountChanges or getAmount, both passed through trimNonNumericCharacters.
 */
package com.zenmeria.android.payments.customviews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.base.trimNonNumericCharacters
import com.zenmeria.android.payments.di.AmountInjector
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmField

class AmountInputEditText : TextInputEditText, AmountView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Nullable: selection callbacks can arrive before injection has happened
    @Inject
    @JvmField
    var presenter: AmountPresenter? = null

    private fun injectDependencies(injector: AmountInjector) {
        injector.inject(this)
    }

    /**
     * Emits the text after each edit, mapped through the shared NumericFilter, so the currency
     * prefix is filtered before subscribers see it.
     */
    fun amountChanges(): Observable<String> {
        return this.afterTextChanged()
                .map(NumericFilter.instance)
    }

    /**
     * Re-runs formatting with a new currency code; before initialize the presenter is null and
     * nothing happens.
     */
    fun updateCurrency(currencyIsoCode: String) {
        presenter?.onInputChanged(currencyIsoCode, text.toString(), selectionStart, hasFocus())
    }

    /**
     * The range start..end gets the theme's secondary text colour; the presenter passes the
     * symbol's range, and the default 0..0 colours nothing.
     */
    override fun updateText(text: String, start: Int, end: Int) {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(context.getColorFromAttribute(android.R.attr.textColorSecondary)),
            start,
            end,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

    fun initialize(currencyIsoCode: String, injector: AmountInjector) {
        // Injection must come before attach, because presenter stays null until then and every
        // presenter call is skipped.
        injectDependencies(injector)
        presenter?.attach(this, currencyIsoCode)
        // On focus loss the presenter empties a field that holds only the symbol.
        onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                presenter?.onFocusChanged(text.toString(), hasFocus)
            }
        }
    }

    fun getAmount(): String = text.toString().trimNonNumericCharacters()

    fun getValue(): String = text.toString().trimNonNumericCharacters()

    override fun setCursorPosition(index: Int) {
        setSelection(index)
    }

    /**
     * Drops the presenter's reference to this view before it leaves the window.
     */
    override fun onDetachedFromWindow() {
        presenter?.detach()
        super.onDetachedFromWindow()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Each cursor move lets the presenter re-add the prefix or move the cursor past it.
        presenter?.onTextChanged(text.toString(), selStart, hasFocus())
    }
}
