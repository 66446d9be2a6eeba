/*
 * A base for simple list-choice dialogs: the title and item array come from the
 * "title_resource_id" and "array_resource_id" arguments, and click handling comes from the
 * subclass's getListener. The target fragment is held as the selection listener from onCreate
 * until onDestroy.
 */
package com.ig.legacy.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class ListDialogFragment<T extends DialogItemSelectedListener> extends DialogFragment {

    private T itemSelectedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The listener is whatever fragment the caller set as target, and it is null if no
            // target was set.
            itemSelectedListener = (T) getTargetFragment();
        } catch (ClassCastException classCastException) {
            throw new ClassCastException("Calling Fragment must implement DialogItemSelectedListener");
        }
    }

    protected T getItemSelectedListener() {
        return itemSelectedListener;
    }

    protected abstract DialogInterface.OnClickListener getListener();

    @Override
    public void onDestroy() {
        // Dropping the reference keeps the dialog from holding on to the target fragment after it
        // is destroyed.
        itemSelectedListener = null;
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both resource ids must be in the arguments, because they are read with no fallback.
        int titleId = getArguments().getInt("title_resource_id");
        int arrayId = getArguments().getInt("array_resource_id");

        return new AlertDialog.Builder(getActivity())
                .setTitle(titleId)
                .setItems(arrayId, getListener())
                .create();
    }
}
