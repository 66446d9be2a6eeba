/*
 * Forwards document types to whichever view is currently attached. resetView installs a do-nothing
 * view, so calls that arrive after detaching are silently dropped.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentType;

import javax.inject.Inject;

public class DocumentRequirementsPresenter {

    private DocumentRequirementsView view;

    private DocumentRequirementsView noOpView = new DocumentRequirementsView() {
                @Override
                public void displayDocumentType(DocumentType documentType) {

                }
            };

    @Inject
    public DocumentRequirementsPresenter() {
    }

    public void resetView() {
        view = noOpView;
    }

    public void setView(DocumentRequirementsView view) {
        this.view = view;
    }

    /**
     * The view field starts null, so setView or resetView must run before this method is called,
     * or it throws a NullPointerException.
     */
    public void showDocumentType(DocumentType documentType) {
        view.displayDocumentType(documentType);
    }
}
