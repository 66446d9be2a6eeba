package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageButton
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import javax.inject.Inject

class LongClickableButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageButton(context, attrs, defStyleAttr), LongClickableButtonView {

    /**
     * Note: this [presenter] is not actually public API, it is only exposed publicly in order for
     * Dagger to be able to inject it.
     */
    @Inject
    lateinit var presenter: LongClickableButtonPresenter

    /**
     * presenter must already be injected, or the lateinit throws; setEnabled can run during view
     * construction before injection.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        presenter.onPressChanged(enabled)
    }

    override fun buttonTouches(): Observable<MotionEvent> = RxView.touches(this)

    /**
     * Long-click stream is built by the presenter from this view's touch events.
     */
    fun longClicks(): Observable<Unit> = presenter.longPresses(this)

}
