/*
 * Dagger subcomponent in the legacy activity scope that injects the document requirements fragment
 * and the non-dynamic KYC activity. It takes its bindings from DocumentRequirementsModule plus
 * whatever the parent component exposes.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import dagger.Subcomponent;
import com.ig.legacy.android.ui.fragment.thirtydaytrading.DocumentRequirementsFragment;
import com.ig.legacy.android.ui.screen.documentupload.NonDynamicKycActivity;
import com.ig.legacy.di.scope.LegacyActivityScope;

@LegacyActivityScope
@Subcomponent(modules = DocumentRequirementsModule.class)
public interface DocumentRequirementsComponent {

    void inject(DocumentRequirementsFragment documentRequirementsFragment);

    void inject(NonDynamicKycActivity nonDynamicKycActivity);
}
