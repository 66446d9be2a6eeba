package com.ig.android.core.session.di

import com.ig.android.core.session.presentation.CreateDemoAccountActivity

/**
 * Bindings marked with this scope live exactly as long as one instance of this component.
 */
@CreateDemoAccountScope
interface CreateDemoAccountComponent {

    /**
     * Fills the activity's injected fields from this component.
     */
    fun inject(activity: CreateDemoAccountActivity)
}
