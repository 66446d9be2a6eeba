/*
 * Dagger subcomponent scoped to a legacy activity that injects the signals dealing screen
 * activity, the signal list fragment and the terms fragment, taking its bindings from
 * LoaderBasedFeatureModule.
 */
package com.ig.legacy.android.signals.di;

import com.ig.legacy.di.LoaderBasedFeatureModule;
import dagger.Subcomponent;
import com.ig.legacy.android.ui.fragment.signals.TermsAndConditionsFragment;
import com.ig.legacy.android.ui.fragment.signals.list.SignalListFragment;
import com.ig.legacy.android.ui.screen.signals.SignalsDealingScreenActivity;
import com.ig.legacy.di.scope.LegacyActivityScope;

/**
 * Scoped bindings are kept for as long as this component instance lives.
 */
@LegacyActivityScope
@Subcomponent(modules = LoaderBasedFeatureModule.class)
public interface SignalsDealingComponent {

    void inject(SignalsDealingScreenActivity screenActivity);

    void inject(SignalListFragment fragment);
    void inject(TermsAndConditionsFragment fragment);
}
