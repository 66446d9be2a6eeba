/*
 * Shows a list dialog whose rows come from a string-array resource and forwards the tapped row to
 * a DocumentUploadDialogItemListener as a take-photo or choose-file request. newInstance stores
 * the title and array resource ids in the fragment arguments. The click listener later reads the
 * array id back from those arguments to decide how row positions map to actions.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.ig.legacy.android.dialog.DocumentUploadDialogItemListener;
import com.ig.legacy.android.dialog.ListDialogFragment;

public class PhotoGallerySelectionDialog extends ListDialogFragment<DocumentUploadDialogItemListener> {

    public static PhotoGallerySelectionDialog newInstance(@StringRes int titleResourceId, @ArrayRes int arrayResourceId) {

        PhotoGallerySelectionDialog dialog = new PhotoGallerySelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("title_resource_id", titleResourceId);
        bundle.putInt("array_resource_id", arrayResourceId);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected DialogInterface.OnClickListener getListener() {
        // Every click dismisses the dialog. In a two-row list, position 0 means take photo and
        // position 1 means choose file, while any higher position only dismisses.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A single-entry list only offers choosing a file
                if (getResources().getStringArray(getArguments().getInt("array_resource_id")).length == 1) {
                    getItemSelectedListener().onChooseFile();
                } else if (which == 0) {
                    getItemSelectedListener().onTakePhoto();
                } else if (which == 1) {
                    getItemSelectedListener().onChooseFile();
                }

                dismiss();
            }
        };
    }
}
