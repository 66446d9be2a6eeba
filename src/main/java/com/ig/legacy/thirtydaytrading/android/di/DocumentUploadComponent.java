/*
 * Dagger subcomponent in the legacy activity scope that injects the document upload fragment and
 * activity with bindings from DocumentUploadModule.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import dagger.Subcomponent;
import com.ig.legacy.android.ui.fragment.thirtydaytrading.DocumentUploadFragment;
import com.ig.legacy.android.ui.screen.documentupload.DocumentUploadActivity;
import com.ig.legacy.di.scope.LegacyActivityScope;

@LegacyActivityScope
@Subcomponent(modules = DocumentUploadModule.class)
public interface DocumentUploadComponent {

    void inject(DocumentUploadFragment documentUploadFragment);

    void inject(DocumentUploadActivity documentUploadActivity);
}
