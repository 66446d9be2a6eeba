/*
 * Supplies the document requirements REST API by having the session-aware ServiceFactory create an
 * implementation of the interface. The binding is unscoped, so createService runs again on each
 * injection.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.android.core.base.SessionAwareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsApi;

import dagger.Provides;

@dagger.Module
public class DocumentRequirementsModule {

    @Provides
    public DocumentRequirementsApi provideDocumentRequirements(@SessionAwareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(DocumentRequirementsApi.class);
    }
}
