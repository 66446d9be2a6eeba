/*
 * Compound Android input field: it inflates a layout holding a TextInputLayout, an EditText and a
 * ProgressBar into this ConstraintLayout. Every constructor first reads the hint, inputType and
 * imeOptions through the nested Attributes helper, then calls applyAttributes, which inflates,
 * binds the child views and applies those settings. Callers then use it through error text, the
 * current text and a loading indicator.
 */
package com.ig.legacy.validation.presentation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.ig.android.core.base.InputsKt;
import com.ig.legacy.R;

public class EditTextValidatedView extends ConstraintLayout {
    protected EditText editText;
    protected TextInputLayout inputLayout;
    protected ProgressBar loadingView;

    public EditTextValidatedView(Context context) {
        super(context);
        // With no AttributeSet, the defaults apply: an empty hint, TYPE_CLASS_TEXT and
        // IME_ACTION_NONE.
        Attributes attributes = new Attributes(context).loadAttributes();
        applyAttributes(context, attributes);
    }

    public EditTextValidatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Attributes attributes = new Attributes(context, attrs).loadAttributes();
        applyAttributes(context, attributes);
    }

    public EditTextValidatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr reaches only the superclass. Attributes resolves with a default style of 0,
        // so a style given here does not change the hint, inputType or imeOptions.
        Attributes attributes = new Attributes(context, attrs).loadAttributes();
        applyAttributes(context, attributes);
    }

    private void applyAttributes(Context context, Attributes attributes) {
        // attachToRoot is true, so the children are added to this view. This must happen before
        // bindViews, whose findViewById lookups need them.
        LayoutInflater.from(context).inflate(R.layout.layout_ig_edit_text_validated, this, true);
        bindViews();
        inputLayout.setHint(attributes.getHint());
        editText.setInputType(attributes.getInputType());
        editText.setImeOptions(attributes.getImeOptions());
    }

    private void bindViews() {
        TextView mInfo = findViewById(R.id.info);
        editText = findViewById(R.id.edittext);
        inputLayout = findViewById(R.id.input_layout);
        loadingView = findViewById(R.id.loading_view);
    }


    public void setErrorText(String string) {
        InputsKt.showError(inputLayout, string);
    }

    /**
     * Returns the EditText's live Editable, so edits through it change the field directly.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setLoadingViewVisible(boolean visible) {
        // GONE also removes the spinner from layout, not just from sight.
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    private static class Attributes {

        private final Context context;
        private final AttributeSet attributeSet;

        private String hint;
        private int inputType;
        private int imeOptions;

        Attributes(Context context) {
            this(context, null);
        }

        Attributes(Context context, AttributeSet attributeSet) {
            this.context = context;
            this.attributeSet = attributeSet;
            this.hint = "";
            this.inputType = defaultInputType();
            this.imeOptions = defaultImeOptions();
        }

        private int defaultImeOptions() {
            return EditorInfo.IME_ACTION_NONE;
        }

        private int defaultInputType() {
            return InputType.TYPE_CLASS_TEXT;
        }

        Attributes loadAttributes() {
            if (attributeSet == null) {
                return this;
            }

            // Resolving through the theme lets attribute values that reference theme attributes be
            // resolved.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attributeSet,
                    R.styleable.EditTextValidatedView,
                    0, 0);

            try {
                // getString returns null when the hint attribute is absent, so the "" default is
                // replaced by null here.
                hint = a.getString(R.styleable.EditTextValidatedView_hint);
                inputType = a.getInt(R.styleable.EditTextValidatedView_android_inputType, defaultInputType());
                imeOptions = a.getInt(R.styleable.EditTextValidatedView_android_imeOptions, defaultImeOptions());
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
            return this;

        }

        public String getHint() {
            return hint;
        }

        int getImeOptions() {
            return imeOptions;
        }

        int getInputType() {
            return inputType;
        }


    }
}
