/*
 * Supplies the paired bindable, for listeners, and the controller, for lifecycle, of one document
 * requirements source.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

public interface DocumentRequirementsFactory {

    DocumentRequirementsBindable getDocumentRequirementsBindable();

    DocumentRequirementsController getDocumentRequirementsController();
}
