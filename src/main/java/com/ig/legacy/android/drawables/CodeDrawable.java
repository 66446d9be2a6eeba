/*
 * Base drawable that tracks four view states (enabled, focused, pressed and selected) so
 * subclasses can pick colours in draw without parsing state arrays. Because isStateful returns
 * true, Android passes each new state set to onStateChange. That method rebuilds the flags and
 * stores them, then calls onStateFlagsChanged and invalidateSelf only when at least one flag
 * differs. Subclasses read the stored flags through the four protected getters. Alpha and colour
 * filters are ignored, and opacity is reported as opaque.
 */
package com.ig.legacy.android.drawables;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class CodeDrawable extends Drawable {

    /**
     * Cached flags start false, so the first state set that contains any of the four attributes
     * counts as a change.
     */
    private boolean stateEnabled;
    private boolean stateFocused;
    private boolean statePressed;
    private boolean stateSelected;

    @Override public void setAlpha(int alpha) {}
    @Override public void setColorFilter(ColorFilter cf) {}
    @Override public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        super.onStateChange(state);

        // Locals start false on every call, so an attribute missing from the array clears its
        // flag; other attribute IDs in the array are ignored.
        boolean stateEnabled = false;
        boolean stateFocused = false;
        boolean statePressed = false;
        boolean stateSelected = false;

        for (int i : state) {
            if (i == android.R.attr.state_enabled) {
                stateEnabled = true;
            }
            if (i == android.R.attr.state_focused) {
                stateFocused = true;
            }
            if (i == android.R.attr.state_pressed) {
                statePressed = true;
            }
            if (i == android.R.attr.state_selected) {
                stateSelected = true;
            }
        }

        boolean invalidate = this.stateEnabled != stateEnabled
                || this.stateFocused != stateFocused
                || this.statePressed != statePressed
                || this.stateSelected != stateSelected;

        boolean invalidateEnabled = this.stateEnabled != stateEnabled;
        boolean invalidateFocused = this.stateFocused != stateFocused;
        boolean invalidatePressed = this.statePressed != statePressed;
        boolean invalidateSelected = this.stateSelected != stateSelected;

        // The fields are updated before the hook runs, so an override of onStateFlagsChanged sees
        // the new values through isEnabled and the other getters.
        this.stateEnabled = stateEnabled;
        this.stateFocused = stateFocused;
        this.statePressed = statePressed;
        this.stateSelected = stateSelected;

        if (invalidate) {
            onStateFlagsChanged(
                    invalidateEnabled,
                    invalidateFocused,
                    invalidatePressed,
                    invalidateSelected);
            invalidateSelf();
        }

        // True tells the Drawable machinery the appearance changed; an unchanged state set returns
        // false and skips both the hook and the redraw.
        return invalidate;
    }

    /**
     * Hook for subclasses; each argument is true when that flag flipped in this state change, in
     * either direction.
     */
    protected void onStateFlagsChanged(
            boolean enabledChange,
            boolean focusedChange,
            boolean pressedChange,
            boolean selectedChange
    ) {
        // no-op
    }

    protected boolean isEnabled() {
        return stateEnabled;
    }

    protected boolean isFocused() {
        return stateFocused;
    }

    protected boolean isPressed() {
        return statePressed;
    }

    protected boolean isSelected() {
        return stateSelected;
    }
}
