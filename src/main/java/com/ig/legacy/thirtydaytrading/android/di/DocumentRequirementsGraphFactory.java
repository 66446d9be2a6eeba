/*
 * Creates the document requirements subcomponent from the app component, passing a fresh module
 * instance on each createGraph call.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class DocumentRequirementsGraphFactory implements GraphFactory<DocumentRequirementsComponent> {

    @Override
    public DocumentRequirementsComponent createGraph(LegacyAppComponent appComponent) {
        return appComponent.createDocumentRequirementsComponent(new DocumentRequirementsModule());
    }
}
