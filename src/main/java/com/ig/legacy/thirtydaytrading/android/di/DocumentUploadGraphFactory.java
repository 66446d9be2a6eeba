/*
 * Creates the document upload subcomponent from the app component, passing a fresh module instance
 * on each createGraph call.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class DocumentUploadGraphFactory implements GraphFactory<DocumentUploadComponent> {

    @Override
    public DocumentUploadComponent createGraph(LegacyAppComponent appComponent) {
        return appComponent.createDocumentUploadComponent(new DocumentUploadModule());
    }
}
