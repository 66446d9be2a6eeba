package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.legacy.android.ui.fragment.thirtydaytrading.DocumentUploadFragment;
import com.ig.legacy.android.ui.screen.documentupload.DocumentUploadActivity;
import com.ig.legacy.di.scope.LegacyActivityScope;

/**
 * Activity-scoped graph that injects the document upload fragment and activity.
 */
@LegacyActivityScope
public interface DocumentUploadComponent {

    void inject(DocumentUploadFragment documentUploadFragment);

    void inject(DocumentUploadActivity documentUploadActivity);
}
