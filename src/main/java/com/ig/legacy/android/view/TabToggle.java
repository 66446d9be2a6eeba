package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.legacy.R;

/**
 * A two-button toggle; the right button is selected when checked.
 */
public class TabToggle extends LinearLayout implements Checkable {
    /**
     * Both buttons come from the inflated layout, and must exist with these ids.
     */
    private Button leftButton;
    private Button rightButton;

    private boolean checked;
    @Nullable
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TabToggle(Context context) {
        super(context);
        initViews();
    }

    public TabToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabToggle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TabToggle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.content_stockbroking_toggle, this);

        leftButton = (Button) findViewById(R.id.left_button);
        rightButton = (Button) findViewById(R.id.right_button);

        InstrumentationCallbacks.setOnClickListenerCalled(leftButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(false);
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(rightButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(true);
            }
        });
    }

    /**
     * Disables the left button and clears its text
     */
    public void clearLeft() {
        leftButton.setEnabled(false);
        leftButton.setText("");
    }

    /**
     * Disables the right button and clears its text
     */
    public void clearRight() {
        rightButton.setEnabled(false);
        rightButton.setText("");
    }

    /**
     * @return Whether the right button is selected or not.
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    /***
     * Sets the state of this button.
     * @param checked If set to true then the right button will be selected.
     */
    @Override
    public void setChecked(boolean checked) {
        // The listener is called on every call, even when the value is unchanged, and it gets null
        // as the button.
        this.checked = checked;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(null, checked);
        }

        // Exactly one button is selected: right when checked, left otherwise.
        leftButton.setSelected(!checked);
        rightButton.setSelected(checked);
    }

    /**
     * Takes the place of any earlier listener. Only one is kept.
     */
    public void setOnCheckedChangeListener(@NonNull CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * sets the string to display on left button
     * @param text
     */
    public void setTextLeft(String text) {
        leftButton.setText(text);
    }

    /**
     * sets the string to display on right button
     * @param text
     */
    public void setTextRight(String text) {
        rightButton.setText(text);
    }

    @Override
    public void toggle() {
        // do nothing - if you need this to behave as we expect a togglable view, just setChecked(!isChecked())
    }

}
