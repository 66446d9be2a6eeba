/*
 * Concrete bindable for document uploads: it passes the request and error helpers to Binder and
 * adds nothing, so all its behaviour comes from Binder.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.Binder;

public final class DocumentUploadBinder extends Binder implements DocumentUploadBindable {
    public DocumentUploadBinder(@NonNull BindableHelper requestHelper, @NonNull BindableHelper errorHelper) {
        super(requestHelper, errorHelper);
    }
}
