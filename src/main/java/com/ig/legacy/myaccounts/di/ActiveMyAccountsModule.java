/*
 * Binds the plain rename, set-default and streaming-list interactor types to their
 * @ActiveEnvironment bindings. Any fragment injected through a component that uses this module
 * therefore receives the active-environment instances.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.RenameAccountInteractor;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.di.qualifiers.ActiveEnvironment;

import dagger.Provides;

@dagger.Module
public class ActiveMyAccountsModule {

    @Provides
    RenameAccountInteractor provideRenameAccountInteractor(@ActiveEnvironment RenameAccountInteractor activeImplementation) {
        return activeImplementation;
    }

    @Provides
    SetDefaultAccountInteractor provideSetDefaultAccountInteractor(@ActiveEnvironment SetDefaultAccountInteractor activeImplementation) {
        return activeImplementation;
    }

    @Provides
    StreamingAccountsListInteractor provideStreamingAccountsListInteractor(@ActiveEnvironment StreamingAccountsListInteractor interactor) {
        return interactor;
    }
}
