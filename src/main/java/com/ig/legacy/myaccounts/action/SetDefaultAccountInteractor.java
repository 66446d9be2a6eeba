/*
 * Sends set-default requests through a SetDefaultAccountGateway and exposes their outcomes as
 * events. Each setDefaultAccount call passes the gateway's Single to one shared SingleRequest.
 * observeResults returns that request's event stream, which carries the gateway's Boolean
 * unchanged.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.request.Event;
import com.ig.android.core.commons.request.SingleRequest;
import com.ig.legacy.di.scope.LegacyActivityScope;

import io.reactivex.Observable;

@LegacyActivityScope
public class SetDefaultAccountInteractor {

  private final SetDefaultAccountGateway setDefaultAccountGateway;
  private final SingleRequest<Boolean> setDefaultAccountRequest;

  public SetDefaultAccountInteractor(SetDefaultAccountGateway setDefaultAccountGateway) {
    this.setDefaultAccountGateway = setDefaultAccountGateway;
    this.setDefaultAccountRequest = new SingleRequest<>();
  }

  public Observable<Event<Boolean>> observeResults(){
    return setDefaultAccountRequest.observe();
  }

  public void setDefaultAccount(@NonNull final String accountId) {
    // Unlike renameAccount in the rename interactor, the account id is not checked for null before
    // the gateway is called.
    setDefaultAccountRequest.request(setDefaultAccountGateway.setDefaultAccount(accountId));
  }

}
