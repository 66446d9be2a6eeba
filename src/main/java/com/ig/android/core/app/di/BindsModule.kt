package com.ig.android.core.app.di

import com.ig.android.core.inbox.InboxInteractor
import com.ig.legacy.inbox.InboxInteractorImpl
import dagger.Binds
import dagger.Module

@Module
abstract class BindsModule {

    @Binds
    abstract fun bindInboxInteractor(implementation: InboxInteractorImpl): InboxInteractor
}
