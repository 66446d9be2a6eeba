/*
 * A LinearLayout that inflates the position info layout and shows two text values that
 * MtfPositionInfoPresenter supplies through the MtfPositionInfoView interface. As a
 * LifecycleObserver it attaches the presenter on resume and detaches it on pause, so it gets
 * updates only while its lifecycle is resumed.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.dealing.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_mtf_position_info.view.*

class MtfPositionInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MtfPositionInfoView, LifecycleObserver {

    // This must be injected before the first ON_RESUME, or reading this lateinit property throws.
    @Inject
    lateinit var presenter: MtfPositionInfoPresenter

    init {
        View.inflate(context, R.layout.view_mtf_position_info, this)

        orientation = VERTICAL
        setBackgroundResource(R.drawable.position_info_bg)

        resources.getDimensionPixelSize(R.dimen.spacing_6).let { padding ->
            setPadding(padding, padding, padding, padding)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHidden() {
        presenter.detach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onVisible() {
        // Each resume attaches again and subscribes again, which pairs with the detach on pause.
        presenter.attach(this)
    }

    override fun setCurrentPositions(value: String) {
        currentPositions.text = value
    }

    override fun setWorkingOrder(value: String) {
        workingOrders.text = value
    }
}
