/*
 * Shows a two-button dialog with one text field of bounded length. An input filter enforces the
 * maximum, and the positive button is enabled only while the text has at least the minimum length.
 * newInstance puts every setting in the arguments bundle, and the getters read them back from
 * there, so the settings survive recreation. createBuilder inflates the field into the builder,
 * onStart sets the button's first state, and a text watcher keeps it current as the user types.
 */
package com.ig.legacy.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ig.android.core.base.dialog.DualActionDialogFragment;
import com.ig.android.core.base.dialog.Linking;
import com.ig.legacy.R;
import com.ig.legacy.android.view.util.TextWatcherImpl;
import com.ig.utils.Validate;

public class DualActionDialogWithEditText extends DualActionDialogFragment {

    /**
     * Only the text, min and max keys are read in this class. Example: with min 3 and max 10,
     * input stops at ten characters and the positive button turns on at the third.
     */
    public static DualActionDialogWithEditText newInstance(@NonNull final String actionDialogTagValue,
                                                           @NonNull final String title,
                                                           @NonNull final String initialText,
                                                           @NonNull final String positiveButtonLabel,
                                                           @NonNull final String negativeButtonLabel,
                                                           final int min,
                                                           final int max) {
        final DualActionDialogWithEditText dialog = new DualActionDialogWithEditText();
        final Bundle args = new Bundle();
        args.putString("text", initialText);
        args.putInt("min", min);
        args.putInt("max", max);
        args.putString("tag_action_dialog_fragment", actionDialogTagValue);
        args.putString("title", title);
        args.putString("positive_button", positiveButtonLabel);
        args.putString("negative_button", negativeButtonLabel);
        args.putParcelable("linking", Linking.WithoutLinkifying.INSTANCE);
        args.putBundle("extras", Bundle.EMPTY);
        dialog.setArguments(args);
        return dialog;
    }

    private String getInitialText() {
        final String initialText = getArguments().getString("text");
        Validate.notNull(initialText);
        return initialText;
    }

    private int getMaxLength() {
        // getInt returns 0 for a missing key, and a LengthFilter of 0 would accept no typed input.
        return getArguments().getInt("max");
    }

    private int getMinLength() {
        return getArguments().getInt("min");
    }

    private void setConstraint(final EditText editTextView) {
        // Setting this array replaces any filters already on the field.
        final InputFilter[] filters = { new InputFilter.LengthFilter(getMaxLength()) };
        editTextView.setFilters(filters);
        editTextView.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Setting the initial text in createBuilder also fires this watcher. The null
                // check covers a call made before the dialog exists; onStart then sets the state.
                final AlertDialog dialog = (AlertDialog) getDialog();
                if (dialog != null) {
                    final boolean enable = s.length() >= getMinLength();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enable);
                }
            }
        });
    }

    private void setInitialText(final EditText editTextView) {
        editTextView.setText(getInitialText());
        // Puts the cursor after the initial text.
        editTextView.setSelection(editTextView.getText().length());
    }

    @Override
    protected AlertDialog.Builder createBuilder() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_with_edit_text, null);
        final EditText editTextView = (EditText) view.findViewById(R.id.typed_text);
        // The constraint is attached before the initial text, so that text also passes through the
        // length filter and the watcher sees it.
        setConstraint(editTextView);
        setInitialText(editTextView);
        final AlertDialog.Builder builder = super.createBuilder();
        builder.setView(view);
        return builder;
    }

    @Override
    public void onStart() {
        super.onStart();
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            final EditText editTextView = (EditText) dialog.findViewById(R.id.typed_text);
            final boolean enable = editTextView.getText().length() >= getMinLength();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enable);
        }
    }

    /**
     * Reads the live field, so the dialog must exist. Typing does not change the initial text
     * stored in the arguments.
     */
    public String getText() {
        return ((EditText)getDialog().findViewById(R.id.typed_text)).getText().toString();
    }
}
