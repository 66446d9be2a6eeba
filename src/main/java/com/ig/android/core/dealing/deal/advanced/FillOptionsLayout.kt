/*
 * A FrameLayout that inflates the fill-option radio buttons and exposes user selections as a
 * FillOption stream. Through FillOptionsView, an injected FillOptionsPresenter drives which option
 * is selected and whether the layout is visible. The presenter must be injected before
 * attachPresenter is called, and it is detached when the view leaves the window.
 */
package com.ig.android.core.dealing.deal.advanced

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.R
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import javax.inject.Inject

class FillOptionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    FillOptionsView {

    /**
     * Built on first access, after init has inflated the buttons. Filtering for true keeps only
     * the button becoming checked and drops the other button's unchecked event. RxBinding's
     * checkedChanges emits the current state on subscription, so a new subscriber gets the option
     * that is already checked.
     */
    private val fillOptionsChanges: Observable<FillOption> by unsafeLazy {
        val fullSizeOption = findViewById<RadioButton>(R.id.fullSizeOption)
        val fullSize = fullSizeOption.checkedChanges().filter { it }.map { FillOption.FULL_SIZE_ONLY }
        val partialFillOption = findViewById<RadioButton>(R.id.partialFillOption)
        val partialFill = partialFillOption.checkedChanges().filter { it }.map { FillOption.ACCEPT_PARTIAL_FILL }
        Observable.merge(fullSize, partialFill)
    }

    @Inject
    lateinit var presenter: FillOptionsPresenter

    init {
        inflate(context, R.layout.view_fill_options_content, this)
    }

    fun observeFillOptions(): Observable<FillOption> = fillOptionsChanges

    override fun selectFillOption(fillOption: FillOption) {
        val fullSizeOption = findViewById<RadioButton>(R.id.fullSizeOption)
        val partialFillOption = findViewById<RadioButton>(R.id.partialFillOption)
        updateFillOptionRadioButtons(fullSizeOption, partialFillOption, fillOption)
    }

    override fun setVisible(visible: Boolean) = changeVisibility(visible)

    /**
     * selectDefault decides whether the presenter pushes the stored default fill option into the
     * buttons.
     */
    fun attachPresenter(selectDefault: Boolean) = presenter.attach(this, selectDefault)

    /**
     * Detaching first clears the presenter's subscriptions and view reference, so the presenter
     * stops updating this layout.
     */
    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

}
