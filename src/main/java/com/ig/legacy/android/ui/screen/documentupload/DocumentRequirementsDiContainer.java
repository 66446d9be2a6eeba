package com.ig.legacy.android.ui.screen.documentupload;

import com.ig.legacy.thirtydaytrading.android.di.DocumentRequirementsComponent;

/**
 * Implemented by the screen that hosts the document requirements list.
 */
public interface DocumentRequirementsDiContainer {

    DocumentRequirementsComponent getDocumentRequirementsComponent();
}
