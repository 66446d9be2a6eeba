/*
 * Marker type that joins Bindable with validation binding for DocumentUploadValidationResult and
 * adds no members of its own.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.controller.util.ValidationBindable;

public interface DocumentUploadBindable extends Bindable, ValidationBindable<DocumentUploadValidationResult> {}
