/*
 * Draws a three-step horizontal progress tracker for a document upload. Each step is a numbered
 * filled circle, the circles are joined by lines, and each has a wrapped label underneath,
 * coloured by whether the step is completed, pending or rejected. setStatus turns an UploadStatus
 * into the three steps and requests layout. The first draw after that only measures digits and
 * labels against the real canvas width, stores the sizes and requests another layout, drawing
 * nothing. The next measure clears the label cache and reports the computed height, and later
 * draws paint the lines, circles and labels. Setting rtl mirrors the step order and the label
 * alignment.
 */
package com.zenmeria.onboarding.dynamickyc.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.ig.android.core.base.getColorFromAttribute
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.dynamickyc.model.UploadStatus
import kotlin.math.ceil

class UploadDocumentProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private data class ProgressItem(val state: State, val name: String)

    enum class State {
        NOT_COMPLETED,
        COMPLETED,
        REJECTED,
    }

    /**
     * Changing direction requests layout, and that measure clears the cached labels so they are
     * rebuilt with the other alignment.
     */
    var rtl = false
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * These sizes stay zero until calculateLayout runs on the first draw after setStatus.
     */
    private var circleRadius = 0
    private var labelTop = 0
    private var edgeInset = 0
    /**
     * Reported by onMeasure; it starts at 1 pixel, so the view is a one-pixel strip until the
     * first draw computes the real height.
     */
    private var measuredHeight = 1
    private var columnWidth = 0

    private val circlePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Digits are drawn in the window background colour on top of the filled circles.
     */
    private val labelPaint = Paint().apply {
        color = resolveColorAttr(android.R.attr.windowBackground)
        textSize = getDimen(R.dimen.medium_text_size).toFloat()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val linePaint = Paint().apply {
        color = resolveColorAttr(android.R.attr.textColorSecondary)
        strokeWidth = getDimen(R.dimen.dividerHeight).toFloat()
        isAntiAlias = true
    }

    private val textPaint = TextPaint().apply {
        color = resolveColorAttr(android.R.attr.textColorPrimary)
        textSize = getDimen(R.dimen.small_text_size).toFloat()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * Label layouts are keyed by text and cleared on every measure, because each layout fixes the
     * columnWidth and alignment in force when it was built.
     */
    private val layoutCache = mutableMapOf<String, StaticLayout>()

    private var steps: List<ProgressItem> = emptyList()
    /**
     * statusSet blocks drawing before setStatus; layoutReady marks that sizes are computed and a
     * real draw can happen.
     */
    private var statusSet = false
    private var layoutReady = false

    /**
     * Replaces the three steps; for APPROVED, buildSteps throws instead.
     */
    fun setStatus(status: UploadStatus) {
        steps = buildSteps(status)
        statusSet = true
        requestLayout()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!statusSet) return

        // The first pass only computes sizes and requests layout, so nothing is drawn in this
        // frame.
        if (!layoutReady) {
            calculateLayout(canvas)
            return
        }

        // The circles touch the top edge, so their centre line is one radius down.
        val y = circleRadius
        val centerX = width / 2

        // Joins the right edge of the first circle, centred at edgeInset + radius, to the left
        // edge of the middle circle.
        canvas.drawLine(
            (edgeInset + circleRadius * 2).toFloat(),
            y.toFloat(),
            (centerX - circleRadius).toFloat(),
            y.toFloat(),
            linePaint,
        )

        // Mirror of the first line, from the middle circle's right edge to the third circle's left
        // edge.
        canvas.drawLine(
            (centerX + circleRadius).toFloat(),
            y.toFloat(),
            (width - edgeInset - circleRadius * 2).toFloat(),
            y.toFloat(),
            linePaint,
        )

        drawFirstStep(canvas)
        drawSecondStep(canvas)
        drawThirdStep(canvas)

        super.dispatchDraw(canvas)
    }

    /**
     * Width is taken from the spec whatever its mode; height is always the computed value.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        layoutCache.clear()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    /**
     * Each status gives three pairs: a status whose text names the step, and the step's drawing
     * state. For UNDER_REVIEW, for example, the first two steps are COMPLETED and only APPROVED
     * stays pending.
     */
    private fun buildSteps(status: UploadStatus): List<ProgressItem> = when (status) {
        UploadStatus.NOT_UPLOADED ->
            listOf(
                UploadStatus.NOT_UPLOADED to State.NOT_COMPLETED,
                UploadStatus.UNDER_REVIEW to State.NOT_COMPLETED,
                UploadStatus.APPROVED to State.NOT_COMPLETED,
            )

        UploadStatus.UNDER_REVIEW ->
            listOf(
                UploadStatus.NOT_UPLOADED to State.COMPLETED,
                UploadStatus.UNDER_REVIEW to State.COMPLETED,
                UploadStatus.APPROVED to State.NOT_COMPLETED,
            )

        // There is no step set for APPROVED, so setStatus with it throws.
        UploadStatus.APPROVED ->
            throw IllegalArgumentException(
                "Opening document screen should be blocked for APPROVED status",
            )

        // A rejection puts the REJECTED label last, drawn in the error colour.
        UploadStatus.REJECTED ->
            listOf(
                UploadStatus.NOT_UPLOADED to State.COMPLETED,
                UploadStatus.UNDER_REVIEW to State.COMPLETED,
                UploadStatus.REJECTED to State.REJECTED,
            )
    }.map {
        ProgressItem(it.second, resources.getString(it.first.textId))
    }

    /**
     * Derives all sizes from the canvas width and the measured text, then requests layout so that
     * onMeasure applies the new height. columnWidth must be set first, because edgeInset and the
     * height read label layouts built with it.
     */
    private fun calculateLayout(canvas: Canvas) {
        // Each of the three columns gets an equal share minus spacing; for example, 900 px with 10
        // px spacing gives 900 / 3 - 10 = 290.
        columnWidth = canvas.width / steps.size - getDimen(R.dimen.spacing_10)
        // The circle diameter is the largest digit's width or height plus padding, and labels
        // start below it.
        labelTop = maxNumberSize() + getDimen(R.dimen.spacing_16)
        circleRadius = labelTop / 2
        edgeInset = computeEdgeInset()
        measuredHeight = computeHeight()
        layoutReady = true
        requestLayout()
    }

    private fun drawFirstStep(canvas: Canvas) {
        drawStep(canvas, 0, edgeInset + circleRadius)
    }

    private fun drawSecondStep(canvas: Canvas) {
        drawStep(canvas, 1, width / 2)
    }

    private fun drawThirdStep(canvas: Canvas) {
        drawStep(canvas, 2, width - edgeInset - circleRadius)
    }

    /**
     * index is the on-screen position, 0 at the left and 2 at the right, and centerX is its
     * circle's centre.
     */
    private fun drawStep(canvas: Canvas, index: Int, centerX: Int) {
        // In RTL mode the steps are drawn in mirrored order
        val layoutIndex = if (rtl) steps.size - 1 - index else index
        val item = steps[layoutIndex]
        // The number follows the step, not the position, so in RTL the leftmost circle reads 3.
        val numberText = formatStepNumber(layoutIndex)

        drawItemText(canvas, item, centerX)
        drawItemCircle(canvas, item, numberText, centerX)
    }

    private fun drawItemCircle(canvas: Canvas, item: ProgressItem, lable: String, centerX: Int) {
        setStateColor(item)
        drawNumberCircle(canvas, lable, centerX)
    }

    private fun drawItemText(canvas: Canvas, item: ProgressItem, centerX: Int) {
        setTextColorForState(item)
        val textLayout = getLayout(item.name)
        canvas.apply {
            save()
            // Labels start below the circle row, spacing_10 past labelTop.
            translate(centerX.toFloat(), (labelTop + getDimen(R.dimen.spacing_10)).toFloat())
            textLayout.draw(this)
            restore()
        }
    }

    /**
     * Centres the digit vertically by putting its baseline half the glyph height below the circle
     * centre.
     */
    private fun drawNumberCircle(canvas: Canvas, text: String, centerX: Int) {
        val centerY = circleRadius
        val bounds = Rect()
        labelPaint.getTextBounds(text, 0, text.length, bounds)
        canvas.apply {
            drawCircle(centerX.toFloat(), centerY.toFloat(), circleRadius.toFloat(), circlePaint)
            drawText(
                text,
                centerX.toFloat(),
                (centerY + bounds.height() / 2).toFloat(),
                labelPaint,
            )
        }
    }

    /**
     * Text wraps at columnWidth, so that width must be set before any label is built; RTL uses the
     * opposite alignment.
     */
    private fun buildLayout(text: String): StaticLayout = StaticLayout(
        text,
        textPaint,
        columnWidth,
        if (rtl) {
            Layout.Alignment.ALIGN_OPPOSITE
        } else {
            Layout.Alignment.ALIGN_NORMAL
        },
        1f,
        0f,
        false,
    )

    private fun getDimen(
        @DimenRes id: Int,
    ): Int = resources.getDimensionPixelSize(id)

    private fun formatStepNumber(index: Int): String = (index + 1).toString()

    private fun maxItemHeight() = steps.maxOfOrNull { getLayoutHeight(it.name) } ?: 0

    /**
     * Measures every step number with the digit paint and keeps the largest width or height, so
     * the circle fits each digit.
     */
    private fun maxNumberSize() = steps.indices.maxOf { index ->
        val text = formatStepNumber(index)
        val bounds = Rect()
        labelPaint.getTextBounds(text, 0, text.length, bounds)
        maxOf(bounds.width(), bounds.height())
    }

    /**
     * Takes the larger overhang of the two outer labels, so both end circles sit the same distance
     * from the edges.
     */
    private fun computeEdgeInset() =
        maxOf(
            computeItemCenterX(steps[0]),
            computeItemCenterX(steps[2]),
        )

    /**
     * Total height is the circle row, the tallest wrapped label and the bottom spacing.
     */
    private fun computeHeight() = labelTop + maxItemHeight() + getDimen(R.dimen.spacing_10)

    /**
     * Half of how much a label layout is wider than the circle, rounded up. For example, width 290
     * and labelTop 40 give ceil(250 / 2) = 125, so the outer circle centre sits 125 + 20 = 145 px
     * in, the middle of its 290 px column.
     */
    private fun computeItemCenterX(item: ProgressItem) =
        halfRoundUp(getLayoutWidth(item.name) - labelTop)

    /**
     * Rounds halves up, so 251 gives 126, and a negative difference such as -5 gives -2.
     */
    private fun halfRoundUp(value: Int): Int = ceil(value / 2.0).toInt()

    /**
     * Builds a layout at most once per text between measures.
     */
    private fun getLayout(text: String) = layoutCache.getOrPut(text) { buildLayout(text) }

    private fun getLayoutHeight(text: String) = getLayout(text).height

    private fun getLayoutWidth(text: String) = getLayout(text).width

    private fun resolveColorAttr(
        @AttrRes attr: Int,
    ): Int = context.getColorFromAttribute(attr)

    /**
     * Circle fill is the secondary text colour while pending, neutralColor when done and
     * colorError when rejected.
     */
    private fun setStateColor(item: ProgressItem) {
        val colorAttr = when (item.state) {
            State.NOT_COMPLETED -> android.R.attr.textColorSecondary
            State.COMPLETED -> R.attr.neutralColor
            State.REJECTED -> R.attr.colorError
        }

        circlePaint.color = resolveColorAttr(colorAttr)
    }

    /**
     * Labels of completed and rejected steps use the primary text colour; pending ones are dimmed
     * to secondary.
     */
    private fun setTextColorForState(item: ProgressItem) {
        val colorAttr = when (item.state) {
            State.NOT_COMPLETED -> android.R.attr.textColorSecondary
            State.COMPLETED -> android.R.attr.textColorPrimary
            State.REJECTED -> android.R.attr.textColorPrimary
        }

        textPaint.color = resolveColorAttr(colorAttr)
    }
}
