/*
 * Draws a two-label switch whose track is split into equal halves, with a coloured thumb one half
 * wide that slides over the labels. onMeasure sets the half-width scroll range, creates the thumb
 * drawable and builds centred text layouts; onSizeChanged then sets the track and focus
 * rectangles, and onDraw needs both before it paints. Touch events drag the thumb, and finishTouch
 * commits a state from fling speed or the halfway point through setChecked. A separate active
 * flag, saved with the view state, decides whether the thumb is drawn and lets the first click
 * after inactivity choose the half under the touch.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.ContextExtensions;
import com.ig.core.android.commons.view.PersistedState;
import com.ig.legacy.R;

public class Switch extends CompoundButton {

    /**
     * State array merged in onCreateDrawableState so checked-state drawables and colours follow
     * isChecked.
     */
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

    private final int selectedLeftColor;
    private final int selectedRightColor;
    private final int unselectedBackgroundColor;
    private int unselectedTextColor;
    private final int selectedTextColor;

    /**
     * Labels for the left (unchecked) and right (checked) halves; the left one defaults to the
     * "no" string and the right one to "yes".
     */
    private CharSequence textLeft;
    private CharSequence textRight;
    /**
     * Kept alongside the superclass copy so setChecked can call it directly and
     * setCheckedWithoutNotifying can read it back.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // Measurement
    private final int focusBorderWidth;
    private Drawable thumbDrawable;
    private int thumbWidth;
    /**
     * 0 when idle, 1 after a down press on the thumb, and 2 once the finger has moved past the
     * touch slop and the thumb is being dragged.
     */
    private int touchMode;
    private final int touchSlop;
    private int trackBottom;
    private int trackLeft;
    private int trackRight;
    private int trackTop;
    private final int minFlingVelocity;
    /**
     * Thumb offset in pixels from trackLeft, kept within 0..scrollRange; a value at or past half
     * the range counts as the right, checked side.
     */
    private float thumbPosition;
    private RectF focusRect;
    /**
     * Half the measured width, set in onMeasure; it is both the thumb width and the distance the
     * thumb can travel.
     */
    private int scrollRange;
    private float lastTouchX = -1;
    private float lastTouchY;
    /**
     * X of the latest down or move event; it stays -1 until the first touch so that setChecked can
     * tell whether a tap position exists.
     */
    private float touchX = -1;
    private float touchY;
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();

    private Rect trackRect;
    /**
     * Layout of the right label, drawn on the right half and on the thumb when it is past halfway;
     * uncheckedLayout holds the left label. Both share textPaint, so colour changes to it in
     * onDraw change how they draw.
     */
    private Layout checkedLayout;
    private Layout uncheckedLayout;

    // Paints
    private Paint thumbPaint;
    private final Paint trackPaint;
    private final Paint outlinePaint;
    private final TextPaint textPaint;
    private final Paint shadowPaint;

    private int measuredWidth;
    private int measuredHeight;

    private int textSize;
    private final int minTextSize;
    private int textSpacing;

    public interface OnActiveStateChangedListener {
        void onActiveStateChanged(boolean newState);
    }

    /**
     * Whether the thumb is drawn; set by performClick, activate and state restore.
     */
    private boolean active;
    /**
     * While this is true and the switch is active, the next setChecked positions the thumb from
     * the last touch instead of the requested value, then clears the flag.
     */
    private boolean initialized = true;
    private OnActiveStateChangedListener activeStateListener;

    private ShapeDrawable createThumbDrawable() {
        ShapeDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        return drawable;
    }

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0, true);
    }

    /**
     * Passing activated as true, as both shorter constructors do, makes the switch active from the
     * start and skips first-tap positioning.
     */
    public Switch(Context context, AttributeSet attrs, int defStyleAttr, boolean activated) {
        super(context, attrs, defStyleAttr);
        final Resources res = getResources();
        focusBorderWidth = res.getDimensionPixelSize(R.dimen.focus_border_width);

        TypedArray customAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Switch, 0, defStyleAttr);
        int defaultColor = ContextExtensions.getColorFromAttribute(getContext(), R.attr.neutralColor);
        selectedLeftColor = customAttributes.getColor(R.styleable.Switch_selectedBackgroundLeftColor, defaultColor);
        selectedRightColor = customAttributes.getColor(R.styleable.Switch_selectedBackgroundRightColor, defaultColor);
        unselectedBackgroundColor = customAttributes.getColor(R.styleable.Switch_unselectedBackgroundColor, ContextCompat.getColor(context, R.color.deprecated_pale_grey));
        unselectedTextColor = customAttributes.getColor(R.styleable.Switch_unselectedTextColor, ContextCompat.getColor(context, R.color.deprecated_dark_grey));
        selectedTextColor = customAttributes.getColor(R.styleable.Switch_selectedTextColor, ContextCompat.getColor(context, R.color.palette_ig_white));
        customAttributes.recycle();

        int outlineColor = ContextCompat.getColor(context, R.color.palette_ig_black);
        textSize = res.getDimensionPixelSize(R.dimen.medium_text_size);
        minTextSize = res.getDimensionPixelSize(R.dimen.tiny_text_size);
        textSpacing = res.getDimensionPixelSize(R.dimen.spacing_2);
        textRight = res.getString(R.string.yes);
        textLeft = res.getString(R.string.no);

        // Initialise paints
        trackPaint = new Paint();
        trackPaint.setColor(unselectedBackgroundColor);

        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        // 0.4 of full alpha gives 102, used for the focus outline stroke.
        outlinePaint.setAlpha((int) (0.4f * 255));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(focusBorderWidth);

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        shadowPaint = new Paint();
        shadowPaint.setColor(0xFF000000);
        shadowPaint.setAlpha((int) (0.3 * 255));

        Rect padding = new Rect();
        padding.left = 0;
        padding.right = 0;
        ViewConfiguration config = ViewConfiguration.get(context);
        // Slop and fling thresholds come scaled to the screen density, so drag and fling detection
        // scale with it.
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        refreshDrawableState();
        initialized = true;

        if (activated) {
            activate();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                active = true;
            }
        });

        updatePaints();
    }

    /**
     * Sends a cancelled copy of the event to the superclass so it drops its pressed state without
     * performing a click; the copy is recycled because obtain took it from the pool.
     */
    private void cancelTouch(MotionEvent ev) {
        MotionEvent cmd = MotionEvent.obtain(ev);
        cmd.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cmd);
        cmd.recycle();
    }

    private void updateTextLayouts(CharSequence textOn, CharSequence textOff) {
        float onLayoutWidth = 0;
        float offLayoutWidth = 0;
        CharSequence maxText;
        float maxLayoutWidth;

        // Room for one label: half the width minus spacing on both sides; for example, scrollRange
        // 100 and spacing 8 leave 84.
        int maxWidth = scrollRange - (textSpacing * 2);

        // Starts again from the medium size on every call, so a wider view can grow labels that an
        // earlier, narrower pass shrank.
        textSize = getResources().getDimensionPixelSize(R.dimen.medium_text_size);

        textPaint.setTextSize(textSize);
        onLayoutWidth = Layout.getDesiredWidth(textOn, textPaint);
        offLayoutWidth = Layout.getDesiredWidth(textOff, textPaint);

        // Only the wider label is measured in the shrink loop, since a size that fits it also fits
        // the other.
        if (onLayoutWidth >= offLayoutWidth) {
            maxText = textOn;
            maxLayoutWidth = onLayoutWidth;
        } else {
            maxText = textOff;
            maxLayoutWidth = offLayoutWidth;
        }

        if ((maxWidth > 0) && (maxLayoutWidth > maxWidth)) {
            // Shrink the text until the widest label fits the width, or the
            // minimum text size is reached
            while ((maxLayoutWidth > maxWidth) && (textSize >= minTextSize)) {
                textSize--;
                textPaint.setTextSize(textSize);
                maxLayoutWidth = Layout.getDesiredWidth(maxText, textPaint);
            }
        }

        // With no positive room, such as before the first measure, the old layouts are kept, and
        // onDraw skips painting while they are still null. Each layout is scrollRange wide and
        // centres its text in that half.
        if (maxWidth > 0) {
            checkedLayout = new StaticLayout(textOff, textPaint, scrollRange, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, true);
            uncheckedLayout = new StaticLayout(textOn, textPaint, scrollRange, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, true);
        }
    }

    /**
     * Sets a provisional thumb position and then the state; while the switch is active, setChecked
     * replaces the position, so the value set here survives only when it is inactive.
     */
    private void applyChecked(boolean checked) {
        thumbPosition = checked ? 0 : getThumbScrollRange();
        setChecked(checked);
    }

    private boolean isFlingFast(float velocity) {
        return Math.abs(velocity) > minFlingVelocity;
    }

    /**
     * Example: thumbPosition 0, thumbWidth 100 and slop 8 accept any x strictly between -8 and
     * 108.
     */
    private boolean isTouchOnThumb(float x, float y) {
        int tTop = trackTop;
        int tSlop = touchSlop;

        // The thumb hit box is widened by the touch slop on the left, right, top and bottom.
        int left = trackLeft + (int) (thumbPosition + 0.5f) - tSlop;
        int right = left + thumbWidth + (tSlop * 2);
        int bottom = trackBottom + tSlop;

        return ((x > left) && (x < right) && (y > tTop - tSlop) && (y < bottom));
    }

    @Override
    public int getCompoundPaddingRight() {
        // Reserves the full measured width as right padding for the inherited text handling; the
        // labels the user sees are the layouts drawn in onDraw.
        return super.getCompoundPaddingRight() + measuredWidth;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    /**
     * Marks the switch active and clears initialized, so the next setChecked honours the requested
     * value instead of the touch position.
     */
    private void activate() {
        setIsActive(true);
        initialized = false;
    }

    public boolean isActive() {
        return active;
    }

    private int getThumbScrollRange() {
        return scrollRange;
    }

    /**
     * Integer division: with scrollRange 101 the threshold is 50, so a thumb at 50 already counts
     * as right.
     */
    private boolean isPastHalfway() {
        int thumbScrollRange = getThumbScrollRange();
        return thumbPosition >= thumbScrollRange / 2;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the state_checked entry merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.CompoundButton#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int thumbColor;
        super.onDraw(canvas);

        if (checkedLayout == null || uncheckedLayout == null) {
            return;
        }

        //center vertically between switch extents
        int textOffset = ((trackBottom - trackTop) - checkedLayout.getHeight()) / 2;

        // Rounded thumb offset; the thumb spans scrollRange + 1 pixels from there.
        int tLeft = (int) (thumbPosition + 0.5f);
        int switchLeft = trackLeft + tLeft;
        int switchRight = trackLeft + tLeft + scrollRange + 1;

        // The track and both labels are drawn first in the unselected colour; the thumb and its
        // own label are drawn over them.
        canvas.drawRect(trackRect, trackPaint);
        textPaint.setColor(unselectedTextColor);

        if (!isEnabled()) {
            // setColor above resets the alpha, so disabled text is 0.3 of the colour's alpha on
            // each draw rather than fading further.
            textPaint.setAlpha((int) (textPaint.getAlpha() * 0.3f));
        }

        canvas.save();
        canvas.translate(0, textOffset);
        uncheckedLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(scrollRange, textOffset);
        checkedLayout.draw(canvas);
        canvas.restore();

        // The thumb colour follows the side the thumb is nearer, and that side also picks the
        // label drawn on the thumb.
        if (isPastHalfway()) {
            thumbColor = selectedRightColor;
        } else {
            thumbColor = selectedLeftColor;
        }
        thumbPaint.setColor(thumbColor);
        thumbDrawable.setBounds(switchLeft, trackTop, switchRight, trackBottom);
        // An inactive switch shows only the track and labels, with no thumb or highlighted label.
        if (active) {
            thumbDrawable.draw(canvas);
        }

        if (active) {
            textPaint.setColor(selectedTextColor);
            textPaint.drawableState = getDrawableState();
            canvas.save();
            canvas.translate(switchLeft, textOffset);
            ((isPastHalfway()) ? checkedLayout : uncheckedLayout).draw(canvas);
            canvas.restore();
        }

        // focusRect is inset so the stroke stays inside the view; the pressed shadow darkens the
        // whole track.
        if (isFocused()) {
            canvas.drawRect(focusRect, outlinePaint);
        }

        if (isPressed()) {
            canvas.drawRect(trackRect, shadowPaint);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The D-pad centre key shows the pressed shadow at once; the superclass handles the rest.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            setPressed(true);
            this.invalidate();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the specs as given, whatever their mode; a width of 200 gives
        // scrollRange 100 and a thumb 100 wide.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        scrollRange = measuredWidth / 2;
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int pl = 0;
        // A new thumb drawable is made on each measure; thumbPaint is that drawable's own paint,
        // so onDraw colours the thumb through it.
        thumbDrawable = createThumbDrawable();
        thumbPaint = ((ShapeDrawable) thumbDrawable).getPaint();
        thumbWidth = (scrollRange - pl);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the height at least the spec size even when the superclass measured less.
        if (getMeasuredHeight() < measuredHeight) {
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }

        // The layouts depend on scrollRange, so they are rebuilt after every measure; textLeft is
        // the unchecked label and textRight the checked one.
        updateTextLayouts(textLeft, textRight);
    }

    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof PersistedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        // A missing key reads as false but leaves the active flag untouched; only a stored false
        // deactivates.
        PersistedState persistedState = (PersistedState) state;
        super.onRestoreInstanceState(persistedState.getSuperState());
        Bundle bundle = persistedState.getState();
        boolean isActive = bundle.getBoolean("isActive");
        if (isActive) {
            activate();
        } else if (bundle.containsKey("isActive")) {
            setIsActive(false);
        }
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        PersistedState persistedState = new PersistedState(superState);
        Bundle savedState = persistedState.getState();
        // Only the active flag is added here; the checked state is left to the superclass state.
        savedState.putBoolean("isActive", active);
        persistedState.setState(savedState);
        return persistedState;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumb snaps to the end that matches the checked state: the right end when checked.
        thumbPosition = isChecked() ? getThumbScrollRange() : 0;

        // The track uses measuredWidth and measuredHeight from onMeasure rather than w and h.
        trackLeft = 0;
        trackRight = measuredWidth;
        trackTop = 0;
        trackBottom = measuredHeight;

        trackRect = new Rect(trackLeft, trackTop, trackRight, trackBottom);
        focusRect = new RectF(trackRect);
        // Example: a 4-pixel border insets each side by 2.
        float halfBorder = (focusBorderWidth / 2.0f);
        focusRect.inset(halfBorder, halfBorder); // Shrink the rectangle by half the border weight
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event feeds the tracker so finishTouch can read the release velocity.
        velocityTracker.addMovement(ev);
        int action = ev.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                float x = ev.getX();
                float y = ev.getY();
                // The tap position is recorded even off the thumb, since setChecked may place the
                // thumb from it.
                touchX = x;
                touchY = y;
                if (isEnabled() && isTouchOnThumb(x, y)) {
                    touchMode = 1;
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The end of a drag is handled in full here and consumed, so the superclass never
                // turns it into a click; a plain tap falls through and clicks.
                if (touchMode == 2) {
                    finishTouch(ev);
                    return true;
                }

                touchMode = 0;
                velocityTracker.clear();
                break;

            case MotionEvent.ACTION_MOVE: {
                switch (touchMode) {
                    case 1:
                        float x = ev.getX();
                        float y = ev.getY();
                        touchX = x;
                        touchY = y;
                        float dx = x - lastTouchX;
                        float dy = y - lastTouchY;
                        // Movement past the slop on either axis starts a drag and stops the
                        // parent, such as a scrolling container, from intercepting later events.
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            touchMode = 2;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            lastTouchX = x;
                            lastTouchY = y;
                            return true;
                        }
                        break;

                    case 2:
                        x = ev.getX();
                        touchX = x;
                        // The new position is clamped to 0..scrollRange; for example, at 90 with a
                        // range of 100, a 20-pixel move gives 100.
                        float newPos = Math.max(0, Math.min(thumbPosition + (x - lastTouchX), getThumbScrollRange()));
                        if (newPos != thumbPosition) {
                            thumbPosition = newPos;
                            lastTouchX = x;
                            invalidate();
                        }
                        return true;

                    default:
                        break;
                }
                break;
            }

            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void finishTouch(MotionEvent ev) {
        int action = ev.getAction();
        touchMode = 0;
        // Only a release on an enabled view commits a change; a cancel or a disabled view
        // reapplies the current state.
        boolean commitChange = (action == MotionEvent.ACTION_UP) && isEnabled();
        cancelTouch(ev);

        if (commitChange) {
            // Units of 1000 give pixels per second, which are compared against the scaled minimum
            // fling velocity.
            this.velocityTracker.computeCurrentVelocity(1000);
            float xvel = velocityTracker.getXVelocity();
            boolean newState;
            // A slow release settles by position and a fast one by direction, with rightward
            // meaning checked; for example, xvel 500 above a minimum of 100 gives checked.
            if (!isFlingFast(xvel)) {
                newState = isPastHalfway();
            } else {
                newState = (xvel > 0);
            }
            applyChecked(newState);
        } else {
            applyChecked(isChecked());
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#performClick()
     */
    @Override
    public boolean performClick() {
        // The switch is activated before the superclass click, whose toggle calls setChecked, so
        // that call already sees it as active.
        setIsActive(true);
        return super.performClick();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.CompoundButton#setChecked(boolean)
     */
    @Override
    public void setChecked(boolean checked) {
        // Inactive switches skip text and listener handling and only update the checked flag.
        if (active) {
            if (initialized && (touchX >= 0)) {
                // First tap with re-armed positioning: a width of 200 gives scrollRange 100, and a
                // tap at x 150 puts the thumb at 100 and makes the state checked whatever value
                // was passed.
                thumbPosition = (touchX >= scrollRange) ? getThumbScrollRange() : 0;
                checked = isPastHalfway();
                initialized = false;
            } else {
                thumbPosition = (checked ? getThumbScrollRange() : 0);
            }

            if (checked) {
                setText(textRight);
                setContentDescription(textRight);
            } else {
                setContentDescription(textLeft);
                setText(textLeft);
            }

            // Called here only when the state is unchanged; a real change reaches the same
            // listener through the superclass, which was given it too, so while active every call
            // notifies.
            if (isChecked() == checked && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, checked);
            }
        }

        super.setChecked(checked);
        invalidate();
    }

    public void setCheckedWithoutNotifying(boolean checked) {
        // Clears the listener in both this class and the superclass through the override, then
        // restores it.
        OnCheckedChangeListener listener = getOnCheckedChangeListener();
        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(listener);
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updatePaints();
    }

    /**
     * Deactivating re-arms tap positioning and redraws to hide the thumb; activating does not
     * redraw. The listener hears every call, even with an unchanged value.
     */
    public void setIsActive(boolean newState) {
        active = newState;
        if (!newState) {
            initialized = true;
            invalidate();
        }
        if (activeStateListener != null) {
            activeStateListener.onActiveStateChanged(newState);
        }
    }

    public void setOnActiveStateChangedListener(OnActiveStateChangedListener listener) {
        activeStateListener = listener;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.CompoundButton#setOnCheckedChangeListener(android.widget
     * .CompoundButton.OnCheckedChangeListener)
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        checkedChangeListener = listener;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#setPressed(boolean)
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        this.invalidate();
    }

    /**
     * A new label takes effect after layout, where onMeasure rebuilds the text layouts.
     */
    public void setTextLeft(CharSequence textLeft) {
        this.textLeft = textLeft;
        requestLayout();
    }

    public void setTextRight(CharSequence textRight) {
        this.textRight = textRight;
        requestLayout();
    }

    private void updatePaints() {
        if (trackPaint != null) {
            // setColor restores the colour's full alpha first, so repeated calls do not compound:
            // disabled always gives 0.3 of it, so 255 becomes 76.
            trackPaint.setColor(unselectedBackgroundColor);
            if (!isEnabled()) {
                trackPaint.setAlpha((int) (trackPaint.getAlpha() * 0.3f));
            }
        }
    }

}
