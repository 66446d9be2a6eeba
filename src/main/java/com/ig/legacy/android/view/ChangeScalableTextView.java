/*
 * Text view that shows a net change followed by a percentage change as one string and shrinks its
 * text to fit the measured width. setNetChange and setPercentageChange each store their part,
 * record the change direction in a shared DisplaySettings and re-render. Rendering goes through an
 * attached Renderer, or through plain setText when none is set. A TextViewResizer resets the text
 * size before each measure and fits it to the width afterwards.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ig.android.core.dealing.ChangeDirectionProperty;
import com.ig.legacy.android.ui.framework.parser.PercentageChangeParser;
import com.ig.legacy.android.ui.framework.renderer.Renderer;
import com.ig.legacy.android.view.util.TextViewResizer;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.utils.StringUtils;

public class ChangeScalableTextView extends UpdatableTextView {

    private String netChange;

    private String percentageChange;

    private PercentageChangeParser percentageChangeParser = new PercentageChangeParser();

    private TextViewResizer resizer;

    /**
     * One DisplaySettings instance is reused across updates, so CHANGE_DIRECTION holds whichever
     * of the two values was set last and non-empty.
     */
    private DisplaySettings displaySettings = new DisplaySettings();

    private Renderer<String> renderer;

    public ChangeScalableTextView(Context context) {
        super(context);
    }

    public ChangeScalableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResizer();
    }

    public ChangeScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResizer();
    }

    private void render(DisplaySettings displaySettings) {
        if (renderer != null) {
            renderer.render(this, netChange + percentageChange, displaySettings);
        } else {
            setText(netChange + percentageChange);
        }
    }

    private void initResizer() {
        resizer = new TextViewResizer(this);
    }

    /**
     * The width comes from the spec's size whatever the spec's mode is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        resizer.resetTextSize();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        resizer.fitText(width);
    }

    /**
     * Size changes on the first layout are not pinned, because there the old width and height are
     * 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Pin the view to its new size once it has been laid out before
        if ((h != oldh && oldh != 0) || (w != oldw && oldw != 0)) {
            setHeight(h);
            setWidth(w);
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMinimumTextSize(int minTextSize) {
        resizer.setMinimumTextSize(minTextSize);
    }

    /**
     * An empty update keeps the previous net change and direction but still re-renders.
     */
    public void setNetChange(String update) {
        if (StringUtils.isNotEmpty(update)) {
            displaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, ChangeDirectionProperty.getDirectionProperty(update));
            this.netChange = update;
        }

        render(displaySettings);
    }

    /**
     * Unlike setNetChange, an empty value clears the percentage part to an empty string. Non-empty
     * values go through PercentageChangeParser before being stored.
     */
    public void setPercentageChange(String change) {
        String updatedPercentageChange;

        if (StringUtils.isNotEmpty(change)) {
            displaySettings.put(DisplaySettings.Field.CHANGE_DIRECTION, ChangeDirectionProperty.getDirectionProperty(change));
            updatedPercentageChange = percentageChangeParser.parse(change);
        }
        else {
            updatedPercentageChange = "";
        }

        this.percentageChange = updatedPercentageChange;

        render(displaySettings);
    }

    @Override
    public void setRenderer(Renderer<String> renderer) {
        this.renderer = renderer;
    }

    public void setRequestedTextSize(float requestedTextSize) {
        resizer.setRequestedTextSize(requestedTextSize);
    }

    /**
     * setText can run from the superclass constructor before initResizer has set the resizer,
     * hence the null check. After that, the resizer is refreshed before every text change.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (resizer != null) {
            resizer.refresh();
        }
        super.setText(text, type);
    }

    public void setTextSizeChangedListener(TextViewResizer.TextSizeListener textSizeChangedListener) {
        resizer.setTextSizeChangedListener(textSizeChangedListener);
    }
}
