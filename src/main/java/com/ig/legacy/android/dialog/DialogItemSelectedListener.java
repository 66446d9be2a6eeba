/*
 * Marker interface with no methods, giving dialog item listeners such as
 * DocumentUploadDialogItemListener a common type.
 */
package com.ig.legacy.android.dialog;

public interface DialogItemSelectedListener {
}
