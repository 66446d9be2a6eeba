/*
 * Draws a countdown ring whose sweep is proportional to secondsRemaining out of 15 seconds,
 * stroked in one fixed colour. setSecondsRemaining stores the value and requests a redraw. Both
 * setBounds overloads recompute the arc rectangle that draw uses.
 */
package com.ig.legacy.android.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.ig.legacy.R;

public class CountdownCircleDrawable extends CodeDrawable {

    private final Paint arcPaint;
    private final int strokeInset;

    private RectF arcBounds;
    private float secondsRemaining;

    public CountdownCircleDrawable(Context context) {
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.spacing_4);
        // Half the stroke width keeps the stroke, which is centred on the oval's edge, inside the
        // bounds; integer division rounds down, so a 9px stroke gives a 4px inset.
        strokeInset = strokeWidth / 2;

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.palette_ig_purple_500));

        secondsRemaining = 0f;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        updateArcBounds();
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        updateArcBounds();
    }

    /**
     * Only the bounds' width and height are used, so the oval is laid out from the canvas origin,
     * not from the bounds' left and top.
     */
    private void updateArcBounds() {
        Rect bounds = getBounds();
        arcBounds = new RectF(
                strokeInset,
                strokeInset,
                bounds.width() - strokeInset,
                bounds.height() - strokeInset
        );
    }

    @Override
    public void draw(Canvas canvas) {
        // Example: 7.5 seconds gives ratio 0.5 and 180 degrees, so the arc starts at 90 degrees
        // (bottom) and sweeps clockwise to 270; zero seconds sweeps nothing.
        float ratio = secondsRemaining / 15f;
        float degrees = ratio * 360f;

        // The arc covers the remaining share of 15 seconds and ends at the top (270 degrees)
        canvas.drawArc(arcBounds, 270f - degrees, degrees, false, arcPaint);
    }


    public void setSecondsRemaining(float secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
        invalidateSelf();
    }
}
