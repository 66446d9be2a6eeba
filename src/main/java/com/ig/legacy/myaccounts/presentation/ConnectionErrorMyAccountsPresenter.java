/*
 * Implements InteractorRefresher and is built by injection from two
 * StreamingAccountsListInteractor instances, one bound under the ActiveEnvironment qualifier and
 * one under IdleEnvironment.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.errorhandling.InteractorRefresher;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;
import com.ig.legacy.myaccounts.di.qualifiers.ActiveEnvironment;
import com.ig.legacy.myaccounts.di.qualifiers.IdleEnvironment;

import javax.inject.Inject;

public class ConnectionErrorMyAccountsPresenter implements InteractorRefresher {

	@Inject
	ConnectionErrorMyAccountsPresenter(
            @ActiveEnvironment StreamingAccountsListInteractor activeInteractor,
            @IdleEnvironment StreamingAccountsListInteractor idleInteractor
    ) {

	}
}
