/*
 * Two-sided switch, with sell on the left and buy on the right, that maps its state to a Direction
 * and tells a listener when that direction changes. Inactive means NONE, checked means BUY and
 * unchecked means SELL. Check changes and restored state funnel into notifyDirectionChanged, which
 * fires only when the direction differs from the last one notified.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.listener.DirectionChangedListener;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

public class DirectionSwitch extends Switch implements Updatable<Direction>, CompoundButton.OnCheckedChangeListener {

    private DirectionChangedListener directionChangedListener;
    /**
     * Starts at NONE, so the first BUY or SELL seen is reported unless setLastNotifiedDirection
     * changes this value first.
     */
    private Direction lastNotifiedDirection = Direction.NONE;

    public DirectionSwitch(Context context) {
        this(context, null);
    }

    public DirectionSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.DirectionSwitch, true);
        activate();
    }

    private void activate() {
        setTextLeft(getResources().getString(R.string.sell));
        setTextRight(getResources().getString(R.string.buy));
        setOnCheckedChangeListener(this);
    }

    /**
     * Notifies the listener once per change in direction.
     */
    public void notifyDirectionChanged() {
        // The baseline advances even when no listener is set, so a listener attached later hears
        // only about changes made after that point.
        if (lastNotifiedDirection != getDirection()) {
            lastNotifiedDirection = getDirection();
            if (directionChangedListener != null) {
                directionChangedListener.onDirectionChanged(getDirection());
            }
        }
    }

    @Override
    public void update(Direction updatedItem, DisplaySettings displaySettings) {
        setDirection(updatedItem);
    }

    public Direction getDirection() {
        if (isActive()) {
            return isChecked() ? Direction.BUY : Direction.SELL;
        }
        return Direction.NONE;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        notifyDirectionChanged();
    }

    /**
     * The restored checked state can differ from what was last notified, so it is announced again.
     * An inactive switch is not reported here.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (isActive()) {
            notifyDirectionChanged();
        }
    }

    /**
     * NONE only deactivates the switch and leaves the checked state as it was.
     */
    public void setDirection(Direction direction) {
        if (direction == Direction.NONE) {
            setIsActive(false);
        }
        else {
            setIsActive(true);
            setChecked(direction == Direction.BUY);
        }
    }

    public void setDirectionChangedListener(
            DirectionChangedListener directionChangedListener) {
        this.directionChangedListener = directionChangedListener;
    }

    /**
     * Resets the comparison point; setting it to the current direction suppresses the next
     * notification for that same direction.
     */
    public void setLastNotifiedDirection(Direction direction) {
        lastNotifiedDirection = direction;
    }
}
