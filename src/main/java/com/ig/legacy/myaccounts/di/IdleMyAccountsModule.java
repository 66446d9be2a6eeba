/*
 * Binds the plain rename, set-default and streaming-list interactor types to their
 * @IdleEnvironment bindings. A fragment injected through a component that uses this module
 * therefore gets the idle-environment instances.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.RenameAccountInteractor;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.di.qualifiers.IdleEnvironment;

import dagger.Provides;

@dagger.Module
public class IdleMyAccountsModule {

    @Provides
    RenameAccountInteractor provideRenameAccountInteractor(@IdleEnvironment RenameAccountInteractor idleImplementation) {
        return idleImplementation;
    }

    @Provides
    SetDefaultAccountInteractor provideSetDefaultAccountInteractor(@IdleEnvironment SetDefaultAccountInteractor idleImplementation) {
        return idleImplementation;
    }

    @Provides
    StreamingAccountsListInteractor provideStreamingAccountsListInteractor(@IdleEnvironment StreamingAccountsListInteractor interactor) {
        return interactor;
    }
}
