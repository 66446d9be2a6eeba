/*
 * Hands out the injected ShowcaseStorageImpl wherever a ShowcaseStorage is asked for, so callers
 * depend only on the interface.
 */
package com.ig.android.core.app.di

import com.ig.android.core.app.whatsnew.showcase.ShowcaseStorage
import com.ig.android.core.app.whatsnew.showcase.ShowcaseStorageImpl
import dagger.Module
import dagger.Provides

@Module
class ShowcaseModule {

    @Provides
    fun provideShowcaseStorage(storage: ShowcaseStorageImpl): ShowcaseStorage = storage
}
