/*
 * Supplies one DeveloperToolsImpl per component. The class and method are open so that a subclass
 * module can return a different DeveloperTools.
 */
package com.ig.android.core.app.di

import com.ig.android.core.app.tools.DeveloperTools
import com.ig.android.core.app.tools.DeveloperToolsImpl
import com.ig.android.core.base.ApplicationScope

import dagger.Module
import dagger.Provides

@Module
open class DeveloperToolsModule {

    @ApplicationScope
    @Provides
    open fun provideDeveloperTools(): DeveloperTools = DeveloperToolsImpl()
}
