/*
 * Supplies the document upload REST API through the session-aware ServiceFactory. The binding is
 * unscoped, so each injection calls createService again.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;

import dagger.Provides;

@dagger.Module
public class DocumentUploadModule {

    @Provides
    public DocumentUploadApi provideDocumentUploadApi(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(DocumentUploadApi.class);
    }
}
