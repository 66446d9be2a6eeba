package com.ig.legacy.thirtydaytrading.android.documentupload;

import com.ig.legacy.android.framework.http.EmptyResponse;
import com.ig.legacy.android.model.AbstractContainer;

public class SimpleDocumentUploadResponseContainer
        extends AbstractContainer<EmptyResponse>
        implements DocumentUploadResponseContainer {

    @Override
    public boolean isSuccessful() {
        // If the response is null then return false, else return true
        return this.getContent() != null;
    }

}
