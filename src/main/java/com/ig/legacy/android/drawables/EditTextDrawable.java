/*
 * Draws an edit-text background: a transparent fill, a line across the top and a U-shaped
 * underline whose colour follows the view state. A private config object turns colour resources
 * into colour ints. One static factory applies only the default colours; the other also sets the
 * top line colour. The constructor then builds one Paint per colour. Paths are rebuilt in draw
 * whenever the bounds differ from the last ones seen, and the inherited state flags choose the
 * underline paint on each draw.
 */
package com.ig.legacy.android.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.ig.android.core.base.ContextExtensions;
import com.ig.legacy.R;

public final class EditTextDrawable extends CodeDrawable {

    /**
     * Builder-style holder; colours start at 0, which as an ARGB int is fully transparent, so any
     * colour left unset draws nothing.
     */
    private static class EditTextDrawableConfig {

        private final Context context;

        private int enabledColor = 0;
        private int focusedColor = 0;
        private int disabledColor = 0;
        private int topLineColor = 0;

        private EditTextDrawableConfig(Context context) {
            this.context = context;
        }

        private EditTextDrawable build() {
            // The display density is read once here and drives every dp-to-pixel conversion in the
            // drawable.
            return new EditTextDrawable(this, context.getResources().getDisplayMetrics().density);
        }

        private EditTextDrawableConfig setEnabledColor(int colorResource) {
            this.enabledColor = ContextCompat.getColor(context, colorResource);
            return this;
        }

        private EditTextDrawableConfig setFocusedColor(int colorResource) {
            this.focusedColor = ContextCompat.getColor(context, colorResource);
            return this;
        }

        private EditTextDrawableConfig setDisabledColor(int colorResource) {
            this.disabledColor = ContextCompat.getColor(context, colorResource);
            return this;
        }

        private EditTextDrawableConfig setTopLineColor(int colorResource) {
            this.topLineColor = ContextCompat.getColor(context, colorResource);
            return this;
        }

    }

    private final float density;
    private final int enabledColor;
    private final int focusedColor;
    private final int disabledColor;
    private final int fillColor;
    private final int topLineColor;
    private Path backgroundPath;
    private Path topLinePath;
    private Path underlinePath;

    private int thinStrokeWidth;
    private int thickStrokeWidth;

    private Paint enabledPaint;
    private Paint focusedPaint;
    private Paint disabledPaint;
    private Paint topLinePaint;
    private Paint fillPaint;

    private Rect lastBounds = null;

    private EditTextDrawable(EditTextDrawableConfig editTextDrawableConfig, float density) {
        this.density = density;

        enabledColor = editTextDrawableConfig.enabledColor;
        focusedColor = editTextDrawableConfig.focusedColor;
        disabledColor = editTextDrawableConfig.disabledColor;
        fillColor = Color.TRANSPARENT;
        topLineColor = editTextDrawableConfig.topLineColor;

        initPaints();
    }

    private static EditTextDrawableConfig applyDefaultColors(EditTextDrawableConfig config) {
        // Each theme attribute is passed through the helper, and its result is handed to a setter
        // as a colour resource. The disabled colour is transparent, so the underline vanishes when
        // the view is disabled and not focused.
        config.setEnabledColor(ContextExtensions.getResourceIdFromAttribute(config.context, android.R.attr.colorControlHighlight));
        config.setFocusedColor(ContextExtensions.getResourceIdFromAttribute(config.context, R.attr.colorAccent));
        config.setDisabledColor(android.R.color.transparent);
        return config;
    }

    private static EditTextDrawableConfig applyHighlightColor(EditTextDrawableConfig config) {
        config.setTopLineColor(ContextExtensions.getResourceIdFromAttribute(config.context, android.R.attr.colorControlHighlight));
        return config;
    }

    /**
     * Unlike createDefault, this also sets the top line colour; without it the top line keeps
     * colour 0 and is invisible.
     */
    public static EditTextDrawable create(Context context) {
        EditTextDrawableConfig editTextDrawableConfig = new EditTextDrawableConfig(context);
        applyDefaultColors(editTextDrawableConfig);
        applyHighlightColor(editTextDrawableConfig);
        return editTextDrawableConfig.build();
    }

    public static EditTextDrawable createDefault(Context context) {
        EditTextDrawableConfig editTextDrawableConfig = new EditTextDrawableConfig(context);
        applyDefaultColors(editTextDrawableConfig);
        return editTextDrawableConfig.build();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        // Both widths round density-scaled values to the nearest pixel by adding 0.5 before
        // truncating; at density 2.0, thinStrokeWidth is (int) 4.5 = 4 and thickStrokeWidth is
        // (int) 2.5 = 2.
        thinStrokeWidth = (int) (2 * density + 0.5);
        thickStrokeWidth = (int) (2 * density / 2.0 + 0.5); // 2px at 2x

        topLinePaint = new Paint();
        topLinePaint.setStyle(Paint.Style.STROKE);
        topLinePaint.setStrokeWidth(thinStrokeWidth);
        topLinePaint.setColor(topLineColor);

        enabledPaint = new Paint();
        enabledPaint.setStyle(Paint.Style.STROKE);
        enabledPaint.setStrokeWidth(thickStrokeWidth);
        enabledPaint.setColor(enabledColor);

        focusedPaint = new Paint();
        focusedPaint.setStyle(Paint.Style.STROKE);
        focusedPaint.setStrokeWidth(thickStrokeWidth);
        focusedPaint.setColor(focusedColor);

        disabledPaint = new Paint();
        disabledPaint.setStyle(Paint.Style.STROKE);
        disabledPaint.setStrokeWidth(thickStrokeWidth);
        disabledPaint.setColor(disabledColor);
    }

    private void updatePaths() {
        Rect bounds = getBounds();

        // copyBounds returns a new Rect, so later changes to the drawable's bounds cannot alter
        // lastBounds; lastBounds starts null, so the first draw always builds the paths.
        if (bounds.equals(lastBounds)) {
            return;
        } else {
            lastBounds = copyBounds();
        }

        int width = bounds.width();
        int height = bounds.height();
        // This 6dp margin sets the height of the underline's upturned ends; at density 2.0 it is
        // (int) 12.5 = 12 pixels.
        int margin = (int) (6 * density + 0.5);

        topLinePath = new Path();
        // The top line is offset down by half its stroke so that the whole stroke lies inside the
        // bounds.
        topLinePath.moveTo(0, thinStrokeWidth / 2); // left top corner
        topLinePath.lineTo(width, thinStrokeWidth / 2); // right top corner

        underlinePath = new Path();
        // Half the stroke width, rounded up, keeps the underline inside the bounds
        underlinePath.moveTo(thickStrokeWidth, height - (margin  + (thickStrokeWidth + 1) / 2)); // Left corner, with margin
        // Example at density 2.0 (stroke 2, margin 12) and height 100: the path goes from x 2, y
        // 87 down to y 99, across to width - 2, and back up to y 87.
        underlinePath.lineTo(thickStrokeWidth, height - (thickStrokeWidth + 1) / 2); // bottom left corner
        underlinePath.lineTo(width - (thickStrokeWidth), height - (thickStrokeWidth + 1) / 2); // bottom right corner
        underlinePath.lineTo(width - (thickStrokeWidth), height - (margin  + (thickStrokeWidth + 1) / 2)); // right top corner

        // This rectangle covers the whole bounds for the fill; with fillColor transparent it
        // paints nothing visible.
        backgroundPath = new Path();
        backgroundPath.moveTo(0,0); // top left corner
        backgroundPath.lineTo(0, height); // bottom left corner
        backgroundPath.lineTo(width, height); // bottom right corner
        backgroundPath.lineTo(width, 0); // top right corner
        backgroundPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        updatePaths();
        canvas.drawPath(backgroundPath, fillPaint);
        canvas.drawPath(topLinePath, topLinePaint);

        // Focus wins over the disabled state. Every branch uses the same underline path, so only
        // the paint, and with it the colour, changes between states.
        Path linePath;
        Paint linePathPaint;
        if (isFocused()) {
            linePath = underlinePath;
            linePathPaint = focusedPaint;
        } else if (!isEnabled()) {
            linePath = underlinePath;
            linePathPaint = disabledPaint;
        } else {
            linePath = underlinePath;
            linePathPaint = enabledPaint;
        }

        canvas.drawPath(linePath, linePathPaint);
    }
}
