/*
 * Extends the incremental field with a second presenter and a direction stream supplied from
 * outside. The second presenter is attached after the base presenter and detached before it, so
 * the base view is fully set up for as long as the order-level presenter is attached.
 */
package com.ig.android.core.dealing.widget.incremental

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable
import javax.inject.Inject

class IncrementalOrderLevelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IncrementalEditText(
    context,
    attrs,
    defStyleAttr
),
    IncrementalOrderLevelView {

    @Inject
    lateinit var orderLevelPresenter: IncrementalOrderLevelEditTextPresenter

    /**
     * setDirectionChanges must be called before directions() is read, or this lateinit access
     * throws.
     */
    private lateinit var directionChanges: Observable<DealDirection>

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orderLevelPresenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        orderLevelPresenter.detach()
        super.onDetachedFromWindow()
    }


    override fun directions(): Observable<DealDirection> = directionChanges

    fun setDirectionChanges(directionChanged: Observable<DealDirection>) {
        this.directionChanges = directionChanged
    }
}
