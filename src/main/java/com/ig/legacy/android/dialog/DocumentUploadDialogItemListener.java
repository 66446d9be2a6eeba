/*
 * Callbacks for the two choices of a document upload dialog, typed as a
 * DialogItemSelectedListener.
 */
package com.ig.legacy.android.dialog;

public interface DocumentUploadDialogItemListener extends DialogItemSelectedListener {
    void onTakePhoto();
    void onChooseFile();
}
