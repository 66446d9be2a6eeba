/*
 * Requests creation of a demo account, reporting the outcome as a Single of Boolean.
 */
package com.ig.legacy.myaccounts.action;

import io.reactivex.Single;

public interface CreateDemoAccountGateway {

    Single<Boolean> createDemoAccount();

}
