/*
 * A numeric, decimal-capable text field that reports each edit to an optional
 * ExtendedEditTextChangedListener. It caps decimal places through a DecimalPlacesFilter appended
 * to its existing filters, and moves focus to a configured next view on the IME Next action or on
 * Enter. Incoming values arrive through update, where a RecentValueDeterminer chooses between that
 * value and the current text. The determiner is carried across instance-state save and restore
 * inside a PersistedState bundle, and filters are lifted during restore so the restored text does
 * not pass through them.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.ig.core.android.commons.view.PersistedState;
import com.ig.legacy.android.view.util.DecimalPlacesFilter;
import com.ig.legacy.android.view.util.RecentValueDeterminer;
import com.ig.legacy.android.view.util.TextWatcherImpl;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.ArrayUtils;

public class ExtendedEditText extends PlainEditText implements Updatable<String> {

    /**
     * Final and installed once in configure, so setDecimals reconfigures the same instance already
     * in the filter array and the change takes effect without reinstalling filters.
     */
    private final DecimalPlacesFilter decimalFilter = new DecimalPlacesFilter();

    /**
     * Not final because onRestoreInstanceState replaces it with the instance saved under
     * "recent_value_determiner".
     */
    private RecentValueDeterminer valueDeterminer = new RecentValueDeterminer.DefaultRecentValueDeterminer();

    private ExtendedEditTextChangedListener changedListener;

    private final TextWatcher textWatcher = new TextWatcherImpl() {

        // The null check is needed because the listener is optional and is normally set only after
        // construction.
        private void onTextChanged(String value) {
            if (changedListener != null) {
                changedListener.onTextChanged(value);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //Ensure we don't trigger anything else due to more changes.
            removeTextChangedListener(textWatcher);
            //Convert the edit to a string.
            String value = editable.toString();
            //Report the edit.
            onTextChanged(value);
            //Replace the listener.
            addTextChangedListener(textWatcher);
        }
    };

    /**
     * Focus target for IME Next and Enter; when null, Next falls back to default handling and
     * Enter hides the soft keyboard instead.
     */
    private View nextView;

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(context);
    }

    /**
     * The watcher is attached before setText(""), so that initial text does fire afterTextChanged,
     * but changedListener is still null during construction and nothing is reported.
     */
    private void configure(Context context) {
        final InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        addTextChangedListener(textWatcher);

        // Appends rather than replaces, so any filters already installed on the view stay in force
        // alongside the decimal limit.
        setFilters(ArrayUtils.append(getFilters(), decimalFilter));
        setText("");

        // Returning false for any other action, or when no next view is set, lets the framework
        // apply its default IME handling.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_NEXT || nextView == null) {
                return false;
            } else {
                nextView.requestFocus();
                return true;
            }
        });

        // Only the key-up half of Enter is consumed; key-down and other keys return false and
        // reach default handling. The input method manager was captured from the construction
        // context.
        setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (nextView != null) {
                    nextView.requestFocus();
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            } else return false;
        });
    }

    /**
     * A null oldValue leaves the text untouched; otherwise the determiner's choice replaces the
     * text, which also runs the watcher and so notifies the changed listener.
     */
    @Override
    public void update(String oldValue, DisplaySettings settings) {
        if (oldValue != null) {
            String recentValue = valueDeterminer.determineRecentValue(oldValue, getValue());
            setText(recentValue);
        }
    }

    public String getValue() {
        return getText().toString();
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        //Filters are removed while the saved state is restored
        InputFilter[] filters = getFilters();
        // An empty array is set so restored text is not cut by the decimal filter; the original
        // array is put back in every case at the end.
        setFilters(new InputFilter[0]);
        if (state instanceof PersistedState) {
            PersistedState persistedState = (PersistedState) state;
            super.onRestoreInstanceState(persistedState.getSuperState());
            Bundle bundle = persistedState.getState();
            // Only the determiner is read from the bundle; the text itself comes back through the
            // super state.
            valueDeterminer = bundle.getParcelable("recent_value_determiner");
        } else {
            super.onRestoreInstanceState(state);
        }
        setFilters(filters);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The framework's own state is wrapped rather than replaced, so onRestoreInstanceState can
        // unwrap it with getSuperState.
        Parcelable superState = super.onSaveInstanceState();

        PersistedState persistedState = new PersistedState(superState);
        Bundle bundle = persistedState.getState();
        bundle.putParcelable("recent_value_determiner", valueDeterminer);
        persistedState.setState(bundle);
        return persistedState;
    }

    public void setDecimals(int decimals) {
        decimalFilter.setMaxDecimalPlaces(decimals);
    }

    @Override
    public void setEnabled(boolean b) {
        // Fixed black and grey replace the themed colours that PlainEditText applies in
        // applyStyle.
        setTextColor(b ? Color.BLACK : Color.GRAY);
        super.setEnabled(b);
    }

    public void setExtendedEditTextChangedListener(ExtendedEditTextChangedListener listener) {
        changedListener = listener;
    }

    public void setNextView(View nextView) {
        this.nextView = nextView;
    }

    public void setValue(String value) {
        setText(value);
    }
}
