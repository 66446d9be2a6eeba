/*
 * Declares the activity-scoped Dagger subcomponent for the accounts screens, built from
 * MyAccountsModule, plus two child subcomponents. The activity and the empty-accounts fragment are
 * injected directly. The list, rename and set-default fragments are injected only through a child.
 * Each child installs either the idle or the active module, so the same fragment classes receive
 * the interactors of whichever environment the caller picked by choosing the child.
 */
package com.ig.legacy.myaccounts.di;

import dagger.Subcomponent;
import com.ig.android.core.base.error.ErrorHandlingComponent;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.myaccounts.presentation.MyAccountsActivity;
import com.ig.legacy.myaccounts.presentation.MyAccountsListFragment;
import com.ig.legacy.myaccounts.presentation.NoMyAccountsFragment;
import com.ig.legacy.myaccounts.presentation.RenameAccountFragment;
import com.ig.legacy.myaccounts.presentation.SetDefaultAccountFragment;

/**
 * Bindings marked with this scope in MyAccountsModule, such as the qualified interactors and the
 * idle streamer client, live once per instance of this component.
 */
@LegacyActivityScope
@Subcomponent(modules = MyAccountsModule.class)
public interface MyAccountsComponent extends ErrorHandlingComponent {

    void inject(MyAccountsActivity activity);

    void inject(NoMyAccountsFragment fragment);

    /**
     * Exposes the parent's account info provider directly, for code that needs it without
     * performing field injection.
     */
    LegacyAccountInfoProvider getAccountInfoProvider();

    IdleMyAccountsComponent getIdleMyAccountsComponent();

    ActiveMyAccountsComponent getActiveMyAccountsComponent();

    /**
     * Shared injection methods for both children; the interactors a fragment gets depend solely on
     * which child it is injected through.
     */
    interface MyAccountsComponentInjector {

        void inject(MyAccountsListFragment fragment);

        void inject(RenameAccountFragment fragment);

        void inject(SetDefaultAccountFragment fragment);
    }


    /**
     * The children carry no scope of their own but can still reach the parent's activity-scoped
     * bindings, so both share the same scoped interactor instances per parent.
     */
    @Subcomponent(modules = IdleMyAccountsModule.class)
    interface IdleMyAccountsComponent extends MyAccountsComponentInjector {
    }

    @Subcomponent(modules = ActiveMyAccountsModule.class)
    interface ActiveMyAccountsComponent extends MyAccountsComponentInjector {
    }
}
