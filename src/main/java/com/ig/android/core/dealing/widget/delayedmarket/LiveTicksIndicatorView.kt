/*
 * Draws a row of ten rounded bars, with the first currentTick bars in the accent colour and the
 * rest in the highlight colour. init builds the bar rectangles once and sets minimumWidth and
 * minimumHeight, which onMeasure reports with padding added. Setting currentTick invalidates the
 * view so onDraw repaints, and the value is saved and restored through a PersistedState bundle.
 */
package com.ig.android.core.dealing.widget.delayedmarket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.ig.android.core.base.ContextExtensions
import com.ig.android.core.base.withBundle
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.view.PersistedState

class LiveTicksIndicatorView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    // layoutTicks fills this once from init and nothing here clears it, so it holds ten rectangles
    // in drawing order.
    private val ticks = mutableListOf<RectF>()

    private val inactivePaint = Paint().apply {
        color = ContextExtensions.getColorFromAttribute(context, R.attr.colorControlHighlight)
    }

    private val activePaint = Paint().apply {
        color = ContextExtensions.getColorFromAttribute(context, R.attr.colorAccent)
    }

    /**
     * Used to show the user how many ticks he used.
     */
    var currentTick: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    // Sizes are raw pixel values with no density scaling. Ten bars of 15 plus a gap of 8 give a
    // minimumWidth of 230, which includes the gap after the last bar; that bar ends at 222.
    init {
        val tickWidth = 15f
        val tickSpace = 8f
        val tickHeight = 40f

        layoutTicks(tickWidth, tickSpace, 0f, tickHeight)

        minimumWidth = (tickWidth + tickSpace).times(10).toInt()
        minimumHeight = tickHeight.toInt()
    }

    private fun layoutTicks(tickWidth: Float, tickSpace: Float, tickTop: Float, tickBottom: Float) {
        val maxAllowedTicks = 10

        var left: Float

        // Bar i starts at 23 * i, so bar 2 spans 46 to 61.
        for (i in 0 until maxAllowedTicks) {
            left = (tickWidth + tickSpace).times(i)
            ticks.add(RectF(left, tickTop, left + tickWidth, tickBottom))
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Bars with an index below currentTick use activePaint. With currentTick 3, bars 0 to 2
        // are active; a value of 0 or less leaves every bar inactive, and 10 or more makes every
        // bar active.
        ticks.forEachIndexed { index, tick ->
            canvas.drawRoundRect(
                tick,
                4f,
                4f,
                if (index < currentTick) activePaint else inactivePaint
            )
        }
    }

    // Both measure specs are ignored, so the view always asks for its minimum size plus padding.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            minimumWidth + paddingLeft + paddingRight,
            minimumHeight + paddingTop + paddingBottom
        )
    }

    // The tick count is read back only from a PersistedState; any other state goes to the
    // superclass unchanged.
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is PersistedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            currentTick = state.state.getInt(USED_TICK_EXTRA)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return PersistedState(superState!!).apply {
            withBundle {
                putInt(USED_TICK_EXTRA, currentTick)
            }
        }
    }

    companion object {

        private const val USED_TICK_EXTRA: String = "used_ticks_arg"
    }
}
