/*
 * A text view that shows or hides a quantity hint. Once it is registered as a lifecycle observer,
 * it attaches its injected presenter on start and disposes it on stop. While attached, the
 * presenter decides between showHint and hideHint.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.base.changeVisibility
import javax.inject.Inject

class MinMaxQuantityHintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), MinMaxQuantityHintView, LifecycleObserver {

    @Inject lateinit var presenter: MinMaxQuantityHintPresenter

    override fun showHint(value: String) {
        text = value
        changeVisibility(true)
    }

    override fun hideHint() {
        // View.INVISIBLE keeps the hidden hint's space in the layout, so the views around it don't
        // shift when it toggles.
        changeVisibility(false, View.INVISIBLE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        presenter.attach(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        presenter.dispose()
    }
}
