/*
 * Extends the AppCompat spinner with a background drawn in code and keeps the selected index
 * across saved state. onSaveInstanceState wraps the current position in a PersistedState bundle.
 * onRestoreInstanceState cannot select it at once, since the adapter may not hold that many items
 * yet, so it parks the index in pendingSelection. The data-set observer that setAdapter registers
 * applies that index on the first change notice where the adapter count is large enough, then
 * clears it.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.ig.core.android.commons.view.PersistedState;

public class Spinner extends AppCompatSpinner {
    /**
     * Kept so setDrawTopLine can reach the same SpinnerDrawable instance that serves as the
     * background.
     */
    private SpinnerDrawable drawable;
    private boolean adapterAttached;

    /**
     * Index waiting to be selected once the adapter has enough items; -1 means nothing is waiting.
     */
    private int pendingSelection = -1;

    public Spinner(Context context) {
        super(context);
        initDrawable(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context);
    }

    public Spinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawable(context);
    }

    /**
     * Runs from every constructor after super, so the drawable exists before setDrawTopLine can be
     * called.
     */
    private void initDrawable(Context context) {
        drawable = new SpinnerDrawable(context);
        setBackgroundDrawable(drawable);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not written by onSaveInstanceState pass straight through and leave
        // pendingSelection as it is.
        if (!(state instanceof PersistedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        PersistedState persistedState = (PersistedState) state;
        super.onRestoreInstanceState(persistedState.getSuperState());

        // Bundle.getInt returns 0 for a missing key. A saved position of -1, which
        // getSelectedItemPosition gives when nothing is selected, restores as "nothing waiting".
        pendingSelection = persistedState.getState().getInt("SELECTED_INDEX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        PersistedState persistedState = new PersistedState(superState);
        Bundle bundle = persistedState.getState();
        bundle.putInt("SELECTED_INDEX", getSelectedItemPosition());

        return persistedState;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // the observer is registered on the previous adapter, not on the new one
        SpinnerAdapter previousAdapter = getAdapter();
        if (previousAdapter != null && adapterAttached) {
            previousAdapter.unregisterDataSetObserver(adapterObserver);
        }

        // The old adapter is unregistered before super swaps it in, because afterwards getAdapter
        // would already return the new one.
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            adapterAttached = true;
        }
    }

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Needs strictly more items than the index. For example, a pending index of 3 is
            // applied only once the count reaches 4. Resetting to -1 stops later data changes from
            // forcing the selection again.
            if (pendingSelection != -1 && getAdapter().getCount() > pendingSelection) {
                Spinner.this.setSelection(pendingSelection);
                pendingSelection = -1;
            }
        }
    };

    /**
     * Only sets the flag on the drawable; the change shows on the drawable's next draw.
     */
    public void setDrawTopLine(boolean drawTopLine) {
        drawable.setDrawTopLine(drawTopLine);
    }
}
