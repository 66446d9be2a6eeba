/*
 * Paints the spinner background with canvas paths instead of an image: a small right-angle
 * triangle in the bottom-right corner, a baseline along the bottom edge, an optional header line
 * at the top, and a grey fill while pressed. Both setBounds overloads rebuild every path through
 * updatePaths, so bounds must be set before draw runs. draw then picks one state colour, shared by
 * the triangle and the baseline, from the enabled, pressed and focused flags.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.ig.android.core.base.ContextExtensions;
import com.ig.legacy.R;
import com.ig.legacy.android.drawables.CodeDrawable;

public class SpinnerDrawable extends CodeDrawable {
    private Path bodyPath;
    private Path baselinePath;
    private Path topLinePath;
    private Path pressedPath;
    private Paint fillPaint;
    private Paint baselinePaint;
    private Paint topLinePaint;
    private Paint pressedPaint;
    /**
     * Baseline stroke in pixels; half of it, in integer division, lifts the triangle so it sits on
     * the line.
     */
    private int strokeWidth;
    /**
     * Used both as the top line's y offset (half) and its stroke width, so that stroke spans y 0
     * to spacing.
     */
    private int spacing;
    private int highlightColor;
    private int focusedColor;
    private int pressedColor;
    private int disabledColor;
    private int disabledFocusedColor;
    private Resources resources;
    private boolean drawTopLine;

    public SpinnerDrawable(Context context) {
        resources = context.getResources();
        spacing = resources.getDimensionPixelSize(R.dimen.spacing_2);
        strokeWidth = resources.getDimensionPixelSize(R.dimen.spinner_button_baseline_stroke);
        highlightColor = ContextExtensions.getColorFromAttribute(context, android.R.attr.colorControlHighlight);
        // Pressed and idle states use the same triangle colour; a press shows through the
        // pressedPath overlay instead.
        pressedColor = highlightColor;
        focusedColor = ContextExtensions.getColorFromAttribute(context, R.attr.colorAccent);
        // Transparent, so a disabled, unfocused spinner draws no triangle or baseline.
        disabledColor = ContextCompat.getColor(context, android.R.color.transparent);
        disabledFocusedColor = ContextCompat.getColor(context, R.color.deprecated_spinner_light_base_line_disabled_focused);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        baselinePaint = new Paint();
        baselinePaint.setStyle(Paint.Style.STROKE);
        baselinePaint.setStrokeWidth(strokeWidth);
        topLinePaint = new Paint();
        topLinePaint.setStyle(Paint.Style.STROKE);
        topLinePaint.setColor(ContextCompat.getColor(context, R.color.deprecated_spinner_light_header_line));
        topLinePaint.setStrokeWidth(spacing);

        pressedPaint = new Paint();
        pressedPaint.setStyle(Paint.Style.FILL);
        pressedPaint.setColor(ContextCompat.getColor(context, R.color.palette_ig_black_5pct));
    }

    /**
     * Triangle legs are 12 dp each. At density 2.0 that is 24 px, so with height 100 and
     * strokeWidth 3 the corners are (w, 98), (w, 74) and (w - 24, 98). The pressed rectangle spans
     * the full width from y 1 to the bottom.
     */
    public void updatePaths(float width, float height) {
        int triangleSize = (int) (12 * resources.getDisplayMetrics().density);
        bodyPath = new Path();
        bodyPath.moveTo(width, height - 1 - strokeWidth / 2);
        bodyPath.lineTo(width, height - 1 - strokeWidth / 2 - triangleSize);
        bodyPath.lineTo(width - triangleSize, height - 1 - strokeWidth / 2);
        bodyPath.close();

        baselinePath = new Path();
        baselinePath.moveTo(0, height - 1);
        baselinePath.lineTo(width, height - 1);

        topLinePath = new Path();
        topLinePath.moveTo(0, spacing / 2);
        topLinePath.lineTo(width, spacing / 2);

        pressedPath = new Path();
        pressedPath.moveTo(0, height);
        pressedPath.lineTo(width, height);
        pressedPath.lineTo(width, 1);
        pressedPath.lineTo(0, 1);
        pressedPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // Disabled takes precedence over pressed, and pressed over focused, so a disabled spinner
        // never shows the pressed or accent colour.
        if (!isEnabled()) {
            fillPaint.setColor(isFocused() ? disabledFocusedColor : disabledColor);
        } else if (isPressed()) {
            fillPaint.setColor(pressedColor);
        } else if (isFocused()) {
            fillPaint.setColor(focusedColor);
        } else {
            fillPaint.setColor(highlightColor);
        }
        baselinePaint.setColor(fillPaint.getColor());

        // The pressed fill is painted first so the triangle and baseline stay on top of it; the
        // top line comes last.
        if (isPressed()) {
            canvas.drawPath(pressedPath, pressedPaint);
        }
        canvas.drawPath(bodyPath, fillPaint);
        canvas.drawPath(baselinePath, baselinePaint);
        if (getDrawTopLine()) {
            canvas.drawPath(topLinePath, topLinePaint);
        }
    }

    public boolean getDrawTopLine() {
        return drawTopLine;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Reads size back through getBounds, so the paths match what super stored.
        updatePaths(getBounds().width(), getBounds().height());
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        // The Rect overload does not route through the four-int one here, so it also rebuilds the
        // paths itself.
        updatePaths(bounds.width(), bounds.height());
    }

    public void setDrawTopLine(boolean drawTopLine) {
        this.drawTopLine = drawTopLine;
    }
}
