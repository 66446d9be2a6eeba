/*
 * Button that switches between an active and an inactive look, driven either by setActivated or by
 * a ValidationResult through update. Construction reads text colours and backgrounds from the
 * ActivatableButton styleable attributes and picks a background helper by platform level. From API
 * 21 the helper swaps whole background drawables; below that it tints the existing background with
 * colour state lists. Each setActivated call updates the background, then the text colour, then
 * the view's activated state, so the look and the state change together.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.ig.legacy.R;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.validator.ValidationResult;

public class ActivatableButton extends AppCompatButton implements Updatable<ValidationResult> {

    private ActivatableBackgroundHelper backgroundHelper;
    private int activeTextColor;
    private int inactiveTextColor;

    public ActivatableButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ActivatableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ActivatableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Runs from every constructor after the superclass constructor. The helper must be created and
     * initialised before the final setActivated call, because the override uses it. Both text
     * colours default to black when their attribute is absent.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        //Setup object from styleable attributes
        backgroundHelper = Build.VERSION.SDK_INT >= 21?new ActivatableBackgroundHelperLollipop():new ActivatableBackgroundHelperBase();

        backgroundHelper.init(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivatableButton);

        activeTextColor = a.getColor(R.styleable.ActivatableButton_activeTextColor, Color.BLACK);
        inactiveTextColor = a.getColor(R.styleable.ActivatableButton_inactiveTextColor, Color.BLACK);

        a.recycle();

        // Applies the look for whatever activated state the view already has, so the initial
        // appearance matches it.
        setActivated(isActivated());
    }

    /**
     * An invalid result deactivates the button. Only the look and the activated state change here,
     * not whether the button is enabled.
     */
    @Override
    public void update(ValidationResult updatedItem, DisplaySettings displaySettings) {
        setActivated(updatedItem.isValid());
    }

    @Override
    public void setActivated(boolean activated) {
        backgroundHelper.setBackground(activated);
        setTextColor(activated ? activeTextColor : inactiveTextColor);
        super.setActivated(activated);
    }

    private interface ActivatableBackgroundHelper {
        void init(Context context, AttributeSet attrs);

        void setBackground(boolean activated);
    }

    /**
     * From API 21, the active background is the default background of a throwaway button themed
     * with the Active style. The inactive background comes from customInactiveBackgroundDrawable
     * when that attribute is set, and otherwise from a button themed with the Inactive style.
     */
    private class ActivatableBackgroundHelperLollipop implements ActivatableBackgroundHelper {

        private Drawable activeBackground;

        private Drawable inactiveBackground;

        @Override
        public void init(Context context, AttributeSet attrs) {
            AppCompatButton button = new AppCompatButton(new ContextThemeWrapper(context, R.style.ActivatableButton_Active));

            activeBackground = button.getBackground();

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivatableButton);

            try {
                if (a.hasValue(R.styleable.ActivatableButton_customInactiveBackgroundDrawable)) {
                    inactiveBackground = a.getDrawable(R.styleable.ActivatableButton_customInactiveBackgroundDrawable);
                } else {
                    AppCompatButton customInactiveItem = new AppCompatButton(new ContextThemeWrapper(context, R.style.ActivatableButton_Inactive));

                    inactiveBackground = customInactiveItem.getBackground();
                }
            }
            finally {
                a.recycle();
            }
        }

        @Override
        public void setBackground(boolean activated) {
            ActivatableButton.this.setBackground(activated ? activeBackground : inactiveBackground);
        }
    }

    /**
     * Below API 21, each state keeps its own background colour but applies it as a tint. The
     * pressed shade blends 90% of the colour with 10% black, so a white background presses to 229
     * in each of red, green and blue.
     */
    private class ActivatableBackgroundHelperBase implements ActivatableBackgroundHelper {

        /**
         * Order matters here. A ColorStateList takes the first matching spec, and the empty spec
         * matches every state, so the pressed spec must come first.
         */
        private final int[][] stateSpecs = new int[][] {new int[]{android.R.attr.state_pressed}, new int[0]};

        private ColorStateList activeColorStates;
        private ColorStateList inactiveColorStates;

        @Override
        public void init(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivatableButton);
            int activeBackgroundColor = a.getColor(R.styleable.ActivatableButton_activeBackgroundColor, Color.BLACK);

            int[] activeColors = new int[]{ColorUtils.blendARGB(Color.BLACK, activeBackgroundColor, 0.9f), activeBackgroundColor};

            activeColorStates = new ColorStateList(stateSpecs, activeColors);

            int inactiveBackgroundColor = a.getColor(R.styleable.ActivatableButton_inactiveBackgroundColor, Color.BLACK);

            int[] inactiveColors = new int[]{ColorUtils.blendARGB(Color.BLACK, inactiveBackgroundColor, 0.9f), inactiveBackgroundColor};

            inactiveColorStates = new ColorStateList(stateSpecs, inactiveColors);

            a.recycle();
        }

        @Override
        public void setBackground(boolean activated) {
            ViewCompat.setBackgroundTintList(ActivatableButton.this, activated ? activeColorStates : inactiveColorStates);
        }
    }
}
