/*
 * Combines a text field with plus and minus buttons, inflated from a layout and driven by an
 * injected IncrementalEditTextPresenter. Text changes and long-click streams from both buttons are
 * exposed to the presenter. Each long-click focuses the field and emits its current text. The
 * presenter decides from the text whether each button is enabled. The presenter is attached and
 * detached with the window, and setEnabled and setValue feed back into the same button rules.
 */
package com.ig.android.core.dealing.widget.incremental

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.base.addLengthInputFilter
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.LongClickableButton
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import javax.inject.Inject

abstract class IncrementalEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    IncrementalView {

    /**
     * Must be injected before the view is attached or enabled, because onAttachedToWindow and
     * setEnabled both read this lateinit property.
     */
    @Inject
    lateinit var presenter: IncrementalEditTextPresenter
    var value: EditText
    /**
     * Serves as the character limit and, through getMaxLength, as the digit count the presenter
     * uses to cap the plus button.
     */
    private var maxLength = 8

    init {
        inflate(context, R.layout.view_incremental_edit_text, this)
        value = findViewById(R.id.value)

        // Each instance gets its own id for the inner field; the id is saved and restored with the view state
        value.id = View.generateViewId()

        value.addLengthInputFilter(getMaxLength())
    }

    private fun focusValueIfUnfocused() {
        if (!value.hasFocus()) {
            value.requestFocus()
            moveCursorToEnd()
        }
    }

    override fun textChanges(): Observable<CharSequence> = RxTextView.textChanges(value)

    override fun increments() = findViewById<LongClickableButton>(R.id.plusButton).clicks()

    override fun decrements() = findViewById<LongClickableButton>(R.id.minusButton).clicks()

    /**
     * On each button emission, the field is focused first if it is not already, and then the text
     * is emitted as it stands at that moment.
     */
    private fun LongClickableButton.clicks() = longClicks()
        .doOnNext { focusValueIfUnfocused() }
        .map { value.getText().toString() }

    override fun getMaxLength() = maxLength

    fun getMinusButtonEnabled() = findViewById<LongClickableButton>(R.id.minusButton).isEnabled

    fun getPlusButtonEnabled() = findViewById<LongClickableButton>(R.id.plusButton).isEnabled

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)

        // When focus is lost, the selection moves back to the start, so the field shows the
        // beginning of its text.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(value, View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                value.setSelection(0)
            }
        })
    }

    override fun onDetachedFromWindow() {
        presenter.detach()

        InstrumentationCallbacks.setOnFocusChangeListenerCalled(value, null)
        super.onDetachedFromWindow()
    }

    /**
     * The parent restores before its children, so the field gets its saved id back before it looks
     * up its own state by that id. State that is not a Bundle is ignored.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(null)

        if (state !is Bundle) return

        value.id = state.getInt("id")
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()

        val bundle = Bundle()
        bundle.putInt("id", value.id)

        return bundle
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        value.isEnabled = enabled
        presenter.onEnabledChanged(this, enabled, value.text.toString())
    }

    /**
     * Drops only the length filters that come before the first other filter and keeps the rest in
     * order. [Length(8), X, Length(5)] becomes [X, Length(5)] before addLengthInputFilter is
     * called with max.
     */
    fun setMaxLength(max: Int) {
        maxLength = max

        var passedLeadingLengthFilters = false

        val newFilters = mutableListOf<InputFilter>()
        value.filters.forEach {
            when {
                passedLeadingLengthFilters -> {
                    newFilters.add(it)
                }
                it !is InputFilter.LengthFilter -> {
                    newFilters.add(it)
                    passedLeadingLengthFilters = true
                }
            }
        }

        value.filters = newFilters.toTypedArray()
        value.addLengthInputFilter(max)
    }

    override fun setMinusButtonEnabled(value: Boolean) {
        findViewById<LongClickableButton>(R.id.minusButton).isEnabled = value
    }

    override fun setPlusButtonEnabled(value: Boolean) {
        findViewById<LongClickableButton>(R.id.plusButton).isEnabled = value
    }

    /**
     * setText fires textChanges, so an attached presenter re-evaluates both buttons for the new
     * text.
     */
    override fun setValue(newValue: String) {
        value.setText(newValue)
        moveCursorToEnd()
    }

    private fun moveCursorToEnd() {
        value.setSelection(value.text.length)
    }
}
