/*
 * A numeric edit field flanked by minus and plus icons that step its value through an Incrementor,
 * by touch or by keyboard. Touching an icon steps once at once, then after 500 ms repeats every
 * 100 ms through a self-reposting Runnable on a Handler until the finger lifts, the gesture is
 * cancelled or the finger leaves that icon. With keys, moving left at the text start or right at
 * its end highlights an icon, and Enter or DPAD centre then presses it, stepping on key-up. Input
 * is limited by a decimal-places filter and a length filter sized from the incrementor's maximum.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ig.legacy.R;
import com.ig.legacy.android.drawables.EditTextDrawable;
import com.ig.legacy.android.view.util.DecimalPlacesFilter;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.incrementor.Incrementor;
import com.ig.legacy.utils.core.incrementor.IntegerIncrementor;

public class IncrementorView extends PlainEditText implements Updatable<String> {

    private enum Icon {
        MINUS, PLUS, NONE
    }

    private final DecimalPlacesFilter decimalFilter = new DecimalPlacesFilter();

    private Drawable minusDrawable;

    private Drawable plusDrawable;

    /**
     * Touch areas for the icons, rebuilt in onSizeChanged; they stay empty until the first layout,
     * so no touch matches an icon before then.
     */
    private RectF leftBounds = new RectF(0, 0, 0, 0);

    private RectF rightBounds = new RectF(0, 0, 0, 0);

    /**
     * Icon the current touch gesture began on, so UP, CANCEL and MOVE know whether the event
     * belongs to an icon and should be consumed.
     */
    private Icon touchedIcon = Icon.NONE;

    /**
     * Icon highlighted by keyboard navigation; NONE means arrow and Enter keys act on the text
     * normally.
     */
    private Icon keyIcon = Icon.NONE;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the repeat
     * runnables run on that thread.
     */
    private Handler handler = new Handler();

    private int iconWidth;

    private int inset;

    private int drawablePadding;

    private int paddingSize;

    /**
     * Default integer incrementor using the shared maximum limit; applyFilters sizes the length
     * filter from its maximum value string.
     */
    private Incrementor incrementor = new IntegerIncrementor(1, Incrementor.MAX_LIMIT_DEFAULT.intValue(), 1);

    /**
     * Reposts itself 100 ms ahead before stepping, so stepping continues until stopRepeating
     * removes it; removing first keeps at most one pending copy.
     */
    private Runnable incrementRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);
            increment();
        }
    };

    /**
     * Same repeat scheme as incrementRunnable, stepping down for the minus icon.
     */
    private Runnable decrementRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 100);
            decrement();
        }
    };

    public IncrementorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the background that PlainEditText's constructor has just set, whatever
        // hasTopLine is.
        setBackgroundDrawable(EditTextDrawable.createDefault(context));

        minusDrawable = ContextCompat.getDrawable(context, R.drawable.ic_minus_selector);
        plusDrawable = ContextCompat.getDrawable(context, R.drawable.ic_plus_selector);

        // Only the minus icon's width is read; both touch areas are sized from it.
        iconWidth = minusDrawable.getIntrinsicWidth();

        // Converts 5 dp to pixels, e.g. 10 px at density 2.0; the cast truncates, so density 1.5
        // gives 7 rather than 7.5.
        inset = (int) (5 * getResources().getDisplayMetrics().density);
        drawablePadding = (int) (5 * getResources().getDisplayMetrics().density);
        paddingSize = (int) (3 * getResources().getDisplayMetrics().density);

        applyDrawables();
        setCompoundDrawablePadding(drawablePadding);
        applyFilters();
    }

    @Override
    public void update(String oldValue, DisplaySettings displaySettings) {
        // Sets the incoming value as text directly, with no merging against what the user has
        // typed.
        setText(oldValue);
    }

    public Incrementor getIncrementor() {
        return incrementor;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A disabled view skips all icon handling and behaves as a plain edit text.
        if (!isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            // Example with the cursor at the end of "12": right highlights plus and is consumed;
            // right again clears the highlight and moves on normally; left instead clears it and
            // is consumed, so the cursor stays put.
            case KeyEvent.KEYCODE_PLUS:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (keyIcon == Icon.PLUS) {
                    keyIcon = Icon.NONE;
                    resetIcons();
                    return super.onKeyDown(keyCode, event);
                }
                if (keyIcon == Icon.MINUS) {
                    keyIcon = Icon.NONE;
                    resetIcons();
                    return true;
                } else {
                    // Empty text also passes this check, since its length and selection start are
                    // both 0, so either icon can be highlighted.
                    if (getSelectionStart() == getText().length()) {
                        keyIcon = Icon.PLUS;
                        plusDrawable.setState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled});
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_MINUS:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (keyIcon == Icon.PLUS) {
                    keyIcon = Icon.NONE;
                    resetIcons();
                    return true;
                }
                if (keyIcon == Icon.MINUS) {
                    keyIcon = Icon.NONE;
                    resetIcons();
                    return super.onKeyDown(keyCode, event);
                } else {
                    if (getSelectionStart() == 0) {
                        keyIcon = Icon.MINUS;
                        minusDrawable.setState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled});
                        return true;
                    } else {
                        return super.onKeyDown(keyCode, event);
                    }
                }
            // Here Enter or centre only shows the highlighted icon as pressed; the step itself
            // happens in onKeyUp. With nothing highlighted the key goes to the text field and the
            // icons are reset.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (keyIcon == Icon.PLUS) {
                    plusDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                    return true;
                }
                if (keyIcon == Icon.MINUS) {
                    minusDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                    return true;
                } else {
                    boolean consumed = super.onKeyDown(keyCode, event);
                    resetIcons();
                    return consumed;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Steps once per key release and returns the icon to its selected look, so holding the key
     * does not start the Handler repeat.
     */
    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (isEnabled()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (keyIcon == Icon.PLUS) {
                        plusDrawable.setState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled});
                        increment();
                        return true;
                    }
                    if (keyIcon == Icon.MINUS) {
                        minusDrawable.setState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled});
                        decrement();
                        return true;
                    } else {
                        return super.onKeyUp(keyCode, event);
                    }
                default:
                    return super.onKeyUp(keyCode, event);
            }
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each area spans the full height and reaches inset beyond the icon on both sides, e.g.
        // width 300, icon 24 and inset 10 give a left area from -10 to 34 and a right area from
        // 266 to 310.
        leftBounds = new RectF(0 - inset, 0, iconWidth + inset, h);
        rightBounds = new RectF(w - iconWidth - inset, 0, w + inset, h);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getAction();
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (action) {
            // A DOWN inside an icon area steps once immediately and schedules the repeat; a DOWN
            // elsewhere falls through to normal text editing.
            case MotionEvent.ACTION_DOWN:
                if (leftBounds.contains(event.getX(), event.getY())) {
                    minusDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                    touchedIcon = Icon.MINUS;
                    decrement();
                    startRepeating(decrementRunnable);
                    return true;
                } else if (rightBounds.contains(event.getX(), event.getY())) {
                    plusDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                    touchedIcon = Icon.PLUS;
                    increment();
                    startRepeating(incrementRunnable);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // UP and CANCEL always stop repeating and reset the icons, but the event is consumed
            // only when the gesture began on an icon, leaving taps in the text to the superclass.
            case MotionEvent.ACTION_UP:
                stopRepeating();
                resetIcons();
                if (touchedIcon == Icon.MINUS || touchedIcon == Icon.PLUS) {
                    touchedIcon = Icon.NONE;
                    return true;
                }
                break;
            // Dragging off the starting icon ends the repeat and consumes the move; touchedIcon
            // becomes NONE, so the later UP passes to the superclass.
            case MotionEvent.ACTION_MOVE:
                if (isOutsideMinus(event) || isOutsidePlus(event)) {
                    stopRepeating();
                    resetIcons();
                    touchedIcon = Icon.NONE;
                    return true;
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both filters are reinstalled because the length limit depends on the new maximum; this
     * replaces the whole filter array.
     */
    public void setIncrementor(Incrementor buttonIncrementor) {
        incrementor = buttonIncrementor;
        applyFilters();
    }

    public void setMaxDecimalPlaces(int maxDecimalPlaces) {
        decimalFilter.setMaxDecimalPlaces(maxDecimalPlaces);
    }

    private void resetIcons() {
        plusDrawable.setState(new int[]{android.R.attr.state_enabled});
        minusDrawable.setState(new int[]{android.R.attr.state_enabled});
    }

    private void increment() {
        setText(incrementor.nextValue(getText().toString()));
        // Putting the cursor at the end after each step means a following right key highlights
        // plus at once.
        setSelection(getText().length());
    }

    private void decrement() {
        setText(incrementor.previousValue(getText().toString()));
        setSelection(getText().length());
    }

    /**
     * Clearing both runnables first means switching icons never leaves two repeats pending; the
     * first repeat waits 500 ms, later ones 100 ms.
     */
    private void startRepeating(Runnable runnable) {
        stopRepeating();
        handler.postDelayed(runnable, 500);
    }

    private boolean isOutsideMinus(MotionEvent event) {
        return touchedIcon == Icon.MINUS && !leftBounds.contains(event.getX(), event.getY());
    }

    private boolean isOutsidePlus(MotionEvent event) {
        return touchedIcon == Icon.PLUS && !rightBounds.contains(event.getX(), event.getY());
    }

    private void applyDrawables() {
        setCompoundDrawablesWithIntrinsicBounds(minusDrawable, null, plusDrawable, null);
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
    }

    private void applyFilters() {
        // A maximum value string such as "9999" limits input to 4 characters, counting every
        // character typed, including a decimal point.
        setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(incrementor.getMaximumValueAsString().length())});
    }

    protected void stopRepeating() {
        // Cancels pending repeats for both icons; with nothing pending it has no effect.
        handler.removeCallbacks(incrementRunnable);
        handler.removeCallbacks(decrementRunnable);
    }
}
