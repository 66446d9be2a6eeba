/*
 * Hosts the market search field and its clear icon as the view of FindMarketsInputPresenter, which
 * is attached while the layout is in a window and detached when it leaves. The presenter reads
 * typed text through inputChanges and drives clearInput and setClearVisible, and the layout's own
 * visibility is pushed through a subject.
 */
package com.zenmeria.android.markets.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.presentation.presenters.FindMarketsInputPresenter
import com.zenmeria.android.markets.presentation.presenters.FindMarketsInputView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.view_find_markets_input.view.*

class FindMarketsInputLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FindMarketsInputView {

    private val presenter = FindMarketsInputPresenter()
    private val visibilitySubject = PublishSubject.create<Int>()
    // Repeats are dropped, so a re-attach while still VISIBLE emits nothing new; as a
    // PublishSubject it gives subscribers only values sent after they subscribe.
    val visibilityChanges: Observable<Int> = visibilitySubject.distinctUntilChanged()

    init {
        inflate(context, R.layout.view_find_markets_input, this)
        setGravity(Gravity.CENTER_VERTICAL)
    }

    private fun emitVisibility() = visibilitySubject.onNext(visibility)

    override fun clearInput() {
        searchInput.setText("")
    }

    override fun setClearVisible(visible: Boolean) {
        clearIcon.changeVisibility(visible)
    }

    override fun inputChanges(): Observable<String> = searchInput.afterTextChanged()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        clearIcon.setOnClickListener {
            presenter.clearSearch()
        }
        // Sends the current visibility on every attach, since no visibility callback may arrive
        // for the starting state.
        emitVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Sends this view's own visibility rather than the parameter, because changedView may be
        // an ancestor.
        emitVisibility()
    }
}
